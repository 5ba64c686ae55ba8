/*
 * Starts the app under Robolectric the way a device launcher does. launchSplash resolves the
 * manifest's launcher intent, builds that activity and waits for its SplashThread. run then builds
 * MainActivity from the intent the splash started and prints what ends up on screen.
 * SplashActivityTest reuses launchSplash.
 */
package com.renlatia.goldengopseltv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.splash.SplashThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The host's part in starting the app: mvn -B test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** Starts the manifest's launcher activity and waits for the splash to hand over. */
    static Activity launchSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class comes from the launch intent rather than being named here, so the test follows
        // whatever the manifest marks as launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Joining every listed SplashThread blocks for its sleep of about three seconds, so the
        // hand-over has happened before the splash is returned; a thread that already ended is not
        // listed and needs no wait.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashThread) {
                thread.join();
            }
        }
        return splash;
    }

    @Test
    public void run() throws Exception {
        Activity splash = launchSplash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println(splash.getLocalClassName() + " (finishing: " + splash.isFinishing()
                + ") started " + next.getComponent().getShortClassName());
        // Robolectric only records the started intent and does not launch it, so MainActivity is
        // built from that intent by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("On screen: MainActivity, video " + shadowOf(main.videoView).getVideoURIString()
                + ", playing: " + main.videoView.isPlaying()
                + ", loading dialog: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
