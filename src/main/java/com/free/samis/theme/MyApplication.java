/*
 * Keeps a static reference to the running Application, assigned in onCreate.
 */
package com.free.samis.theme;

import android.app.Application;

public class MyApplication extends Application {


    private static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

    }


}
