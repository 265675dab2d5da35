/*
 * Drives the AddStatus activity and checks each change both on screen and in DatabaseHelper.
 * check() compares the row titles with column 1 of every stored status, in the same order. edit()
 * opens a row's update dialog, enters text and confirms. The four presets are the messages the
 * list starts with.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.DatabaseHelper;

/** Saved messages: list, add, edit and delete, on screen and in the database. */
@RunWith(RobolectricTestRunner.class)
public class SavedMessagesTest {
    /**
     * The same toast is shown for an empty add and for an empty edit.
     */
    private static final String EMPTY = "Please Enter Text into Edit box.";
    private final AddStatus a = Robolectric.buildActivity(AddStatus.class, new Intent()).setup().get();
    private final ListView list = a.findViewById(R.id.lv_status);
    private final List<String> presets = Arrays.asList("Hello!", "How are you?", "I am busy right now.", "Call me later.");

    private View row(int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private void check(List<String> want) {
        List<String> shown = new ArrayList<>(), stored = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            shown.add(((TextView) row(i).findViewById(R.id.tv_title)).getText().toString());
        Cursor c = new DatabaseHelper(a).getAllStatuses();
        while (c.moveToNext()) stored.add(c.getString(1));
        assertEquals(want, shown);
        assertEquals(want, stored);
    }

    private void edit(int i, String text) {
        row(i).findViewById(R.id.iv_update).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_status)).setText(text);
        d.findViewById(R.id.yes).performClick();
    }

    @Test
    public void presetsListAndAddRefusesEmptyText() {
        check(presets);
        EditText input = a.findViewById(R.id.ed_status);
        a.findViewById(R.id.iv_add_status).performClick();
        // An empty add shows the toast and changes nothing. A real add goes to the end of the list
        // and clears the input box.
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        check(presets);
        input.setText("On my way");
        a.findViewById(R.id.iv_add_status).performClick();
        List<String> want = new ArrayList<>(presets);
        want.add("On my way");
        check(want);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void editReplacesTextAndEmptyEditIsRefused() {
        // An empty edit is refused; a real edit replaces row 1 in place, in both the list and the
        // database.
        edit(1, "");
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        check(presets);
        edit(1, "Fine");
        check(Arrays.asList("Hello!", "Fine", "I am busy right now.", "Call me later."));
    }

    /** Issue 4 item 13: after a delete, the next delete and edit reach the right rows. */
    @Test
    public void twoDeletesInARowThenAnEditReachTheRightRows() {
        row(0).findViewById(R.id.iv_delete).performClick();
        row(0).findViewById(R.id.iv_delete).performClick();
        edit(0, "Soon");
        check(Arrays.asList("Soon", "Call me later."));
    }
}
