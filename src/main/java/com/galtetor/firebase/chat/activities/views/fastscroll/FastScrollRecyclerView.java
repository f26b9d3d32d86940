/*
 * Adds a touch strip along the right edge of a RecyclerView. A press that starts in the strip is
 * taken from the children by onInterceptTouchEvent. onTouchEvent then hands the height of each
 * press or move to jumpTo, which scrolls to the matching adapter position and stores the touch
 * height and the section name. dispatchDraw reads that shared state after the children are drawn:
 * it paints a thin track and, while a drag lasts and the name is not empty, a bubble with the
 * name.
 */
package com.galtetor.firebase.chat.activities.views.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a fast-scroll strip along its right edge: dragging there jumps to the item at that
 * height and shows a bubble with the item's section name, which the adapter provides.
 */
public class FastScrollRecyclerView extends RecyclerView {

    /**
     * Adapters that also implement this give the bubble its text; with any other adapter the name
     * stays empty and no bubble is drawn.
     */
    public interface SectionNameProvider {
        String getSectionName(int position);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float stripWidth;
    private boolean dragging;
    private float touchY;
    private String section = "";

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // For example, density 2 gives a 48 px strip.
        stripWidth = 24 * density;
        trackPaint.setColor(0x33000000);
        bubblePaint.setColor(0xFFFF4081);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claiming a press in the strip keeps it from the children and from the list's own
        // scrolling.
        return isInStrip(event) || super.onInterceptTouchEvent(event);
    }

    private boolean isInStrip(MotionEvent event) {
        // Only a press counts, so a drag that starts elsewhere and moves into the strip does not
        // start a jump.
        return event.getAction() == MotionEvent.ACTION_DOWN && event.getX() >= getWidth() - stripWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once dragging, every event comes here even after the finger leaves the strip, until the
        // drag ends.
        if (!dragging && !isInStrip(event)) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                jumpTo(event.getY());
                break;
            // Up, cancel or any other action ends the drag, which hides the bubble on the next
            // draw.
            default:
                dragging = false;
                break;
        }
        invalidate();
        return true;
    }

    private void jumpTo(float y) {
        Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0 || getHeight() == 0) {
            return;
        }
        // The height is clamped to the view, so both the position and the bubble stay in range.
        touchY = Math.max(0, Math.min(y, getHeight()));
        // For example, with height 1000 and 50 items, y 500 gives 25, and y 1000 gives 50, capped
        // to 49.
        int position = Math.min(count - 1, (int) (touchY / getHeight() * count));
        section = adapter instanceof SectionNameProvider ? ((SectionNameProvider) adapter).getSectionName(position) : "";
        scrollToPosition(position);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The track takes the rightmost third of the strip and is drawn over the children.
        float left = getWidth() - stripWidth / 3;
        canvas.drawRect(left, 0, getWidth(), getHeight(), trackPaint);
        if (dragging && !section.isEmpty()) {
            float radius = stripWidth * 1.5f;
            float cx = getWidth() - stripWidth - radius;
            // The bubble sits left of the strip, and its centre is kept at least one radius from
            // the top and bottom so it is never cut off.
            float cy = Math.max(radius, Math.min(touchY, getHeight() - radius));
            canvas.drawCircle(cx, cy, radius, bubblePaint);
            // ascent is negative, so this moves the baseline down and centres the text vertically
            // on cy.
            canvas.drawText(section, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
