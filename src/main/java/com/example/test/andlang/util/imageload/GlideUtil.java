/*
 * Carries out the app's image setter on Glide: one lazily created instance loads URLs or resources
 * into ImageViews as plain, fit-centered or circle-cropped pictures, or into a bitmap target.
 * Every request is tied to the application context, so Glide does not stop it when a screen stops,
 * and the view itself decides where the picture lands.
 */
package com.example.test.andlang.util.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads images with Glide 3, always for the application, so a load never outlives a screen.
 */
public class GlideUtil implements IInnerImageSetter {

    private static GlideUtil instance;

    /**
     * Synchronized so that two threads calling this at the same time cannot create two instances.
     */
    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    @Override
    public <IMAGE extends ImageView> void doLoadByImageLoader(IMAGE imageView, String url) {
        doLoadImageUrl(imageView, url);
    }

    @Override
    public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE imageView, String url) {
        Glide.with(imageView.getContext().getApplicationContext()).load(url).into(imageView);
    }

    @Override
    public <IMAGE extends ImageView> void doLoadCircleImageUrl(IMAGE imageView, String url) {
        Context context = imageView.getContext().getApplicationContext();
        // The transform runs after decoding and its result is what Glide caches and shows.
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    public void displayFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).fitCenter().into(imageView);
    }

    public void doLoadImageRes(Context context, int resId, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(resId).into(imageView);
    }

    public void loadImageToBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
        // asBitmap makes Glide hand the target a decoded Bitmap instead of a drawable.
        Glide.with(context.getApplicationContext()).load(url).asBitmap().into(target);
    }

    /** Crops a picture to the circle inside its shorter side. */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // For a 300x200 picture size is 200, and the square is cut from x = 50, y = 0, the
            // centre of the wider side.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                    (toTransform.getHeight() - size) / 2, size, size);
            // ARGB_8888 keeps an alpha channel, so the corners outside the circle stay
            // transparent.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The circle's centre and radius are both size / 2, so for size 200 it touches all
            // four edges of the 200x200 result.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide 3 puts this id in the cache key of transformed images, so a change to how
            // transform draws needs a new id, or the old cached circles keep being shown.
            return "circle";
        }
    }
}
