/*
 * Builds the library views directly from attribute sets in a bare Activity, as layout inflation
 * would. It checks that TextFlipperView takes its entries and its sequential flag from the
 * attributes and that ImageRotatorView takes its image from src. Flips are driven through the
 * flipper's update method, with no container in between.
 */
package com.calvidex.decidr;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvidex.decidr.library.view.ImageRotatorView;
import com.calvidex.decidr.library.view.TextFlipperView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LibraryViewsTest extends AppTest {

    @Test
    public void viewsReadEntriesSourceAndSequentialFromTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.entries, "@array/magic_8_ball")
                .addAttribute(R.attr.sequential, "false")
                .build();
        TextFlipperView flipper = new TextFlipperView(activity, attrs);
        TextView text = (TextView) flipper.getChildAt(0);
        List<String> answers = Arrays.asList(activity.getResources().getStringArray(R.array.magic_8_ball));
        // Before any flip the first answer is shown.
        assertEquals(answers.get(0), text.getText().toString());

        // Each flip picks another answer, and not always the next one as a sequential list does.
        List<Integer> shown = new ArrayList<Integer>();
        int current = 0;
        for (int flip = 0; flip < 5; flip++) {
            // The first flip starts flat and needs 10 moves; no frames run between flips, so later
            // ones start from the tilt the last one left and use 19 moves to pass edge-on again.
            dragUp(flipper::update, flip == 0 ? 10 : 19);
            int next = answers.indexOf(text.getText().toString());
            assertNotEquals(current, next);
            shown.add(current = next);
        }
        // A sequential list would show indices 1 to 5 in order; random picks differ from that
        // unless chance happens to repeat it.
        assertNotEquals(Arrays.asList(1, 2, 3, 4, 5), shown);

        ImageRotatorView rotator = new ImageRotatorView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@drawable/bottle").build());
        assertSame(activity.getResources().getDrawable(R.drawable.bottle).getConstantState(),
                ((ImageView) rotator.getChildAt(0)).getDrawable().getConstantState());
    }
}
