/*
 * Checks the list screen end to end under Robolectric. Each test gets a fresh MediaServer process
 * on port 8089, started in startServer and stopped in stopServer, and compares what the screen
 * shows or starts against stubs/media/videos.json. Loading and sharing run on background threads,
 * so tests wait with idleUntil before they assert. startWithRows and nextStarted wrap the common
 * waits for the rows to appear and for an activity to be started.
 */
package com.example.ayodhyarammandirvideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ayodhyarammandirvideostatus.Adapter.VideoListAdapter;
import com.example.ayodhyarammandirvideostatus.other.SaveAndShare;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// Runs the app as it starts, against the content server's stand-in serving stubs/media.
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * Expected prefix of every video address; the tests assume it equals the imageurl string
     * resource the activity uses.
     */
    private static final String IMAGE_URL = "http://localhost:8089/";
    private final JSONArray videos;
    private Process server;

    public VideoListActivityTest() throws Exception {
        // Read per test instance, so every expectation comes from the same file the server serves.
        videos = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/media/videos.json")), "UTF-8"));
    }

    @Before
    public void startServer() throws Exception {
        // Runs MediaServer.java with the same JDK through the single-file source launcher, serving
        // stubs/media; inheritIO sends its output to the test log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/MediaServer.java", "stubs/media").inheritIO().start();
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("localhost", 8089)) {
                return;
            } catch (IOException e) {
                // Polls the port every 100 ms and rethrows the last connection error after 301
                // tries, about 30 seconds.
                if (i == 300) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        // waitFor holds until the process has exited, so the next test's server can bind port 8089
        // again.
        server.destroy();
        server.waitFor();
    }

    /**
     * Returns once the condition holds or after 200 rounds, without failing; callers assert
     * afterward, so a timeout shows up as an ordinary assertion error.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Idling runs the tasks runOnUiThread posted to the main looper, while the real sleep
            // gives the background thread time to fetch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private RecyclerView startWithRows() throws Exception {
        Activity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.video_recyclerView);
        // Rows appear only after loadVideos has added its entries and the list has been laid out
        // again.
        idleUntil(() -> list.getChildCount() == videos.length());
        assertEquals(videos.length(), list.getChildCount());
        return list;
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it found, since a captured local must
        // be effectively final.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void showsEachListedVideoWithTitleAndThumbnail() throws Exception {
        RecyclerView list = startWithRows();
        // Thumbnails arrive after the rows, so this waits until every visible ImageView has a
        // drawable.
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ImageView) list.getChildAt(i).findViewById(R.id.videoImage)).getDrawable() == null) return false;
            }
            return true;
        });
        for (int i = 0; i < videos.length(); i++) {
            View row = list.getChildAt(i);
            assertEquals(videos.getJSONObject(i).getString("videoTitle"), ((TextView) row.findViewById(R.id.videoTitle)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.videoImage)).getDrawable());
        }
    }

    @Test
    public void withNoServerTheListStaysEmptyAndAToastSaysSo() throws Exception {
        // Stopping the server before the activity starts makes the connection fail, so loadVideos
        // takes its error path.
        stopServer();
        Activity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.video_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensItsVideo() throws Exception {
        RecyclerView list = startWithRows();
        // Row 1 is used so that a mix-up with the first entry's address would be caught.
        list.getChildAt(1).performClick();
        Intent intent = nextStarted((Activity) list.getContext());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(IMAGE_URL + videos.getJSONObject(1).getString("videoUrl")), intent.getData());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void shareHandsTheRowsVideoToTheChooser() throws Exception {
        RecyclerView list = startWithRows();
        Activity activity = (Activity) list.getContext();
        list.getChildAt(0).findViewById(R.id.share_icon).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Reading through the content resolver checks that the FileProvider URI leads to a file
        // holding exactly the served bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/media", videos.getJSONObject(0).getString("videoUrl"))), in.readAllBytes());
        }
    }

    @Test
    public void shareOfAMissingFileShowsAToastAndNoChooser() throws Exception {
        Activity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The server answers 404 for this name, so openStream throws and the toast path runs
        // instead of the share.
        SaveAndShare.downloadImage(activity, IMAGE_URL + "missing.mp4");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not fetch the video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadEnqueuesTheRowsVideo() throws Exception {
        RecyclerView list = startWithRows();
        Activity activity = (Activity) list.getContext();
        list.getChildAt(1).findViewById(R.id.download_icon).performClick();
        DownloadManager downloadManager = activity.getSystemService(DownloadManager.class);
        // The check runs without waiting, so the test expects the download click to enqueue the
        // request before performClick returns.
        assertEquals(1, shadowOf(downloadManager).getRequestCount());
        assertEquals(Uri.parse(IMAGE_URL + videos.getJSONObject(1).getString("videoUrl")),
                shadowOf(shadowOf(downloadManager).getRequest(0)).getUri());
    }

    @Test
    public void aRowSlidesInOnlyTheFirstTimeItsPositionIsBound() throws Exception {
        VideoListActivity activity = (VideoListActivity) startWithRows().getContext();
        // A separate adapter over the same list lets the test call onCreateViewHolder and
        // onBindViewHolder directly and watch one holder's animation.
        VideoListAdapter adapter = new VideoListAdapter(activity, activity.videoModelClasses);
        VideoListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 0);
        adapter.onBindViewHolder(holder, 1);
        assertNotNull(holder.view.getAnimation());
        holder.view.clearAnimation();
        // After binding 1, the test expects no animation for 0 but expects one again for 2;
        // clearAnimation resets the view so each check sees only its own bind.
        adapter.onBindViewHolder(holder, 0);
        assertNull(holder.view.getAnimation());
        adapter.onBindViewHolder(holder, 2);
        assertNotNull(holder.view.getAnimation());
    }
}
