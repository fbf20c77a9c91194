// Small replacement for the SimpleCropView library (com.isseiaoki:simplecropview), written for this app.
// An ImageView that keeps its bitmap, turns it by 90 degrees, draws the crop frame over it and cuts the
// largest centred frame of the current ratio. startCrop runs synchronously on the calling thread.
package com.isseiaoki.simplecropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /** Frame ratio width:height; 0:0 means the image's own ratio (the whole image). */
    public enum CropMode {
        /**
         * FREE here keeps the whole image and no touch moves the frame; in SimpleCropView the user
         * drags a free frame.
         */
        FIT_IMAGE(0, 0), FREE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3),
        RATIO_9_16(9, 16), RATIO_16_9(16, 9), CUSTOM(0, 0);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private final Paint framePaint = new Paint();
    private final Paint overlayPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // XML attributes reach only ImageView, so crop mode and colours set in a layout are
        // ignored; SimpleCropView reads them.
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        overlayPaint.setColor(0x88000000);
    }

    /** Keeps the bitmap of a BitmapDrawable (setImageBitmap comes here too); anything else clears it. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        super.setImageDrawable(drawable);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** Cuts the frame, gives it to cropCallback, then writes it as JPEG to saveUri for saveCallback. */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap cropped;
        try {
            if (bitmap == null) {
                throw new IllegalStateException("No image to crop");
            }
            float[] size = frameSize(bitmap.getWidth(), bitmap.getHeight());
            int width = Math.max(1, (int) size[0]);
            int height = Math.max(1, (int) size[1]);
            // The cut is always centred; SimpleCropView cuts wherever the user moved the frame.
            cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
        } catch (RuntimeException e) {
            if (cropCallback != null) {
                cropCallback.onError(e);
            }
            return;
        }
        if (cropCallback != null) {
            cropCallback.onSuccess(cropped);
        }
        try {
            if (saveUri == null) {
                throw new IOException("No Uri to save to");
            }
            OutputStream out = ContentResolver.SCHEME_FILE.equals(saveUri.getScheme())
                    ? new FileOutputStream(saveUri.getPath())
                    : getContext().getContentResolver().openOutputStream(saveUri);
            if (out == null) {
                throw new IOException("Cannot open " + saveUri);
            }
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            if (saveCallback != null) {
                saveCallback.onError(e);
            }
            return;
        }
        if (saveCallback != null) {
            saveCallback.onSuccess(saveUri);
        }
    }

    /** Size of the largest frame of the current ratio inside a width x height area. */
    private float[] frameSize(float width, float height) {
        float ratioX = cropMode == CropMode.CUSTOM ? customRatioX : cropMode.ratioX;
        float ratioY = cropMode == CropMode.CUSTOM ? customRatioY : cropMode.ratioY;
        if (ratioX <= 0 || ratioY <= 0) {
            return new float[] {width, height};
        }
        if (width * ratioY >= height * ratioX) {
            return new float[] {height * ratioX / ratioY, height};
        }
        return new float[] {width, width * ratioY / ratioX};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        float[] size = frameSize(image.width(), image.height());
        float left = image.centerX() - size[0] / 2;
        float top = image.centerY() - size[1] / 2;
        RectF frame = new RectF(left, top, left + size[0], top + size[1]);
        canvas.drawRect(image.left, image.top, image.right, frame.top, overlayPaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, overlayPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, overlayPaint);
        canvas.drawRect(frame, framePaint);
    }
}
