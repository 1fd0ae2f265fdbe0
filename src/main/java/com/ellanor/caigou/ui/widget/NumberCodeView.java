/*
 * An EditText that accepts up to COUNT digits and paints them in its own row of boxes instead of
 * as normal text. Each text change runs the TextWatcher, which tells the listener whether the code
 * is full. onDraw recomputes the box size from the view's size on every draw and marks the box
 * where the next digit goes. getInputCode returns the typed digits.
 */
package com.ellanor.caigou.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The boxes of an SMS code: one box a digit. Each change is reported to the listener, as
 * onInputIng while digits are missing and onInputFinish once all of them are typed.
 */
public class NumberCodeView extends EditText {

    public interface OnNumberInputListener {
        void onInputFinish();

        void onInputIng();
    }

    /** The digits of a code. */
    public static final int COUNT = 6;

    private OnNumberInputListener onNumberInputListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Text can never grow past COUNT, so length == COUNT means the code is full.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setBackgroundColor(Color.TRANSPARENT);
        // onDraw does not call the EditText drawing, so the view's own text and cursor never show,
        // and the boxes are all that is painted.
        setCursorVisible(false);
        setMinHeight((int) (56 * density));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes are not reported.
                if (onNumberInputListener == null) {
                    return;
                }
                // Runs on every change: deleting a digit from a full code reports onInputIng, and
                // setting full text again reports finish again.
                if (s.length() == COUNT) {
                    onNumberInputListener.onInputFinish();
                } else {
                    onNumberInputListener.onInputIng();
                }
            }
        });
    }

    public void setOnNumberInputListener(OnNumberInputListener onNumberInputListener) {
        this.onNumberInputListener = onNumberInputListener;
    }

    public String getInputCode() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getInputCode();
        float gap = 8 * density;
        // The box side is the smaller of a width share and the height less one gap. At width 1080
        // and density 3, gap is 24 and the share is (1080 - 168) / 6 = 152. At height 168 the
        // limit is 144, so box is 144.
        float box = Math.min((getWidth() - gap * (COUNT + 1)) / COUNT, getHeight() - gap);
        // Centres the row of boxes: (1080 - 864 - 120) / 2 = 48.
        float left = (getWidth() - box * COUNT - gap * (COUNT - 1)) / 2;
        float top = (getHeight() - box) / 2;
        for (int i = 0; i < COUNT; i++) {
            float x = left + i * (box + gap);
            // the box to type in next is marked
            paint.setStyle(Paint.Style.STROKE);
            // The box at the typed length is drawn thicker and red. When all COUNT digits are
            // typed, no box is marked.
            paint.setStrokeWidth(i == code.length() ? 2 * density : density);
            paint.setColor(i == code.length() ? Color.parseColor("#E53935") : Color.parseColor("#999999"));
            canvas.drawRect(x, top, x + box, top + box, paint);
            if (i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#333333"));
                // Half of ascent plus descent is subtracted so the digit sits centred in its box.
                canvas.drawText(code.substring(i, i + 1), x + box / 2, top + box / 2 - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
