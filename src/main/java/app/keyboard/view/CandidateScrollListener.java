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
    public final boolean onScroll(MotionEvent e1, MotionEvent motionEvent, float f, float v1) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        CandidateView view = this.view;
        // Marking the view as scrolled stops the finger lift from selecting a word and stops the
        // touched item being highlighted.
        view.setMScrolled(true);
        // Clamps the offset to 0..(total width minus view width). For example, total 900, width
        // 400, scrollX 450 and a drag of 100 give 500. If the content is narrower than the view,
        // the result is 0.
        int scrollX = (int) Math.max((float) 0, Math.min((float) (view.getMTotalWidth() - view.getWidth()),
                (f + ((float) view.getScrollX()))));
        view.setMTargetScrollX(scrollX);
        view.scrollTo(scrollX, view.getScrollY());
        view.invalidate();
        return true;
    }
}
