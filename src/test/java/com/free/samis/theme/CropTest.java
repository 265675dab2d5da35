/*
 * Exercises the crop screen's two buttons on an in-memory gallery image. Next must save a cropped
 * PNG in the app folder and report success, skip must hand back the original uri, and a save that
 * cannot happen must report no success. Photo's static cropUri is the input and imageUri the
 * output, so every test resets them first.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    Uri picked;

    /** The app folder is made as Photo makes it once storage is granted. */
    @Before
    public void pickPhoto() {
        // The same uri is kept in picked for comparison after a skip; clearing imageUri means a
        // value left by an earlier test can't pass for a result.
        picked = Photo.cropUri = png();
        Photo.imageUri = null;
        Photo photo = Robolectric.buildActivity(Photo.class).setup().get();
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, which makes Photo create the
        // app folder.
        photo.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
    }

    /** A picked photo as a gallery hands it over: a content uri serving a 140x60 PNG. */
    static Uri png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(140, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        Uri uri = Uri.parse("content://gallery/images/7");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(out.toByteArray()));
        return uri;
    }

    private void tap(int id) {
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        crop.findViewById(id).performClick();
        assertTrue(crop.isFinishing());
        // A shared check for both buttons: the crop screen must close with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
    }

    /** Next saves the 7:6 crop as a PNG in the app folder and hands its uri back. */
    @Test
    public void nextSavesCropInAppFolder() {
        tap(R.id.iv_next);
        File saved = new File(Photo.imageUri.getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Keyboard"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap b = BitmapFactory.decodeFile(saved.getPath());
        // The source is 140 by 60, so a 7:6 crop at full height is 60 * 7 / 6 = 70 wide.
        assertEquals(70, b.getWidth());
        assertEquals(60, b.getHeight());
    }

    /** With no app folder yet, next makes it and saves there. */
    @Test
    public void nextMakesTheMissingAppFolder() {
        // File.delete only removes an empty directory, so this also proves the folder existed and
        // held nothing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Keyboard").delete());
        tap(R.id.iv_next);
        assertTrue(new File(Photo.imageUri.getPath()).length() > 0);
    }

    /** A crop that can't be written (the image never loaded) hands back no result and leaves no file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedSaveIsNotReportedAsDone() {
        // Native graphics mode makes bitmap decoding real, so these three bytes fail to decode.
        Uri broken = Uri.parse("content://gallery/images/8");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(broken, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Photo.cropUri = broken;
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        crop.findViewById(R.id.iv_next).performClick();
        assertTrue(crop.isFinishing());
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        assertNull(Photo.imageUri);
        // The folder exists from the setup step and must still be empty.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Photo Keyboard").list().length);
    }

    /** Skip hands back the picked photo itself. */
    @Test
    public void skipReturnsPickedPhoto() {
        tap(R.id.iv_skip);
        assertEquals(picked, Photo.imageUri);
    }
}
