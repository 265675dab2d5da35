/*
 * Serves as the launch screen. It sets up the privacy policy holder and Audience Network, then at
 * once routes the user according to the system's input method settings. If this app's keyboard is
 * not enabled, or is enabled but not the default, EnableActivity opens. Otherwise MainPage opens.
 * In every case the splash finishes itself.
 */
package com.free.samis.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

import policy.PrivacyPolicy;
import registry.PolicyRegistry;

public class SplashActivity extends AppCompatActivity {

    /**
     * Both failing checks lead to the same EnableActivity. Calling finish after each startActivity
     * keeps the splash off the back stack.
     */
    private void navigateNext() {
        if (!isKeyboardEnabled(this)) {
            // কীবোর্ড enable না থাকলে
            Intent intent = new Intent(this, EnableActivity.class);
            startActivity(intent);
            finish();
        } else if (!isDefaultKeyboard(this)) {
            // কীবোর্ড enable আছে, কিন্তু default নয়
            Intent intent = new Intent(this, EnableActivity.class);
            startActivity(intent);
            finish();
        } else {
            // সব কিছু OK
            Intent intent = new Intent(this, MainPage.class);
            startActivity(intent);
            finish();
        }
    }

    public static boolean isDefaultKeyboard(Context context) {
        // DEFAULT_INPUT_METHOD holds the component id of the current keyboard. A null or empty
        // value means no default can be confirmed.
        String defaultIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (TextUtils.isEmpty(defaultIme)) {
            return false;
        }
        // This is a substring test, so any input method id that contains the package text counts
        // as a match.
        if (!defaultIme.contains("com.free.samis.theme")) {
            return false;
        }
        return true;
    }

    public static boolean isKeyboardEnabled(Context context) {
        // ENABLED_INPUT_METHODS is a colon-separated list of enabled keyboard ids. The check
        // passes if the package text appears anywhere in it.
        String enabledImes = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (TextUtils.isEmpty(enabledImes)) {
            return false;
        }
        if (!enabledImes.contains("com.free.samis.theme")) {
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The policy object must be created before showPrivacyPolicy, which calls setUrl on it.
        PolicyRegistry.policy = new PrivacyPolicy();
        AudienceNetworkAds.initialize(this);
        showPrivacyPolicy();

        // Navigation
        navigateNext();
    }

    private void showPrivacyPolicy() {
        PolicyRegistry.policy.setUrl("https://apps.example/privacy-policy");
    }

}
