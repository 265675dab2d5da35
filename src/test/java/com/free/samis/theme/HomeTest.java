/*
 * Each test builds MainPage fresh, acts on it, and reads back preferences, started intents or log
 * lines. Robolectric keeps the started-activity queue and the main looper, so the tests advance
 * time and pop intents explicitly.
 */
package com.free.samis.theme;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Home screen: prefs, tiles, drawer, picked image, ads, consent. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static MainPage start() {
        // setup runs create, start and resume and makes the activity visible, as a real launch
        // would.
        return Robolectric.buildActivity(MainPage.class).setup().get();
    }

    @Test
    public void firstRunStoresDefaultsOnce() {
        SharedPreferences p = start().getSharedPreferences("photo_keyboard", 0);
        assertFalse(p.getBoolean("viberation", true));
        assertFalse(p.getBoolean("sound", true));
        assertTrue(p.getBoolean("preview", false));
        assertTrue(p.getBoolean("first_home", false));
        // first_home is set on the first run, so the second start must leave this change alone
        // instead of writing the defaults again.
        p.edit().putBoolean("sound", true).commit();
        start();
        assertTrue(p.getBoolean("sound", false));
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainPage a = start();
        int[] tiles = {R.id.cl_background, R.id.cl_keyboard_background_store, R.id.cl_language, R.id.cl_setting};
        Class<?>[] screens = {Photo.class, Backgroundstore.class, Languages.class, KeyboardSetting.class};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each tile is checked
            // against the intent its own click started.
            assertEquals(screens[i].getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsSendTheirIntentsAndCloseTheDrawer() {
        // Running the splash screen first fills PolicyRegistry.policy, whose link the last item
        // expects; without it, getUrl would be called on null.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainPage a = start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        NavigationView nav = a.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_rate, R.id.nav_share, R.id.nav_more, R.id.nav_feedback, R.id.nav_policy};
        // The share item's entry is null because its started intent is a chooser that carries no
        // data.
        String[] data = {"https://play.google.com/store/apps/details?id=com.free.samis.theme", null,
                "https://play.google.com/store/apps/developer?id=exampledev&gl=MA", "mailto:exampledev@mail.example",
                registry.PolicyRegistry.policy.getUrl()};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation starts each item from a fully open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            a.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Advancing the clock and then calling computeScroll lets the closing slide finish, so
            // isDrawerOpen can read false.
            drawer.computeScroll();
            ShadowLooper.idleMainLooper();
            Intent sent = Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(data[i], sent.getDataString());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            if (data[i] == null) {
                Intent send = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                // The shared text must end with the store page link, the first entry of data.
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(data[0]));
            }
        }
    }

    @Test
    public void pickedImageIsStoredAsBackgroundOnlyForRequestOne() {
        MainPage a = start();
        SharedPreferences p = a.getSharedPreferences("photo_keyboard", 0);
        p.edit().putInt("theme_bg", 7).commit();
        String uri = "content://media/1";
        Intent picked = new Intent().setData(Uri.parse(uri));
        // Request 2, a cancelled result and missing data must all be ignored; only request 1 with
        // RESULT_OK and data stores the uri.
        a.onActivityResult(2, Activity.RESULT_OK, picked);
        a.onActivityResult(1, Activity.RESULT_CANCELED, picked);
        a.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(p.getString("bg_uri", null));
        a.onActivityResult(1, Activity.RESULT_OK, picked);
        assertEquals(uri, p.getString("bg_uri", null));
        // Storing a picked picture also resets theme_bg from 7 to 0.
        assertEquals(0, p.getInt("theme_bg", 7));
    }

    @Test
    public void adSlotHidesWithoutAdAndConsentFormShows() {
        // Only create runs here, so the ad slot and the consent flow are checked before start and
        // resume.
        MainPage a = Robolectric.buildActivity(MainPage.class).create().get();
        a.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper();
        // No ad loads in the test, so the slot made visible above is hidden again once queued work
        // runs.
        assertEquals(View.GONE, a.findViewById(R.id.my_template).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("MainPage").stream().anyMatch(l -> l.msg.equals("onConsentFormOpened")));
    }

    /** A loaded interstitial is shown over the home screen when a tile is tapped. */
    @Test
    public void loadedInterstitialIsShownOnTileTap() {
        MainPage a = start();
        Activity[] shownOn = new Activity[1];
        // The private loadedAd field is replaced with an ad that records the activity passed to
        // show.
        ReflectionHelpers.setField(a, "loadedAd", new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            public void show(Activity activity) { shownOn[0] = activity; }
        });
        a.findViewById(R.id.cl_background).performClick();
        assertSame(a, shownOn[0]);
    }

    /** Failed loads retry every ten seconds only while the screen is shown. */
    @Test
    public void failedLoadsStopRetryingWhenTheScreenIsLeft() {
        ActivityController<MainPage> c = Robolectric.buildActivity(MainPage.class).setup();
        // Eleven seconds covers one ten-second retry.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("MainPage").stream().anyMatch(l -> l.msg.equals("Re-Loading ad")));
        c.pause().stop();
        ShadowLog.clear();
        // After pause and stop, thirty seconds would have allowed three retries, and none may be
        // logged.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(ShadowLog.getLogsForTag("MainPage").stream().anyMatch(l -> l.msg.equals("Re-Loading ad")));
    }
}
