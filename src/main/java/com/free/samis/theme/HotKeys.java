/*
 * Lets the user edit ten short text entries and stores them in the "photo_keyboard" preferences
 * under keys "ed0" to "ed9". onCreate fills each field from its key, and a tap on the save row
 * writes all ten back at once and shows a toast. Edits are not stored until save is tapped. Back,
 * from the system or the header icon, just closes the screen.
 */
package com.free.samis.theme;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class HotKeys extends AppCompatActivity {
    LinearLayout saveLayout;
    ImageView backButton;
    EditText keyEdit0,keyEdit1,keyEdit2,keyEdit3,keyEdit4,keyEdit5,keyEdit6,keyEdit7,keyEdit8,keyEdit9;
    SharedPreferences preferences;
    /**
     * Created once in onCreate and reused for every save tap.
     */
    SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        // The header back icon also routes through this method.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_keys);
        // This preference file is also used by KeyboardSetting. Field keyEditN pairs with key
        // "edN".
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor = preferences.edit();
        backButton = (ImageView) findViewById(R.id.iv_back);
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        keyEdit0 = (EditText) findViewById(R.id.ed0);
        keyEdit1 = (EditText) findViewById(R.id.ed1);
        keyEdit2 = (EditText) findViewById(R.id.ed2);
        keyEdit3 = (EditText) findViewById(R.id.ed3);
        keyEdit4 = (EditText) findViewById(R.id.ed4);
        keyEdit5 = (EditText) findViewById(R.id.ed5);
        keyEdit6 = (EditText) findViewById(R.id.ed6);
        keyEdit7 = (EditText) findViewById(R.id.ed7);
        keyEdit8 = (EditText) findViewById(R.id.ed8);
        keyEdit9 = (EditText) findViewById(R.id.ed9);

        // A key that is missing yields an empty string, so all fields start blank on first run.
        keyEdit0.setText(preferences.getString("ed0", ""));
        keyEdit1.setText(preferences.getString("ed1", ""));
        keyEdit2.setText(preferences.getString("ed2", ""));
        keyEdit3.setText(preferences.getString("ed3", ""));
        keyEdit4.setText(preferences.getString("ed4", ""));
        keyEdit5.setText(preferences.getString("ed5", ""));
        keyEdit6.setText(preferences.getString("ed6", ""));
        keyEdit7.setText(preferences.getString("ed7", ""));
        keyEdit8.setText(preferences.getString("ed8", ""));
        keyEdit9.setText(preferences.getString("ed9", ""));

        saveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All ten keys are written on every save, including unchanged or empty fields. An
                // empty field is stored as "" rather than removed.
                editor.putString("ed0", keyEdit0.getText().toString());
                editor.putString("ed1", keyEdit1.getText().toString());
                editor.putString("ed2", keyEdit2.getText().toString());
                editor.putString("ed3", keyEdit3.getText().toString());
                editor.putString("ed4", keyEdit4.getText().toString());
                editor.putString("ed5", keyEdit5.getText().toString());
                editor.putString("ed6", keyEdit6.getText().toString());
                editor.putString("ed7", keyEdit7.getText().toString());
                editor.putString("ed8", keyEdit8.getText().toString());
                editor.putString("ed9", keyEdit9.getText().toString());

                // commit() writes to disk synchronously before the toast shows. Its boolean result
                // is ignored, so the toast appears even if the write fails.
                editor.commit();
                Toast.makeText(getApplicationContext(), "Hot Keys are save successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
