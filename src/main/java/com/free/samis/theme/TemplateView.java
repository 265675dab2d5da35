/*
 * Builds, in code, a vertical stack of headline text, body text and a call-to-action button, fills
 * it from a native ad, and restyles it from a NativeAdStyle. setNativeAd and setStyles are
 * independent and may be called in either order; each only touches the views made in the
 * constructor.
 */
package com.free.samis.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad: its headline, body and call to action, styled by NativeAdStyle.
 */
public class TemplateView extends FrameLayout {
    private final TextView primaryView, secondaryView;
    private final Button callToActionView;
    private final LinearLayout content;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No layout is inflated, so the view needs no layout resource; the children are added top
        // to bottom in the order shown.
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        primaryView = new TextView(context);
        secondaryView = new TextView(context);
        callToActionView = new Button(context);
        content.addView(primaryView);
        content.addView(secondaryView);
        content.addView(callToActionView);
        addView(content);
    }

    public void setNativeAd(NativeAd nativeAd) {
        primaryView.setText(nativeAd.getHeadline());
        secondaryView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
    }

    /**
     * Applies only the values that are set: a drawable or typeface that is not null, a size or
     * colour that is not 0.
     */
    public void setStyles(NativeAdStyle styles) {
        // Only the outer stack gets the overall background; each child gets its own background
        // below.
        if (styles.getBackground() != null) content.setBackground(styles.getBackground());
        applyStyle(primaryView, styles.getPrimaryBackground(), styles.getPrimaryTypeface(), styles.getPrimaryTextSize(), styles.getPrimaryTextColor());
        applyStyle(secondaryView, styles.getSecondaryBackground(), styles.getSecondaryTypeface(), styles.getSecondaryTextSize(), styles.getSecondaryTextColor());
        applyStyle(callToActionView, styles.getCtaBackground(), styles.getCtaTypeface(), styles.getCtaTextSize(), styles.getCtaTextColor());
    }

    /**
     * One helper serves all three children, which works because Button is a TextView.
     */
    private static void applyStyle(TextView view, android.graphics.drawable.ColorDrawable background,
                                   android.graphics.Typeface typeface, float size, int color) {
        if (background != null) view.setBackground(background);
        if (typeface != null) view.setTypeface(typeface);
        // setTextSize takes the size in scaled pixels. A zero or negative size leaves the current
        // size, and a colour of 0, which is fully transparent, can never be applied.
        if (size > 0) view.setTextSize(size);
        if (color != 0) view.setTextColor(color);
    }
}
