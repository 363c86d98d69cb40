/*
 * Holds one entry of the video list as three strings. The fields are final and have no setters, so
 * the constructor fixes them. VideoListActivity fills them from the JSON keys videoTitle,
 * videoImage and videoUrl.
 */
package com.example.ayodhyarammandirvideostatus.Model;

public class VideoModelClass {

    private final String videoTitle;
    private final String videoImage;
    private final String videoUrl;

    public VideoModelClass(String videoTitle, String videoImage, String videoUrl) {
        this.videoTitle = videoTitle;
        this.videoImage = videoImage;
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
