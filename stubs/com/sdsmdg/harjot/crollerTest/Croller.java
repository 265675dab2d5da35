// Stand-in for the Croller dial library: a dial from 0 to 100, built on a SeekBar, that reports dragging to its listener.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import listeners.CrollerChangeListener;

public class Croller extends SeekBar {
    private CrollerChangeListener listener;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(Croller.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onTrackingStarted(Croller.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onTrackingStopped(Croller.this);
            }
        });
    }

    public void setLabel(String label) {
        // Kept as content description only; the real Croller draws the label on the dial.
        setContentDescription(label);
    }

    public void setOnCrollerChangeListener(CrollerChangeListener listener) {
        this.listener = listener;
    }
}
