package com.calvidex.decidr.library.util;

import android.animation.ArgbEvaluator;
import android.content.Context;

import com.calvidex.decidr.library.R;

/**
 * Colour Helper
 */
public class ColourHelper
{
    private Context mContext;
    private ArgbEvaluator mArgbEvaluator;
    private static final int[] mColours = {R.color.light_blue, R.color.light_green, R.color.orange, R.color.red, R.color.purple};

    /**
     * Constructor
     *
     * @param context The calling application context
     */
    public ColourHelper(Context context)
    {
        super();
        mArgbEvaluator = new ArgbEvaluator();
        mContext = context;
    }

    /**
     * Gets the palette colour for a given position
     *
     * @param position The position
     * @param percentage The percentage between two colours to get
     *
     * @return The colour
     */
    public int getColour(int position, float percentage)
    {
        // Wraps around the five palette colours. Position 7 gives orange blended toward red, and
        // position 4 gives purple blended toward light blue. position must not be negative.
        int posA = position % mColours.length;
        int posB = (posA + 1) % mColours.length;

        int firstColour = mContext.getResources().getColor(mColours[posA]);
        int secondColour = mContext.getResources().getColor(mColours[posB]);

        return (Integer) mArgbEvaluator.evaluate(percentage, firstColour, secondColour);
    }

    /**
     * Gets the complimentary colour for a given position
     *
     * @param position The position of the colour
     *
     * @return The complimentary colour
     */
    public int getComplimentaryColour(int position)
    {
        // Offset by half the palette, which is 2 of 5: position 1 gives index 3, red.
        return mContext.getResources().getColor(mColours[(mColours.length / 2 + position) % mColours.length]);
    }
}
