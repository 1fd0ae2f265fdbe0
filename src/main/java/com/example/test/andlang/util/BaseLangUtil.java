/*
 * Stateless static helpers for string checks, money formatting, screen metrics, list measuring,
 * URLs, intents and package queries. The regex patterns are compiled once and shared, which is
 * fine because Pattern is thread-safe. DecimalFormat is not thread-safe, so a new one is built on
 * each call.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class BaseLangUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Accepts only whole numbers with an optional minus: "-12" passes, while "1.5", "+3" and ""
     * fail.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+$");

    /**
     * Only null and "" count as empty; "  " does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isNumericStr(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /** A price with up to two decimals and no trailing zeros: 12 -> "12", 12.5 -> "12.5". */
    public static String getDoubleFormat(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds half-up to "2.68"
        // rather than following the binary value down to 2.67.
        return money("0.##").format(BigDecimal.valueOf(value));
    }

    public static String getDoubleFormat(String value) {
        if (isEmpty(value)) {
            // Null or empty gives "0", and text that is not a number comes back unchanged: "12.50"
            // gives "12.5", "abc" gives "abc".
            return "0";
        }
        try {
            return getDoubleFormat(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** An amount with two decimals: 12 -> "12.00". */
    public static String getDoubleFormat2(double value) {
        // 3.14159 gives "3.14", and 2.005 gives "2.01" through the same BigDecimal half-up path.
        return money("0.00").format(BigDecimal.valueOf(value));
    }

    private static DecimalFormat money(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    public static int getDisplayWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getDisplayHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int sp2px(Context context, float sp) {
        // The result is truncated, not rounded: 14.5sp at a scale of 1.5 is 21.75px, which gives
        // 21.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    /** Gives a list inside a scroll view the height of all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout the list's width is 0, so the screen width is used as an AT_MOST bound to
        // measure wrapping rows at a realistic width.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth()
                : metrics(listView.getContext()).widthPixels, View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate every row anew, so the cost grows with
            // the number of rows.
            View item = adapter.getView(i, null, listView);
            // An UNSPECIFIED height lets each row report its full natural height.
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted only between rows: 3 rows of 50px with a 2px divider give 150 + 2 ×
        // 2 = 154.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** The value of a query parameter of a URL, or null. */
    public static String getUrlParma(String url, String name) {
        if (isEmpty(url)) {
            return null;
        }
        // Returns the decoded first value of the parameter, or null when the URL has no such
        // parameter.
        return Uri.parse(url).getQueryParameter(name);
    }

    public static void openWebBrowser(Context context, String url) {
        if (isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application, start the browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the app's page in the given market app (any market when marketPkg is empty). */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        // When no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException, which reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!isEmpty(marketPkg)) {
            // Restricts the intent to that one market app; if it is not installed, the same
            // exception follows.
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether an app of that package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra data, since only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing NotificationManager counts as notifications being off.
        return manager != null && manager.areNotificationsEnabled();
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for an unknown version if the app's own package lookup fails.
            return "";
        }
    }
}
