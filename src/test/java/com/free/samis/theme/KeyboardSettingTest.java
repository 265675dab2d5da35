/*
 * Opens KeyboardSetting with Robolectric and checks it against the photo_keyboard shared
 * preferences that it reads and writes. A colour swatch stores text_color, three rows flip boolean
 * switches, and the remaining rows start activities. Each open() builds a new activity through
 * setup, so opening it a second time shows what the first one saved.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Keyboard settings: text colour, toggles and links. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingTest {
    /**
     * Same preferences file the activity uses; the tests read it directly to see what was saved.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);

    private KeyboardSetting open() {
        return Robolectric.buildActivity(KeyboardSetting.class, new Intent()).setup().get();
    }

    private int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void swatchTapStoresTextColourShownOnReopen() {
        KeyboardSetting a = open();
        // With no text_color saved, the swatch preview shows white.
        assertEquals(Color.WHITE, color(a.findViewById(R.id.iv_key_color)));
        a.findViewById(R.id.key_color).performClick();
        // The dialog's content is a grid of rows. Child 3 of row 2 is just one swatch, and its own
        // background colour is the value expected in the preferences.
        ViewGroup grid = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        View swatch = ((ViewGroup) grid.getChildAt(2)).getChildAt(3);
        swatch.performClick();
        assertEquals(color(swatch), prefs.getInt("text_color", 0));
        assertEquals(color(swatch), color(open().findViewById(R.id.iv_key_color)));
    }

    @Test
    public void switchesShowStoredValuesAndRowsFlipThem() {
        // viberation and preview are forced off while sound is left unset and reads as on, hence
        // the starting states false, true, false.
        prefs.edit().putBoolean("viberation", false).putBoolean("preview", false).commit();
        KeyboardSetting a = open();
        int[] rows = {R.id.rl_key_viberation, R.id.rl_key_sound, R.id.rl_key_preview};
        int[] switches = {R.id.viberation, R.id.sound, R.id.preview};
        String[] keys = {"viberation", "sound", "preview"};
        boolean[] was = {false, true, false};
        for (int i = 0; i < 3; i++) {
            Switch s = a.findViewById(switches[i]);
            assertEquals(was[i], s.isChecked());
            // Clicking the row rather than the switch must both save the inverted value and update
            // the switch.
            a.findViewById(rows[i]).performClick();
            assertEquals(!was[i], prefs.getBoolean(keys[i], was[i]));
            assertEquals(!was[i], s.isChecked());
        }
    }

    @Test
    public void keyIconAndLinksSendTheirIntents() {
        // Runs SplashActivity once and discards the activity it starts. The policy link reads a
        // policy URL that SplashActivity sets, as LaunchTest checks.
        shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        KeyboardSetting a = open();
        int[] ids = {R.id.key_icon, R.id.ll_share_app, R.id.ll_feedback, R.id.ll_rate_setting, R.id.ll_policy};
        Intent[] got = new Intent[ids.length];
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Collects each click's intent in click order, so got[i] matches ids[i].
            got[i] = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(KeyIcon.class.getName(), got[0].getComponent().getClassName());
        // Share wraps an ACTION_SEND intent in a chooser; the wrapped intent's text ends with the
        // store link.
        assertEquals(Intent.ACTION_CHOOSER, got[1].getAction());
        Intent send = got[1].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String store = "https://play.google.com/store/apps/details?id=com.free.samis.theme";
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        String[] urls = {"mailto:feedback@mail.example", store, "https://apps.example/privacy-policy"};
        // The last three intents are VIEW intents whose data must be, in order, the feedback,
        // rating and policy URIs.
        for (int i = 0; i < 3; i++) {
            assertEquals(Intent.ACTION_VIEW, got[i + 2].getAction());
            assertEquals(urls[i], got[i + 2].getDataString());
        }
    }
}
