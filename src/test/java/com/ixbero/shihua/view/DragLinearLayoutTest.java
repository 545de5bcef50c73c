/*
 * Lays a 200 by 150 px DragLinearLayout in a RelativeLayout on a screen of 1080 by 1920 px (360 by
 * 640 dp at xxhdpi's factor of 3). It drags the box with eleven touch events sent through the
 * window root, lets the main looper run for a second, then checks where the box ended.
 */
package com.ixbero.shihua.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The floating box dragged down and right and let go rests whole against the right edge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DragLinearLayoutTest {

    @Test
    public void releasedBoxRestsAtTheNearerEdge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        DragLinearLayout box = new DragLinearLayout(activity, null);
        box.addView(new TextView(activity), 200, 150);
        parent.addView(box, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        box.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The touch starts at the box's centre (100, 75 within it) and moves 60 px right and
            // 94 px down per step. After ten steps the finger is 600 px right and 940 px below
            // where it began.
            box.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, at[0] + 100 + 60 * i, at[1] + 75 + 94 * i, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        box.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(parent.getWidth() - 200, box.getLeft());
        assertEquals(846, box.getTop());
        // The height staying at 150 shows that the box was moved, not squeezed against the bottom
        // edge.
        assertEquals(150, box.getHeight());
    }
}
