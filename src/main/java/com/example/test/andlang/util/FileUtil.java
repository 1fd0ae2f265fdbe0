/*
 * Turns a picture Uri into a File that other code can read, copying the data of a non-file Uri
 * into the app's cache directory, and copies a file to a new name in its own folder. Both copies
 * go through one private stream copy that closes both streams when it finishes, and failures come
 * back as null rather than as exceptions.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** The file behind a file: or content: Uri; a content Uri is copied into the cache. */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file: Uri already names a path on disk, so it is wrapped as is, without checking that
        // the file exists.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The millisecond stamp keeps each copy from overwriting an earlier one; the .jpg
            // suffix is given whatever the data is.
            File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
            copy(in, new FileOutputStream(file));
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static Uri file2Uri(Context context, File file) {
        return Uri.fromFile(file);
    }

    /** A copy of the file beside it, or null when it can't be copied. */
    public static File copyFile(File src) {
        if (src == null || !src.exists()) {
            return null;
        }
        // The stamp goes before the source name, so a copy of photo.jpg becomes
        // copy_<millis>_photo.jpg in the same folder.
        File copy = new File(src.getParentFile(), "copy_" + System.currentTimeMillis() + "_" + src.getName());
        try {
            copy(new java.io.FileInputStream(src), new FileOutputStream(copy));
            return copy;
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // The loop ends when read returns -1 at the end of the stream, and also on a read of 0
        // bytes.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        // Closing here means callers hand both streams over and must not use them afterwards.
        in.close();
        out.close();
    }
}
