/*
 * Base for the Robolectric tests, which inherit the runner through the inherited @RunWith
 * annotation. It starts activities as Android would and builds timed touch gestures for the views
 * under test. launch, tap and open chain together: open taps item k of a freshly launched list and
 * starts the intent it captured, so each call builds new activities. drag keeps the static
 * lastEventTime between calls, so gestures in one JVM never overlap in time. idle and frame
 * advance the main looper, and frame also lets real time pass.
 */
package com.calvidex.decidr;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.function.Consumer;

/** Starts the app as Android does and drives it with touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Starts the activity that the launcher intent resolves to. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as the launcher, and
        // the assert turns that into a test failure.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the resolved component is not an Activity,
            // so buildActivity always gets a typed class.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the returned activity
            // is laid out and ready for touches.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test rather than forcing a throws clause on every caller.
            throw new AssertionError(e);
        }
    }

    /** Taps item k of the launcher's list and returns the intent that the tap starts. */
    static Intent tap(int k) {
        Activity main = launch();
        // The list's one child holds the item views in list order, so item k is its k-th child.
        ViewGroup items = (ViewGroup) ((ViewGroup) main.findViewById(R.id.list)).getChildAt(0);
        View item = items.getChildAt(k);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later, both at (10, 10) inside the item, make a plain click
        // rather than a long press.
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The view posts its click on ACTION_UP, so the looper must run before the started intent
        // can be read.
        idle();
        // The shadow records every startActivity call, and this returns the next recorded intent.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens tool k as a tap on the list does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int k) {
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // assigns the result.
        return (T) start(tap(k));
    }

    /**
     * Robolectric's VelocityTracker stand-in keeps old touches between gestures, and the trackers
     * outlive a test; only touches older than its 200 ms horizon are left out, so event times
     * only grow.
     */
    private static long lastEventTime;

    /**
     * Touches along the points {x0, y0, x1, y1, ...}, one every step ms; with a pause, the finger
     * rests that long on the last point before it lifts, which leaves no fling.
     */
    static void drag(Consumer<MotionEvent> target, long step, long pause, float... points) {
        // The down comes at least 1 s after the previous gesture's last event, well past the
        // tracker's 200 ms horizon, and never before now; e.g. a last event at 5000 and an uptime
        // of 4000 give a down at 6000.
        long down = Math.max(SystemClock.uptimeMillis(), lastEventTime + 1000);
        long t = down;
        target.accept(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        // points must hold an even count of at least one pair; each further pair becomes a move
        // step ms after the previous one.
        for (int i = 2; i < points.length; i += 2) {
            t += step;
            target.accept(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        int last = points.length - 2;
        if (pause > 0) {
            t += pause;
            // A move repeated on the last point after the pause adds no distance, only time,
            // before the lift.
            target.accept(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, points[last], points[last + 1], 0));
        }
        // The up keeps the last event's time, so no extra time passes between the final move and
        // the lift.
        target.accept(MotionEvent.obtain(down, t, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
        lastEventTime = t;
    }

    /** Drags up slowly, 40 px a move (a flipper turns 10 degrees), and lifts without a fling. */
    static void dragUp(Consumer<MotionEvent> target, int moves) {
        // moves steps need moves + 1 points, that is 2 * moves + 2 floats.
        float[] points = new float[2 * moves + 2];
        for (int i = 0; i <= moves; i++) {
            points[2 * i] = 100;
            // The finger starts at y 400 and rises 40 px a move; e.g. 9 moves end at y 40 after a
            // 360 px drag.
            points[2 * i + 1] = 400 - 40 * i;
        }
        // Moves come 100 ms apart, and the 300 ms rest before the lift leaves no fling.
        drag(target, 100, 300, points);
    }

    static void idle() {
        // Runs only the tasks already due on the main looper; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One animation frame: the views time themselves with the wall clock, so real time passes. */
    static void frame() {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The looper clock is advanced by the same 16 ms that the sleep spent in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static ShadowVibrator vibrator() {
        // The shadow keeps the last vibration's pattern or duration, so tests can read what the
        // app asked for.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));
    }
}
