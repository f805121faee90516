package com.calvidex.decidr.library;

public final class R {
    public static final class attr {
        /**  Flag indicating that the list is sequential or random
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int sequential = 0x7f010009;
        public static final int title = 0x7f01000a;
    }
    public static final class array {
        public static final int magic_8_ball = 0x7f040000;
        public static final int one_to_ten = 0x7f040001;
        public static final int truth_dare = 0x7f040002;
        public static final int yes_no = 0x7f040003;
    }
    public static final class color {
        public static final int amber = 0x7f050000;
        public static final int black = 0x7f050001;
        public static final int blue = 0x7f050002;
        public static final int cyan = 0x7f05000d;
        public static final int deep_orange = 0x7f05000f;
        public static final int deep_purple = 0x7f050010;
        public static final int green = 0x7f050015;
        public static final int indigo = 0x7f050017;
        public static final int light_blue = 0x7f050018;
        public static final int light_green = 0x7f050019;
        public static final int lime = 0x7f05001b;
        public static final int pink = 0x7f05001d;
        public static final int teal = 0x7f050024;
        public static final int text_color = 0x7f050025;
        public static final int white = 0x7f050026;
        public static final int wl_blue = 0x7f050027;
        public static final int wl_gray = 0x7f050028;
        public static final int yellow = 0x7f050029;
        public static final int orange = 0x7f05001c;
        public static final int purple = 0x7f050020;
        public static final int red = 0x7f050021;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020077;
    }
    public static final class string {
        public static final int app_name = 0x7f090006;
    }
    public static final class styleable {
        /**  =========================================================================================
         Attributes
         =========================================================================================
         */
        public static final int[] FlipperView = { 0x010100b2, 0x01010119, 0x7f010009, 0x7f01000a };
        /**  <p>This symbol is the offset where the {@link android.R.attr#entries}
         attribute's value can be found in the {@link #FlipperView} array.

         @attr name android:entries
         */
        public static final int FlipperView_android_entries = 0;
        /**  <p>This symbol is the offset where the {@link android.R.attr#src}
         attribute's value can be found in the {@link #FlipperView} array.

         @attr name android:src
         */
        public static final int FlipperView_android_src = 1;
        /**  <p>This symbol is the offset where the {@link com.calvidex.decidr.library.R.attr#sequential}
         attribute's value can be found in the {@link #FlipperView} array.

         @attr description
         Flag indicating that the list is sequential or random
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
        public static final int FlipperView_sequential = 2;
        /**  <p>This symbol is the offset where the {@link com.calvidex.decidr.library.R.attr#title}
         attribute's value can be found in the {@link #FlipperView} array.
         */
        public static final int FlipperView_title = 3;
    };
}
