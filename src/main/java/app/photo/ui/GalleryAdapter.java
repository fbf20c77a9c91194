/*
 * Shows image files from a list of paths in a RecyclerView, loading each one with Glide and
 * marking rows whose image cannot be decoded. ImageLoadListener updates a row's views when its
 * load ends and tags a failed row's item view with "failed". ImageClickListener reads that tag on
 * a tap: it hands the path to the listener and then opens the crop screen through startCrop, or
 * shows an error if the load failed.
 */
package app.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.ImageCropActivity;

import prefs.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * ImageClickListener casts this to PickedUriCallback, so the object passed in must also
     * implement that type.
     */
    public SelectionListener listener;
    /**
     * Row positions index this list directly, and startCrop turns the entry at a position into a
     * file URI.
     */
    public List<String> paths = new ArrayList<>();

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public TextView albumNameView;
        public ImageView imageView;
        public ImageView corruptImageView;
        public ProgressBar progressBar;

        public GalleryViewHolder(View view) {
            super(view);
            this.albumNameView = (TextView) view.findViewById(R.id.tv_album_name);
            this.imageView = (ImageView) view.findViewById(R.id.iv_album_image);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.corruptImageView = (ImageView) view.findViewById(R.id.iv_currpt_image);
        }
    }

    public interface SelectionListener {
        void deliverResult(String imagePath);
    }

    /**
     * The caller's list is stored as-is and is not copied, so this adapter and the caller share
     * one list.
     */
    public GalleryAdapter(Activity activity, ArrayList<String> paths, SelectionListener listener) {
        this.activity = activity;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_photo, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycling is off, so each holder keeps its click listener, load listener and failure tag
        // for the position it was bound to.
        holder.setIsRecyclable(false);
        ((GalleryViewHolder) holder).albumNameView.setVisibility(View.GONE);
        // Two Glide loads target the same ImageView: this one loads the path string with a
        // half-size thumbnail, and the bitmap load below then replaces it on that view.
        RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.paths.get(position));
        request.thumbnail(0.5f);
        request.into(((GalleryViewHolder) holder).imageView);
        // The File-based bitmap load shows the launcher icon while it runs, and ImageLoadListener
        // then shows the bitmap or the corrupt-image icon.
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this.activity).asBitmap().load(new File(this.paths.get(position)));
        RequestBuilder<Bitmap> placeholderRequest = bitmapRequest.placeholder(R.mipmap.ic_launcher);
        ImageLoadListener loadListener = new ImageLoadListener(this, (GalleryViewHolder) holder);
        placeholderRequest = placeholderRequest.listener(loadListener);
        placeholderRequest.into(((GalleryViewHolder) holder).imageView);
        // The position is captured now and is later used to look up the path in paths.
        holder.itemView.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public void startCrop(int position) {
        PrefsHelper.imageUri = Uri.parse("file:///" + this.paths.get(position));

        Intent intent = new Intent(this.activity, ImageCropActivity.class);
        // The crop screen starts in a fresh task and the current one is cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("imageUri", PrefsHelper.imageUri.toString());
        // The same URI is also passed as a string extra, together with a flag showing that the
        // image came from this list.
        intent.putExtra("isFromGallery", true);
        this.activity.startActivity(intent);
    }
}
