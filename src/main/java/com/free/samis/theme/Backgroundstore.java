/*
 * Shows 50 bundled background images in a two-column grid, loads one native ad into a template
 * view, and checks the user's ad consent. onCreate first fills the image list and attaches the
 * adapter. It then starts the ad SDK, and the ad request is sent only from the SDK's
 * initialization callback. The consent request is started in the same onCreate call and completes
 * on its own. When the status is UNKNOWN and the location is in the EEA or unknown, it loads a
 * consent form and shows it once loading finishes.
 */
package com.free.samis.theme;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.BackgroundAdapter;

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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Backgroundstore extends AppCompatActivity {
    /**
     * A raw list of mipmap resource ids, stored as Integers. Its order is the order of the grid:
     * themes1 is at position 0 and themes50 at position 49.
     */
    ArrayList backgrounds=new ArrayList();
    RecyclerView recyclerView;
    private LayoutInflater inflater;
    ImageView backButton;
    int spanCount=1;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private static final String TAG = Backgroundstore.class.getSimpleName();


    /**
     * Assigned only in the UNKNOWN branch for EEA or unknown locations. In every other case it
     * stays null.
     */
    private ConsentForm consentForm;

    /**
     * The null check means a call made before the form is built does nothing instead of throwing.
     */
    private void showConsentForm() {
        if (consentForm != null) {
            Log.d(TAG, "show ok");
            consentForm.show();
        }
    }

    /**
     * Builds a fresh adapter over the current list. Call it after loadBackgrounds, as onCreate
     * does, so the adapter is given the filled list.
     */
    public void setupAdapter(){
        BackgroundAdapter adapter=new BackgroundAdapter(backgrounds,this);
        recyclerView.setAdapter(adapter);
    }

    //onCreate 中调用
    public void loadBackgrounds(){
        // Clearing first means a second call rebuilds the same 50 entries instead of appending
        // another 50.
        backgrounds.clear();

        backgrounds.add(R.mipmap.themes1_background);
        backgrounds.add( R.mipmap.themes2_background);
        backgrounds.add( R.mipmap.themes3_background);
        backgrounds.add( R.mipmap.themes4_background);
        backgrounds.add( R.mipmap.themes5_background);
        backgrounds.add( R.mipmap.themes6_background);
        backgrounds.add( R.mipmap.themes7_background);
        backgrounds.add( R.mipmap.themes8_background);
        backgrounds.add( R.mipmap.themes9_background);
        backgrounds.add( R.mipmap.themes10_background);
        backgrounds.add( R.mipmap.themes11_background);
        backgrounds.add( R.mipmap.themes12_background);
        backgrounds.add( R.mipmap.themes13_background);
        backgrounds.add( R.mipmap.themes14_background);
        backgrounds.add( R.mipmap.themes15_background);
        backgrounds.add( R.mipmap.themes16_background);
        backgrounds.add( R.mipmap.themes17_background);
        backgrounds.add( R.mipmap.themes18_background);
        backgrounds.add( R.mipmap.themes19_background);
        backgrounds.add( R.mipmap.themes20_background);
        backgrounds.add( R.mipmap.themes21_background);
        backgrounds.add( R.mipmap.themes22_background);
        backgrounds.add( R.mipmap.themes23_background);
        backgrounds.add( R.mipmap.themes24_background);
        backgrounds.add( R.mipmap.themes25_background);
        backgrounds.add( R.mipmap.themes26_background);
        backgrounds.add( R.mipmap.themes27_background);
        backgrounds.add( R.mipmap.themes28_background);
        backgrounds.add( R.mipmap.themes29_background);
        backgrounds.add( R.mipmap.themes30_background);
        backgrounds.add( R.mipmap.themes31_background);
        backgrounds.add( R.mipmap.themes32_background);
        backgrounds.add( R.mipmap.themes33_background);
        backgrounds.add( R.mipmap.themes34_background);
        backgrounds.add( R.mipmap.themes35_background);
        backgrounds.add( R.mipmap.themes36_background);
        backgrounds.add( R.mipmap.themes37_background);
        backgrounds.add( R.mipmap.themes38_background);
        backgrounds.add( R.mipmap.themes39_background);
        backgrounds.add( R.mipmap.themes40_background);
        backgrounds.add( R.mipmap.themes41_background);
        backgrounds.add( R.mipmap.themes42_background);
        backgrounds.add( R.mipmap.themes43_background);
        backgrounds.add( R.mipmap.themes44_background);
        backgrounds.add( R.mipmap.themes45_background);
        backgrounds.add( R.mipmap.themes46_background);
        backgrounds.add( R.mipmap.themes47_background);
        backgrounds.add( R.mipmap.themes48_background);
        backgrounds.add( R.mipmap.themes49_background);
        backgrounds.add( R.mipmap.themes50_background);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgroundstore);

        recyclerView=findViewById(R.id.recyclerview);
        // Two columns, so the 50 backgrounds fill 25 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        inflater=LayoutInflater.from(this);
        // MODE_PRIVATE makes the file readable only by this app.
        prefs=getSharedPreferences("photo_keyboard",MODE_PRIVATE);
        prefsEditor=prefs.edit();

        // Filling the list has to come before setupAdapter, which hands that list to the adapter.
        loadBackgrounds();
        setupAdapter();

        backButton=(ImageView)findViewById(R.id.iv_back);
        //后退按钮点击事件
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行后退按钮的功能
                onBackPressed();
            }
        });
        Log.d(TAG,"Native Ad Project runs");


        // This view is used inside the ad callbacks below, which run later on, once the SDK has
        // initialized and the ad has loaded or failed.
        TemplateView templateView = findViewById(R.id.my_template);

        // The ad request is made only inside this callback, so no ad is requested before the SDK
        // reports that it has initialized.
        MobileAds.initialize(Backgroundstore.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                new AdLoader.Builder(Backgroundstore.this, getString(R.string.native_AD_UNIT_ID)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d(TAG, "Native Ad Loaded");
                        // The ad can arrive after the activity has been destroyed. In that case
                        // the ad is destroyed to release it, and the views are not touched.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG, "Native Ad Destroyed");
                            return;
                        }

                        // An empty builder gives the template its default styling.
                        NativeAdStyle styles = new NativeAdStyle.Builder().build();

                        templateView.setStyles(styles);
                        // The template becomes visible only once an ad has arrived. On failure it
                        // is set to GONE, so it takes no space in the layout.
                        templateView.setVisibility(View.VISIBLE);
                        templateView.setNativeAd(nativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, "Native Ad Failed To Load");
                        templateView.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            }
        });

        // The consent request runs at the same time as the ad initialization above. Neither one
        // waits for the other.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // A single publisher id is sent with the consent request.
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, "onConsentInfoUpdated");
                // For PERSONALIZED and NON_PERSONALIZED, the status that was reported is written
                // back unchanged. Only UNKNOWN leads to a decision based on location.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(Backgroundstore.this).setConsentStatus(
                                ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(Backgroundstore.this).setConsentStatus(
                                ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        // Inside the EEA or at an unknown location, a form is built and loaded.
                        // Elsewhere the status is set to PERSONALIZED without asking the user.
                        if (ConsentInformation.getInstance(Backgroundstore.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl;
                            try {
                                // If the policy address fails to parse, the exception is printed
                                // and the form builder receives null as its URL.
                                privacyUrl = new URL("https://privacy.example/privacy-policy");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                privacyUrl = null;
                            }
                            consentForm = new ConsentForm.Builder(Backgroundstore.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            Log.d(TAG, "onConsentFormError");
                                            //显示错误消息
                                            Log.d(TAG, errorDescription);
                                        }

                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(TAG, "onConsentFormLoaded");
                                            //表单加载完成后显示 ConsentForm
                                            showConsentForm();
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Log.d(TAG, "onConsentFormClosed");
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(TAG, "onConsentFormOpened");
                                        }
                                    }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
                            // Loading is asynchronous. The form appears only when
                            // onConsentFormLoaded calls showConsentForm.
                            consentForm.load();
                        }
                        else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(Backgroundstore.this).setConsentStatus(
                                    ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                //显示错误消息
                Log.d(TAG, errorDescription);
            }
        });


    }
}
