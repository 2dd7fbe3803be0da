/*
 * Runs the app by hand and prints what it shows instead of asserting. A SongSite server on a
 * loopback port serves stubs/songsite/songs, and its address goes into Glob.song_site before any
 * screen starts, so the app's lookups reach that server. show and print dump a screen as an
 * indented view tree on standard output. The finally block stops the server on every exit,
 * including a failed launch.
 */
package com.dalnetra.birthdaysongwithname;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import songsite.SongSite;

/**
 * The app's start (README): brings up the song-site stand-in, points Glob.song_site at it, starts the
 * launcher activity and prints its screen. With -Dname=NAME it types the name, presses the button, waits,
 * starts the activity the app asked for and prints that screen. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SongSite site = new SongSite(new File("stubs/songsite/songs"));
        Glob.song_site = site.url();
        try {
            Activity activity = AppScreens.launch();
            show(activity);
            // Without -Dname the run ends after printing the launcher screen.
            String name = System.getProperty("name");
            if (name != null) {
                System.out.println("typed \"" + name + "\" and pressed the button");
                Intent next = AppScreens.findSong(activity, name);
                // ShadowToast keeps the latest toast, so a not-found or no-network message is
                // still reported when no activity follows.
                if (ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                // findSong returns null when no activity was started within its 30-second wait.
                if (next != null) {
                    show(AppScreens.start(next));
                }
            }
        } finally {
            site.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views without an id print only their class, and the content root is left unnamed.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view.getVisibility() != View.VISIBLE) {
            line += " (hidden)";
        }
        System.out.println(line);
        // Rows of an AdapterView are recycled views, so the adapter's items are printed through
        // toString instead of recursing; the creations list prints lines such as item: Anna.mp3.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println(indent + "  item: " + list.getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
