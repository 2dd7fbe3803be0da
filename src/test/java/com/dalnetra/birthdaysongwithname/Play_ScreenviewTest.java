/*
 * Drives Play_Screenview on a one-byte Anna.mp3 on external storage, passing its path as audiopath
 * and, on request, the fromList flag. Robolectric's ShadowVideoView decodes nothing, so the test
 * sets a duration and fires the prepared and completion listeners that the activity registered.
 * The first test steps one activity through play, pause, lifecycle, seek, completion, share and
 * back, each step relying on the state the one before left. The second test checks that the
 * song-created toast appears when fromList is absent.
 */
package com.dalnetra.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Play_ScreenviewTest {

    private final File song = new File(Environment.getExternalStorageDirectory(), "Anna.mp3");

    private Play_Screenview open(boolean fromList) throws Exception {
        // Creates or overwrites the file on each call, so either test can open it first.
        Files.write(song.toPath(), new byte[] {1});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play_Screenview.class)
                .putExtra("audiopath", song.getPath());
        if (fromList) {
            intent.putExtra("fromList", true);
        }
        // setup() runs create, start and resume, so the video path is already set when the
        // activity is returned.
        return Robolectric.buildActivity(Play_Screenview.class, intent).setup().get();
    }

    /**
     * The play button shows its state through its background, so the drawable's source resource id
     * tells play and pause apart.
     */
    private static int icon(Button button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playsPausesSeeksCompletesSharesAndGoesBack() throws Exception {
        Play_Screenview activity = open(true);
        VideoView video = activity.findViewById(R.id.vvScreen);
        ShadowVideoView player = shadowOf(video);
        View image = activity.findViewById(R.id.ivScreen);
        SeekBar bar = activity.findViewById(R.id.sbVideo);
        Button play = activity.findViewById(R.id.btn_PlayVideo_ViewVideo);

        // With fromList set no toast is shown, so the latest toast is still null.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(song.toString(), ((TextView) activity.findViewById(R.id.tvVideoTitle)).getText().toString());
        assertEquals(song.getPath(), player.getVideoPath());
        assertFalse(video.isPlaying());
        player.setDuration(4000);
        // onPrepared is where the activity sizes the seek bar, so its max takes the 4000 ms
        // duration set just before.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(4000, bar.getMax());

        play.performClick();
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(R.drawable.video_pause, icon(play));
        assertTrue(video.isPlaying());
        // An onPause and onResume pair must leave playback as it was: still playing here, and
        // still paused in the second pair below.
        activity.onPause();
        activity.onResume();
        assertTrue(video.isPlaying());
        play.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.video_play, icon(play));
        activity.onPause();
        activity.onResume();
        assertFalse(video.isPlaying());

        bar.setProgress(1500);
        // The activity seeks when the touch ends, moving the video to the bar's 1500 ms.
        activity.onStopTrackingTouch(bar);
        assertEquals(1500, video.getCurrentPosition());
        // Playing again means completion arrives from a playing state. Completion must reset the
        // icon, set the bar to 0 and swap the image back in for the video.
        play.performClick();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(R.drawable.video_play, icon(play));
        assertEquals(0, bar.getProgress());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, video.getVisibility());

        activity.findViewById(R.id.btn_Share_ViewAudio).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.parse("file:///" + song.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Glob.app_name + " Created By : " + Glob.app_link, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_Back_ViewVideo).performClick();
        // Back sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tellsTheSongWasCreatedUnlessOpenedFromTheList() throws Exception {
        open(false);
        // Only the start of the toast text is checked; the rest may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your song has been created"));
    }
}
