package com.calvidex.decidr.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvidex.decidr.library.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Cycles through strings taken from android:entries or setEntries.
 */
public class TextFlipperView extends FlipperView
{
    /** Words */
    private List<String> mEntries;
    /** Current word */
    private int mCurrentWord = 0;

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Constructors
    // ==
    // ---------------------------------------------------------------------------------------------

    public TextFlipperView(Context context)
    {
        super(context);
    }

    public TextFlipperView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public TextFlipperView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Inherited Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    /**
     * Make a new view
     *
     * @return The view to use
     */
    @Override
    protected View onMakeView(AttributeSet attrs, int defStyle)
    {
        // Initialise
        mEntries = new ArrayList<String>();

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlipperView, defStyle, 0);

        // getTextArray returns null when android:entries is absent, which leaves the list empty.
        // The array is recycled in finally even if reading fails.
        try
        {
            // Set up word array
            if(a.getTextArray(R.styleable.FlipperView_android_entries) != null)
                for(CharSequence cs : a.getTextArray(R.styleable.FlipperView_android_entries))
                    mEntries.add(cs.toString());
        }
        finally
        {
            a.recycle();
        }

        // Create view
        TextView view = new TextView(getContext(), attrs, defStyle);

        // Set alignment and padding
        view.setGravity(Gravity.CENTER);
        view.setPadding(Math.round(getResources().getDimension(R.dimen.activity_horizontal_margin)), 0, Math.round(getResources().getDimension(R.dimen.activity_horizontal_margin)), 0);

        // Set up the initial word
        view.setText(mEntries.size() > 0 ? mEntries.get(0) : "");

        // mEntries has no initialiser, so the list built here is kept after the superclass
        // constructor returns. mCurrentWord is set to 0 again by its own initialiser.
        return view;
    }

    /**
     * Update the view
     * @param view The view to update
     * @param sequential If true, the next value will be sequential, if false, random
     */
    @Override
    protected void onUpdateViewContents(View view, boolean sequential)
    {
        ((TextView)view).setText(getNextWord(sequential));
    }

    /**
     * null is ignored. The list is stored, not copied, so later changes to it show on the next
     * flip. mCurrentWord goes back to 0 with the first entry shown, so the next sequential step
     * goes to 1.
     */
    public void setEntries(List<String> entries)
    {
        if(entries != null)
        {
            // Update the entries
            mEntries = entries;
            mCurrentWord = 0;

            // Change the current word
            TextView view = (TextView)getView();
            if(view != null)
                view.setText(mEntries.size() > 0 ? mEntries.get(0) : "");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Private Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    /**
     * Gets the next word
     *
     * @return The next word
     */
    private String getNextWord(boolean sequential)
    {
        // Check that there are entries
        String word;
        // A null or empty list gives an empty string. Sequential steps wrap, so with 3 entries
        // index 2 goes to 0.
        if(mEntries != null && mEntries.size() > 0)
        {
            // If sequential
            if(sequential)
            {
                // Increment position
                mCurrentWord++;

                // Check if exceeded
                if(mCurrentWord <= 0 || mCurrentWord > mEntries.size() - 1)
                    mCurrentWord = 0;

                // Get at new position
                word = mEntries.get(mCurrentWord);
            }
            else
            {
                // Random number
                int random;

                // Keep generating until it differs from the current one, if there is another one
                do
                {
                    // Draws again until the pick differs from the current word. With one entry, 0
                    // is taken at once; with two, about two draws are needed on average.
                    random = new Random().nextInt(mEntries.size());
                } while(mEntries.size() > 1 && mCurrentWord == random);

                // Store
                mCurrentWord = random;

                // Get word at
                word = mEntries.get(mCurrentWord);
            }
        }
        else
            word = "";

        return word;
    }
}
