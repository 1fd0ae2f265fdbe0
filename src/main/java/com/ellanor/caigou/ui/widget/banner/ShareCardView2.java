package com.ellanor.caigou.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card banner: a ShareCardView whose neighbouring pages show at its edges.
 */
public class ShareCardView2 extends ShareCardView {

    public ShareCardView2(Context context) {
        this(context, null);
    }

    public ShareCardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        int edge = (int) (24 * getResources().getDisplayMetrics().density);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(edge, 0, edge, 0);
        viewPager.setPageMargin(edge / 3);
    }
}
