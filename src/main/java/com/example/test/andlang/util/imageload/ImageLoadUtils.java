package com.example.test.andlang.util.imageload;

import android.widget.ImageView;

/**
 * The app's one way to show a picture from a URL, through the image setter in use (Glide).
 */
public class ImageLoadUtils {

    private static IInnerImageSetter setter = GlideUtil.getInstance();

    public static void doLoadImageUrl(ImageView imageView, String url) {
        if (imageView != null) {
            setter.doLoadImageUrl(imageView, url);
        }
    }

    public static void doLoadCircleImageUrl(ImageView imageView, String url) {
        if (imageView != null) {
            setter.doLoadCircleImageUrl(imageView, url);
        }
    }
}
