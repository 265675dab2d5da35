/*
 * Settings screen for the keyboard, backed by the "photo_keyboard" preferences. onCreate starts
 * the ad SDK and, once it is ready, loads one native ad into a template view, hiding the view if
 * loading fails. It then wires up the rows: a color picker that stores "text_color" and calls
 * SimpleIME.refreshKeyboardView, a link to the KeyIcon screen, three on/off rows for "viberation",
 * "sound" and "preview", and links for feedback, sharing, rating and the policy page. The switches
 * only show state. Row taps read the stored value, write its opposite and update the switch.
 * onActivityResult stores a returned image URI as the background.
 */
package com.free.samis.theme;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import colordialog.ColorPickerBuilder;
import colordialog.ColorPickerClickListener;
import colorview.ColorPickerConfig;
import colorview.ColorSelectedListener;
import registry.PolicyRegistry;

public class KeyboardSetting extends AppCompatActivity {
    LinearLayout keyColorLayout;
    LinearLayout keyIconLayout;
    Switch vibrationSwitch;
    Switch soundSwitch;
    Switch previewSwitch;
    ImageView backButton;
    SharedPreferences preferences;
    /**
     * Created once in onCreate and shared by every listener and onActivityResult. Each write is
     * followed by commit(), which writes synchronously.
     */
    SharedPreferences.Editor editor;
    LinearLayout vibrationLayout;
    LinearLayout soundLayout;
    LinearLayout feedbackLayout;
    LinearLayout shareAppLayout;
    LinearLayout rateLayout;
    LinearLayout policyLayout;
    ImageView keyColorIcon;
    LinearLayout previewLayout;


    private final String TAG = "KeyboardSetting";


    public void showColorPicker() {
        // The color is stored and the keyboard refresh is requested on each selection in the
        // picker, not on "ok". Both dialog buttons do nothing, so "cancel" keeps a color that was
        // already committed.
        ColorPickerBuilder.with(this).setTitle("Choose color").initialColor(ContextCompat.getColor(getApplicationContext(), R.color.white)).setStyle(ColorPickerConfig.ColorPickerStyle.FLOWER).density(12).setOnColorSelectedListener(new ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                editor.putInt("text_color", color);
                editor.commit();
                SimpleIME.refreshKeyboardView();
            }
        }).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only request code 1 with RESULT_OK and a returned intent is stored. The picked URI
        // is kept as a string in "bg_uri", and "theme_bg" is set to 0 with it.
        if (requestCode == 1 && resultCode == RESULT_OK && imageReturnedIntent != null) {
            editor.putString("bg_uri", imageReturnedIntent.getData().toString());
            editor.putInt("theme_bg", 0);
            editor.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_settind);

        Log.d(TAG, "Native Ad Project runs");
        // Declared final so the ad callbacks can reach it. It is made visible only when an ad
        // arrives.
        final TemplateView template = findViewById(R.id.my_template);

        // Initialization runs asynchronously. The callback then builds the loader with the unit id
        // from string resources and sends one default request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                AdLoader.Builder loader = new AdLoader.Builder(KeyboardSetting.this, getString(R.string.native_AD_UNIT_ID));
                loader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d(TAG, "Native Ad Loaded");
                        // The ad can arrive after the activity is destroyed. It is destroyed at
                        // once instead of being bound to views that are gone.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG, "Native Ad Destroyed");
                            return;
                        }
                        NativeAdStyle styles = new NativeAdStyle.Builder().build();
                        template.setStyles(styles);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, "Native Ad Failed To Load");
                        // On failure the template is hidden, so it leaves no empty space in the
                        // layout.
                        template.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            }
        });
        this.keyColorLayout = (LinearLayout) findViewById(R.id.key_color);
        this.keyIconLayout = (LinearLayout) findViewById(R.id.key_icon);
        this.vibrationLayout = (LinearLayout) findViewById(R.id.rl_key_viberation);
        this.soundLayout = (LinearLayout) findViewById(R.id.rl_key_sound);
        this.previewLayout = (LinearLayout) findViewById(R.id.rl_key_preview);
        this.keyColorIcon = (ImageView) findViewById(R.id.iv_key_color);
        this.vibrationSwitch = (Switch) findViewById(R.id.viberation);
        this.soundSwitch = (Switch) findViewById(R.id.sound);
        this.previewSwitch = (Switch) findViewById(R.id.preview);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.feedbackLayout = (LinearLayout) findViewById(R.id.ll_feedback);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.ll_share_app);
        this.rateLayout = (LinearLayout) findViewById(R.id.ll_rate_setting);
        this.policyLayout = (LinearLayout) findViewById(R.id.ll_policy);


        this.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@mail.example")));
            }
        });
        this.shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The share text ends with the store page address built from this app's package
                // name, e.g. "...details?id=com.free.samis.theme".
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me Recommend you this application \nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share Using"));
            }
        });
        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        });


        this.policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PolicyRegistry.policy.getUrl()));
                startActivity(intent);
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A stored 0 counts as unset and shows white. 0 is also the int for fully transparent
        // black, so that exact choice also shows as white here.
        if (this.preferences.getInt("text_color", 0) == 0) {
            this.keyColorIcon.setBackgroundColor(Color.WHITE);
        } else {
            this.keyColorIcon.setBackgroundColor(this.preferences.getInt("text_color", 0));
        }
        this.keyColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });
        this.keyIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeyboardSetting.this, KeyIcon.class);
                // The activity is started only if something resolves the intent.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        // Missing keys default to true, so vibration, sound and preview all start on.
        if (this.preferences.getBoolean("viberation", true)) {
            this.vibrationSwitch.setChecked(true);
        } else {
            this.vibrationSwitch.setChecked(false);
        }
        // The switches ignore direct taps, so the row listeners are the only way to change these
        // settings. That keeps each switch in step with its stored value.
        this.vibrationSwitch.setClickable(false);
        this.soundSwitch.setClickable(false);
        this.previewSwitch.setClickable(false);
        this.vibrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value, not the switch, decides the new state. For example, a stored
                // true is written as false and the switch is unchecked. The key is spelled
                // "viberation" for both the read and the write.
                if (preferences.getBoolean("viberation", true)) {
                    editor.putBoolean("viberation", false);
                    editor.commit();
                    vibrationSwitch.setChecked(false);
                    return;
                }
                editor.putBoolean("viberation", true);
                editor.commit();
                vibrationSwitch.setChecked(true);
            }
        });
        if (this.preferences.getBoolean("sound", true)) {
            this.soundSwitch.setChecked(true);
        } else {
            this.soundSwitch.setChecked(false);
        }
        this.soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern for the "sound" key, also defaulting to true when the key is
                // absent.
                if (preferences.getBoolean("sound", true)) {
                    editor.putBoolean("sound", false);
                    editor.commit();
                    soundSwitch.setChecked(false);
                    return;
                }
                editor.putBoolean("sound", true);
                editor.commit();
                soundSwitch.setChecked(true);
            }
        });
        if (this.preferences.getBoolean("preview", true)) {
            this.previewSwitch.setChecked(true);
        } else {
            this.previewSwitch.setChecked(false);
        }
        this.previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern for the "preview" key, also defaulting to true when the key
                // is absent.
                if (preferences.getBoolean("preview", true)) {
                    editor.putBoolean("preview", false);
                    editor.commit();
                    previewSwitch.setChecked(false);
                    return;
                }
                editor.putBoolean("preview", true);
                editor.commit();
                previewSwitch.setChecked(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly without calling super. The header back icon also comes
        // through here.
        finish();
    }
}
