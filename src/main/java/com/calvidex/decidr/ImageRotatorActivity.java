/*
 * Shows one drawable in a rotator view on a coloured background. onCreate takes a single resource
 * id and a colour from the intent extras, and touches on the container are passed to the rotator.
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

import com.calvidex.decidr.library.view.ImageRotatorView;

public class ImageRotatorActivity extends Activity implements View.OnTouchListener {

    public static final String KEY_ENTRIES = "entries";
    public static final String KEY_COLOUR = "colour";

    @InjectView(R.id.layout_container)
    protected FrameLayout mLayoutContainer;

    @InjectView(R.id.image_rotator)
    protected ImageRotatorView mImageRotator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_rotator);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();

        // Here KEY_ENTRIES holds one int, not a list; a missing key yields 0, which names no
        // resource.
        Drawable drawable = getResources().getDrawable(bundle.getInt(KEY_ENTRIES));
        mImageRotator.setDrawable(drawable);

        // Without a colour extra the background falls back to 0x333333.
        mLayoutContainer.setBackgroundColor(bundle.getInt(KEY_COLOUR, 0x333333));
        mLayoutContainer.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mImageRotator.update(motionEvent);
    }

}
