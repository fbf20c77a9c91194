package app.photo.ui;

import android.graphics.Bitmap;
import android.view.View;

import engine.LoadException;
import load.DataOrigin;
import request.LoadListener;
import target.ImageTarget;

/**
 * Switches a gallery cell between its progress, image and corrupt views once the bitmap load
 * finishes.
 */
public class ImageLoadListener implements LoadListener {
    public final GalleryAdapter.GalleryViewHolder holder;

    public ImageLoadListener(GalleryAdapter galleryAdapter, GalleryAdapter.GalleryViewHolder galleryViewHolder) {
        this.holder = galleryViewHolder;
    }

    @Override
    public boolean onLoadFailed(LoadException exception, Object obj, ImageTarget target, boolean z) {
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.GONE);
        this.holder.corruptImageView.setVisibility(View.VISIBLE);
        // The "failed" tag is what ImageClickListener reads to show an error instead of cropping.
        holder.itemView.setTag("failed");
        // Returning true marks both callbacks as handled, so the loader does not set the target
        // itself; the image is set by hand below.
        return true;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, ImageTarget target, DataOrigin dataOrigin, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.corruptImageView.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.VISIBLE);
        this.holder.imageView.setImageBitmap(bitmap);
        return true;
    }
}
