/*
 * Runs two start paths under Robolectric: SplashActivity, launched by the launcher intent, must
 * start EnableActivity and finish, and KeyboardHarness must bring up SimpleIME with a visible
 * keyboard that commits typed letters.
 */
package com.free.samis.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does: the launcher activity, then the input method with its view. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentStartsSplashWhichOpensOnboarding() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.free.samis.theme", SplashActivity.class.getName());
        // setup() runs create, start, post-create and resume and makes the activity visible, so
        // whatever the splash starts in those callbacks is already recorded.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Takes the first intent the splash started off the shadow's queue; if nothing was started
        // it is null and the next line throws instead of failing an assertion.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(EnableActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inputMethodBringsUpItsKeyboardAndTypes() {
        KeyboardHarness keyboard = new KeyboardHarness();
        // The keyboard is read through the static SimpleIME.keyboardView, so this check relies on
        // the harness built just above having created the input view.
        assertNotNull(SimpleIME.keyboardView.getKeyboard());
        assertEquals(View.VISIBLE, keyboard.inputView.findViewById(R.id.ll_custom_kbd).getVisibility());
        keyboard.type('h');
        keyboard.type('i');
        assertEquals("hi", keyboard.text());
    }
}
