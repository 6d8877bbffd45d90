/*
 * Makes a view fire its click listener at once on touch down and schedules a RepeatRunnable for
 * one second later. The run is cancelled when the finger lifts, the touch is cancelled or it moves
 * outside. The runnable is posted with the pressed view as its token, which lets the release
 * cancel it with removeCallbacksAndMessages. Both modes handle touches the same way: mode 1 binds
 * the handler to the main looper, any other mode binds it to the constructing thread's looper, and
 * the two pass a different number to RepeatRunnable.
 */
package app.keyboard.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import repeat.RepeatRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatTouchListener implements View.OnTouchListener {

    public final View.OnClickListener clickListener;
    public final Handler handler;
    public final RepeatRunnable repeatRunnable;
    /**
     * Delay in milliseconds from touch down to the first scheduled run.
     */
    public final int repeatDelay;
    /**
     * Token for the scheduled runnable; null between touches.
     */
    public View pressedView;
    public final int mode;

    public RepeatTouchListener(View.OnClickListener clickListener, final int mode) {
        this.mode = mode;

        if (mode != 1) {
            // new Handler() needs a Looper on the constructing thread and throws without one.
            this.handler = new Handler();
            this.repeatRunnable = new RepeatRunnable(this, clickListener, 7);
            this.repeatDelay = 1000;
            this.clickListener = clickListener;
        } else {
            this.handler = new Handler(Looper.getMainLooper());
            this.repeatRunnable = new RepeatRunnable(this, clickListener, 8);
            this.repeatDelay = 1000;
            this.clickListener = clickListener;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    this.pressedView = view;
                    // Removing any pending run first means only one run is scheduled per press.
                    this.handler.removeCallbacks(this.repeatRunnable);
                    this.handler.postAtTime(this.repeatRunnable, this.pressedView, SystemClock.uptimeMillis() + this.repeatDelay);
                    this.clickListener.onClick(view);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                    this.handler.removeCallbacksAndMessages(this.pressedView);
                    this.pressedView = null;
                } else {
                    // Moves and other actions are left unconsumed.
                    yield false;
                }
                yield true;

            }
            default -> {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    this.pressedView = view;
                    this.handler.removeCallbacks(this.repeatRunnable);
                    this.handler.postAtTime(this.repeatRunnable, this.pressedView, SystemClock.uptimeMillis() + this.repeatDelay);
                    this.clickListener.onClick(view);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                    this.handler.removeCallbacksAndMessages(this.pressedView);
                    this.pressedView = null;
                } else {
                    yield false;
                }
                yield true;
            }
        };
    }
}
