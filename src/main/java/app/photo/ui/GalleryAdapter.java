package app.photo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import layout.ViewUtils;
import util.BatteryTextFormatter;

/**
 * Grid of image file paths; each cell loads the image twice, first as a drawable thumbnail, then
 * as a bitmap with a listener that drives the cell's state views.
 */
public class GalleryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public SelectionListener listener;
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
     * The passed list is kept as the backing list, not copied.
     */
    public GalleryAdapter(Activity activity2, ArrayList<String> arrayList, SelectionListener selectionListener) {
        this.activity = activity2;
        this.paths = arrayList;
        this.listener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.item_phone_photo, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((GalleryViewHolder) holder).setIsRecyclable(false);
        ((GalleryViewHolder) holder).albumNameView.setVisibility(View.GONE);
        RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.paths.get(i));
        request.thumbnail(0.5f);
        request.into(((GalleryViewHolder) holder).imageView);
        RequestBuilder bitmapRequest = Glide.with(this.activity).asBitmap().load(new File(this.paths.get(i)));
        RequestBuilder placeholderRequest = (RequestBuilder) bitmapRequest.placeholder(R.mipmap.ic_launcher);
        ImageLoadListener loadListener = new ImageLoadListener(this, (GalleryViewHolder) holder);
        // Clearing listeners first leaves the state listener as the only one on this request.
        placeholderRequest = placeholderRequest.listener(loadListener);
        // This second into() on the same ImageView replaces the thumbnail request started above.
        placeholderRequest.into(((GalleryViewHolder) holder).imageView);
        ((GalleryViewHolder) holder).itemView.setOnClickListener(new ImageClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Stores the file URI in PrefsHelper and also passes it as an extra, so the crop screen can
     * read either one.
     */
    @SuppressLint("WrongConstant")
    public void startCrop(int i) {
        PrefsHelper.imageUri = Uri.parse(BatteryTextFormatter.newBuilder("file:///").append(this.paths.get(i)).toString());

        Intent intent = new Intent(this.activity, ImageCropActivity.class);
        // This constant is the sum of FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the
        // crop screen starts in a fresh task and the current one is cleared.
        intent.setFlags(268468224);
        intent.putExtra("imageUri", PrefsHelper.imageUri.toString());
        intent.putExtra("isFromGallery", true);
        this.activity.startActivity(intent);
    }
}
