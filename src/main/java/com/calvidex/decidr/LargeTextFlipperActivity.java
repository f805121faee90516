/*
 * Shows a flipper over a list of strings. onCreate passes the string list from the intent extras
 * straight to the text view, colours the container and forwards each touch on it to the flipper's
 * update.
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

public class LargeTextFlipperActivity extends Activity implements View.OnTouchListener {

    public static final String KEY_ENTRIES = "entries";
    public static final String KEY_COLOUR = "colour";

    @InjectView(R.id.layout_container)
    protected FrameLayout mLayoutContainer;

    @InjectView(R.id.text_flipper)
    protected TextFlipperView mTextFlipper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_text_flipper);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();

        // If KEY_ENTRIES is absent, getStringArrayList returns null, and that null goes to
        // setEntries as it is.
        mTextFlipper.setEntries(bundle.getStringArrayList(KEY_ENTRIES));

        mLayoutContainer.setBackgroundColor(bundle.getInt(KEY_COLOUR, 0x333333));
        mLayoutContainer.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The flipper's return value decides whether the touch counts as consumed.
        return mTextFlipper.update(motionEvent);
    }

}
