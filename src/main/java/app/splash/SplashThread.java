/*
 * Runs off the main thread so the splash screen keeps drawing during the wait; the caller owns the
 * Activity and must call start(), since nothing here does.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import com.renlatia.goldengopseltv.MainActivity;

/** Shows the splash for SPLASH_MILLIS, then starts MainActivity and finishes the splash. */
public class SplashThread extends Thread {
    private static final long SPLASH_MILLIS = 3000;
    private final Activity activity;

    public SplashThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // hand over at once
        }
        // An interrupt only cuts the wait short and never skips the hand-over, so MainActivity is
        // always started and the splash always finished.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
