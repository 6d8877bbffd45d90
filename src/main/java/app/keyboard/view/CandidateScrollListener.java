/*
 * Turns horizontal drag gestures on a CandidateView into scrolling, clamped to the view's content
 * width. It also marks the view as scrolled, so the release is not taken as a tap.
 */
package app.keyboard.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CandidateScrollListener extends GestureDetector.SimpleOnGestureListener {

    public final CandidateView view;

    public CandidateScrollListener(CandidateView candidateView) {
        this.view = candidateView;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "motionEvent");
        CandidateView view = this.view;
        view.setScrolled(true);
        // Clamps to [0, totalWidth − width]. With totalWidth 1000, width 400, scrollX 550 and
        // distanceX 80 this gives min(600, 630) = 600. A strip narrower than the view gives 0.
        int scrollX = (int) Math.max((float) 0, Math.min((float) (view.getTotalWidth() - view.getWidth()),
                (distanceX + ((float) view.getScrollX()))));
        // The target is set to the new position, so the draw pass has no gap to close.
        view.setTargetScrollX(scrollX);
        view.scrollTo(scrollX, view.getScrollY());
        view.invalidate();
        return true;
    }
}
