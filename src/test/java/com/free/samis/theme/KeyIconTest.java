/*
 * Checks the key-image grid's size and that a tap stores the image for the position the row is
 * currently bound to.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyIconTest {

    /** 66 key images; a tapped row, even one recycled from another position, stores its own image as key_bg. */
    @Test
    public void tapStoresKeyImage() {
        KeyIcon screen = Robolectric.buildActivity(KeyIcon.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_key_bg);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(66, adapter.getCount());
        View row = adapter.getView(2, null, grid);
        // The row made for position 2 is rebound to position 40, so the stored image must be k41,
        // the 41st, not the one for position 2.
        adapter.getView(40, row, grid).performClick();
        assertEquals(R.mipmap.k41, screen.getSharedPreferences("photo_keyboard", 0).getInt("key_bg", 0));
    }
}
