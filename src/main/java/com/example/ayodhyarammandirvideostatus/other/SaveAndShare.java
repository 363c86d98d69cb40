/*
 * Fetches a video by address into the app's cache folder, then opens the system share chooser with
 * it. downloadImage copies the stream on a new thread, because network reads are not allowed on
 * the main thread. It then posts either an error toast or the share intent back with
 * runOnUiThread. The file is handed over as a FileProvider content URI, not a file path.
 */
package com.example.ayodhyarammandirvideostatus.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class SaveAndShare {

    // Saves the file at the address into the cache folder on a background thread, then offers it to
    // the share sheet from the main thread.
    public static void downloadImage(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name is the text after the last '/', so .../v/clip.mp4 becomes clip.mp4;
                // with no '/' the whole string is used, and a later fetch of the same name
                // overwrites the earlier file.
                final File file = new File(activity.getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8 KB chunks until read returns -1 at end of stream, writing only
                    // the n bytes each read filled.
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "Could not fetch the video", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The authority must match a FileProvider declared for this package whose
                        // paths include the cache folder, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Lets the app picked in the chooser read the content URI without holding
                        // a storage permission of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(intent, "Share video"));
                    }
                });
            }
        }).start();
    }
}
