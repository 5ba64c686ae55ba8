/*
 * Checks through Launcher.launchSplash that the manifest's launcher is SplashActivity and that,
 * once its splash thread has ended, it has started MainActivity and is finishing.
 */
package com.renlatia.goldengopseltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashHandsOverToMainActivity() throws Exception {
        Activity splash = Launcher.launchSplash();
        assertTrue(splash instanceof SplashActivity);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
