/*
 * Checks the launcher: its five items in order, how its background colour follows the scroll, and
 * the intent that each tap sends. It also checks what each tool shows for that intent. background
 * is shared with FlipperViewTest to read a view's plain background colour.
 */
package com.calvidex.decidr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvidex.decidr.library.util.ColourHelper;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTest {

    static int background(View view) {
        // Assumes a plain colour background; any other drawable throws ClassCastException here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void launcherListsTheFiveToolsOnTheFirstColour() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        ViewGroup list = main.findViewById(R.id.list);
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        String[] names = {"Yes / No", "Truth / Dare", "Heads / Tails", "Spin the bottle", "Magic 8 Ball"};
        assertEquals(names.length, items.getChildCount());
        for (int k = 0; k < names.length; k++) {
            assertEquals(names[k], ((TextView) items.getChildAt(k).findViewById(R.id.name)).getText().toString());
        }
        // At scroll 0 the first item is centred, so the list shows palette colour 0 unblended.
        assertEquals(new ColourHelper(main).getColour(0, 0), background(list));
    }

    @Test
    public void scrollingBlendsTowardTheNextToolsColour() {
        Activity main = launch();
        ColourHelper colours = new ColourHelper(main);
        View list = main.findViewById(R.id.list);
        // Drags up 200 px in 50 px steps 16 ms apart, then rests 200 ms so no fling adds to the
        // scroll.
        drag(list::dispatchTouchEvent, 16, 200, 100, 300, 100, 250, 100, 200, 100, 150, 100, 100);
        int scroll = list.getScrollY();
        assertTrue(scroll > 93);
        // Items are taken as 93 px apart: the expected colour is item scroll / 93 blended toward
        // the next by the remainder; e.g. a scroll of 200 gives getColour(2, 14 / 93f).
        assertEquals(colours.getColour(scroll / 93, scroll % 93 / 93f), background(list));

        // Scrolling far past the end stops at the last item, so the colour is colour 4 with no
        // blend.
        list.scrollTo(0, 10000);
        assertEquals(colours.getColour(4, 0), background(list));
    }

    @Test
    public void eachTapOpensItsToolWithItsEntriesAndColour() {
        Class<?>[] tools = {LargeTextFlipperActivity.class, LargeTextFlipperActivity.class,
                ImageFlipperActivity.class, ImageRotatorActivity.class, SmallTextFlipperActivity.class};
        // 0 marks tools whose entries are not a string array; those are checked after the loop.
        int[] arrays = {R.array.yes_no, R.array.truth_dare, 0, 0, R.array.magic_8_ball};
        Intent[] intents = new Intent[tools.length];
        for (int k = 0; k < tools.length; k++) {
            Intent intent = intents[k] = tap(k);
            assertEquals(tools[k].getName(), intent.getComponent().getClassName());
            Activity tool = start(intent);
            Resources res = tool.getResources();
            // Each tool's container takes the colour of its list position.
            assertEquals(new ColourHelper(tool).getColour(k, 0), background(tool.findViewById(R.id.layout_container)));
            if (arrays[k] != 0) {
                assertEquals(Arrays.asList(res.getStringArray(arrays[k])), intent.getStringArrayListExtra("entries"));
            }
        }
        // The coin gets its two drawable ids as an integer list, the bottle a single drawable id.
        assertEquals(Arrays.asList(R.drawable.head, R.drawable.tail), intents[2].getIntegerArrayListExtra("entries"));
        assertEquals(R.drawable.bottle, intents[3].getIntExtra("entries", 0));
    }
}
