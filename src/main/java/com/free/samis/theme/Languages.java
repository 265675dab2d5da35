/*
 * Shows the languages stored in the database, each with a selected flag, and lets the user save
 * those flags, while a native ad and an ad consent check are loaded alongside. onCreate copies
 * each cursor row into three shared lists in ActivityNavigator, so index i in every list describes
 * the same row. The adapter and the save handler both work on those lists by index. After saving,
 * if no flag equals 1, the first entry is forced back to selected and refreshLanguages redraws the
 * list through the static adapter. The loaded native ad is kept in a field so onDestroy can
 * release it.
 */
package com.free.samis.theme;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.emoji.LanguageAdapter;
import app.common.ActivityNavigator;
import database.DatabaseHelper;

import java.net.MalformedURLException;
import java.net.URL;

public class Languages extends AppCompatActivity {
    /**
     * Static so refreshLanguages can run without an instance. It holds the adapter built by the
     * latest onCreate and must be set before refreshLanguages is called.
     */
    public static LanguageAdapter adapter;
    DatabaseHelper database;
    ListView languageList;
    Button saveButton;
    ImageView backButton;

    private final String logTag = "myApp";
    private ConsentForm consentForm;
    /**
     * Assigned only after a loaded ad has been attached to the template view. It stays null when
     * loading fails or the activity was already destroyed.
     */
    private NativeAd nativeAd;

    /**
     * This does nothing until the UNKNOWN consent branch has built a form. It is called from that
     * form's onConsentFormLoaded() listener callback.
     */
    private void showConsentForm() {
        if (consentForm != null) {
            Log.d(logTag, "show ok");
            consentForm.show();

        }
    }

    @Override
    public void onBackPressed() {
        // The back icon's listener also calls this method, so both paths end the activity through
        // finish().
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, or Android
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_languages);
        Log.d(logTag, "Native Ad Project runs");
        final TemplateView templateView = findViewById(R.id.my_template);
        // MobileAds.initialize completes asynchronously and the ad request is built only in its
        // callback, so the list setup below runs before any ad can arrive.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                Log.d(logTag, "Google SDK Initialized");
                AdLoader.Builder builder = new AdLoader.Builder(Languages.this, getString(R.string.native_AD_UNIT_ID));

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d(logTag, "Native Ad Loaded");
                        // The load callback can arrive after the activity is gone. In that case
                        // nativeAd.destroy() is called and the template view is not touched.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(logTag, "Native Ad Destroyed");
                            return;
                        }
                        // The template gets a default style, is made visible and receives the ad.
                        // The field is set last, so onDestroy only ever sees an ad that was
                        // actually shown.
                        NativeAdStyle styles = new NativeAdStyle.Builder().build();
                        templateView.setStyles(styles);
                        templateView.setVisibility(View.VISIBLE);
                        templateView.setNativeAd(nativeAd);
                        Languages.this.nativeAd = nativeAd;
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(logTag, "Native Ad Failed To Load");
                        // GONE rather than INVISIBLE, so a failed ad takes up no layout space.
                        templateView.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            }
        });
        database = new DatabaseHelper(getApplicationContext());

        // The three lists are static and shared. Clearing them first stops rows from an earlier
        // visit being appended again, which would shift the index pairing with the cursor rows.
        ActivityNavigator.languageNames.clear();
        ActivityNavigator.languageIds.clear();
        ActivityNavigator.languageSelected.clear();
        Cursor res = database.getLanguages();
        saveButton = (Button)findViewById(R.id.ll_save);

        // Column 0 is read as the id, 1 as the name and 2 as the selected flag. Each row adds one
        // entry to every list, so the lists keep the same length. For example, three rows give
        // three entries each, and languageSelected.get(2) is the flag of languageIds.get(2).
        while (res.moveToNext()) {
            ActivityNavigator.languageIds.add(res.getInt(0));
            ActivityNavigator.languageNames.add(res.getString(1));
            ActivityNavigator.languageSelected.add(res.getInt(2));
        }
        // Every row has already been copied into the lists, so the cursor is not needed after
        // this.
        res.close();


        backButton = (ImageView)findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entry is written back with its current flag, changed or not, before the
                // selection check below runs.
                for (int i = 0 ; i < ActivityNavigator.languageNames.size();i++ )
                    database.updateLanguage(ActivityNavigator.languageIds.get(i),ActivityNavigator.languageSelected.get(i));
                // found becomes true only if some flag equals exactly 1. Flags of [0, 0, 0] leave
                // it false.
                boolean found = false;
                for (int i = 0 ; i < ActivityNavigator.languageNames.size();i++ ){
                    if (ActivityNavigator.languageSelected.get(i) == 1 )
                        found = true;

                }
                // Keep at least the first language selected
                if (!found){
                    // With nothing selected, database id 1 is written as selected and index 0 of
                    // the in-memory list is set to 1. The adapter is then told to redraw, so the
                    // list shows the changed flag.
                    database.updateLanguage(1,1);
                    ActivityNavigator.languageSelected.set(0,1);
                    refreshLanguages();


                }
                // The toast appears whether or not the fallback selection was applied.
                Toast.makeText(getApplicationContext(),"Save language Successfully",Toast.LENGTH_SHORT).show();

            }
        });

        // The adapter is built from the same three list references that the save handler reads and
        // sets.
        adapter = new LanguageAdapter(getApplicationContext(), ActivityNavigator.languageIds, ActivityNavigator.languageNames , ActivityNavigator.languageSelected);
        languageList = (ListView)findViewById(R.id.lv_languages);
        languageList.setAdapter(adapter);
        // Consent is requested only after the list is set up, and its result arrives later in the
        // listener.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(logTag, "onConsentInfoUpdated");

                // PERSONALIZED and NON_PERSONALIZED are stored as reported. UNKNOWN either builds
                // a consent form or falls back to PERSONALIZED, depending on isRequestLocationInEeaOrUnknown().
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(logTag, "PERSONALIZED");
                        ConsentInformation.getInstance(Languages.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(logTag, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(Languages.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(logTag, "UNKNOWN");
                        if (ConsentInformation.getInstance(Languages.this).isRequestLocationInEeaOrUnknown()) {
                            // If parsing throws, only the stack trace is printed and privacyUrl
                            // stays null when it reaches the builder.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://sites.google.com/view/exampledev/privacy-policy");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form offers both personalized and non-personalized options.
                            // onConsentFormClosed only logs, so the user's choice is not stored in
                            // this class.
                            consentForm = new ConsentForm.Builder(Languages.this, privacyUrl)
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
                            // The listener's onConsentFormLoaded() callback then calls showConsentForm, so the form
                            // is only used once onConsentFormLoaded() has fired.
                            consentForm.load();
                        } else {
                            Log.d(logTag, "PERSONALIZED else");
                            // When isRequestLocationInEeaOrUnknown() is false, PERSONALIZED is
                            // stored without showing any form.
                            ConsentInformation.getInstance(Languages.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                // A failed update is only logged. No status is set and no form is built.
                Log.d(logTag, "onFailedToUpdateConsentInfo");
                Log.d(logTag, s);
            }
        });
    }

    /**
     * Redraws the list from whatever the shared lists hold now. It relies on onCreate having
     * assigned adapter.
     */
    public static void refreshLanguages(){
        adapter.notifyDataSetChanged();

    }

}
