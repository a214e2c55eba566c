package com.solvetor.partner.common.swipe_button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A track with a square handle; dragging the handle to the end fires the listener once, a
 * shorter drag springs back.
 */
public class SwipeButton extends AppCompatTextView {

    public interface OnActiveListener {
        void onActive();
    }

    private final Paint paint = new Paint();
    private OnActiveListener listener;
    private float offset;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActiveListener(OnActiveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(isEnabled() ? Color.rgb(46, 125, 50) : Color.GRAY);
        canvas.drawRect(offset, 0, offset + getHeight(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float end = getWidth() - getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return event.getX() <= offset + getHeight();
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(end, event.getX() - getHeight() / 2f));
                break;
            case MotionEvent.ACTION_UP:
                if (offset < end) offset = 0;
                else if (listener != null) listener.onActive();
                break;
            default:
                offset = 0;
        }
        invalidate();
        return true;
    }
}
