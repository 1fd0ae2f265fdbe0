// Stand-in for com.ahtrun.mytablayout.CustomeTablayout (the author's own tab library, served by no
// registry): a design TabLayout above a container that shows the selected tab's fragment.
package com.ahtrun.mytablayout;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CustomeTablayout extends LinearLayout {

    private final TabLayout tabLayout;
    private final FrameLayout container;
    private Fragment[] fragments;
    private FragmentManager fragmentManager;
    private boolean addPosted;

    public CustomeTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        container.setId(generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // Added first, so the fragment is showing before any listener the app sets is told.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** One tab per title, mode being TabLayout.MODE_FIXED or MODE_SCROLLABLE. */
    public void init(int mode, Fragment[] fragments, String[] titles, FragmentManager fm) {
        this.fragments = fragments;
        this.fragmentManager = fm;
        tabLayout.setTabMode(mode);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    /** Narrows the indicator to the tab's text. */
    public void reflex(Activity activity) {
        tabLayout.setTabIndicatorFullWidth(false);
    }

    public void select(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Like a pager's pages, the tabs' fragments are all made on a later pass of the main loop,
     * once this view is attached, not while the screen is still being created; after that a tab
     * shows its fragment at once.
     */
    private void showFragment(int index) {
        if (fragments == null || index >= fragments.length) {
            return;
        }
        if (!fragments[index].isAdded()) {
            if (!addPosted) {
                addPosted = true;
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!fragmentManager.isDestroyed()) {
                            commitShow(tabLayout.getSelectedTabPosition());
                        }
                    }
                });
            }
            return;
        }
        commitShow(index);
    }

    private void commitShow(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (!fragments[i].isAdded()) {
                transaction.add(container.getId(), fragments[i]);
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
