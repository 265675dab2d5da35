/*
 * Starts free-form speech recognition and, when it returns words, opens a web search for the first
 * result in the browser. The recogniser runs for a result, so this activity stays open until
 * onActivityResult fires.
 */
package com.free.samis.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks the system speech recogniser for words and opens a web search for what it heard. It
 * finishes in every case, also when nothing comes back.
 */
public class VoiceSearch extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // Request code 1 is not checked on return, because this screen starts nothing else;
            // with no recogniser installed, the start throws and the screen closes.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (words != null && !words.isEmpty()) {
                // Uri.encode escapes the words for the query, so "red shoes" is sent as
                // red%20shoes.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/search?q=" + Uri.encode(words.get(0)))));
            }
        }
        finish();
    }
}
