/*
 * Opens the bottle tool from the list and turns it with drags about the display's centre. It
 * checks that a slow drag follows the finger's angle and that a flick spins the bottle the way the
 * side of the flick implies. It also checks that the spin ends with one short vibration and leaves
 * nothing scheduled.
 */
package com.calvidex.decidr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import java.time.Duration;

public class RotatorViewTest extends AppTest {

    @Test
    public void dragTurnsTheBottleWithTheFingerAndAFlickSpinsIt() {
        ImageRotatorActivity tool = open(3);
        View bottle = tool.mImageRotator.getChildAt(0);
        DisplayMetrics display = new DisplayMetrics();
        tool.getWindowManager().getDefaultDisplay().getMetrics(display);
        // The bottle is taken to turn about the display's centre, so all touch points are placed
        // relative to it.
        float x = display.widthPixels / 2, y = display.heightPixels / 2;

        // A quarter circle about the display's centre, from its right to below it.
        drag(tool.mLayoutContainer::dispatchTouchEvent, 100, 300,
                x + 100, y, x + 87, y + 50, x + 50, y + 87, x, y + 100);
        assertEquals(90, bottle.getRotation(), 0.5);

        // Flicks up: left of the centre the bottle spins forward, right of it backward.
        for (int side : new int[] {-1, 1}) {
            // A fast flick of 100 px every 10 ms, with no pause, so the lift keeps its velocity.
            drag(tool.mLayoutContainer::dispatchTouchEvent, 10, 0,
                    x + side * 100, y + 100, x + side * 100, y, x + side * 100, y - 100);
            float released = bottle.getRotation();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // For side -1 the rotation must grow by more than 10 degrees in one 16 ms frame; for
            // side 1 it must shrink by as much.
            assertTrue(-side * (bottle.getRotation() - released) > 10);
            // Ten seconds of looper time let the spin run down and stop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(50, vibrator().getMilliseconds());
            // An idle looper shows the spin scheduled no further frames after stopping.
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    @Test
    public void nullDrawableKeepsTheImage() {
        ImageRotatorActivity tool = open(3);
        ImageView bottle = (ImageView) tool.mImageRotator.getChildAt(0);
        Drawable.ConstantState image = tool.getResources().getDrawable(R.drawable.bottle).getConstantState();
        assertSame(image, bottle.getDrawable().getConstantState());
        // A null drawable must leave the bottle image in place.
        tool.mImageRotator.setDrawable(null);
        assertSame(image, bottle.getDrawable().getConstantState());
    }
}
