package com.ellanor.caigou.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items, one of them current: it shows the visible items around the current one, which
 * sits in the middle at full strength while the others are faded. Dragging moves the current item
 * one row per row height dragged, and a tap on a row makes that row current.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragged;
    /** The height of a row as last laid out; the rows are made anew on each move. */
    private int rowHeight;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        layoutItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        layoutItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the item current, kept within the items; the changing listeners hear of a change. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        layoutItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void layoutItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            View item = i >= 0 && i < getItemsCount()
                    ? viewAdapter.getItem(i, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            rowHeight = getChildAt(0).getHeight();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (rowHeight > 0) {
                    while (event.getY() - lastY >= rowHeight) {
                        lastY += rowHeight;
                        setCurrentItem(currentItem - 1);
                    }
                    while (lastY - event.getY() >= rowHeight) {
                        lastY -= rowHeight;
                        setCurrentItem(currentItem + 1);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && rowHeight > 0) {
                    setCurrentItem(currentItem - visibleItems / 2 + (int) (event.getY() / rowHeight));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
