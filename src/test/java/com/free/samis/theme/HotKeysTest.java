/*
 * Saves ten hot-key texts through the screen, then reopens it to check that the preferences and
 * the fields agree, including a field emptied over an earlier value.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Hot keys: ten texts saved under ed0..ed9 and shown when the screen reopens. */
@RunWith(RobolectricTestRunner.class)
public class HotKeysTest {
    private EditText field(HotKeys a, int i) {
        // Fields are found by resource name, so ed0 to ed9 must exist as ids in the layout.
        return a.findViewById(a.getResources().getIdentifier("ed" + i, "id", a.getPackageName()));
    }

    private HotKeys open() {
        return Robolectric.buildActivity(HotKeys.class, new Intent()).setup().get();
    }

    @Test
    public void textsAreSavedAndShownAgainAndAnEmptiedFieldOverwrites() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
        // ed9 starts as "old" so the test can show that the screen loads it and that saving an
        // empty field replaces it instead of skipping it.
        prefs.edit().putString("ed9", "old").commit();
        HotKeys a = open();
        assertEquals("old", field(a, 9).getText().toString());
        for (int i = 0; i < 10; i++) field(a, i).setText(i < 9 ? "text " + i : "");
        a.findViewById(R.id.ll_save).performClick();
        assertEquals("Hot Keys are save successfully..", ShadowToast.getTextOfLatestToast());
        // A second screen reads the saved values fresh, so a match proves they were stored.
        HotKeys b = open();
        for (int i = 0; i < 10; i++) {
            String want = i < 9 ? "text " + i : "";
            assertEquals(want, prefs.getString("ed" + i, null));
            assertEquals(want, field(b, i).getText().toString());
        }
    }
}
