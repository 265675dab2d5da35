/*
 * Checks onboarding routing against the secure settings enabled_input_methods and
 * default_input_method, which secure() writes. SplashActivity sends the user to EnableActivity
 * until the keyboard is both enabled and default, then opens MainPage and finishes.
 * EnableActivity's next button moves through the input settings, the picker and home in that same
 * order of conditions. PickerShadow counts picker calls in place of showing anything, and next()
 * returns the started class name, or the action when there is no component, or null.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** Launch and onboarding follow whether the keyboard is enabled and default. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LaunchTest.PickerShadow.class)
public class LaunchTest {
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it survives between tests and is reset by the test that reads it.
         */
        static int shown;
        @Implementation
        protected void showInputMethodPicker() { shown++; }
    }

    /**
     * Component form used in the secure settings; the enabled list joins several entries with
     * colons.
     */
    private static final String IME = "com.free.samis.theme/.SimpleIME";

    private static void secure(String key, String value) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), key, value);
    }

    private static String next(Activity a) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void splashOpensOnboardingUntilEnabledAndDefaultThenHome() {
        // The keyboard is enabled but another keyboard is default, so the splash screen still
        // sends the user to onboarding.
        secure("enabled_input_methods", "com.android.latin/.LatinIME:" + IME);
        secure("default_input_method", "com.android.latin/.LatinIME");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(EnableActivity.class.getName(), next(splash));
        secure("default_input_method", IME);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainPage.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nextButtonOpensSettingsThenPickerThenHome() {
        PickerShadow.shown = 0;
        EnableActivity a = Robolectric.buildActivity(EnableActivity.class).setup().get();
        // Not yet enabled, so next opens the system input settings. Once enabled but not default,
        // next shows the picker and starts nothing. Once it is default as well, next opens
        // MainPage and finishes.
        a.findViewById(R.id.nextbtn).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(a));
        secure("enabled_input_methods", IME);
        a.findViewById(R.id.nextbtn).performClick();
        assertEquals(1, PickerShadow.shown);
        assertNull(next(a));
        secure("default_input_method", IME);
        a.findViewById(R.id.nextbtn).performClick();
        assertEquals(MainPage.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void policyLinkOpensTheUrlSplashSet() {
        // Cleared first, so the URL checked below must have been set by SplashActivity.
        registry.PolicyRegistry.policy = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        EnableActivity a = Robolectric.buildActivity(EnableActivity.class).setup().get();
        a.findViewById(R.id.tvPolicy).performClick();
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(registry.PolicyRegistry.policy.getUrl(), i.getDataString());
    }

    @Test
    public void labelsSwitchOnResumeOnceEnabled() {
        // Keeps the controller so the same instance can be paused and resumed; the labels are
        // recomputed on resume.
        ActivityController<EnableActivity> c = Robolectric.buildActivity(EnableActivity.class).setup();
        TextView label = c.get().findViewById(R.id.enabletxtid), title = c.get().findViewById(R.id.txtid);
        assertEquals("Enable", label.getText().toString());
        secure("enabled_input_methods", IME);
        c.pause().resume();
        assertEquals("Select", label.getText().toString());
        assertEquals("Select Keyboadrd", title.getText().toString());
    }
}
