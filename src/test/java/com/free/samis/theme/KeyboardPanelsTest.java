/*
 * Drives SimpleIME's side panels through a KeyboardHarness by clicking toolbar icons in its input
 * view, then checks which panel becomes visible and what text, preference or started activity
 * results. The helpers find a view in the harness's input view, read a view's solid background
 * colour, and build a list row straight from its adapter so that the row can be clicked without
 * any layout pass. The background test feeds configuration changes and preference edits to the
 * service and reads its background and overlay views. The last test renders the key view into a
 * bitmap and inspects its pixels.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import database.DatabaseHelper;

/** SimpleIME's panels, emoji, background and key drawing. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own harness,
     * service and input view.
     */
    final KeyboardHarness kb = new KeyboardHarness();

    View view(int id) {
        return kb.inputView.findViewById(id);
    }

    /**
     * Works only for views whose background is a ColorDrawable; any other background type makes
     * the cast throw ClassCastException.
     */
    int color(int id) {
        return ((ColorDrawable) view(id).getBackground()).getColor();
    }

    /**
     * Asks the adapter for a new row with no view to reuse, so the row carries whatever click
     * listener getView attaches, and the list itself never has to be laid out.
     */
    View row(int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) view(listId);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void emojiTabsSwitchPagesAndStickersCommit() {
        kb.click(R.id.iv_emoji);
        assertEquals(View.VISIBLE, view(R.id.rel_emoji).getVisibility());
        // The third tab moves the pager to index 2, gives that tab the selected colour and sets
        // the first tab back to the unselected colour.
        kb.click(R.id.ll_e3);
        assertEquals(2, kb.ime.emojiPager.getCurrentItem());
        int selected = kb.ime.getColor(R.color.emoji_selected);
        assertEquals(selected, color(R.id.ll_e3));
        assertEquals(kb.ime.getColor(R.color.emoji_unselected), color(R.id.ll_e1));
        kb.click(R.id.ll_e1);
        assertEquals(selected, color(R.id.ll_e1));
        // Builds page 0 straight from the adapter; tapping grid cell 1 commits that cell's emoji,
        // a two-unit surrogate pair, to the editor.
        View page = (View) kb.ime.emojiAdapter.instantiateItem(kb.ime.emojiPager, 0);
        GridView grid = page.findViewById(R.id.grid);
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("\uD83D\uDE03", kb.text());
    }

    @Test
    public void messagesPanelListsSavedMessagesAndCommitsATappedOne() {
        // The list holds the four preset messages plus the one inserted here, so there are 5 rows
        // with the new message at position 4. The two taps commit in click order with no
        // separator, which gives "On my wayHello!".
        new DatabaseHelper(kb.ime).insertStatus("On my way");
        kb.click(R.id.iv_status);
        assertEquals(View.VISIBLE, view(R.id.ll_default_msg).getVisibility());
        assertEquals(5, ((AdapterView<?>) view(R.id.lv_default_msg)).getCount());
        row(R.id.lv_default_msg, 4).performClick();
        row(R.id.lv_default_msg, 0).performClick();
        assertEquals("On my wayHello!", kb.text());
    }

    @Test
    public void languagesPanelSwitchesToTheTappedLanguage() {
        // Marks one more language as selected, so the panel lists 2 entries. Tapping row 1 stores
        // the russian1 layout id under selected_lang_id and loads that layout into the key view.
        new DatabaseHelper(kb.ime).updateLanguage(10, 1);
        kb.click(R.id.iv_home_language);
        assertEquals(View.VISIBLE, view(R.id.ll_selected_language).getVisibility());
        assertEquals(2, ((AdapterView<?>) view(R.id.lv_selected_language)).getCount());
        row(R.id.lv_selected_language, 1).performClick();
        assertEquals(R.xml.russian1, kb.ime.prefs.getInt("selected_lang_id", 0));
        assertEquals(KeyboardTest.keys(new Keyboard(kb.ime, R.xml.russian1)),
                KeyboardTest.keys(SimpleIME.keyboardView.getKeyboard()));
        // A second click on the same icon toggles the panel off and shows ll_custom_kbd again.
        kb.click(R.id.iv_home_language);
        assertEquals(View.GONE, view(R.id.ll_selected_language).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_custom_kbd).getVisibility());
    }

    @Test
    public void settingsPanelButtonsOpenTheirScreens() {
        kb.click(R.id.iv_more_setting);
        assertEquals(View.VISIBLE, view(R.id.ll_more_setting).getVisibility());
        // Holds pairs of button id and expected activity class, read two at a time below; several
        // buttons lead to MainPage.
        Object[] buttons = {R.id.iv_s_setting, MainPage.class, R.id.ll_hot_keys, HotKeys.class,
                R.id.ll_themes, MainPage.class, R.id.ll_set_image, Photo.class, R.id.ll_set_icon, KeyIcon.class,
                R.id.iv_s_add_languages, Languages.class, R.id.iv_add_msg, AddStatus.class,
                R.id.iv_voice_search, VoiceSearch.class, R.id.iv_google_search, GoogleSearch.class,
                R.id.iv_home_setting, MainPage.class};
        for (int i = 0; i < buttons.length; i += 2) {
            kb.click((Integer) buttons[i]);
            // getNextStartedActivity takes the oldest intent not yet read, so each click's intent
            // is checked in turn. The NEW_TASK flag must be set because these starts come from a
            // service context rather than an activity.
            Intent intent = shadowOf(kb.ime.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) buttons[i + 1]).getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void backgroundAndDarknessFollowTheOrientation() {
        // bg_color is used in portrait and bg_color2 in landscape. The same transparency of 40
        // gives an overlay alpha of 0.4 in portrait but 0.02 in landscape.
        kb.ime.prefs.edit().putInt("bg_color", Color.RED).putInt("bg_color2", Color.BLUE)
                .putInt("dark_bg_transparancy", 40).commit();
        Configuration config = new Configuration(kb.ime.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        kb.ime.onConfigurationChanged(config);
        assertEquals(Color.BLUE, ((ColorDrawable) kb.ime.backgroundImage.getBackground()).getColor());
        assertEquals(0.02f, kb.ime.darkOverlay.getAlpha(), 0.001);
        kb.ime.prefs.edit().putInt("bg_color2", Color.GREEN).commit();
        // onStartInputView reads the preferences again, so the new landscape colour shows without
        // any change of orientation.
        kb.ime.onStartInputView(kb.editorInfo, false);
        assertEquals(Color.GREEN, ((ColorDrawable) kb.ime.backgroundImage.getBackground()).getColor());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        kb.ime.onConfigurationChanged(config);
        assertEquals(Color.RED, ((ColorDrawable) kb.ime.backgroundImage.getBackground()).getColor());
        assertEquals(0.4f, kb.ime.darkOverlay.getAlpha(), 0.001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keysShowTheChosenKeyImageAndTextColour() {
        Keyboard keyboard = SimpleIME.keyboardView.getKeyboard();
        Keyboard.Key key = keyboard.getKeys().get(0);
        // Each row gives key_bg, text_color, the expected key fill and the expected label colour.
        // Zeros mean no image and no colour was chosen, which yields the default fill and white
        // text; the second row uses mipmap k1 with yellow text.
        for (int[] c : new int[][]{{0, 0, 0xFF455A64, Color.WHITE}, {R.mipmap.k1, Color.YELLOW, 0xFF9E2F2F, Color.YELLOW}}) {
            kb.ime.prefs.edit().putInt("key_bg", c[0]).putInt("text_color", c[1]).commit();
            Bitmap bitmap = Bitmap.createBitmap(keyboard.getMinWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888);
            SimpleIME.keyboardView.onDraw(new Canvas(bitmap));
            // Sampling 4 px inside the key's top-left corner reads the fill rather than the key's
            // edge.
            assertEquals(c[2], bitmap.getPixel(key.x + 4, key.y + 4));
            int text = 0;
            // Counts pixels inside the key's bounds that exactly match the text colour. More than
            // 5 shows the label was drawn in that colour without depending on glyph shapes.
            for (int x = key.x; x < key.x + key.width; x++)
                for (int y = key.y; y < key.y + key.height; y++)
                    if (bitmap.getPixel(x, y) == c[3]) text++;
            assertTrue(text > 5);
        }
    }
}
