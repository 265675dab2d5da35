/*
 * Drives Photo, the theme editor, under Robolectric and checks that each control writes the right
 * key in the photo_keyboard preferences and redraws the preview on its page. Each test gets the
 * preferences and clears Photo's static URIs in @Before, writes any seed settings before open()
 * builds the activity, and then finds both pages' root views by fragment type. The helpers read
 * the preview back: the key image's resource id, a view's plain background colour, and the colour
 * of a swatch tapped in the latest colour dialog.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.valdetix.settings.KeyboardThemeFragment;
import app.valdetix.settings.ValdeTixFragment;
import com.sdsmdg.harjot.crollerTest.Croller;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Photo's theme editor: page 0 is KeyboardThemeFragment, page 1 ValdeTixFragment. */
@RunWith(RobolectricTestRunner.class)
public class ThemeEditorTest {
    SharedPreferences p;
    Photo photo;
    /**
     * Filled by open(); an entry stays null if its fragment is not attached, and the tests then
     * fail on the first findViewById.
     */
    View[] pages = new View[2];

    @Before
    public void prefs() {
        // Mode 0 is MODE_PRIVATE; this is the file the editor reads and writes, so seeds put here
        // before open() reach the pages.
        p = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
        // Static fields outlive a single test, so they are cleared to keep one test's picked or
        // saved image from showing up in the next.
        Photo.imageUri = Photo.cropUri = null;
    }

