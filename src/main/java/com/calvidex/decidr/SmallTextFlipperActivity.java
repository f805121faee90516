/*
 * Shows a list of strings in a TextFlipperView over a coloured background, both read from the
 * launching intent's extras, and hands every touch on the container to the flipper.
 */
package com.calvidex.decidr;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calvidex.decidr.library.view.TextFlipperView;

public class SmallTextFlipperActivity extends Activity implements View.OnTouchListener {
    public static final String KEY_COLOUR = "colour";
    public static final String KEY_ENTRIES = "entries";

    @InjectView(R.id.layout_container)
    protected FrameLayout mLayoutContainer;

    @InjectView(R.id.text_flipper)
    protected TextFlipperView mTextFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_text_flipper);
        // Must come after setContentView, since injection looks up both views in the inflated
        // layout.
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        mTextFlipper.setEntries(extras.getStringArrayList(KEY_ENTRIES));
        mLayoutContainer.setBackgroundColor(extras.getInt(KEY_COLOUR, 0x333333));
        mLayoutContainer.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The flipper's result tells Android whether the touch was consumed; returning false on a
        // down event stops the rest of that gesture reaching this listener.
        return mTextFlipper.update(event);
    }
}
