/*
 * Tests the launcher screen FindDownloadActivity_2. A new SongSite server is started for each test
 * and stopped after it, with Glob.song_site pointed at it, so no test reaches another test's
 * server. A typed name is looked up on that server, and the song is saved into the
 * BirthdayWishesSongsByName folder. The tests observe toasts, dialogs, started activities and that
 * folder. Background work is awaited through AppScreens.idleUntil, which fails an assertion if its
 * condition does not hold within 30 seconds.
 */
package com.dalnetra.birthdaysongwithname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import songsite.SongSite;

@RunWith(RobolectricTestRunner.class)
public class FindDownloadActivity_2Test {

    /**
     * Compared with equals, so it must match the app's toast text character for character.
     */
    private static final String NOT_FOUND = "Sorry name not found Please enter right name!!";
    /**
     * The same folder that MyCreationActivity lists.
     */
    private final File songs = new File(Environment.getExternalStorageDirectory(), "BirthdayWishesSongsByName");
    private SongSite site;

    @Before
    public void startSite() throws Exception {
        site = new SongSite(new File("stubs/songsite/songs"));
        Glob.song_site = site.url();
    }

    @After
    public void stopSite() {
        site.stop();
    }

    @Test
    public void theLauncherIsThisScreenAndBackClosesIt() throws Exception {
        Activity activity = AppScreens.launch();

        assertEquals(FindDownloadActivity_2.class, activity.getClass());
        activity.findViewById(R.id.btn_Back_ViewVideo).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesTheSongOfTheTypedNameAndOpensTheCreations() throws Exception {
        Activity activity = AppScreens.launch();
        Files.write(songs.toPath(), new byte[0]); // a file where the folder goes, so the song can't be written
        AppScreens.press(activity, "Anna");
        // The failure arrives after background work, hence the wait rather than an immediate
        // check.
        assertTrue(AppScreens.idleUntil(() -> "Sorry the song could not be saved!!".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        // Removing the blocking file lets the same activity retry the same name and succeed.
        songs.delete();

        Intent next = AppScreens.findSong(activity, "Anna");

        assertEquals(MyCreationActivity.class.getName(), next.getComponent().getClassName());
        // Byte-for-byte equality with the server's Anna.mp3 shows that the whole download was
        // stored.
        assertArrayEquals(Files.readAllBytes(new File("stubs/songsite/songs/Anna.mp3").toPath()),
                Files.readAllBytes(new File(songs, "Anna.mp3").toPath()));
    }

    @Test
    public void refusesABlankNameANameWithoutSongAndNoNetwork() throws Exception {
        Activity activity = AppScreens.launch();

        AppScreens.press(activity, "  ");
        // This toast is checked without idling, and no dialog exists yet, so an all-space name is
        // refused before any lookup starts.
        assertEquals("Please Type First Name !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        AppScreens.press(activity, "Nobody");
        // The server answers 404 for a name it holds no mp3 for, which should lead to this toast.
        assertTrue(AppScreens.idleUntil(() -> NOT_FOUND.equals(ShadowToast.getTextOfLatestToast())));
        // A dialog was shown during the lookup, and it must be dismissed by the time the not-found
        // toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(songs, "Nobody.mp3").exists());

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        AppScreens.press(activity, "Anna");
        // With no active network the toast is already there without idling, so no request is
        // attempted.
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
