/*
 * Checks ColourHelper against the app's colour resources. getColour(k, f) should give palette
 * colour k at f = 0, colour k + 1 at f = 1 and something between them in between. The palette
 * should wrap every five colours, and getComplimentaryColour should map an index to a fixed
 * palette colour.
 */
package com.calvidex.decidr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;

import com.calvidex.decidr.library.util.ColourHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ColourHelperTest extends AppTest {

    @Test
    public void blendsWrapsAndComplements() {
        ColourHelper colours = new ColourHelper(RuntimeEnvironment.getApplication());
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(res.getColor(R.color.light_green), colours.getColour(1, 0));
        assertEquals(res.getColor(R.color.orange), colours.getColour(1, 1));
        int half = colours.getColour(1, 0.5f);
        assertNotEquals(res.getColor(R.color.light_green), half);
        assertNotEquals(res.getColor(R.color.orange), half);

        // Past the fifth colour the palette starts again.
        assertEquals(res.getColor(R.color.light_blue), colours.getColour(4, 1));
        // Index 6 wraps to 1, so it gives the same blend as index 1 at f = 0.5.
        assertEquals(half, colours.getColour(6, 0.5f));

        assertEquals(res.getColor(R.color.red), colours.getComplimentaryColour(1));
        assertEquals(res.getColor(R.color.light_green), colours.getComplimentaryColour(4));
    }
}
