/*
 * Walks the user through enabling this app's input method and making it the default, then moves on
 * to MainPage. Two static checks read the system's secure settings strings. The next button and
 * the enable row both route by those checks: if the keyboard is not enabled they open the input
 * method settings screen, and if it is enabled but not the default they open the system picker.
 * Only the next button goes on to MainPage once both checks pass. The labels switch to "Select"
 * text once the keyboard is enabled, checked in onCreate and again in onResume.
 */
package com.free.samis.theme;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import registry.PolicyRegistry;

public class EnableActivity extends AppCompatActivity {

    TextView selectTextView,keyboardTextView, policyTextView;
    RelativeLayout enableKeyboardLayout, gradientLayout;

    ImageView nextButton;

    /**
     * Reads the single current default input method id and does a substring test against this
     * app's package name. A missing or empty setting returns false. For example, a value of
     * "com.free.samis.theme/X" contains the package name and returns true.
     */
    public static boolean isDefaultKeyboard(Context ctx) {
        String defaultIME = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (TextUtils.isEmpty(defaultIME)) {
            return false;
        }
        return defaultIME.contains(ctx.getPackageName());
    }

    /**
     * ENABLED_INPUT_METHODS lists every enabled input method id in one string, so a substring test
     * on the whole string finds this app wherever it sits in the list. The package is matched as a
     * fixed literal here, not through getPackageName. A null or empty setting returns false.
     */
    public static boolean isKeyboardEnabled(Context ctx) {
        String enabledIMEs = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (TextUtils.isEmpty(enabledIMEs)) {
            return false;
        }
        return enabledIMEs.contains("com.free.samis.theme");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);

        policyTextView = findViewById(R.id.tvPolicy);
        // Get the ImageView by its ID
        nextButton = findViewById(R.id.nextbtn);
        gradientLayout = findViewById(R.id.gradientgbacg);

        enableKeyboardLayout = findViewById(R.id.enableKeyboard);
        selectTextView = findViewById(R.id.enabletxtid);
        keyboardTextView = findViewById(R.id.txtid);

        // Set a click listener on the ImageView
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enabling is checked first because the system picker only lists enabled input
                // methods.
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    // The picker only lets the user choose. The next tap checks the default again
                    // before leaving this screen.
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.showInputMethodPicker();
                }

                else{
                    // Both checks passed. finish() removes this screen, so pressing back from
                    // MainPage does not return here.
                    Intent intent = new Intent(EnableActivity.this, MainPage.class);
                    startActivity(intent);
                    finish();

                }
            }
        });

        policyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy address comes from PolicyRegistry and opens in whatever app handles
                // ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PolicyRegistry.policy.getUrl()));
                startActivity(intent);
            }
        });


        // The duration set in code overrides whatever the animation resource declares.
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(EnableActivity.this, R.anim.mytransiotion);
        myFadeInAnimation.setDuration(1000);

        gradientLayout.startAnimation(myFadeInAnimation);
        // Set the background layout so that it loads the animation
        gradientLayout.setBackgroundResource(R.drawable.btngrd);

        // Get the background, which has been compiled to an
        // AnimationDrawable object.
        AnimationDrawable frameAnimation = (AnimationDrawable) gradientLayout.getBackground();

        // Each frame change cross-fades over 500 ms in and 500 ms out.
        frameAnimation.setEnterFadeDuration(500);
        frameAnimation.setExitFadeDuration(500);
        // Start the animation
        frameAnimation.start();


        // Same routing as the next button, but with no final step, so a tap here does nothing once
        // both checks pass.
        enableKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.showInputMethodPicker();
                }
            }
        });
        if (isKeyboardEnabled(EnableActivity.this)) {
            selectTextView.setText("Select");
            keyboardTextView.setText("Select Keyboadrd");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on resume because the user comes back here from the settings screen or the
        // picker. The labels are only ever changed to the "Select" text, never changed back.
        if (isKeyboardEnabled(EnableActivity.this)) {
            selectTextView.setText("Select");
            keyboardTextView.setText("Select Keyboadrd");
        }
    }

}
