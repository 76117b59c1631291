/*
 * Uses Glide to load a url into an ImageView at width by height with the given priority. The
 * request is bound to the application context, not the caller's lifecycle.
 */
package com.cyrivik.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public class PicLoadUtil {

    public static void loadImage(Context context, String url, int width, int height, Priority priority, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).override(width, height).priority(priority).into(imageView);
    }
}
