/*
 * Plays the media file whose path arrives in the "audiopath" extra in a VideoView, with a
 * play/pause button, a seek bar and a share button. An image covers the video until the first play
 * and returns when playback completes. If a Facebook interstitial has loaded, it is shown when
 * playback is started from the button. The isPlay and isFirstPlay flags, the seek bar and the
 * handler-driven seekrunnable are shared by the button, the lifecycle methods and the player
 * callbacks: the button toggles isPlay, seekrunnable copies the playback position onto the bar,
 * and onPause and onResume pause and restart playback from the bar's position.
 */
package com.dalnetra.birthdaysongwithname;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;

public class Play_Screenview extends AppCompatActivity implements OnSeekBarChangeListener {

    private static String TAG;

    VideoView videoview;
    Button btn_Share_ViewAudio, btn_Back_ViewVideo, btn_PlayVideo_ViewVideo;
    SeekBar seekVideo;
    String audioPath = "";
    /**
     * Length in milliseconds, set once the player is prepared; it stays 0 until then.
     */
    int duration = 0;
    Handler handler = new Handler();
    TextView tvVideoName;
    ImageView ivScreen;
    /**
     * isFirstPlay is true while ivScreen covers the video; isFromlist comes from the "fromList"
     * extra.
     */
    boolean isFirstPlay = true, isFromlist = false;
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            handler.removeCallbacks(runnable);
        }
    };
    int index;
    /**
     * Tracks the playback state set by the button rather than the player's own state, so it stays
     * true across onPause and lets onResume restart playback; completion clears it.
     */
    boolean isPlay = false;

    /**
     * While playing, moves the seek bar to the current position every 500 ms. While the view is
     * still preparing to play (isPlay), it keeps the bar and looks again. Once playback has
     * stopped it sets the bar to the full duration and stops rescheduling, so only the play button
     * and onResume restart it.
     */
    Runnable seekrunnable = new Runnable() {

        @Override
        public void run() {
            if (videoview.isPlaying()) {
                seekVideo.setProgress(videoview.getCurrentPosition());
                // Polls every 500 ms, so the bar lags the real position by at most about half a
                // second.
                handler.postDelayed(seekrunnable, 500);
            } else if (isPlay) {
                handler.postDelayed(seekrunnable, 500);
            } else {
                seekVideo.setProgress(duration);
                handler.removeCallbacks(seekrunnable);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (videoview != null) {
            videoview.pause();
            // Stopping the updates leaves the bar at the paused position, which onResume then
            // seeks back to.
            handler.removeCallbacks(seekrunnable);
        }
    }

    /**
     * Also runs right after onCreate. Seeks to the bar position (0 on first open) and starts
     * playback again only if it was playing (isPlay) when the screen left the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoview != null) {
            videoview.seekTo(seekVideo.getProgress());
            if (isPlay) {
                videoview.start();
                handler.postDelayed(seekrunnable, 500);
            }
        }
    }

    private void FindbyID() {
        videoview = findViewById(R.id.vvScreen);
        ivScreen = findViewById(R.id.ivScreen);


        btn_Share_ViewAudio = findViewById(R.id.btn_Share_ViewAudio);
        btn_Share_ViewAudio.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Playback pauses behind the share chooser, but isPlay is left as it is, so when
                // this screen resumes onResume starts playback again.
                if (videoview != null) {
                    if (videoview.isPlaying()) {
                        videoview.pause();
                        handler.removeCallbacks(seekrunnable);
                    }
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " " + "Created By : " + Glob.app_link);
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + audioPath));
                startActivity(Intent.createChooser(share, "Share Audio"));
            }
        });

        btn_Back_ViewVideo = findViewById(R.id.btn_Back_ViewVideo);
        btn_Back_ViewVideo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        seekVideo = findViewById(R.id.sbVideo);
        seekVideo.setOnSeekBarChangeListener(this);

        btn_PlayVideo_ViewVideo = findViewById(R.id.btn_PlayVideo_ViewVideo);
        btn_PlayVideo_ViewVideo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first press swaps the cover image for the video view and tries to show the
                // interstitial.
                if (isFirstPlay) {
                    ivScreen.setVisibility(View.GONE);
                    videoview.setVisibility(View.VISIBLE);
                    isFirstPlay = false;
                    showFBInterstitial();
                }
                if (isPlay) {
                    videoview.pause();
                    handler.removeCallbacks(seekrunnable);
                    btn_PlayVideo_ViewVideo
                            .setBackgroundResource(R.drawable.video_play);
                } else {
                    // Starting from the bar's position resumes where the bar was left, or from 0
                    // after a completion.
                    videoview.seekTo(seekVideo.getProgress());
                    videoview.start();
                    handler.postDelayed(seekrunnable, 500);
                    btn_PlayVideo_ViewVideo
                            .setBackgroundResource(R.drawable.video_pause);
                    showFBInterstitial();
                }
                // Toggled after the branch so the branch above acts on the state from before the
                // press.
                isPlay = !isPlay;
            }
        });

        tvVideoName = findViewById(R.id.tvVideoTitle);
        // The title shows the full path when the file exists and stays empty otherwise.
        File audioFile = new File(audioPath);
        if (audioFile.exists()) {
            tvVideoName.setText(audioFile.toString());
        } else {
            tvVideoName.setText("");
        }
    }

    @Override
    @SuppressLint({"NewApi", "DefaultLocale"})
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onBackPressed() {

        // Back always reports RESULT_OK to the caller, whether or not anything was played.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on during playback; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play__screenview);

        loadFBInterstitialAd();

        Intent intent = getIntent();
        audioPath = intent.getStringExtra("audiopath");
        isFromlist = intent.getBooleanExtra("fromList", false);

        // Without the "fromList" extra, the file is taken as newly created and the user is told
        // where to find it.
        if (!isFromlist) {
            Toast.makeText(getApplicationContext(), "Your song has been created" + "\n" + "Check your application folder", Toast.LENGTH_SHORT).show();
        }
        FindbyID();

        isFirstPlay = true;
        videoview.setVideoPath(audioPath);
        seekVideo.setProgress(0);

        videoview.setOnErrorListener(new OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(),
                        "Video Player Not Supproting", Toast.LENGTH_SHORT)
                        .show();
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog.
                return true;
            }
        });

        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The seek bar's units become milliseconds: a 90 second file gives a max of 90000,
                // and positions from getCurrentPosition fit that range directly.
                duration = videoview.getDuration();
                seekVideo.setMax(duration);
            }
        });

        videoview.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion puts the screen back in its first-open state: bar at 0, cover image
                // shown, play icon, and isFirstPlay set so the next press swaps views and tries
                // the ad again.
                btn_PlayVideo_ViewVideo.setBackgroundResource(R.drawable.video_play);
                seekVideo.setProgress(0);
                handler.removeCallbacks(seekrunnable);
                isPlay = false;
                ivScreen.setVisibility(View.VISIBLE);
                videoview.setVisibility(View.GONE);
                isFirstPlay = true;

            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoview != null) {
            // suspend releases the underlying player while the screen is torn down.
            videoview.suspend();
            videoview.destroyDrawingCache();
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Seeking happens only when the thumb is released, not on each progress change during a
        // drag.
        videoview.seekTo(seekBar.getProgress());

    }

    private InterstitialAd interstitialAdFB;

    private void loadFBInterstitialAd() {
        // The ad placement id is read from a string resource.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A new ad is loaded after each dismissal so a later play press can find one
                // ready.
                interstitialAdFB.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("rina", "onError: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts at creation so an ad may be ready by the first play press.
        interstitialAdFB.loadAd();

    }

    private void showFBInterstitial() {
        // When no ad has finished loading, the press just plays without showing anything.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }
}
