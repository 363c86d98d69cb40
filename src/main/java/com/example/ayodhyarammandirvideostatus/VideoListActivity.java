/*
 * Shows a scrolling list of videos fetched as a JSON array from an address in the string
 * resources, and opens a tapped video in whatever app handles video. onCreate gives the
 * RecyclerView a VideoListAdapter built over videoModelClasses, then starts a thread that runs
 * loadVideos. loadVideos parses the whole response off the main thread and only changes
 * videoModelClasses back on the main thread. Any failure leaves the list empty and shows a toast.
 */
package com.example.ayodhyarammandirvideostatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ayodhyarammandirvideostatus.Adapter.VideoListAdapter;
import com.example.ayodhyarammandirvideostatus.Model.VideoModelClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class VideoListActivity extends Activity {

    /**
     * Starts empty, so no rows show until loadVideos adds the parsed entries; the click listener
     * also reads it to find a row's video.
     */
    ArrayList<VideoModelClass> videoModelClasses = new ArrayList<>();
    VideoListAdapter videoListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        RecyclerView recyclerView = findViewById(R.id.video_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoListAdapter = new VideoListAdapter(this, videoModelClasses);
        videoListAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // NO_POSITION is -1 and get(-1) would throw, so a click on a row with no current
                // position is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(getString(R.string.imageurl) + videoModelClasses.get(position).getVideoUrl()), "video/*");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(videoListAdapter);

        // Android throws NetworkOnMainThreadException for network reads on the main thread, so the
        // fetch runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadVideos();
            }
        }).start();
    }

    // Reads the content server's list on a background thread and hands it to the main thread.
    private void loadVideos() {
        // Entries collect in a local list, so an error partway through leaves the shown list
        // untouched rather than half filled.
        final ArrayList<VideoModelClass> videos = new ArrayList<>();
        try (InputStream in = new URL(getString(R.string.url)).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw, which lands in the catch like a
            // network or JSON error.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject video = array.getJSONObject(i);
                // getString throws when any of the three keys is missing, so one bad entry fails
                // the whole load.
                videos.add(new VideoModelClass(video.getString("videoTitle"), video.getString("videoImage"), video.getString("videoUrl")));
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(VideoListActivity.this, "Could not load the videos", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adding and notifying both happen on the main thread, so the adapter learns of
                // the new rows in the same step that adds them.
                videoModelClasses.addAll(videos);
                videoListAdapter.notifyDataSetChanged();
            }
        });
    }
}
