package com.calvidex.decidr.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.calvidex.decidr.library.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Cycles through drawables given by setEntries. The layout's android:entries attribute is not read
 * here.
 */
public class ImageFlipperView extends FlipperView
{
    /** Images */
    private List<Drawable> mEntries;
    /** Current image */
    private int mCurrentDrawable = 0;

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Constructors
    // ==
    // ---------------------------------------------------------------------------------------------

    public ImageFlipperView(Context context)
    {
        super(context);
    }

    public ImageFlipperView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public ImageFlipperView(Context context, AttributeSet attrs, int defStyle)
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
        mEntries = new ArrayList<Drawable>();

        // Create view
        ImageView view = new ImageView(getContext(), attrs, defStyle);

        // Set padding
        view.setPadding(Math.round(getResources().getDimension(R.dimen.activity_horizontal_margin)), 0, Math.round(getResources().getDimension(R.dimen.activity_horizontal_margin)), 0);

        // Set up the initial image
        view.setImageDrawable(mEntries.size() > 0 ? mEntries.get(0) : null);

        // mEntries was just created empty, so the view starts without an image until setEntries is
        // called. mEntries has no initialiser, so this list is kept after the superclass
        // constructor returns.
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
        ((ImageView)view).setImageDrawable(getNextImage(sequential));
    }

    /**
     * null is ignored. The list is stored, not copied, so later changes to it show on the next
     * flip. mCurrentDrawable goes back to 0 with the first entry shown, so the next sequential step
     * goes to 1.
     */
    public void setEntries(List<Drawable> entries)
    {
        if(entries != null)
        {
            // Update the entries
            mEntries = entries;
            mCurrentDrawable = 0;

            // Change the current drawable
            ImageView view = (ImageView)getView();
            if(view != null)
                view.setImageDrawable(mEntries.size() > 0 ? mEntries.get(0) : null);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Private Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    /**
     * Gets the next image
     *
     * @return The next image drawable
     */
    private Drawable getNextImage(boolean sequential)
    {
        // Check that there are entries
        Drawable image;
        // A null or empty list gives a null image. Sequential steps wrap, so with 3 entries index
        // 2 goes to 0.
        if(mEntries != null && mEntries.size() > 0)
        {
            // If sequential
            if(sequential)
            {
                // Increment position
                mCurrentDrawable++;

                // Check if exceeded
                if(mCurrentDrawable <= 0 || mCurrentDrawable > mEntries.size() - 1)
                    mCurrentDrawable = 0;

                // Get at new position
                image = mEntries.get(mCurrentDrawable);
            }
            else
            {
                // Random number
                int random;

                // Keep generating until it differs from the current one, if there is another one
                do
                {
                    // Draws again until the pick differs from the current image. With one entry, 0
                    // is taken at once; with two, about two draws are needed on average.
                    random = new Random().nextInt(mEntries.size());
                } while(mEntries.size() > 1 && mCurrentDrawable == random);

                // Store
                mCurrentDrawable = random;

                // Get image at
                image = mEntries.get(mCurrentDrawable);
            }
        }
        else
            image = null;

        return image;
    }
}
