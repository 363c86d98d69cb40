/*
 * Binds a list of video records to RecyclerView rows, loading each thumbnail with Glide and
 * showing each title. Each row's share and download icons pass a URL built from the string
 * resource imageurl plus the record's video path to SaveAndShare and DownloadVideo. A tap on the
 * row itself goes to the listener set through setOnItemClickListener. A position high-water mark
 * shared across binds decides which rows play the slide-in animation. The constructor also gets
 * the system DownloadManager and prepares a non-cancelable ProgressDialog.
 */
package com.example.ayodhyarammandirvideostatus.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ayodhyarammandirvideostatus.Model.VideoModelClass;
import com.example.ayodhyarammandirvideostatus.R;
import com.example.ayodhyarammandirvideostatus.other.DownloadVideo;
import com.example.ayodhyarammandirvideostatus.other.SaveAndShare;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    Activity activity;
    /**
     * This is the same list object given to the constructor, not a copy, so changes made to it by
     * the caller show up here.
     */
    ArrayList<VideoModelClass> videoModelClasses;

    private ProgressDialog progressDialog;
    private DownloadManager downloadManager;
    private String uriPath;
    private String fileName;
    private Long videoId, refvideoid;
    private Uri uri2;
    /**
     * Starts at -1 so the first row bound, position 0, is greater and animates. For example,
     * binding rows 0, 1 and 2 raises it to 2; binding row 1 again afterwards is skipped because 1
     * > 2 fails.
     */
    private int position=-1;

    public VideoListAdapter(Activity activity, ArrayList<VideoModelClass> videoModelClasses) {
        this.activity = activity;
        this.videoModelClasses = videoModelClasses;

        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_design, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image address is the imageurl string with the record's image name appended directly,
        // with no separator added between them.
        Glide.with(activity).load(activity.getResources().getString(R.string.imageurl) + videoModelClasses.get(position).getVideoImage()).into(holder.imageView);
        holder.name.setText(videoModelClasses.get(position).getVideoTitle());
        videoAnimation(holder.view, position);

        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler uses the position captured at bind time, which is why the
                // parameter is final.
                SaveAndShare.downloadImage(activity, activity.getResources().getString(R.string.imageurl) + videoModelClasses.get(position).getVideoUrl());
            }
        });

        holder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadVideo.download(activity,activity.getResources().getString(R.string.imageurl) + videoModelClasses.get(position).getVideoUrl());
            }
        });

    }

    // Slides an item in only the first time it appears while scrolling down.
    private void videoAnimation(View view, int position) {
        // The comparison is strict, so a row rebound at the current mark does not animate again.
        if(position>this.position){

            Animation anim = AnimationUtils.loadAnimation(activity,android.R.anim.slide_in_left);
            view.startAnimation(anim);
            this.position=position;
        }

    }

    @Override
    public int getItemCount() {
        return videoModelClasses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView name;
        public final ImageView imageView, shareImage, downloadImage;
        public final View view;
        public ViewHolder(final View view) {
            super(view);
            this.view = view;
            name = view.findViewById(R.id.videoTitle);
            imageView = view.findViewById(R.id.videoImage);
            shareImage = view.findViewById(R.id.share_icon);
            downloadImage = view.findViewById(R.id.download_icon);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the row's position at the moment of the click
                    // rather than at bind time. The listener is called directly, so
                    // setOnItemClickListener must be called before any row can be tapped.
                    onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });

        }
    }

    /**
     * Public and shared by every ViewHolder's click handler, so a later call to the setter changes
     * the target for rows already on screen.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
