/*
 * Lets list rows slide sideways: onInterceptTouchEvent records where the finger went down and on
 * which row, and takes over the gesture once it turns horizontal; onTouchEvent then opens or
 * closes that row when the finger lifts. A row opens by scrolling its own content left by the
 * width of its last child, and openRow remembers the one open row so a touch on a different row
 * closes it.
 */
package com.example.test.andlang.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A list whose rows slide left under a finger to show their last child, the row's delete button,
 * which sits right of the row's visible width; a slide right, or touching another row, closes it.
 */
public class SwipeListView extends ListView {

    /**
     * The distance the finger must move before a move counts as a swipe rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private View touchedRow;
    private View openRow;
    /**
     * Set by either touch method once the gesture turns horizontal, and cleared on each down and
     * when the gesture ends.
     */
    private boolean swiping;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            // pointToPosition gives an adapter position, and subtracting the first visible
            // position turns it into the child index on screen.
            touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            // Touching anywhere except the open row closes it before anything else happens, even
            // if the touch turns into a scroll.
            if (openRow != null && openRow != touchedRow) {
                openRow.scrollTo(0, 0);
                openRow = null;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
            // Returning true sends the rest of the gesture to onTouchEvent and a cancel to the
            // row's own views.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A move can still start a swipe here when no child took the down event, so interception
        // never ran for it.
        if (swiping || (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev))) {
            swiping = true;
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                float dx = ev.getX() - downX;
                // Any leftward net movement opens the row; with a slop of 16, a swipe that passed
                // it and ends at dx = -5 still opens.
                if (dx < 0) {
                    open(touchedRow);
                } else if (touchedRow != null) {
                    touchedRow.scrollTo(0, 0);
                    if (openRow == touchedRow) {
                        openRow = null;
                    }
                }
                swiping = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // With a slop of 16, dx = 30 and dy = 10 is a swipe, while dx = 30 and dy = 40 is left to
        // the list as a scroll.
        return touchedRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    private void open(View row) {
        // Rows with fewer than two children have nothing to show and are not moved or remembered
        // as open.
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            // A positive x scrolls the row's content left, bringing its last child into view from
            // beyond the right edge.
            row.scrollTo(group.getChildAt(group.getChildCount() - 1).getWidth(), 0);
            openRow = row;
        }
    }
}
