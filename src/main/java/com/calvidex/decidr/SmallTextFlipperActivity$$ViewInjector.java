/*
 * Binds the two views of SmallTextFlipperActivity from a view source into its fields by resource
 * id, casting each to its field type, and clears them again on reset.
 */
package com.calvidex.decidr;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvidex.decidr.library.view.TextFlipperView;

public class SmallTextFlipperActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SmallTextFlipperActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
        target.mLayoutContainer = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.text_flipper, "field 'mTextFlipper'");
        target.mTextFlipper = (TextFlipperView) view;
    }

    /**
     * Sets both fields back to null so the target stops holding the views.
     */
    public static void reset(SmallTextFlipperActivity target) {
        target.mLayoutContainer = null;
        target.mTextFlipper = null;
    }
}
