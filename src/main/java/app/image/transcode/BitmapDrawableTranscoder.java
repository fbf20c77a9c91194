/*
 * Converts a decoded Bitmap resource into a BitmapDrawable resource during Glide's transcoding
 * step, using the Resources supplied at construction to build the drawable.
 */
package app.image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources is rejected here, so every later transcode call has one to build
        // drawables with.
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        // Wraps the bitmap resource without drawing anything yet; Glide's lazy resource creates
        // the drawable only when it is first asked for.
        return LazyBitmapDrawableResource.obtain(this.resources, resource);
    }
}
