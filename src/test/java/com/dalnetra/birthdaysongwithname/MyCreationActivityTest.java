/*
 * Starts MyCreationActivity twice, once before and once after two mp3 files are placed in its
 * folder, because the list is built only in onCreate. The second start checks the order of the
 * rows and what a tap sends to Play_Screenview.
 */
package com.dalnetra.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Test
    public void listsTheSavedSongsAndOpensTheTappedOneInThePlayer() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "BirthdayWishesSongsByName");
        MyCreationActivity before = Robolectric.setupActivity(MyCreationActivity.class);
        assertEquals(0, ((ListView) before.findViewById(R.id.lvCreations)).getCount());

        // Creates the folder, which the first start did not find.
        folder.mkdirs();
        // Written in reverse name order with different bytes, so row order can only come from
        // sorting; Maria.mp3 is written first yet Anna.mp3 lands at position 0.
        Files.write(new File(folder, "Maria.mp3").toPath(), new byte[] {1});
        Files.write(new File(folder, "Anna.mp3").toPath(), new byte[] {2});
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        ListView list = activity.findViewById(R.id.lvCreations);

        assertEquals(2, list.getCount());
        assertEquals("Anna.mp3", list.getItemAtPosition(0));
        // After sorting, position 1 is Maria.mp3, so the audiopath must be Maria's path, which
        // proves the rows and files stay aligned.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Play_Screenview.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(folder, "Maria.mp3").getPath(), next.getStringExtra("audiopath"));
        assertTrue(next.getBooleanExtra("fromList", false));
    }
}
