/*
 * Declares three methods that each take a non-null ImageView subtype and a nullable URL string;
 * the interface keeps no state and fixes no loading behaviour for implementers.
 */
package com.example.test.andlang.util.imageload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public interface IInnerImageSetter {
    <IMAGE extends ImageView> void doLoadByImageLoader(
            @NonNull IMAGE imageView, @Nullable String url);

    <IMAGE extends ImageView> void doLoadCircleImageUrl(
            @NonNull IMAGE imageView, @Nullable String url);

    <IMAGE extends ImageView> void doLoadImageUrl(
            @NonNull IMAGE imageView, @Nullable String url);
}
