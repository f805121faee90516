package com.calvidex.decidr.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvidex.decidr.library.R;

/**
 * Flipper View
 */
public abstract class FlipperView extends LinearLayout implements GestureDetector.OnGestureListener
{
    // Constants
    private static final String TAG = FlipperView.class.getSimpleName();
    /**
     * One frame every 16 ms, about 60 frames per second, for both the fling and the finishing
     * animation.
     */
    private static final long ANIMATION_INTERVAL = 16;
    /**
     * Fling velocity in pixels per second above which the next entry is always random, whatever
     * the sequential attribute says.
     */
    private static final float SEQUENTIAL_CUT_OFF = 5000.0f;
    private static final float SCROLL_SCALE = 0.25f;
    /**
     * Negative, so an upward fling (negative velocityY) gives a positive rotation step: -2000 px/s
     * turns the view +20 degrees per frame.
     */
    private static final float VELOCITY_SCALE = -100.0f;
    /**
     * Velocity is multiplied by this every frame. From 2000 px/s it drops to FINISHING_VELOCITY
     * after about 98 frames, roughly 1.6 s.
     */
    private static final float VELOCITY_FRICTION = 0.97f;
    private static final float FINISHING_VELOCITY = 100f;
    /**
     * Length of the bounce back to flat, in milliseconds.
     */
    private static final float ANIMATION_TIME = 1000.0f;

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Variables
    // ==
    // ---------------------------------------------------------------------------------------------

    /** The gesture detector */
    private GestureDetector mGestureDetector;
    /** Vibrator */
    private Vibrator mVibrator;
    /** Flipper view */
    private View mView;
    /** If true, entries flip in order, otherwise they are chosen randomly */
    private boolean mSequential = true;
    /** Handler that runs the animations */
    private Handler mHandler;
    /** The title */
    private TextView mTitle;
    /** Holds the velocity of the flipper */
    private float mVelocity = 0.0f;
    /** Has this been flung */
    private boolean mFlung = false;

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Constructors
    // ==
    // ---------------------------------------------------------------------------------------------

    public FlipperView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public FlipperView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public FlipperView(Context context, AttributeSet attrs, int defStyle)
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

