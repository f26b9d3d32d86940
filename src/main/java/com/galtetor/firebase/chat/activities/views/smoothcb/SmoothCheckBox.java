/*
 * Draws a round check box whose look follows fill rather than checked. setChecked sets the logical
 * state at once and either snaps fill to 0 or 1 or animates it there, redrawing on each step.
 * onDraw then scales the filled circle by fill and fades the tick with it. The listener is told of
 * a change as soon as setChecked runs, before any animation ends, and never when the state stays
 * the same.
 */
package com.galtetor.firebase.chat.activities.views.smoothcb;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box: an outlined circle, filled with a white tick when checked. Checking can grow
 * the fill smoothly. The listener hears every change of the checked state.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final int CHECKED_COLOR = 0xFFFF4081;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    /**
     * The logical state; while an animation runs, fill may still be moving toward it.
     */
    private boolean checked;
    /** How far the checked look is drawn, from 0 (unchecked) to 1 (checked). */
    private float fill;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * With animate true the change is drawn over a short time.
     */
    public void setChecked(boolean checked, boolean animate) {
        float target = checked ? 1f : 0f;
        if (animate) {
            // Starting from the current fill means a reversal mid-animation continues from what is
            // on screen.
            ValueAnimator animator = ValueAnimator.ofFloat(fill, target);
            animator.setDuration(250);
            animator.addUpdateListener(animation -> {
                fill = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fill = target;
            invalidate();
        }
        // Calling with the current state still redraws but does not call the listener.
        if (this.checked != checked) {
            this.checked = checked;
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For example, a 100 by 60 view gives centre 50,30, radius 27 and stroke 3.375.
        float radius = Math.min(cx, cy) * 0.9f;
        float stroke = radius / 8f;

        // One paint is shared by every shape, so style, width and colour are set before each draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // Any fill above 0 colours the outline, including while an uncheck animates down.
        paint.setColor(fill > 0f ? CHECKED_COLOR : Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);

        if (fill > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(CHECKED_COLOR);
            // The fill grows from the centre; at fill 0.5 its radius is half the outline's.
            canvas.drawCircle(cx, cy, radius * fill, paint);

            tick.reset();
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // setColor also resets alpha, so the fade is applied after it; fill 0.5 gives alpha
            // 128. The tick keeps the stroke width set for the outline.
            paint.setAlpha(Math.round(255 * fill));
            canvas.drawPath(tick, paint);
        }
    }
}
