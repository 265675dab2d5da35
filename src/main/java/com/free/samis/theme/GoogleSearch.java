/*
 * Sends a view intent for the search site's home page and closes itself, so this screen does not
 * stay on the back stack.
 */
package com.free.samis.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the web search page in the browser, then finishes.
 */
public class GoogleSearch extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no app can open the link, the error is printed and the screen still finishes.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
