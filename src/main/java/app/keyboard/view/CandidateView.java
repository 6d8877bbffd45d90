/*
 * Draws a horizontal strip of suggestion words, lets the user drag it sideways and reports a
 * tapped word to the keyboard service by its index. Drawing and touch share state: onTouchEvent
 * stores the touch x, and the next draw pass lays out the items, records each item's offset and
 * width, and marks the item under touchX plus scrollX as selectedIndex. On a release without a
 * scroll, that index goes to the service's selectSuggestion, so a tap selects only after a draw
 * has run since the finger went down. totalWidth, worked out while drawing, bounds scrolling both
 * in CandidateScrollListener and in computeHorizontalScrollRange.
 */
package app.keyboard.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.DrawableRes;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateView extends View {

    /**
     * Index of the item under the current touch, set while drawing; -1 means none.
     */
    public int selectedIndex = -1;
    /**
     * Read on every draw; when it is null nothing is drawn and totalWidth stays 0.
     */
    public ArrayList<String> suggestions;
    /**
     * Set by the scroll listener and cleared on touch down. While it is true, no item is
     * highlighted and a release selects nothing.
     */
    public boolean scrolled;
    public int totalWidth;
    public DigiKeyboardServiceDigital service;
    public final Drawable highlightDrawable;
    public final int normalColor;
    public final int recommendedColor;
    public final int otherColor;
    public final int verticalPadding;
    public Rect padding;
    public final Paint textPaint;
    /**
     * Last touch x in view coordinates; -1 when no finger is down.
     */
    public int touchX = -1;
    public final GestureDetector gestureDetector;
    /**
     * These arrays hold 32 entries, which is why drawing caps the item count at 32.
     */
    public final int[] itemWidths = new int[32];
    public final int[] itemOffsets = new int[32];
    /**
     * Position the draw pass moves the scroll to when it differs from getScrollX().
     */
    public int targetScrollX;
    public static final ArrayList recycledList = new ArrayList<>();

    public CandidateView(Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        highlightDrawable = context.getDrawable(DrawableRes.digiselectiondigibanddigioverlay);
        Intrinsics.checkNotNull(highlightDrawable);
        // Fixes the highlight in the enabled, focused and pressed states, so it always draws with
        // the pressed look when shown.
        highlightDrawable.setState(new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_focused,
                android.R.attr.state_window_focused,
                android.R.attr.state_pressed
        });
        Resources resources = context.getResources();
        setBackgroundColor(context.getColor(ColorRes.candidate_background));
        normalColor = context.getColor(ColorRes.candidate_normal);
        recommendedColor = context.getColor(ColorRes.candidate_recommended);
        context.getColor(ColorRes.candidate_secondary_recommended);
        otherColor = context.getColor(ColorRes.candidate_other);
        verticalPadding = resources.getDimensionPixelSize(DimenRes.candidate_vertical_padding);
        textPaint = new Paint();
        textPaint.setColor(normalColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(resources.getDimensionPixelSize(DimenRes.candidate_font_height));
        textPaint.setStrokeWidth(0.0F);
        // Scroll gestures go to CandidateScrollListener, which updates the scroll position and the
        // scrolled flag.
        gestureDetector = new GestureDetector(null, new app.keyboard.view.CandidateScrollListener(this));
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    public final boolean isScrolled() {
        return this.scrolled;
    }

    public final void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }

    public final int getTotalWidth() {
        return this.totalWidth;
    }

    public final void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public final int getTargetScrollX() {
        return this.targetScrollX;
    }

    public final void setTargetScrollX(int targetScrollX) {
        this.targetScrollX = targetScrollX;
    }

    public final void setService(DigiKeyboardServiceDigital digiKeyboardServiceDigital) {
        service = digiKeyboardServiceDigital;
    }

    public final void drawCandidates(Canvas canvas) {
        int x = 0;
        totalWidth = 0;
        if (suggestions != null) {
            // The background padding is read once and cached. Only its top is used, as the top
            // edge of highlights and separators.
            if (padding == null) {
                padding = new Rect(0, 0, 0, 0);
                if (getBackground() != null) {
                    Drawable background = getBackground();
                    Rect rect = padding;
                    Intrinsics.checkNotNull(rect);
                    background.getPadding(rect);
                }
            }

            List<String> suggestions = this.suggestions;
            Intrinsics.checkNotNull(suggestions);
            // Suggestions past the 32nd are neither drawn nor hit-tested.
            int count = Math.min(32, suggestions.size());
            int height = this.getHeight();
            final Rect padding = this.padding;
            final Paint paint = this.textPaint;
            final int touchX = this.touchX;
            final int scrollX = this.getScrollX();
            boolean scrolled = this.scrolled;
            // Baseline that centres the text vertically. Height 100, text size 40 and ascent -37
            // give 30 + 37 = 67.
            final int y = (int) ((float) (height - paint.getTextSize()) / (float) 2 - paint.ascent());


            String suggestion;

            for (int i = 0; i < count; ++i) {
                suggestion = suggestions.get(i);

                // Each item is 140 px wider than its text, and the text starts 20 px in.
                int wordWidth = (int) paint.measureText(suggestion) + 140;
                itemOffsets[i] = x;
                itemWidths[i] = wordWidth;
                paint.setColor(normalColor);

                // Hit test in content coordinates. touchX 50 with scrollX 300 hits an item that
                // starts at 300, because 350 falls inside [x, x + width).
                if (touchX != -1 && touchX + scrollX >= x && touchX + scrollX < x + wordWidth && !scrolled) {
                    if (canvas != null) {
                        // The highlight is drawn in place of the word, so the touched item shows
                        // no text and no separator.
                        canvas.translate((float) x, 0.0F);
                        Drawable highlight = this.highlightDrawable;
                        Intrinsics.checkNotNull(highlight);
                        var rect = padding;
                        Intrinsics.checkNotNull(rect);
                        highlight.setBounds(0, rect.top, wordWidth, height);
                        highlight.draw(canvas);
                        canvas.translate(-x, 0.0F);
                    }

                    x += wordWidth;
                    // Set while drawing, so it reflects the touch as of the last draw.
                    selectedIndex = i;
                } else {
                    if (canvas != null) {
                        int otherColor = this.otherColor;
                        // Item 0 keeps normalColor, item 1 is bold in recommendedColor, and the
                        // rest use otherColor.
                        if (i == 1) {
                            // Bold recommended suggestion
                            paint.setFakeBoldText(true);
                            paint.setColor(recommendedColor);
                        } else if (i != 0) {
                            paint.setColor(otherColor);
                        }

                        Intrinsics.checkNotNull(suggestion);
                        canvas.drawText(suggestion, (float) (x + 20), (float) y, paint);
                        paint.setColor(otherColor);
                        float lineX = (float) (x + wordWidth);
                        Intrinsics.checkNotNull(padding);
                        // Separator at the item's right edge, offset by half a pixel and drawn in
                        // otherColor.
                        canvas.drawLine(lineX + (float) 0.5, (float) padding.top, (float) (lineX + (float) 0.5), (float) (height + 1), paint);
                        // Bold is reset so it does not carry over to the next item.
                        paint.setFakeBoldText(false);
                    }

                    x += wordWidth;
                }
            }


            // totalWidth is the sum of the item widths and serves as the scroll range.
            totalWidth = x;
            // When the scroll differs from targetScrollX the view is moved and invalidated; the
            // last scrollTo leaves it at targetScrollX.
            if (targetScrollX != this.getScrollX()) {
                int step = 20;
                int currentScrollX = this.getScrollX();
                if (targetScrollX > currentScrollX) {
                    int nextScrollX = currentScrollX + step;
                    if (nextScrollX >= targetScrollX) {
                        this.requestLayout();
                    }

                    this.scrollTo(nextScrollX, this.getScrollY());
                    this.invalidate();
                }

                if (currentScrollX - step <= targetScrollX) {
                    this.requestLayout();
                }

                this.scrollTo(currentScrollX - step, this.getScrollY());
                this.invalidate();
                this.scrollTo(targetScrollX, this.getScrollY());
                this.invalidate();
            }
        }
    }

    public final List<String> getSuggestions() {
        return this.suggestions;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        drawCandidates(canvas);
    }

    @Override
    public final int computeHorizontalScrollRange() {
        // Reports the content width laid out by the last draw.
        return totalWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent allows, or 50 px if unconstrained. Height fits one line of
        // text plus the vertical padding and the highlight's own padding.
        int measuredWidth = resolveSize(50, widthMeasureSpec);
        Rect padding = new Rect();
        Drawable highlight = this.highlightDrawable;
        Intrinsics.checkNotNull(highlight);
        highlight.getPadding(padding);
        int desiredHeight = (int) textPaint.getTextSize() + verticalPadding + padding.top + padding.bottom;
        setMeasuredDimension(measuredWidth, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int none = -1;
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Events the gesture detector consumes, such as scrolls, skip the tap logic and leave
        // touchX unchanged.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        } else {
            int action = motionEvent.getAction();
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // touchX is updated for every other action, including those that reach the default
            // branch.
            touchX = x;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch clears scrolled so that it can become a tap.
                    scrolled = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // Selects only if a draw has set selectedIndex and no scroll happened during
                    // this touch.
                    if (!scrolled)
                        if (selectedIndex >= 0) {
                            DigiKeyboardServiceDigital service = this.service;
                            Intrinsics.checkNotNull(service);
                            service.selectSuggestion(selectedIndex);
                        }

                    // Clearing both values and invalidating removes the highlight on the next
                    // draw.
                    selectedIndex = none;
                    touchX = none;
                    invalidate();
                    requestLayout();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Dragging to or above the top edge selects the highlighted item at once. The
                    // index is then cleared so the later release does not select it again.
                    if (y <= 0 && selectedIndex >= 0) {
                        DigiKeyboardServiceDigital service = this.service;
                        Intrinsics.checkNotNull(service);
                        service.selectSuggestion(selectedIndex);
                        selectedIndex = none;
                    }
                    break;
                default:
                    // Other actions, such as cancel, return without invalidating.
                    return true;
            }

            invalidate();
            return true;
        }
    }
}
