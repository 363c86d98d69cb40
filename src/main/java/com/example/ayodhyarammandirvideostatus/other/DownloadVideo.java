/*
 * Starts a system download of one address and tells the user it has begun; the method is static
 * and keeps no state.
 */
package com.example.ayodhyarammandirvideostatus.other;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

public class DownloadVideo {

    // Hands the address to the system's DownloadManager, which saves it into the public Downloads
    // folder and shows its progress and completion as a notification.
    public static void download(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(fileName)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast appears as soon as the request is queued; enqueue returns without waiting for
        // the transfer.
        Toast.makeText(activity, "Download started", Toast.LENGTH_SHORT).show();
    }
}
