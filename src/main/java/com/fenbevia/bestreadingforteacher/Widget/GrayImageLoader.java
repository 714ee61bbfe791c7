/*
 * Sets a grayscale color filter on the ImageView, then has Picasso load the address into it
 * asynchronously.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 以灰色显示图片（网址或本地 file:// 地址）。
 */
public class GrayImageLoader {

    public void DisplayImage(String url, ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        // The filter belongs to the view, so it also applies to anything shown in that view later.
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        Picasso.with(imageView.getContext()).load(url).into(imageView);
    }
}
