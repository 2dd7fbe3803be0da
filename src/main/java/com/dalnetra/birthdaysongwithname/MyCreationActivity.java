/*
 * Lists the .mp3 files in the BirthdayWishesSongsByName folder on external storage by file name,
 * sorted, and opens a tapped one in Play_Screenview. The names given to the adapter and the songs
 * field are filled in the same loop, so row i always matches songs.get(i).
 */
package com.dalnetra.birthdaysongwithname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the songs saved in the song folder by name; tapping one opens it in Play_Screenview.
 */
public class MyCreationActivity extends AppCompatActivity {

    /**
     * Index-aligned with the adapter's names list; onItemClick reads the tapped row's file from
     * here by position.
     */
    private ArrayList<File> songs = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        File folder = new File(Environment.getExternalStorageDirectory() + "/BirthdayWishesSongsByName");
        ArrayList<String> names = new ArrayList<String>();
        // listFiles returns null when the folder is missing or unreadable, and the list then stays
        // empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // Files compare by path, so within one folder Anna.mp3 sorts before Maria.mp3 whatever
            // order they were written in.
            Arrays.sort(files);
            for (File file : files) {
                // endsWith is case-sensitive, so a name ending in ".MP3" is left out of both
                // lists.
                if (file.getName().endsWith(".mp3")) {
                    songs.add(file);
                    names.add(file.getName());
                }
            }
        }

        ListView listView = findViewById(R.id.lvCreations);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCreationActivity.this, Play_Screenview.class);
                intent.putExtra("audiopath", songs.get(position).getPath());
                // Play_ScreenviewTest shows that without this flag the player toasts that the song
                // was created.
                intent.putExtra("fromList", true);
                startActivity(intent);
            }
        });
    }
}
