/*
 * Runs a screen with two swipeable pages, a pair of tab headers that follow them, and a native ad
 * that loads once the Mobile Ads SDK has initialized. onCreate finds the root and progress views,
 * opens the preferences and stores the activity in the static instance. After a 200 ms delay it
 * calls setupViews, which attaches the pager, hides the progress bar and keeps the tab colors,
 * icons and backgrounds in step with the page. The static createAppFolder and
 * requestStoragePermission depend on instance. On API 23 and above the folder is created only
 * after onRequestPermissionsResult sees request code 1 granted, and onDestroy releases the loaded
 * ad and clears instance.
 */
package com.free.samis.theme;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import adapter.PhotoPagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.common.ActivityNavigator;

import java.io.File;

@SuppressLint({"WrongConstant"})

public class Photo extends AppCompatActivity {

    private static final String TAG = "Photo";
    public static Uri imageUri;
    public static Uri cropUri;
    // Set in onCreate and cleared in onDestroy. createAppFolder and requestStoragePermission read
    // it, so they work only while an instance of this activity is alive.
    public static Photo instance;
    // Kept only so that onDestroy can release the ad that the template is showing.
    NativeAd nativeAd;
    SharedPreferences preferences;
    // Writes only the first_time_permission flag, and commit writes it synchronously.
    SharedPreferences.Editor prefsEditor;
    TextView label1, label2;
    ImageView icon1, icon2, backButton;
    ViewPager pager;
    PhotoPagerAdapter pagerAdapter;
    RelativeLayout rootLayout;
    RelativeLayout portLayout , landLayout;
    ProgressBar progressBar;


    // Builds the folder path from the external storage root and the app_name resource, and stores
    // that name in ActivityNavigator.appFolderName. The directory is created only when it does not already
    // exist.
    public static void createAppFolder() {
        String rootDirectory = Environment.getExternalStorageDirectory().toString();
        ActivityNavigator.appFolderName = instance.getResources().getString(R.string.app_name);
        File targetDirectory = new File(rootDirectory + "/" + ActivityNavigator.appFolderName);
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        }
    }

    public static void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Marshmallow on, WRITE_EXTERNAL_STORAGE is a runtime permission, so the folder
            // is not made here. The result comes back to onRequestPermissionsResult with request
            // code 1. On older releases the permission is granted at install time, so the folder
            // is created directly.
            ActivityCompat.requestPermissions(Photo.instance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            createAppFolder();
        }
    }

    // Must run after onCreate has assigned progressBar and rootLayout, because both are used here
    // without a null check. The delayed Handler in onCreate provides that order.
    public void setupViews() {
        portLayout = findViewById(R.id.rel_port);
        landLayout = findViewById(R.id.rel_land);
        label1 = (TextView) findViewById(R.id.t1);
        label2 = (TextView) findViewById(R.id.tv2);
        icon1 = (ImageView) findViewById(R.id.iv1);
        icon2 = (ImageView) findViewById(R.id.iv2);
        pager = (ViewPager) findViewById(R.id.pager);
        // Page 0 belongs to the portLayout tab and page 1 to the landLayout tab. The listener and
        // click handlers below rely on that mapping.
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), 2);
        pager.setAdapter(pagerAdapter);
        progressBar.setVisibility(View.GONE);
        rootLayout.setVisibility(View.VISIBLE);
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    label1.setTextColor(getResources().getColor(R.color.white));
                    label2.setTextColor(getResources().getColor(R.color.black));
                    icon1.setVisibility(View.VISIBLE);
                    icon2.setVisibility(View.GONE);

                    pager.getAdapter().notifyDataSetChanged();
                    portLayout.setBackground( getResources().getDrawable(R.drawable.tab_bginner));
                    landLayout.setBackground( getResources().getDrawable(R.drawable.tab_bgouter));
                }
                if (position == 1) {
                    label1.setTextColor(getResources().getColor(R.color.black));
                    label2.setTextColor(getResources().getColor(R.color.white));
                    icon1.setVisibility(View.GONE);
                    icon2.setVisibility(View.VISIBLE);
                    pager.getAdapter().notifyDataSetChanged();
                    portLayout.setBackground( getResources().getDrawable(R.drawable.tab_bgouter));
                    landLayout.setBackground( getResources().getDrawable(R.drawable.tab_bginner));
                }
            }

            @Override
            public void onPageSelected(int position) {
                pager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A tap on a tab header selects its page, and the scroll callback above then restyles both
        // tabs.
        portLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });
        landLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            pager.setCurrentItem(1);
            }
        });

    }
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called explicitly after the default back handling.
        finish();
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo);

        Log.d(TAG, "Native Ad Project runs");

        final TemplateView templateView = (TemplateView)findViewById(R.id.my_template);

        // The ad request waits until SDK initialization completes, so the template stays in its
        // layout state until the loaded or failed callback runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                new AdLoader.Builder(Photo.this, getString(R.string.native_AD_UNIT_ID))
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                Log.d(TAG, "Native Ad Loaded");
                                // The ad can arrive after the user has left the screen. In that
                                // case it is destroyed at once instead of being bound to views
                                // that no longer exist.
                                if (isDestroyed()) {
                                    nativeAd.destroy();
                                    Log.d(TAG, "Native Ad Destroyed");
                                } else {
                                    // Uses a style from a fresh builder, so every value is the
                                    // default null or zero.
                                    NativeAdStyle styles = new NativeAdStyle.Builder().build();
                                    templateView.setStyles(styles);
                                    templateView.setVisibility(View.VISIBLE);
                                    templateView.setNativeAd(nativeAd);
                                    // Stored only after the template shows it, so onDestroy
                                    // releases exactly the ad that was displayed.
                                    Photo.this.nativeAd = nativeAd;
                                }
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                Log.d(TAG, "Native Ad Failed To Load");
                                // Hides the template on a load failure so that no empty ad slot is
                                // left on screen.
                                templateView.setVisibility(View.GONE);
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            }

        });

        rootLayout = (RelativeLayout) findViewById(R.id.loutall);
        progressBar = (ProgressBar) findViewById(R.id.progressnar);

        // This private store holds only the first_time_permission flag read in
        // onRequestPermissionsResult.
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = preferences.edit();

        // Published before the delayed setup, so the static helpers can reach this activity from
        // the moment onCreate finishes.
        instance = this;
        backButton = (ImageView) findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A no-argument Handler posts to the looper of the calling thread, here the main thread.
        // setupViews therefore runs on the UI thread 200 ms later, and until then the progress bar
        // stays visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setupViews();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // A newer Photo may already have replaced instance when an older one is destroyed.
        // Clearing only our own reference keeps the newer one usable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the request code passed by requestStoragePermission.
            case 1:
                // grantResults is empty when the request is cancelled.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Please Allow Permission to Set Photo on Keyboard", Toast.LENGTH_SHORT).show();
                    return;
                }
                createAppFolder();
                // The "Now Choose Image" hint appears only on the first grant, because the flag is
                // then set to true. Later grants still create the folder but return without a
                // message.
                if (!this.preferences.getBoolean("first_time_permission", false)) {
                    this.prefsEditor.putBoolean("first_time_permission", true);
                    this.prefsEditor.commit();
                    Toast.makeText(getApplicationContext(), "Now Choose Image From Gallery", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
