package com.ellanor.caigou.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.RongIM;

/**
 * The app's shared helpers: the login state, the local search history, dates, the shop grade
 * icons, images.
 */
public class CGUtil {

    /** The search history keeps this many keys, the newest last. */
    private static final int HISTORY_SIZE = 10;
    private static final Gson GSON = new Gson();

    public static boolean isLogin(Context context) {
        return PreferencesUtil.getBoolean(context, Constants.ISLOGIN);
    }

    /** Connects the logged-in user to the IM service. */
    public static void ryConnect(Context context) {
        RongIM.connect(PreferencesUtil.getString(context, Constants.RYTOKEN));
    }

    /** Forgets the logged-in user: the login flag, the token and the IM token. */
    public static void clearData(Context context) {
        PreferencesUtil.putBoolean(context, Constants.ISLOGIN, false);
        PreferencesUtil.putString(context, CGHttpUtil.TOKEN, "");
        PreferencesUtil.putString(context, Constants.RYTOKEN, "");
    }

    /** Deletes the app's cached files (pictures taken, cropped and compressed). */
    public static void clearSysCache() {
        deleteChildren(CGApp.getInstance().getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteChildren(child);
                child.delete();
            }
        }
    }

    public static boolean isWXAppInstalledAndSupported(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, NativeHelper.getWXAPPID());
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public static List<String> getSearchHistory(Context context) {
        String json = PreferencesUtil.getString(context, Constants.SEARCH_HISTORY);
        if (BaseLangUtil.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /** Adds the key as the newest, once, keeping the newest HISTORY_SIZE keys. */
    public static void addSearchRecord(Context context, String key) {
        List<String> history = getSearchHistory(context);
        history.remove(key);
        history.add(key);
        while (history.size() > HISTORY_SIZE) {
            history.remove(0);
        }
        PreferencesUtil.putString(context, Constants.SEARCH_HISTORY, GSON.toJson(history));
    }

    public static void clearAllRecoder(Context context) {
        PreferencesUtil.putString(context, Constants.SEARCH_HISTORY, "");
    }

    /** Seconds since 1970 of a "yyyy-MM-dd HH:mm:ss" time, 0 when it can't be read. */
    public static long date2TimeStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The month of a "yyyy-MM" settlement month: "2026-11" gives "11". */
    public static String date2String(String yearAndMonth) {
        return format(yearAndMonth, "M");
    }

    /** A "yyyy-MM" settlement month as "2026年11月". */
    public static String date2String2(String yearAndMonth) {
        return format(yearAndMonth, "yyyy年M月");
    }

    private static String format(String yearAndMonth, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(yearAndMonth));
        } catch (ParseException | NullPointerException e) {
            return yearAndMonth == null ? "" : yearAndMonth;
        }
    }

    /** How many grade icons a shop of this grade shows: grades 1-5, 6-10 and 11-15 each count 1 to 5. */
    public static int getDJNum(int shopGrade) {
        return shopGrade <= 0 ? 0 : (shopGrade - 1) % 5 + 1;
    }

    /** The grade icon: hearts for grades 1-5, diamonds for 6-10, crowns above. */
    public static int getDJResource(int shopGrade) {
        if (shopGrade <= 5) {
            return R.mipmap.icon_dj_heart;
        }
        return shopGrade <= 10 ? R.mipmap.icon_dj_diamond : R.mipmap.icon_dj_crown;
    }

    /** The non-null fields of a bean by name, for a request's parameters. */
    public static Map<String, Object> objectToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(bean);
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // a field that can't be read is left out
                }
            }
        }
        return map;
    }

    /** The file path behind a picked picture's Uri. */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(uri, column, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column[0])) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds one full-width picture per URL to the layout, in order; returns the bitmaps, filled as
     * they load, so the screen can recycle them.
     */
    public static List<Bitmap> addImages(Activity activity, List<String> urls, LinearLayout layout) {
        final List<Bitmap> bitmaps = new ArrayList<>();
        layout.removeAllViews();
        for (String url : urls) {
            final ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            layout.addView(imageView);
            GlideUtil.getInstance().loadImageToBitmap(activity, url, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    bitmaps.add(resource);
                    imageView.setImageBitmap(resource);
                }
            });
        }
        return bitmaps;
    }

    /**
     * Shows the pictures full screen, from the one at index, to swipe through; a tap closes them.
     * closeOnTap false keeps them open until back.
     */
    public static void openImgPreview(Context context, int index, final List<String> imgList, boolean closeOnTap) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final boolean close = closeOnTap;
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoadUtils.doLoadImageUrl(imageView, imgList.get(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (close) {
                            dialog.dismiss();
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
