package com.example.test.andlang.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** A folder of the app's own cache, made when missing. */
    public static File getOwnCacheDirectory(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
