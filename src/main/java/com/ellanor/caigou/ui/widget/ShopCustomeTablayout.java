package com.ellanor.caigou.ui.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.ellanor.caigou.R;

/**
 * The shop page's tabs: the tab bar with a search icon at its right end, above the selected
 * tab's fragment.
 */
public class ShopCustomeTablayout extends CustomeTablayout {

    public ShopCustomeTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per title, the first one showing; a tap on the icon runs searchListener. */
    public void init(int mode, Fragment[] fragments, String[] titles, FragmentManager fm, int searchRes, OnClickListener searchListener) {
        TabLayout tabLayout = getTabLayout();
        removeView(tabLayout);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(tabLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView search = new ImageView(getContext());
        search.setImageResource(searchRes);
        // the search icon is a white one: it sits on the main colour
        search.setBackgroundResource(R.color.colorMain);
        search.setOnClickListener(searchListener);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        search.setPadding(padding, padding, padding, padding);
        bar.addView(search, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        init(mode, fragments, titles, fm);
    }
}
