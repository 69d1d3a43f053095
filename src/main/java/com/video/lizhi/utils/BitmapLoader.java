package com.video.lizhi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images (URLs or local paths) into views with Glide.
 */
public class BitmapLoader {

    private static final BitmapLoader instance = new BitmapLoader();

    public static BitmapLoader ins() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
