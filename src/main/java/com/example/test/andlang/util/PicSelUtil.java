package com.example.test.andlang.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * What picking or taking a picture needs: the permissions, and the cache file the camera and the
 * crop write to.
 */
public class PicSelUtil {

    /** The camera first, then storage: callers read the grant results in this order. */
    public static final String[] TAKE_PHOTO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CACHE_FILE_NAME = {"pic_cache.jpg"};

    public static Uri getImageCacheUri(Context context, String fileName) {
        return Uri.fromFile(new File(StorageUtils.getOwnCacheDirectory(context, "pic"), fileName));
    }
}
