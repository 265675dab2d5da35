// Stand-in for the drawerbehavior library's AdvanceDrawerLayout: as a drawer slides open, the content view is scaled, rounded and raised.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
    /** Per drawer side: {scale, radius, elevation} reached when the drawer is fully open. */
    private final SparseArray<float[]> settings = new SparseArray<>();
    private float radius;
    private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    };

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float offset) {
                // Only scales, rounds and raises the content where it stands; the real layout also
                // moves the content aside with the drawer.
                float[] s = settings.get(side(((LayoutParams) drawerView.getLayoutParams()).gravity));
                View content = contentView();
                if (s == null || content == null) return;
                float scale = 1 - (1 - s[0]) * offset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                radius = s[1] * offset;
                content.setOutlineProvider(roundedOutline);
                content.invalidateOutline();
                content.setClipToOutline(radius > 0);
                content.setElevation(s[2] * offset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        setting(gravity)[0] = scale;
    }

    public void setRadius(int gravity, float radius) {
        setting(gravity)[1] = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        setting(gravity)[2] = elevation;
    }

    private float[] setting(int gravity) {
        float[] s = settings.get(side(gravity));
        if (s == null) {
            s = new float[]{1, 0, 0};
            settings.put(side(gravity), s);
        }
        return s;
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) return child;
        }
        return null;
    }
}
