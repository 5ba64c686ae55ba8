/*
 * Tests MainActivity under Robolectric. Each test builds a fresh activity and keeps the loading
 * dialog that setup shows and the connectivity service. It then drives VideoView callbacks, the
 * main looper's clock and the network state to check playback, reload timing, offline polling, and
 * the exit and offline dialogs. A reload is detected by stopping playback and changing streamUrl
 * first, so only a new setVideoURI followed by start can make NEW_URL show as playing.
 */
package com.renlatia.goldengopseltv;

import static android.media.MediaPlayer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import c.a.a.e;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String NEW_URL = "http://localhost/new.m3u8";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Dialog loading;
    private ConnectivityManager connectivity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Taken right after setup, the latest dialog is the loading dialog that the activity shows
        // while the stream prepares.
        loading = ShadowDialog.getLatestDialog();
        connectivity = activity.getSystemService(ConnectivityManager.class);
    }

    private boolean info(int what) throws Exception {
        // The info listener is read from VideoView's private field, so a change to that field name
        // breaks these tests; the MediaPlayer is passed as null, so the activity's listener must
        // not use it.
        Field field = VideoView.class.getDeclaredField("mOnInfoListener");
        field.setAccessible(true);
        return ((MediaPlayer.OnInfoListener) field.get(activity.videoView)).onInfo(null, what, 0);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due by then, so posted delays
        // such as a 2000 ms reload fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A reload after this shows as NEW_URL playing. */
    private void stopAndChangeUrl() {
        activity.videoView.stopPlayback();
        activity.streamUrl = NEW_URL;
    }

    private void assertReloaded(boolean reloaded) {
        // Both checks are true only if a reload set NEW_URL and started it; false means the
        // stopped, unchanged video is still in place.
        assertEquals(reloaded, NEW_URL.equals(shadowOf(activity.videoView).getVideoURIString()));
        assertEquals(reloaded, activity.videoView.isPlaying());
    }

    /** The views of the latest dialog, a showing c.a.a.e, that show the text. */
    private static ArrayList<View> alertViews(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof e && dialog.isShowing());
        ArrayList<View> views = new ArrayList<>();
        // Matching ignores case and accepts any text containing the search string, so each
        // searched text must be unique within the dialog.
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    @Test
    public void playsStreamWithLoadingDialogUntilPrepared() {
        assertEquals(activity.streamUrl, shadowOf(activity.videoView).getVideoURIString());
        assertTrue(activity.videoView.isPlaying() && loading.isShowing());
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
        assertFalse(loading.isShowing());
    }

    @Test
    public void bufferingShowsLoadingAndGoesOnWithoutReload() throws Exception {
        loading.dismiss();
        activity.streamUrl = NEW_URL;
        // Buffering start must be handled and must show loading; the 6000 ms idle with a changed
        // streamUrl then shows that buffering alone never reloads.
        assertTrue(info(MEDIA_INFO_BUFFERING_START) && loading.isShowing());
        idle(6000);
        assertTrue(info(MEDIA_INFO_BUFFERING_END));
        assertFalse(loading.isShowing());
        assertNotEquals(NEW_URL, shadowOf(activity.videoView).getVideoURIString());
        // The dialog is shown again so that rendering start is seen hiding it on its own,
        // separately from buffering end.
        loading.show();
        assertTrue(info(MEDIA_INFO_VIDEO_RENDERING_START));
        assertFalse(loading.isShowing());
    }

    @Test
    public void bufferingStartWhileOfflinePollsUntilNetworkReturnsOrDestroy() throws Exception {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, buffering start makes the activity poll instead of reloading,
        // and 6000 ms offline pass without a reload.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        stopAndChangeUrl();
        info(MEDIA_INFO_BUFFERING_START);
        idle(6000);
        assertReloaded(false);
        // The reload must come within 2000 ms of the network returning, so the poll interval is at
        // most that.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        idle(2000);
        assertReloaded(true);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        info(MEDIA_INFO_BUFFERING_START);
        // A poll still pending at destroy must not log under the tag Error; the log is cleared
        // first so that only the 6000 ms after destroy count.
        controller.destroy();
        ShadowLog.clear();
        idle(6000);
        assertTrue(ShadowLog.getLogsForTag("Error").isEmpty());
    }

    @Test
    public void errorShowsLoadingAndToastThenReloads() {
        loading.dismiss();
        stopAndChangeUrl();
        // onError must report the error as handled, show loading and the "Stoped" toast at once,
        // and reload within 2000 ms while the network is up.
        assertTrue(shadowOf(activity.videoView).getOnErrorListener().onError(null, MEDIA_ERROR_UNKNOWN, 0));
        assertTrue(loading.isShowing());
        assertEquals("Stoped", ShadowToast.getTextOfLatestToast());
        idle(2000);
        assertReloaded(true);
    }

    @Test
    public void focusGainHidesSystemBarsAgain() {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Only these three bits are compared, so any other visibility flags the activity sets do
        // not matter.
        assertEquals(flags, decor.getSystemUiVisibility() & flags);
    }

    @Test
    public void backAsksBeforeExitNoStaysYesExits() {
        activity.onBackPressed();
        assertEquals(1, alertViews("Are you sure do you want to exit").size());
        // No closes the dialog and leaves the activity running.
        alertViews("No").get(0).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || activity.isFinishing());
        activity.onBackPressed();
        View yes = alertViews("Yes").get(0);
        int[] status = {-1};
        // Yes ends the process through System.exit, so this manager records the status and throws
        // to keep the test JVM alive; checkPermission allows everything else, including removing
        // the manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            yes.performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // The status stays -1 if exit was never called.
        assertEquals(0, status[0]);
        // The thrown exception stops the click handler at exit, so the dialog must already be
        // dismissed before exit is called.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startWhileOfflineShowsOkDialogWithoutPlaying() {
        // The network is removed before a second activity is built, so that activity's setup sees
        // the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, alertViews("Please Check Your Internet Connection").size());
        assertEquals(1, alertViews("OK").size());
        // Only the OK button is touchable, so the offline dialog has no cancel button.
        assertEquals(1, ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables().size());
        assertFalse(activity.videoView.isPlaying());
    }
}
