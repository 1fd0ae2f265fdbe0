package com.ellanor.caigou.ui.widget.swipe;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull to refresh: a header above the content shows while the content, already at its top, is
 * pulled down; let go past the header's height, it refreshes until refreshComplete.
 */
public class RefreshLayout extends LinearLayout {

    /** The steps of one pull. */
    public interface OnRefreshListener2 {
        void onRefreshing();

        void onPull();

        void onReset();

        void onComplete();
    }

    private static final int HEADER_HEIGHT_DP = 60;

    private final int touchSlop;
    private final int headerHeight;
    private View header;
    private OnRefreshListener2 listener;
    private float downY;
    private boolean pulling;
    private boolean refreshing;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        setHeaderOffset(0);
    }

    public void setRefreshListener2(OnRefreshListener2 listener) {
        this.listener = listener;
    }

    public void startAnim(ObjectAnimator animator) {
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stopAnim(ObjectAnimator animator) {
        animator.cancel();
    }

    /** Ends a refresh: the header goes away. */
    public void refreshComplete() {
        if (listener != null && refreshing) {
            listener.onComplete();
        }
        refreshing = false;
        setHeaderOffset(0);
        if (listener != null) {
            listener.onReset();
        }
    }

    /** Shows this much of the header, from 0 (hidden) to its height. */
    private void setHeaderOffset(int visible) {
        if (header != null) {
            header.setVisibility(visible > 0 ? VISIBLE : GONE);
            LayoutParams params = (LayoutParams) header.getLayoutParams();
            params.height = Math.max(1, visible);
            header.setLayoutParams(params);
        }
    }

    private boolean contentAtTop() {
        View content = getChildAt(getChildCount() - 1);
        return content == null || content == header || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || header == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
            if (listener != null) {
                listener.onPull();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            setHeaderOffset(Math.min(pulled, headerHeight * 2));
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            if (pulled >= headerHeight) {
                refreshing = true;
                setHeaderOffset(headerHeight);
                if (listener != null) {
                    listener.onRefreshing();
                }
            } else {
                refreshComplete();
            }
        }
        return true;
    }
}