    private void open() {
        // setup() takes the activity through create, start, resume and visible, so both pages have
        // built their views.
        photo = Robolectric.buildActivity(Photo.class).setup().get();
        // Advances the main looper's clock by 200 ms and runs what falls due, so work posted
        // during start-up is done before the fragments are searched.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Matching by type keeps pages[0] and pages[1] right whatever order the fragment manager
        // lists the fragments in.
        for (Fragment f : photo.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeyboardThemeFragment) pages[0] = f.getView();
            if (f instanceof ValdeTixFragment) pages[1] = f.getView();
        }
    }

    private int keyImage(View page) {
        // The shadow records the resource a drawable was loaded from, so the result compares
        // directly with R.mipmap ids.
        return shadowOf(((ImageView) page.findViewById(R.id.iv_k1)).getDrawable()).getCreatedFromResId();
    }

    private int colourOf(View v) {
        // Throws ClassCastException unless the background is a plain ColorDrawable, so callers use
        // it only on views the editor fills with a colour.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private int pickColour(View page, int button, int row) {
        page.findViewById(button).performClick();
        // The shadow returns the view given to setView, here the colour picker's column of rows.
        ViewGroup grid = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Child 0 is the preview strip, so row 1 is the full-brightness hues and row 3 the hues at
        // 0.7 brightness; at the picker's default density of 10, column 3 has hue 360 × 3 / 10 =
        // 108°.
        View swatch = ((ViewGroup) grid.getChildAt(row)).getChildAt(3);
        swatch.performClick();
        // The swatch's own colour is returned, so the tests compare against it without hard-coding
        // a value.
        return colourOf(swatch);
    }

    /** A swipe or a tab tap shows that page, and it stays shown. */
    @Test
    public void tabsAndSwipesChangeThePage() {
        open();
        ViewPager pager = photo.findViewById(R.id.pager);
        photo.findViewById(R.id.rel_land).performClick();
        // One second of looper time lets the pager finish the page change before the current item
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        photo.findViewById(R.id.rel_port).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Both pages draw the stored key image, key text colour, background colour and dark overlay. */
    @Test
    public void previewFollowsStoredSettings() {
        // Seeded before open() so both pages read them while building; 40 is a percent and becomes
        // an overlay alpha of 0.4.
        p.edit().putInt("key_bg", R.mipmap.k7).putInt("text_color", Color.RED).putInt("bg_color", Color.BLUE)
                .putInt("dark_bg_transparancy", 40).commit();
        open();
        for (View page : pages) {
            assertEquals(R.mipmap.k7, keyImage(page));
            assertEquals(Color.RED, ((TextView) page.findViewById(R.id.tv_k1)).getCurrentTextColor());
            assertEquals(Color.BLUE, colourOf(page.findViewById(R.id.iv_kbd_bg)));
            assertEquals(0.4f, page.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-6);
        }
    }

    /** Each page's own theme tiles (11 and 19) store theme_bg, clear picture and colour, and close the editor. */
    @Test
    public void themeTileStoresThemeAndCloses() {
        open();
        // Tile 2 stores black_d on page 0 and gradient_n3 on page 1.
        int[] counts = {11, 19}, themes = {R.drawable.black_d, R.drawable.gradient_n3};
        for (int i = 0; i < 2; i++) {
            // Re-seeded on every pass so each page's clearing is seen afresh rather than left over
            // from page 0.
            p.edit().putString("bg_uri", "file:///x.png").putInt("bg_color", 5).commit();
            ViewGroup tiles = pages[i].findViewById(R.id.ll_horizontal_view);
            assertEquals(counts[i], tiles.getChildCount());
            ((ViewGroup) tiles.getChildAt(2)).getChildAt(0).performClick();
            assertEquals(themes[i], p.getInt("theme_bg", 0));
            // The default null shows the picture is stored as an empty string, not removed.
            assertEquals("", p.getString("bg_uri", null));
            // With a default of 5, only an explicitly stored 0 passes, so the colour must be
            // overwritten, not removed.
            assertEquals(0, p.getInt("bg_color", 5));
            // Page 0's tap already finishes the activity, so page 1 is tapped on a finishing
            // activity and the check holds for both passes.
            assertTrue(photo.isFinishing());
        }
    }

    /** The background colour (page 0) and the key colour (page 1) store the tapped swatch and show it. */
    @Test
    public void coloursAreStoredAndShown() {
        // The seeded theme and picture let the test see that picking a colour clears both.
        p.edit().putInt("theme_bg", R.drawable.black_a).putString("bg_uri", "file:///x.png").commit();
        open();
        int bg = pickColour(pages[0], R.id.iv_bg_color, 1);
        assertEquals(bg, p.getInt("bg_color", 0));
        // The default of -1 means theme_bg must be present with 0, not merely absent.
        assertEquals(0, p.getInt("theme_bg", -1));
        assertEquals("", p.getString("bg_uri", null));
        assertEquals(bg, colourOf(pages[0].findViewById(R.id.iv_kbd_bg)));
        // Page 1's key colour writes text_color, not bg_color.
        int key = pickColour(pages[1], R.id.iv_key_color, 3);
        assertEquals(key, p.getInt("text_color", 0));
        assertEquals(key, ((TextView) pages[1].findViewById(R.id.tv_k1)).getCurrentTextColor());
    }

    /** On both pages the key-image dialog lists 66 images; a tapped one becomes key_bg on the preview keys. */
    @Test
    public void keyImageDialogStoresKeyImage() {
        open();
        for (View page : pages) {
            // Cleared so key_bg starts absent and reads as 0 until the dialog stores it.
            p.edit().clear().commit();
            page.findViewById(R.id.iv_key_icon).performClick();
            // The key-image picker is a plain Dialog, so getLatestDialog is used rather than the
            // AlertDialog shadow.
            Dialog d = ShadowDialog.getLatestDialog();
            GridView grid = d.findViewById(R.id.grid_key_bg);
            assertEquals(66, grid.getAdapter().getCount());
            // Position 9 is the tenth image, which the next assertions expect to be k10, so
            // position 0 maps to k1.
            grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
            assertFalse(d.isShowing());
            assertEquals(R.mipmap.k10, p.getInt("key_bg", 0));
            assertEquals(R.mipmap.k10, keyImage(page));
        }
    }

    /** The dark-overlay dial stores its percent and sets the overlay's alpha. */
    @Test
    public void darkDialStoresAlpha() {
        open();
        ((Croller) pages[1].findViewById(R.id.sb_dark_bg)).setProgress(55);
        assertEquals(55, p.getInt("dark_bg_transparancy", 0));
        // 55 percent becomes alpha 0.55; the tolerance absorbs float rounding.
        assertEquals(0.55f, pages[1].findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 1e-6);
    }

    /** Change image asks for storage (a refusal makes nothing), then picks, crops and stores the saved crop. */
    @Test
    public void changeImagePicksCropsAndStores() {
        Uri picked = CropTest.png();
        // Seeded so the end of the test can show that storing a crop resets both to 0.
        p.edit().putInt("theme_bg", R.drawable.black_a).putInt("bg_color", 5).commit();
        open();
        ShadowActivity sa = shadowOf(photo);
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Keyboard");
        View change = pages[0].findViewById(R.id.iv_change_image);
        // The first tap only asks for storage permission, so no picker is started yet.
        change.performClick();
        ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
        assertEquals(1, req.requestCode);
        // Robolectric records a permission request as an activity started for result with this
        // action, so it is taken off the queue before the picker is looked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", sa.getNextStartedActivityForResult().intent.getAction());
        // -1 is PERMISSION_DENIED: no flag is stored and no folder is made.
        photo.onRequestPermissionsResult(1, req.requestedPermissions, new int[]{-1});
        assertFalse(p.getBoolean("first_time_permission", false) || folder.exists());
        // 0 is PERMISSION_GRANTED: the flag is stored and the folder created.
        photo.onRequestPermissionsResult(1, req.requestedPermissions, new int[]{0});
        assertTrue(p.getBoolean("first_time_permission", false) && folder.exists());
        change.performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A request made from a fragment carries the fragment's index in the upper 16 bits, so
        // only the low 16 bits hold the code the fragment chose.
        assertEquals(1, pick.requestCode & 0xffff);
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals(Crop.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(2, crop.requestCode & 0xffff);
        // Photo keeps the picked URI in the static cropUri before starting Crop.
        assertEquals(picked, Photo.cropUri);
        Crop c = Robolectric.buildActivity(Crop.class, crop.intent).setup().get();
        // Saving the crop sets Photo.imageUri to a new URI, which must differ from the picked one.
        c.findViewById(R.id.iv_next).performClick();
        Uri saved = Photo.imageUri;
        assertNotEquals(picked, saved);
        // Returns Crop's result to Photo as if Crop had finished, which triggers storing the saved
        // URI.
        sa.receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals(saved.toString(), p.getString("bg_uri", ""));
        assertEquals(0, p.getInt("theme_bg", -1));
        assertEquals(0, p.getInt("bg_color", -1));
    }
}
