/*
 * Opens the flipper tools from the launcher list and drives them with slow drags and fast flings.
 * It checks the entry shown, the rotation, the vibration and the fallback colour. Between gestures
 * no frames run unless frame is called, so a rotation carries over from one drag to the next.
 */
package com.calvidex.decidr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlipperViewTest extends AppTest {

    static TextView text(LargeTextFlipperActivity tool) {
        // The flipper's first child is the TextView that shows the current entry.
        return (TextView) tool.mTextFlipper.getChildAt(0);
    }

    @Test
    public void dragTurnsToTheNextEntryAndReleaseBouncesBackFlat() {
        LargeTextFlipperActivity tool = open(0);
        TextView text = text(tool);
        assertEquals("Yes", text.getText().toString());

        // Nine moves of 40 px at 10 degrees each turn the text edge-on at 90 degrees without
        // changing the entry.
        dragUp(tool.mLayoutContainer::dispatchTouchEvent, 9);
        assertEquals("Yes", text.getText().toString());
        assertEquals(90, text.getRotationX(), 0.01);

        // Seven more moves carry the text past edge-on, onto the next entry, which then shows
        // tilted back at -30 degrees.
        dragUp(tool.mLayoutContainer::dispatchTouchEvent, 7);
        assertEquals("No", text.getText().toString());
        assertEquals(-30, text.getRotationX(), 0.01);
        // Passing onto a new entry should play this fixed vibration pattern.
        assertArrayEquals(new long[] {250, 50, 250, 25, 250, 15, 100, 10}, vibrator().getPattern());
        // 80 frames give about 1.3 s of real and looper time for the release animation to settle
        // flat.
        for (int i = 0; i < 80; i++) {
            frame();
        }
        assertEquals(0, text.getRotationX(), 0.01);

        SmallTextFlipperActivity small = open(4);
        // Tool 4 uses the small text flipper, so its text must be smaller than the large tool's.
        assertTrue(((TextView) small.mTextFlipper.getChildAt(0)).getTextSize() < text.getTextSize());
    }

    @Test
    public void coinShowsHeadsThenTails() {
        ImageFlipperActivity tool = open(2);
        ImageView coin = (ImageView) tool.mImageFlipper.getChildAt(0);
        Drawable.ConstantState heads = tool.getResources().getDrawable(R.drawable.head).getConstantState();
        Drawable.ConstantState tails = tool.getResources().getDrawable(R.drawable.tail).getConstantState();
        assertNotSame(heads, tails);
        assertSame(heads, coin.getDrawable().getConstantState());
        // Ten moves turn the coin 100 degrees, past edge-on, onto the second image.
        dragUp(tool.mLayoutContainer::dispatchTouchEvent, 10);
        assertSame(tails, coin.getDrawable().getConstantState());
    }

    @Test
    public void fastFlingPicksAtRandomEvenWhenSequential() {
        SmallTextFlipperActivity tool = open(4);
        TextView text = (TextView) tool.mTextFlipper.getChildAt(0);
        List<String> answers = Arrays.asList(tool.getResources().getStringArray(R.array.magic_8_ball));
        // 70 px every 10 ms with no pause, so the lift carries a fast upward velocity.
        drag(tool.mLayoutContainer::dispatchTouchEvent, 10, 0, 100, 400, 100, 330, 100, 260, 100, 190);
        int current = 0;
        boolean jumped = false;
        for (int i = 0; i < 20; i++) {
            frame();
            int shown = answers.indexOf(text.getText().toString());
            // A jump is any shown entry that is neither the current one nor the next in order,
            // which wraps to 0 after the last.
            jumped |= shown != current && shown != (current + 1) % answers.size();
            current = shown;
        }
        assertTrue(jumped);
    }

    @Test
    public void nullEntriesAreIgnoredAndAnEmptyListShowsNothing() {
        LargeTextFlipperActivity tool = open(0);
        // A null list should leave the current entries and the shown "Yes" in place.
        tool.mTextFlipper.setEntries(null);
        assertEquals("Yes", text(tool).getText().toString());
        tool.mTextFlipper.setEntries(new ArrayList<String>());
        assertEquals("", text(tool).getText().toString());
        // With no entries, a full flip must still show nothing and not fail.
        dragUp(tool.mLayoutContainer::dispatchTouchEvent, 10);
        assertEquals("", text(tool).getText().toString());
    }

    @Test
    public void toolWithoutAColourUsesItsDefault() {
        Intent intent = tap(1);
        // Without the colour extra the tool falls back to its default background, while the
        // entries from the tapped item still apply.
        intent.removeExtra(LargeTextFlipperActivity.KEY_COLOUR);
        LargeTextFlipperActivity tool = (LargeTextFlipperActivity) start(intent);
        assertEquals(0x333333, MainActivityTest.background(tool.mLayoutContainer));
        assertEquals("Truth", text(tool).getText().toString());
    }
}
