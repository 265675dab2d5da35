/*
 * Runs the background store screen with a picture and a colour already saved, taps one list row,
 * and checks the saved preferences and that the screen closes.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundStoreTest {

    /** A tapped background becomes theme_bg, clears the picture and colour, and closes the store. */
    @Test
    public void tapStoresBackgroundAndCloses() {
        Backgroundstore store = Robolectric.buildActivity(Backgroundstore.class).setup().get();
        SharedPreferences p = store.getSharedPreferences("photo_keyboard", 0);
        p.edit().putString("bg_uri", "file:///x.png").putInt("bg_color", 5).commit();
        // Runs the tasks queued on the main thread before the list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = store.findViewById(R.id.recyclerview);
        assertEquals(50, rv.getAdapter().getItemCount());
        // Position 3 is the fourth row, so the tap should store themes4_background; it goes to the
        // child with view id 3 inside that row.
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(3).performClick();
        assertEquals(R.mipmap.themes4_background, p.getInt("theme_bg", 0));
        assertEquals("", p.getString("bg_uri", null));
        assertEquals(0, p.getInt("bg_color", 5));
        assertTrue(store.isFinishing());
    }
}
