package com.example.test.andlang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes the picture at srcPath as a JPEG of the given quality to targetPath and returns that
     * path; returns srcPath when it can't be read or written.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        try {
            FileOutputStream out = new FileOutputStream(targetPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            return targetPath;
        } catch (IOException e) {
            return srcPath;
        }
    }
}
