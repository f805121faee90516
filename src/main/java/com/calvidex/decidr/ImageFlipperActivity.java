/*
 * Shows a full-screen flipper over a set of drawables. onCreate reads resource ids and a
 * background colour from the launching intent, resolves each id to a drawable and hands the list
 * to the flipper view. It then routes every touch on the container to that view.
 */
package com.calvidex.decidr;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calvidex.decidr.library.view.ImageFlipperView;

import java.util.ArrayList;

/**
 * Flips between the drawables whose resource ids come under KEY_ENTRIES, on the colour that comes
 * under KEY_COLOUR.
 */
public class ImageFlipperActivity extends Activity implements View.OnTouchListener {

    public static final String KEY_ENTRIES = "entries";
    public static final String KEY_COLOUR = "colour";

    @InjectView(R.id.layout_container)
    protected FrameLayout mLayoutContainer;

    @InjectView(R.id.image_flipper)
    protected ImageFlipperView mImageFlipper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_flipper);
        // Must follow setContentView so that the ids being injected already exist in the view
        // hierarchy.
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();

        // Needs intent extras that hold an integer list under KEY_ENTRIES; the order of that list
        // becomes the flipper's order.
        ArrayList<Integer> entries = bundle.getIntegerArrayList(KEY_ENTRIES);
        ArrayList<Drawable> drawables = new ArrayList<Drawable>();
        for(int i : entries) {
            drawables.add(getResources().getDrawable(i));
        }

        mImageFlipper.setEntries(drawables);


        mLayoutContainer.setBackgroundColor(bundle.getInt(KEY_COLOUR, 0x333333));
        mLayoutContainer.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mImageFlipper.update(motionEvent);
    }

}
