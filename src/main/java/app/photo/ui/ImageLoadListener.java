/*
 * Updates a gallery row when its Glide bitmap load ends, hiding the progress bar and showing
 * either the bitmap or the corrupt-image icon. On failure it also tags the row's item view with
 * "failed", which ImageClickListener checks so that failed images are not cropped.
 */
package app.photo.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Bitmap> {
    public final GalleryAdapter.GalleryViewHolder holder;

    /**
     * The adapter argument is not kept; only the holder is used.
     */
    public ImageLoadListener(GalleryAdapter galleryAdapter, GalleryAdapter.GalleryViewHolder galleryViewHolder) {
        this.holder = galleryViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.GONE);
        this.holder.corruptImageView.setVisibility(View.VISIBLE);
        holder.itemView.setTag("failed");
        // Returning true tells Glide that the failure is already handled, so Glide applies no
        // error drawable to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.corruptImageView.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.VISIBLE);
        this.holder.imageView.setImageBitmap(bitmap);
        // Returning true stops Glide from setting the bitmap on the target itself, which is why
        // the bitmap is set on the ImageView directly above.
        return true;
    }
}
