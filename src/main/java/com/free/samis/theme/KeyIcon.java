/*
 * Shows a grid of key images. onCreate builds a list of 66 mipmap resource ids, k1 through k66 in
 * order, and hands it to KeyBgAdapter, which the GridView uses to build its cells. The header back
 * icon and the system back both just close the screen.
 */
package com.free.samis.theme;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.KeyBgAdapter;

import java.util.ArrayList;

public class KeyIcon extends AppCompatActivity {
    GridView keyBgGrid;
    ImageView backButton;
    /**
     * A raw ArrayList holding autoboxed Integer resource ids. List order is grid order.
     */
    ArrayList iconList;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_key_iconctivity);

        // The list is rebuilt from scratch on every onCreate, so a recreated activity, for example
        // after rotation, gets the same 66 entries with no duplicates.
        iconList = new ArrayList();
        iconList.clear();

        // Grid position n holds k(n+1): position 0 is k1 and position 65 is k66. Inserting or
        // reordering lines here shifts every later position by the same amount.
        iconList.add(R.mipmap.k1);
        iconList.add(R.mipmap.k2);
        iconList.add(R.mipmap.k3);
        iconList.add(R.mipmap.k4);
        iconList.add(R.mipmap.k5);
        iconList.add(R.mipmap.k6);
        iconList.add(R.mipmap.k7);
        iconList.add(R.mipmap.k8);
        iconList.add(R.mipmap.k9);
        iconList.add(R.mipmap.k10);
        iconList.add(R.mipmap.k11);
        iconList.add(R.mipmap.k12);
        iconList.add(R.mipmap.k13);
        iconList.add(R.mipmap.k14);
        iconList.add(R.mipmap.k15);
        iconList.add(R.mipmap.k16);
        iconList.add(R.mipmap.k17);
        iconList.add(R.mipmap.k18);
        iconList.add(R.mipmap.k19);
        iconList.add(R.mipmap.k20);
        iconList.add(R.mipmap.k21);
        iconList.add(R.mipmap.k22);
        iconList.add(R.mipmap.k23);
        iconList.add(R.mipmap.k24);
        iconList.add(R.mipmap.k25);
        iconList.add(R.mipmap.k26);
        iconList.add(R.mipmap.k27);
        iconList.add(R.mipmap.k28);
        iconList.add(R.mipmap.k29);
        iconList.add(R.mipmap.k30);
        iconList.add(R.mipmap.k31);
        iconList.add(R.mipmap.k32);
        iconList.add(R.mipmap.k33);
        iconList.add(R.mipmap.k34);
        iconList.add(R.mipmap.k35);
        iconList.add(R.mipmap.k36);
        iconList.add(R.mipmap.k37);
        iconList.add(R.mipmap.k38);
        iconList.add(R.mipmap.k39);
        iconList.add(R.mipmap.k40);
        iconList.add(R.mipmap.k41);
        iconList.add(R.mipmap.k42);
        iconList.add(R.mipmap.k43);
        iconList.add(R.mipmap.k44);
        iconList.add(R.mipmap.k45);
        iconList.add(R.mipmap.k46);
        iconList.add(R.mipmap.k47);
        iconList.add(R.mipmap.k48);
        iconList.add(R.mipmap.k49);
        iconList.add(R.mipmap.k50);
        iconList.add(R.mipmap.k51);
        iconList.add(R.mipmap.k52);
        iconList.add(R.mipmap.k53);
        iconList.add(R.mipmap.k54);
        iconList.add(R.mipmap.k55);
        iconList.add(R.mipmap.k56);
        iconList.add(R.mipmap.k57);
        iconList.add(R.mipmap.k58);
        iconList.add(R.mipmap.k59);
        iconList.add(R.mipmap.k60);
        iconList.add(R.mipmap.k61);
        iconList.add(R.mipmap.k62);
        iconList.add(R.mipmap.k63);
        iconList.add(R.mipmap.k64);
        iconList.add(R.mipmap.k65);
        iconList.add(R.mipmap.k66);


        // Back icon and system back share onBackPressed, which finishes this screen.
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        keyBgGrid = (GridView) findViewById(R.id.grid_key_bg);
        // The adapter gets the application context rather than this activity.
        KeyBgAdapter keyBgAdapter = new KeyBgAdapter(getApplicationContext(), iconList);
        keyBgGrid.setAdapter(keyBgAdapter);
    }
}
