/*
 * Shows a clear icon at the right end of an input while it has focus and holds text, and empties
 * it when a tap is released over that icon. The icon is the right drawable from the layout or a
 * system one, and a text watcher and the focus callback both decide whether it is shown.
 */
package com.example.test.andlang.widget.editview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties it.
 */
public class CleanableEditText extends EditText {

    private Drawable clear;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so a drawableRight set in the layout becomes the clear
        // icon.
        clear = getCompoundDrawables()[2];
        if (clear == null) {
            clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon scales with the text: a 40px text size gives a 48x48 icon.
        int size = (int) (getTextSize() * 1.2f);
        clear.setBounds(0, 0, size, size);
        // Starts hidden, because a new view has neither focus nor text to clear.
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The framework can report a focus change while the super constructor runs, before init
        // has set clear.
        if (clear != null) {
            showClear(focused && length() > 0);
        }
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // switched.
        setCompoundDrawables(drawables[0], drawables[1], show ? clear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon's width, so any release right of the text area
        // counts, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
