/*
 * Flows its visible children into rows. onMeasure and onLayout both walk the children with the
 * same wrap rule and the same dividerCol. onMeasure finds the height (and the width when
 * unbounded), and onLayout places each child. Gone children take no space. The two loops must wrap
 * in the same way, or children land outside the measured height.
 */
package com.ellanor.caigou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children left to right in rows, starting a new row when the next child no longer
 * fits the width: the chips of the search history, the purchase categories and the SKUs.
 */
public class PredicateLayout extends ViewGroup {

    /** The gap in pixels between two children of a row, and between two rows. */
    private int dividerCol;

    public PredicateLayout(Context context) {
        super(context);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerCol(int dividerCol) {
        this.dividerCol = dividerCol;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width there is no right edge, so the children form one row, and the
        // width becomes the widest x plus right padding.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first child of a row never wraps, so a child wider than the row sits alone on
            // its own row. With right 300 and x 250, a child 80 wide wraps, because 330 > 300.
            if (!unbounded && x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + dividerCol;
                rowHeight = 0;
            }
            x += w + dividerCol;
            // x already includes a trailing gap, so the gap is taken off before comparing widths.
            widest = Math.max(widest, x - dividerCol);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int measuredWidth = unbounded ? widest + getPaddingRight() : width;
        // The bottom of the last row plus bottom padding. With no visible children, only the top
        // and bottom padding remain.
        int measuredHeight = y + rowHeight + getPaddingBottom();
        // resolveSize lets an exact or at-most height spec limit the computed height.
        setMeasuredDimension(measuredWidth, resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width given to this layout, so the rows match the ones measured at that width.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, including the exception for the first child of a row.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + dividerCol;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + dividerCol;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
