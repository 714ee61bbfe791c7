/*
 * Stand-in for the Android Image Cropper library's view (com.theartofdev.edmodo.cropper,
 * CropImageView), which no registry the build reaches serves. It shows the picked bitmap with a crop
 * frame over it (the outside dimmed, thirds guidelines when Guidelines.ON): dragging inside the
 * frame moves it, dragging a corner resizes it, keeping the aspect ratio when one is fixed.
 * getCroppedImage() cuts the frame out of the bitmap at full resolution.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum Guidelines {
        /**
         * Only ON here; the library's Guidelines also has OFF and ON_TOUCH.
         */
        ON
    }

    private Bitmap bitmap;
    private Guidelines guidelines;
    /** Height over width of the frame, or 0 for a free frame. */
    private float aspect;

    /** Where the bitmap is drawn, fitted and centred. */
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private final float minSize;

    /** While resizing, the corner that stays put; null while moving the frame. */
    private float[] anchor;
    private boolean dragging;
    private float lastX, lastY;

    /**
     * There is only this constructor, so unlike the library's view this one cannot be inflated
     * from an XML layout.
     */
    public CropImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 40 * density;
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        setBackgroundColor(Color.BLACK);
    }

    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // A side of 0 or less gives a free frame in this stub, while the library rejects such a
        // ratio with an IllegalArgumentException.
        aspect = aspectRatioX > 0 && aspectRatioY > 0 ? (float) aspectRatioY / aspectRatioX : 0;
        resetCrop();
    }

    void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCrop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCrop();
    }

    /**
     * Fits the bitmap in the view and puts the largest frame of the aspect ratio inside 90% of it.
     */
    private void resetCrop() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float cw = w * 0.9f, ch = h * 0.9f;
        if (aspect > 0) {
            if (cw * aspect <= ch) {
                ch = cw * aspect;
            } else {
                cw = ch / aspect;
            }
        }
        crop.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2, imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, crop.top, dimPaint);
        canvas.drawRect(imageRect.left, crop.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, imageRect.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, linePaint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = crop.left + crop.width() * i / 3, y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, linePaint);
                canvas.drawLine(crop.left, y, crop.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchor = null;
                // Only the four corners resize here; the library's view also resizes the frame by
                // dragging an edge.
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchSlop) {
                        anchor = corners[(i + 2) % 4];
                    }
                }
                dragging = anchor != null || crop.contains(x, y);
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                if (anchor != null) {
                    resize(x, y);
                } else {
                    float dx = Math.max(imageRect.left - crop.left, Math.min(imageRect.right - crop.right, x - lastX));
                    float dy = Math.max(imageRect.top - crop.top, Math.min(imageRect.bottom - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /**
     * Puts the frame between the fixed corner and the finger, inside the image and at least
     * minSize on each side.
     */
    private void resize(float x, float y) {
        float ax = anchor[0], ay = anchor[1];
        boolean right = x >= ax, down = y >= ay;
        float maxW = right ? imageRect.right - ax : ax - imageRect.left;
        float maxH = down ? imageRect.bottom - ay : ay - imageRect.top;
        float w = Math.min(Math.max(Math.abs(x - ax), minSize), maxW);
        float h;
        if (aspect > 0) {
            h = w * aspect;
            if (h > maxH) {
                h = maxH;
                w = h / aspect;
            }
        } else {
            h = Math.min(Math.max(Math.abs(y - ay), minSize), maxH);
        }
        crop.set(right ? ax : ax - w, down ? ay : ay - h, right ? ax + w : ax, down ? ay + h : ay);
    }

    /**
     * The part of the bitmap under the frame, in the bitmap's own pixels.
     */
    Bitmap getCroppedImage() {
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((crop.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((crop.top - imageRect.top) * scale));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width() * scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
