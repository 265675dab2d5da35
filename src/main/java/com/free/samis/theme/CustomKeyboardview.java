/*
 * Draws the keyboard itself instead of the platform look: for every key it paints one shared key
 * image inset by two pixels and centres the label, upper-cased while the keyboard is shifted. The
 * image and text colour are read from the preferences on every draw, so a change shows at the next
 * redraw.
 */
package com.free.samis.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard's key view. Every key is drawn on the key_bg image (0 means key_b1) with its label
 * in text_color (0 means white), both read from "photo_keyboard" on each draw.
 */
public class CustomKeyboardview extends KeyboardView {

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        SharedPreferences prefs = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        int keyBg = prefs.getInt("key_bg", 0);
        int textColor = prefs.getInt("text_color", 0);
        Drawable keyImage = getContext().getResources().getDrawable(keyBg == 0 ? R.drawable.key_b1 : keyBg);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 18 scaled pixels, so it follows the user's font scale; at a scaledDensity of
        // 2 it is 36 pixels.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 18);
        paint.setColor(textColor == 0 ? Color.WHITE : textColor);
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // A key at x 10 with width 100 gets bounds 12 to 108, which leaves a four-pixel gap
            // between neighbours.
            keyImage.setBounds(key.x + 2, key.y + 2, key.x + key.width - 2, key.y + key.height - 2);
            keyImage.draw(canvas);
            // Keys without a label get only the image.
            if (key.label != null) {
                String label = key.label.toString();
                // The baseline sits half a text size below the key's middle, minus two: a 60-pixel
                // key with 36-pixel text puts it at key.y + 46.
                canvas.drawText(isShifted() ? label.toUpperCase() : label, key.x + key.width / 2f,
                        key.y + (key.height + paint.getTextSize()) / 2f - 2, paint);
            }
        }
    }
}