        mTitle = new TextView(getContext());
        if(!isInEditMode())
            mVibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Alignment
        setGravity(Gravity.CENTER);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlipperView, defStyle, 0);
        try
        {
            mSequential = a.getBoolean(R.styleable.FlipperView_sequential, true);
        }
        finally
        {
            a.recycle();
        }

        // onMakeView runs inside this constructor, before subclass field initialisers. A subclass
        // field that has an initialiser is overwritten after onMakeView has set it.
        mView = onMakeView(attrs, defStyle);
        addView(mView);
    }

    public boolean update(MotionEvent e)
    {
        // The detector runs first so that onFling can set mFlung for this same ACTION_UP before it
        // is checked below.
        boolean result = mGestureDetector.onTouchEvent(e);

        if (e.getAction() == MotionEvent.ACTION_UP)
        {
            // A release without a fling springs the view back to flat from wherever scrolling left
            // it.
            if (!mFlung)
            {
                // finishStart and rotationStart must be set before mFinishAnimator is posted,
                // because it reads both on every frame.
                finishStart = System.currentTimeMillis();
                rotationStart = mView.getRotationX();
                mHandler.post(mFinishAnimator);
                mVibrator.vibrate(new long[]{250L, 50L, 250L, 25L, 250L, 15L, 100L, 10L}, -1);
            }
        }

        return result;
    }

    /**
     * Gets the view that is flipped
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

    /**
     * Called when the view contents need to be updated. The contents of view can be any subclass of
     * {@link View} and is guaranteed to be the view that return from onMakeView method
     *
     * @param view           The view to change
     * @param useSequential  If true, the view should be updated sequentially, if false, randomly
     */
    protected abstract void onUpdateViewContents(View view, boolean useSequential);

    // ---------------------------------------------------------------------------------------------
    // ==
    // == Private Methods
    // ==
    // ---------------------------------------------------------------------------------------------

    /**
     * Increments the rotation by a given amount
     *
     * @param increment The amount to increment
     * @param velocity  The current velocity
     */
    private void incrementRotation(float increment, float velocity)
    {
        // Rotation stays between -90 and 90. Crossing either bound wraps to the opposite bound and
        // changes the contents, so each crossing shows exactly one new entry.
        float rot = mView.getRotationX() + increment;

        // Whether the next entry is picked in order
        boolean sequential;

        // Fast spins always pick randomly
        if(velocity < -SEQUENTIAL_CUT_OFF || velocity > SEQUENTIAL_CUT_OFF)
            sequential = false;
        else
            sequential = mSequential;

        mView.setRotationX(rot);

        // If at the bottom of the spin
        if (rot > 90)
        {
            // At plus or minus 90 degrees the view is edge-on, so the contents change while unseen
            // and the new entry turns in from the other edge.
            mView.setRotationX(-90);
            onUpdateViewContents(mView, sequential);
            mVibrator.vibrate(50);
        }

        // If at the top of the spin
        else if (rot < -90)
        {
            mView.setRotationX(90);
            onUpdateViewContents(mView, sequential);
            mVibrator.vibrate(50);
        }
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
        mHandler.removeCallbacks(mFinishAnimator);

        // Cancel vibration
        mVibrator.cancel();

        // Reset fling flag
        mFlung = false;

        // Both animators are removed first so any running spin stops and the touch takes over.
        // update passes this true result back for ACTION_DOWN.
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

    /**
     * distanceY is the previous Y minus the current Y, so dragging up gives a positive step: 40 px
     * of drag turns the view 10 degrees. Passing velocity 0 keeps the sequential attribute in
     * force while dragging.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Increment rotation
        incrementRotation(distanceY * SCROLL_SCALE, 0f);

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
            // Each frame applies the current velocity and then decays it. Once the velocity is
            // within plus or minus FINISHING_VELOCITY, the fling hands over to the finishing
            // animation.
            if(mView != null)
            {
                // Increment the rotation
                incrementRotation(mVelocity / VELOCITY_SCALE, mVelocity);

                // Decrement the velocity
                mVelocity *= VELOCITY_FRICTION;

                // Check to continue animating
                if (mVelocity < -FINISHING_VELOCITY || mVelocity > FINISHING_VELOCITY)
                    mHandler.postDelayed(mFlingAnimator, ANIMATION_INTERVAL);
                else
                {
                    finishStart = System.currentTimeMillis();
                    rotationStart = mView.getRotationX();
                    mHandler.postDelayed(mFinishAnimator, ANIMATION_INTERVAL);
                    mVibrator.vibrate(new long[]{250L, 50L, 250L, 25L, 250L, 15L, 100L, 10L}, -1);
                }
            }
        }
    };

    /**
     * Start time and starting rotation of the current finishing animation. Both are written just
     * before mFinishAnimator is posted.
     */
    long finishStart = 0;
    float rotationStart = 0;
    BounceInterpolator mInterpolator = new BounceInterpolator();

    /**
     * Animates the finishing
     */
    private Runnable mFinishAnimator = new Runnable()
    {
        @Override
        public void run()
        {
            // percent runs from 0 at finishStart to 1 after ANIMATION_TIME; at 500 ms it is 0.5.
            // The rotation eases with a bounce from rotationStart to 0, and a frame past the end is
            // read as 1 so the view ends flat. No further frame is posted once percent passes 1.
            if(mView != null)
            {
                // Get percentage through the scale
                float time = System.currentTimeMillis() - finishStart;
                float percent = time / ANIMATION_TIME;

                // Interpolate the value
                float rotation = mInterpolator.getInterpolation(Math.min(percent, 1f));

                // Set the rotation on the view
                mView.setRotationX(rotationStart * (1 - rotation));

                // Check if animation finished
                if(percent <= 1)
                    mHandler.postDelayed(mFinishAnimator, ANIMATION_INTERVAL);
            }
        }
    };

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Set flung flag
        mFlung = true;

        // Log the fling velocities
        Log.i("onFling", velocityX + "," + velocityY);

        // Only the vertical velocity drives the flip.
        mVelocity = velocityY;

        // Start the animator
        mHandler.post(mFlingAnimator);

        // Event not consumed
        return false;
    }
}
