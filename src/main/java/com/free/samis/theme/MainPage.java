/*
 * Runs the home screen: a navigation drawer plus tiles that open the other screens, together with
 * native and interstitial ads, an in-app review prompt and an ad consent check. onCreate loads the
 * native ad, starts the review flow, sets up the drawer, writes default preferences on first run,
 * wires the tile listeners and requests consent. Interstitial loading starts in onResume: once
 * MobileAds is initialized, loadInterstitialAd keeps a ready ad in loadedAd, and the background,
 * store and settings tiles show it right after starting their activity. onPause cancels any
 * pending retry. onActivityResult saves a picked image URI into the same preferences and asks
 * SimpleIME to refresh.
 */
package com.free.samis.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.InterstitialAd;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import registry.PolicyRegistry;

import java.net.MalformedURLException;
import java.net.URL;

public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These layouts act as clickable tiles, and each one gets a listener in onCreate.
     */
    ConstraintLayout settingLayout,themeLayout,backgroundLayout;

    ConstraintLayout storeLayout,languageLayout;
    /**
     * The "photo_keyboard" preferences file. The editor is created once in onCreate and reused in
     * onActivityResult, so that method depends on onCreate having run.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Holds the interstitial ready for display. It is cleared on a load failure and again from the
     * onAdShowedFullScreenContent() callback, which logs that the ad was shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;
    private final String logTag = "MainPage";
    /**
     * Holds this activity. It is cast to Activity when a tile shows the interstitial.
     */
    private Context activityContext;
    private ConsentForm consentForm;
    /**
     * Static, so it is shared by every instance. onDestroy releases it when it is non-null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Holds only the latest retry countdown. It stays null until a load has failed, and onPause
     * cancels it.
     */
    private CountDownTimer retryTimer;
    /**
     * A failed load schedules this method again after ten seconds. Failures therefore keep
     * producing a request every ten seconds while the screen is shown; onPause cancels the retry
     * and onResume starts a new chain.
     */
    private void loadInterstitialAd() {
        // Each call builds a new request and loads asynchronously. The outcome arrives only
        // through the callback below.
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getString(R.string.ad_unit_id), adRequest, new
                InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        loadedAd = null;
                        // Retry loading after ten seconds
                        retryTimer = new CountDownTimer(10000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                Log.d(logTag, "Sec:" + millisUntilFinished / 1000);
                            }

                            public void onFinish() {
                                Log.d(logTag, "Re-Loading ad");
                                loadInterstitialAd();
                            }

                        }.start();
                    }


                    // This is not an override. It is reached only through onAdLoaded(InterstitialAd)
                    // below, which hands the loaded object on.
                    public void handleAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // The field is set before the content callback is attached, and the
                        // callback clears this same field.
                        loadedAd = ad;
                        Log.i(logTag, "onAdLoaded");
                        // Clearing loadedAd in onAdShowedFullScreenContent() stops one ad object from being offered twice. A
                        // new one arrives only after the next onResume or a failure retry.
                        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                loadedAd = null;
                                Log.d(logTag, "The ad was shown.");
                            }

                            // This only logs. No new load is started on dismissal.
                            public void onAdDismissedFullScreenContent() {
                                Log.d(logTag, "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(logTag, "The ad failed to show.");
                            }
                        });

                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        handleAdLoaded(ad);
                    }

                });
    }
    @Override
    protected void onDestroy() {
        // Releases the static interstitial when one is set, before the base class tears the
        // activity down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Without this, a countdown started before pausing could still fire and request an ad
        // while the screen is hidden.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        super.onPause();
    }
    private void showConsentForm() {
        // Shows the consent form only once one has been built. It is reached from the form's
        // onConsentFormLoaded() callback.
        if (consentForm != null) {
            Log.d(logTag, "show ok");
            consentForm.show();

        }
    }
    @Override
    protected void onResume() {
        // onResume runs on every return to this screen, so each return initializes MobileAds and
        // requests a fresh interstitial, which replaces loadedAd when it arrives.
        super.onResume();
        Log.d(logTag, "onResumed Called");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // Start preparing ads here.
                loadInterstitialAd();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back ends this activity directly with finish().
        finish();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Two separate if chains test the item id: one covers rate and share, the other covers
        // more, feedback and policy. Since the ids differ, a single click runs at most one branch.
        if (id == R.id.nav_rate) {
            try {
                // Opens the store listing for this app's package name. Any exception, such as
                // having no app to handle the view, is only printed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (id == R.id.nav_share) {
            //sharing implementation here
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is a recommendation line followed by the store link. createChooser
            // makes the system ask which app to use every time.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me Recommend you this application" + " \n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, "Share Using");
            startActivity(shareIntent);
        }
        if (id == R.id.nav_more) {
            //more implementation here
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=exampledev&gl=MA")));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (id == R.id.nav_feedback) {
            //feedback implementation here
            try {
                // The mailto intent is caught only for ActivityNotFoundException, and that case is
                // silently ignored.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:exampledev@mail.example")));
            } catch (ActivityNotFoundException e) {
                // cannot send email for some reason
            }

        } else if (id == R.id.nav_policy) {
            //privacy policy implementation here
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PolicyRegistry.policy.getUrl())));
        }

        // The drawer closes for every item, unmatched ids included. Returning true marks the item
        // as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 with non-null data is handled. The URI
        // string is saved as bg_uri and theme_bg is set to 0. commit writes synchronously, so the
        // keyboard refresh that follows can read the new values.
        if ((requestCode == 1) && (resultCode == RESULT_OK) && null != data) {
            Uri selectedImage = data.getData();
            prefsEditor.putString("bg_uri", selectedImage.toString());
            prefsEditor.putInt("theme_bg", 0);
            prefsEditor.commit();
            SimpleIME.refreshKeyboardView();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_page__main);
        // Kept so the tile listeners can show the interstitial with this activity.
        activityContext = this;
        Log.d(logTag, "Native Ad Project runs");
        final TemplateView templateView = findViewById(R.id.my_template);
        // This native ad flow matches the one in Languages: it loads after initialization,
        // destroys the ad if the activity is gone, and hides the template on failure.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                Log.d(logTag, "Google SDK Initialized");
                AdLoader.Builder builder = new AdLoader.Builder(MainPage.this, getString(R.string.native_AD_UNIT_ID));

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d(logTag, "Native Ad Loaded");
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(logTag, "Native Ad Destroyed");
                            return;
                        }
                        NativeAdStyle styles = new NativeAdStyle.Builder().build();
                        templateView.setStyles(styles);
                        templateView.setVisibility(View.VISIBLE);
                        templateView.setNativeAd(nativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(logTag, "Native Ad Failed To Load");
                        templateView.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            }
        });
        // The review flow is launched only when the request task reports success through isSuccessful(). The
        // outcome of the launch is ignored.
        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        Task request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // Launched with this activity and the ReviewInfo cast from the request task's
                    // result.
                    Task flow = reviewManager.launchReviewFlow(MainPage.this, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                        }
                    });
                }
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Setting the toolbar as the action bar lets the drawer toggle below attach its icon to
        // it.
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(Color.WHITE);

        AdvanceDrawerLayout drawer = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar icon. syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The START side drawer is styled with a content scale of 0.90, a radius of 35 and an
        // elevation of 20.
        drawer.setViewScale(GravityCompat.START,.90f);
        drawer.setRadius(GravityCompat.START,35);
        drawer.setViewElevation(GravityCompat.START,20);



        settingLayout = (ConstraintLayout)findViewById(R.id.cl_setting);
        themeLayout = (ConstraintLayout)findViewById(R.id.cl_theme);
        backgroundLayout = (ConstraintLayout)findViewById(R.id.cl_background);
        storeLayout = (ConstraintLayout)findViewById(R.id.cl_keyboard_background_store);
        languageLayout = (ConstraintLayout)findViewById(R.id.cl_language);
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // first_home defaults to false, so the defaults below are written once and marked done.
        // Later launches skip the block and keep the user's changes to vibration, sound and
        // preview.
        boolean firstRun = prefs.getBoolean("first_home", false);

        if (!firstRun) {
            prefsEditor.putBoolean("viberation", false);
            prefsEditor.putBoolean("sound", false);
            prefsEditor.putBoolean("preview", true);
            prefsEditor.putBoolean("first_home", true);
            prefsEditor.commit();
        }

        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking resolveActivity first means startActivity is called only when something
                // can handle the intent.
                Intent intent = new Intent(MainPage.this, Photo.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    // With adCounter at 1, the interstitial is shown right after the target
                    // activity starts, and only if loadedAd holds a ready ad. This branch leaves
                    // the counter at 1.
                    if (adCounter == 1)
                    {
                            if (loadedAd != null ){
                                loadedAd.show((Activity) activityContext);
                            }
                            adCounter =1;
                    }else {
                        adCounter++;
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        });

        storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store tile follows the same start-then-interstitial pattern as the
                // background tile.
                Intent intent = new Intent(MainPage.this, Backgroundstore.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    if (adCounter == 1)
                    {
                        if (loadedAd != null ){
                            loadedAd.show((Activity) activityContext);
                        }
                        adCounter =1;
                    }else {
                        adCounter++;
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language tile opens Languages without showing an interstitial.
                Intent intent = new Intent(MainPage.this, Languages.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings tile follows the same start-then-interstitial pattern as the other
                // ad tiles.
                Intent intent = new Intent(MainPage.this, KeyboardSetting.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    if (adCounter == 1)
                    {
                        if (loadedAd != null ){
                            loadedAd.show((Activity) activityContext);
                        }
                        adCounter =1;
                    }else {
                        adCounter++;
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        });

        // This uses the same consent handling as Languages. A form is built only for UNKNOWN
        // status when isRequestLocationInEeaOrUnknown() is true.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(logTag, "onConsentInfoUpdated");

                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(logTag, "PERSONALIZED");
                        ConsentInformation.getInstance(MainPage.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(logTag, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainPage.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(logTag, "UNKNOWN");
                        if (ConsentInformation.getInstance(MainPage.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://sites.google.com/view/exampledev/privacy-policy");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            consentForm = new ConsentForm.Builder(MainPage.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormError(String s) {
                                            Log.d(logTag, "onConsentFormError");
                                            Log.d(logTag, s);
                                        }

                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(logTag, "onConsentFormLoaded");
                                            showConsentForm();
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean aBoolean) {
                                            Log.d(logTag, "onConsentFormClosed");
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(logTag, "onConsentFormOpened");
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();
                            // Once loading finishes, the listener's onConsentFormLoaded() calls
                            // showConsentForm.
                            consentForm.load();
                        } else {
                            Log.d(logTag, "PERSONALIZED else");
                            // When isRequestLocationInEeaOrUnknown() is false, PERSONALIZED is
                            // stored without showing any form.
                            ConsentInformation.getInstance(MainPage.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                // A failed update is only logged, and no consent status is set.
                Log.d(logTag, "onFailedToUpdateConsentInfo");
                Log.d(logTag, s);
            }
        });

    }
    /**
     * The three ad tiles share this counter, and only their click listeners read or change it.
     */
    int adCounter = 1;
}
