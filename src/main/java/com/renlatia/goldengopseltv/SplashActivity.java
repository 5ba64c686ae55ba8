/*
 * Shows the splash layout and then starts a SplashThread with this activity.
 */
package com.renlatia.goldengopseltv;

import a.b.c.h;

import android.os.Bundle;

import app.splash.SplashThread;

public class SplashActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The layout is already set when the thread starts.
        new SplashThread(this).start();
    }

}
