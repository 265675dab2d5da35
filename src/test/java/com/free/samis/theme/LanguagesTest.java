/*
 * Drives the Languages activity, building rows directly from its adapter and comparing them with
 * the selected languages stored in DatabaseHelper. Tapping a row changes only what is shown, and
 * the ll_save button writes the selection to the database. saved() reads column 0 of the
 * selected-languages cursor in cursor order.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.DatabaseHelper;

/** Languages: the list with its flags, toggling, saving, and the English fallback. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    private final Languages a = Robolectric.buildActivity(Languages.class, new Intent()).setup().get();
    private final ListView list = a.findViewById(R.id.lv_languages);

    private View row(int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Every call also checks that the check image matches the switch, so a row whose image and
     * switch disagree fails here.
     */
    private boolean shownOn(int i) {
        boolean on = ((Switch) row(i).findViewById(R.id.switchView)).isChecked();
        ImageView flag = row(i).findViewById(R.id.iv_lang_selected);
        assertEquals(on ? R.mipmap.iv_c_check : R.mipmap.iv_c_uncheck, shadowOf(flag.getDrawable()).getCreatedFromResId());
        return on;
    }

    private List<String> saved() {
        Cursor c = new DatabaseHelper(a).getSelectedLanguages();
        List<String> names = new ArrayList<>();
        while (c.moveToNext()) names.add(c.getString(0));
        return names;
    }

    @Test
    public void listShowsFlagsAndTappedRowIsSaved() {
        // There are 22 rows, with English first and on by default and row 3 off. The tap on row 3
        // is stored only on save, and Spanish then follows English.
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("English", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shownOn(0));
        assertFalse(shownOn(3));
        row(3).performClick();
        assertTrue(shownOn(3));
        assertEquals(Arrays.asList("English"), saved());
        a.findViewById(R.id.ll_save).performClick();
        assertEquals(Arrays.asList("English", "Spanish"), saved());
    }

    @Test
    public void withNoneChosenEnglishStaysSelected() {
        // Unchecking every language and saving still stores English, and English shows as checked
        // again on screen.
        row(0).performClick();
        assertFalse(shownOn(0));
        a.findViewById(R.id.ll_save).performClick();
        assertEquals(Arrays.asList("English"), saved());
        assertTrue(shownOn(0));
    }
}
