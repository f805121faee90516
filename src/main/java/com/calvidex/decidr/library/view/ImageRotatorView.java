/*
 * Supplies the image for a RotatorView, which handles the touch rotation and fling. RotatorView's
 * init calls onMakeView while the view is being constructed. onMakeView builds the ImageView and
 * gives it the android:src drawable from the FlipperView attributes. setDrawable later swaps the
 * image on that same view.
 */
package com.calvidex.decidr.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.calvidex.decidr.library.R;

public class ImageRotatorView extends RotatorView
{
    // ---------------------------------------------------------------------------------------------
    // ==
    // == Constructors
    // ==
    // ---------------------------------------------------------------------------------------------

    public ImageRotatorView(Context context)
    {
        super(context);
    }

    public ImageRotatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public ImageRotatorView(Context context, AttributeSet attrs, int defStyle)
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
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlipperView, defStyle, 0);

        // The drawable
        Drawable drawable;

        try
        {
            // getDrawable returns null when android:src is not set, and the check below then
            // leaves the ImageView without an image.
            drawable = a.getDrawable(R.styleable.FlipperView_android_src);
        }
        finally
        {
            // recycle sits in finally, so the TypedArray is released even if reading the drawable
            // throws, and it must not be read afterwards.
            a.recycle();
        }

        // Create view
        ImageView view = new ImageView(getContext(), attrs, defStyle);

        // Set up the initial image
        if(drawable != null)
            view.setImageDrawable(drawable);

        return view;
    }

    public void setDrawable(Drawable drawable)
    {
        // A null drawable is ignored, so this call cannot clear the current image.
        if(drawable != null)
        {
            // Change the current drawable
            ImageView view = (ImageView)getView();

            // Set the drawable
            if(view != null)
                view.setImageDrawable(drawable);
        }
    }
}
