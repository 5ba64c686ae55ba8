/*
 * Plays one stream URL full screen in a VideoView and shows loadingDialog while nothing is on
 * screen. onCreate sets the stream and wires the prepared, info and error listeners. The prepared
 * listener, buffering end and rendering start dismiss loadingDialog. Buffering start when
 * c.a.a.c_2.a returns false, and any error, start a handler loop. The loop checks c.a.a.c_2.a
 * every 2000 ms and reloads streamUrl once it returns true. onResume restarts a stopped player or
 * shows an exit-only dialog, and onDestroy clears every pending handler task.
 */
package com.renlatia.goldengopseltv;

import a.b.c.h;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import b.a.a.c_2;

import c.a.a.e;

public class MainActivity extends h {
    public static final int INITIAL_STATE = 0;
    public VideoView videoView;
    /**
     * Every reload reads this field: onResume and both retry loops parse it again,
     * so a change here reaches all of them.
     */
    public String streamUrl = "http://stream.tvhost.example:1935/channel/channel/playlist.m3u8";
    /** Runs both retry loops, so a reload or onDestroy stops them all. */
    private final Handler handler = new Handler();

    /**
     * Super is never called, so back does not close the activity. It opens an e dialog instead:
     * Yes runs c(false) and then ends the whole process with System.exit(0), while No runs only
     * c(false) and playback stays.
     */
    @Override
    public void onBackPressed() {
        e dialog = new e(this, 3);
        dialog.h("Are you sure do you want to exit");
        dialog.s = "Yes";
        // F may be null at this point, so its label is set only when it exists, and the text is
        // also stored in s.
        Button confirmButton = dialog.F;
        if (confirmButton != null) {
            confirmButton.setText("Yes");
        }
        dialog.R = new e.c_2() {
            @Override
            public void a(e dialog) {
                dialog.c(false);
                System.exit(0);
            }
        };
        dialog.f("No");
        dialog.Q = new e.c_2() {
            @Override
            public void a(e dialog) {
                dialog.c(false);
            }
        };
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android does not accept window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_main);
        videoView = findViewById(R.id.video);
        ImageView playImage = findViewById(R.id.iv_Play);
        videoView.setVideoURI(Uri.parse(streamUrl));
        c_2.b_2 loadingBuilder = new c_2.b_2(this);
        loadingBuilder.d = 100;
        loadingBuilder.b = Color.WHITE;
        loadingBuilder.e = "Loading...";
        loadingBuilder.c = Color.DKGRAY;
        // loadingDialog is shown before playback begins. Every later show and dismiss is guarded
        // by isShowing, so repeated events do not stack dialogs or dismiss one twice.
        c_2 loadingDialog = new c_2(loadingBuilder, null);
        loadingDialog.show();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Playback starts only once the player has prepared, not right after setVideoURI.
                videoView.start();

            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {

                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        if (c.a.a.c_2.a(MainActivity.this)) {
                            // online: buffering end dismisses the dialog, and playback goes on
                            return true;
                        }
                        // The first check runs 2000 ms after buffering starts, not at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable reposts itself before it checks, so it runs again
                                // every 2000 ms while c.a.a.c_2.a returns false. Once it returns
                                // true, removeCallbacksAndMessages(null) cancels that repost and
                                // every other pending task on handler, including a loop started by
                                // onError, before the stream is reloaded.
                                handler.postDelayed(this, 2000);
                                Log.e("Error", "-----> one");
                                if (c.a.a.c_2.a(MainActivity.this)) {
                                    handler.removeCallbacksAndMessages(null);
                                    videoView.setVideoURI(Uri.parse(streamUrl));
                                    videoView.start();
                                }
                            }
                        }, 2000);
                        return true;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        videoView.start();
                        return true;

                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return true;
                }
                // Info codes not listed above return false, which marks them as not handled.
                return false;
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                Toast.makeText(MainActivity.this, "Stoped", Toast.LENGTH_SHORT).show();
                if (!c.a.a.c_2.a(MainActivity.this)) {
                    // still offline: the retry below waits for the connection
                }
                // This uses the same self-reposting 2000 ms loop as buffering start.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.postDelayed(this, 2000);
                        Log.e("Error", "-----> one");
                        if (c.a.a.c_2.a(MainActivity.this)) {
                            handler.removeCallbacksAndMessages(null);
                            videoView.setVideoURI(Uri.parse(streamUrl));
                            videoView.start();
                        }
                    }
                }, 2000);
                // Returning true marks the error as handled, so the player does not go on to its
                // completion callback.
                return true;
            }
        });

    }

    /**
     * The full set of immersive flags is applied again each time the window regains focus. This
     * goes beyond the single hide-navigation flag set in onCreate.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * This is reached only from onResume when c.a.a.c_2.a returns false. Its single OK action ends
     * the process, so no retry is offered.
     */
    public final void showNoInternetDialog() {
        e dialog = new e(this, 3);
        dialog.h("Please Check Your Internet Connection");
        dialog.s = "OK";
        Button confirmButton = dialog.F;
        if (confirmButton != null) {
            confirmButton.setText("OK");
        }
        dialog.R = new e.c_2() {
            @Override
            public void a(e dialog) {
                dialog.c(false);
                System.exit(0);
            }
        };
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler here stops any retry loop from reloading the VideoView after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when nothing is playing yet, so on first launch
        // the URI is set a second time here and start is called. On a later resume it reloads
        // streamUrl only if playback has stopped.
        if (!videoView.isPlaying()) {
            if (c.a.a.c_2.a(this)) {
                videoView.setVideoURI(Uri.parse(streamUrl));
                videoView.start();
            } else {
                showNoInternetDialog();
            }
        }
    }

}
