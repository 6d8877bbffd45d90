/*
 * A self-rescheduling runnable. While the RepeatTouchListener still holds a pressed view, it posts
 * itself on the listener's handler 100 ms ahead and clicks that view once more. It stops as soon
 * as pressedView is null.
 */
package repeat;

import android.os.SystemClock;
import android.view.View;

import app.keyboard.view.RepeatTouchListener;

/**
 * Repeat step of a held key (variant 7: voice popup delete, 8: emoji backspace): while the key is
 * still pressed, schedules itself again and clicks once more.
 */
public final class RepeatRunnable implements Runnable {
    public static final int REPEAT_INTERVAL = 100;
    public final RepeatTouchListener listener;
    public final View.OnClickListener clickListener;
    public final int variant;

    public RepeatRunnable(RepeatTouchListener listener, View.OnClickListener clickListener, int variant) {
        this.listener = listener;
        this.clickListener = clickListener;
        this.variant = variant;
    }

    @Override
    public final void run() {
        View pressedView = listener.pressedView;
        if (pressedView != null) {
            // The view is the message token, so pending repeats for that view can be removed by
            // token. Scheduling before clicking keeps a fixed cadence: a run at 1000 ms queues the
            // next for 1100 ms however long the click takes.
            listener.handler.postAtTime(this, pressedView, SystemClock.uptimeMillis() + REPEAT_INTERVAL);
            clickListener.onClick(pressedView);
        }
    }
}
