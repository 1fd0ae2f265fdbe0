/*
 * A FrameLayout holding a ViewPager and a row of dots. Both are driven by the pages list, which
 * setCardData refills and the adapter reads. The page-change listener moves the highlighted dot
 * and reports to BannerScrollStateI. The timer is the next Runnable on a main-thread Handler,
 * which reposts itself. setCardData starts it when autoChange is set, and stopTimer or detaching
 * stops it.
 */
package com.ellanor.caigou.ui.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellanor.caigou.R;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: its pages' pictures side by side, a dot per page below them, and a timer that turns
 * to the next page every few seconds until it is stopped. A tap on a page hands its ActivityBean
 * to the OnItemClickL.
 */
public class ShareCardView extends FrameLayout {

    /** A tap on a page. */
    public interface OnItemClickL {
        void onItemClick(Object object);
    }

    /** The pager's scroll state (0 at rest) and the page shown. */
    public interface BannerScrollStateI {
        void onPageScrollStateChanged(int state);

        void changePage(int curIndex);
    }

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 4000;

    protected final ViewPager viewPager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The banner's own copy of the pages. setCardData refills it, and the adapter and the click
     * handlers read it.
     */
    private final List<ActivityBean> pages = new ArrayList<>();
    private OnItemClickL onItemClickL;
    private BannerScrollStateI bannerScrollStateI;
    /**
     * Read only in setCardData. Changing it later neither starts nor stops a running timer.
     */
    private boolean autoChange = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 page nothing turns, but the runnable keeps reposting. On the last of 3
            // pages, (2 + 1) % 3 = 0 goes back to the first page.
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            // The runnable reposts itself, so only removeCallbacks in stopTimer ends the loop.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ShareCardView(Context context) {
        this(context, null);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Given in raw pixels, so it is not scaled by density.
        dotsParams.bottomMargin = 12;
        addView(dots, dotsParams);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's ImageView is also its key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ActivityBean bean = pages.get(position);
                // Uses the large image url unless it is empty, and then the small one.
                ImageLoadUtils.doLoadImageUrl(imageView, BaseLangUtil.isEmpty(bean.getImgMaxUrl()) ? bean.getImgMinUrl() : bean.getImgMaxUrl());
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickL != null) {
                            // Reads the page at tap time from the current list, using the position
                            // captured when the page was made.
                            onItemClickL.onItemClick(pages.get(position));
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

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged remove and rebuild every page, so new
                // data replaces stale pictures.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.changePage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setCardData(ShareCardItem item) {
        // A null item or null list leaves the banner empty with no dots.
        pages.clear();
        if (item != null && item.getDataList() != null) {
            pages.addAll(item.getDataList());
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without animation.
        viewPager.setCurrentItem(0, false);
        dots.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            // Dots are 16 px squares with 6 px side margins, also in raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(6, 0, 6, 0);
            dots.addView(dot, params);
        }
        // Called directly because onPageSelected may not fire when the pager is already on page 0.
        showDot(0);
        // Removes any earlier post first, so repeated setCardData calls do not stack timers and
        // speed up the turns.
        stopTimer();
        if (autoChange) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The current dot takes the main colour, and all the others white.
            dots.getChildAt(i).setBackgroundResource(i == position ? R.color.colorMain : R.color.lang_colorWhite);
        }
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public void setBannerScrollStateI(BannerScrollStateI bannerScrollStateI) {
        this.bannerScrollStateI = bannerScrollStateI;
    }

    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    public void stopTimer() {
        handler.removeCallbacks(next);
    }

    /** Hides the page dots. */
    public void hiddenViewGroup() {
        dots.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the timer. Reattaching does not restart it, and only setCardData posts
        // it again.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
