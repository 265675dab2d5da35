/*
 * Holds the background drawables, text sizes, typefaces and text colors for four text slots of a
 * native ad (primary, secondary, tertiary and call to action), plus an overall background, and
 * exposes them through read-only getters. Instances come from the nested Builder, which creates
 * one style when the builder is made and hands that same object back from build.
 */
package com.free.samis.theme;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeAdStyle {

    private ColorDrawable primaryBackground;

    private float primaryTextSize;

    private Typeface primaryTypeface;

    private int primaryTextColor;

    private ColorDrawable background;

    private ColorDrawable secondaryBackground;

    private float secondaryTextSize;

    private Typeface secondaryTypeface;

    private int secondaryTextColor;

    private ColorDrawable tertiaryBackground;

    private float tertiaryTextSize;

    private Typeface tertiaryTypeface;

    private int tertiaryTextColor;

    private ColorDrawable ctaBackground;

    private float ctaTextSize;

    private Typeface ctaTypeface;

    private int ctaTextColor;

    public ColorDrawable getPrimaryBackground() {
        return this.primaryBackground;
    }

    public float getPrimaryTextSize() {
        return this.primaryTextSize;
    }

    public Typeface getPrimaryTypeface() {
        return this.primaryTypeface;
    }

    public int getPrimaryTextColor() {
        return this.primaryTextColor;
    }

    public ColorDrawable getBackground() {
        return this.background;
    }

    public ColorDrawable getSecondaryBackground() {
        return this.secondaryBackground;
    }

    public float getSecondaryTextSize() {
        return this.secondaryTextSize;
    }

    public Typeface getSecondaryTypeface() {
        return this.secondaryTypeface;
    }

    public int getSecondaryTextColor() {
        return this.secondaryTextColor;
    }

    public ColorDrawable getTertiaryBackground() {
        return this.tertiaryBackground;
    }

    public float getTertiaryTextSize() {
        return this.tertiaryTextSize;
    }

    public Typeface getTertiaryTypeface() {
        return this.tertiaryTypeface;
    }

    public int getTertiaryTextColor() {
        return this.tertiaryTextColor;
    }

    public ColorDrawable getCtaBackground() {
        return this.ctaBackground;
    }

    public float getCtaTextSize() {
        return this.ctaTextSize;
    }

    public Typeface getCtaTypeface() {
        return this.ctaTypeface;
    }

    public int getCtaTextColor() {
        return this.ctaTextColor;
    }

    public static class Builder {

        /**
         * Created once for each builder, so every build call on the same builder returns this one
         * object rather than a new one.
         */
        private NativeAdStyle style = new NativeAdStyle();


        /**
         * The builder assigns nothing before returning, so a style from a fresh builder reads null
         * for every drawable and typeface and 0 for every text size and color.
         */
        public NativeAdStyle build() {
            return style;
        }
    }
}
