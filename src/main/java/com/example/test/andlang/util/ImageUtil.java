package com.example.test.andlang.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

public class ImageUtil {

    /** The Uri of the picture that a picker returned, or null. */
    public static Uri getUri(Intent data, ContentResolver resolver) {
        return data == null ? null : data.getData();
    }
}
