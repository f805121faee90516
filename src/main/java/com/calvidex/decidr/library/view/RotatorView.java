package com.calvidex.decidr.library.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Rotator View
 */
public abstract class RotatorView extends LinearLayout implements GestureDetector.OnGestureListener
{
    // Constants
    private static final String TAG = RotatorView.class.getSimpleName();
    private static final long ANIMATION_INTERVAL = 16;
    /**
     * Negative, so 3000 px/s gives a step of -30 degrees per frame, before mFlungClockWise may
     * flip its sign.
     */
    private static final float VELOCITY_SCALE = -100.0f;
    private static final float VELOCITY_FRICTION = 0.97f;
    private static final float FINISHING_VELOCITY = 100f;

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Variables
    // ==
    // ---------------------------------------------------------------------------------------------

    /** The gesture detector */
    private GestureDetector mGestureDetector;
    /** Vibrator */
    private Vibrator mVibrator;
    /** Rotator view */
    private View mView;
    /** Handler that runs the animations */
    private Handler mHandler;
    /** The title */
    private TextView mTitle;
    /** Window width */
    private int mWindowWidth = 0;
    /** Window height */
    private int mWindowHeight = 0;
    /** Holds the velocity of the rotator */
    private float mVelocity = 0.0f;
    /** True when the rotator is moving clockwise */
    private boolean mFlungClockWise = true;
    /** True if the view has been flung */
    private boolean mFlung = false;
    /** The angle that the view starts on */
    private float mViewStartRotation = 0;

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Constructors
    // ==
    // ---------------------------------------------------------------------------------------------

    public RotatorView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public RotatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public RotatorView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Public Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    private void init(AttributeSet attrs, int defStyle)
    {
        mHandler = new Handler();

        // Set up the gesture detector
        mGestureDetector = new GestureDetector(getContext(), this);

        // Title
        mTitle = new TextView(getContext());

        // Grab measurements
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Display size in pixels. getContext() must be an Activity, or the cast above throws
        // ClassCastException.
        mWindowWidth = displaymetrics.widthPixels;
        mWindowHeight = displaymetrics.heightPixels;

        if(!isInEditMode())
            mVibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Alignment
        setGravity(Gravity.CENTER);

        // onMakeView runs inside this constructor, before subclass field initialisers.
        mView = onMakeView(attrs, defStyle);
        addView(mView);
    }

    public boolean update(MotionEvent e)
    {
        // Handle gestures
        return mGestureDetector.onTouchEvent(e);
    }

    /**
     * Gets the view that is rotated
     *
     * @return The view
     */
    protected View getView()
    {
        return mView;
    }

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Protected Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    /**
     * Make a new view
     *
     * @return The view to use
     */
    protected abstract View onMakeView(AttributeSet attrs, int defStyle);

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Private Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    /**
     * Increments the rotation by a given amount
     *
     * @param increment The amount to increment
     */
    private void incrementRotation(float increment)
    {
        // The same velocity turns the view in opposite directions depending on which half of the
        // screen the fling ended in.
        float rot = mView.getRotation() + (mFlungClockWise ? increment : -increment);

        mView.setRotation(rot);
    }

    /**
     * Finishes the animation
     */
    private void finishAnimation()
    {
        // Only signals the end with a short vibration. The view is left at whatever angle the
        // fling reached.
        mVibrator.vibrate(50);
    }

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Events
    // ==
    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean onDown(MotionEvent e)
    {
        // Remove callbacks
        mHandler.removeCallbacks(mFlingAnimator);

        // Cancel vibration
        mVibrator.cancel();

        // Get view angle
        mViewStartRotation = mView.getRotation();

        // Reset fling flag
        mFlung = false;

        // Stops any running fling and records the angle that onScroll measures from. update passes
        // this true result back for ACTION_DOWN.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
        // Empty
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // The positions of the movements
        float x1, y1, x2, y2;

        // Get the axis positions
        // Raw touch positions, measured against the display centre below, so the view is assumed
        // to be centred on the display.
        x1 = e1.getAxisValue(MotionEvent.AXIS_X);
        y1 = e1.getAxisValue(MotionEvent.AXIS_Y);
        x2 = e2.getAxisValue(MotionEvent.AXIS_X);
        y2 = e2.getAxisValue(MotionEvent.AXIS_Y);

        // Centre of screen
        // Integer division: a 1081 px wide display gives 540.
        float xc = mWindowWidth / 2;
        float yc = mWindowHeight / 2;

        // Get angle to centre
        // atan2 gives each point's angle about the centre. With y growing downward, moving from
        // right of centre to below it gives +90 degrees. e1 is the down event, so diff is the
        // total turn since onDown.
        double a1 = Math.atan2(y1 - yc, x1 - xc);
        double a2 = Math.atan2(y2 - yc, x2 - xc);

        // Get relative rotation
        float diff = (float)((a2 - a1) * 180.0 / Math.PI);

        // Set new angle
        mView.setRotation(mViewStartRotation + diff);

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        // Empty
    }

    private Runnable mFlingAnimator = new Runnable()
    {
        @Override
        public void run()
        {
            // Each frame applies the velocity and then decays it by 3%. Frames stop once the
            // velocity is within plus or minus 100 px/s.
            if(mView != null)
            {
                // Increment the rotation
                incrementRotation(mVelocity / VELOCITY_SCALE);

                // Decrement the velocity
                mVelocity *= VELOCITY_FRICTION;

                // Check to continue animating
                if (mVelocity < -FINISHING_VELOCITY || mVelocity > FINISHING_VELOCITY)
                    mHandler.postDelayed(mFlingAnimator, ANIMATION_INTERVAL);
                else
                    finishAnimation();
            }
        }
    };

    /**
     * Velocity is randomly scaled by 0.9 to 1.1, so 3000 px/s becomes 2700 to 3300 and the same
     * flick lands differently. A release left of centre keeps the step's sign, and right of centre
     * negates it.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Set flung flag
        mFlung = true;

        // Set velocity
        mVelocity = (new Random().nextFloat() * 0.2f + 0.9f) * velocityY;

        // Set direction
        mFlungClockWise = (e2.getAxisValue(MotionEvent.AXIS_X) < mWindowWidth / 2);

        // Start the animator
        mHandler.post(mFlingAnimator);

        // Event not consumed
        return false;
    }
}
