/*
 * Registers itself as its own change listener, so callers must use setOnActiveListener, not
 * setOnSeekBarChangeListener, which would replace it.
 */
package com.solvetor.partner.common.swipe_button;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A handle dragged to the end of its track fires the listener once; a shorter drag springs back. */
public class SwipeButton extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnActiveListener {
        void onActive();
    }

    private OnActiveListener listener;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnActiveListener(OnActiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the release is checked. With a maximum of 100, letting go at 99 resets to 0 and
        // letting go at 100 calls the listener, which must be set by then or this throws
        // NullPointerException.
        if (getProgress() < getMax()) setProgress(0);
        else listener.onActive();
    }
}
