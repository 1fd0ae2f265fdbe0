/*
 * A puzzle slider held in three fields: position (0 to 1), state (drag, ok, fail) and the bitmaps.
 * Touch events in the bar move position and redraw. On lift, the listener gets the position. The
 * caller then calls ok() or fail(), and those change state, which decides what onDraw paints.
 * setUp must supply the bitmaps before anything but the bar is drawn, and its ratio together with
 * the width sets the measured height.
 */
package com.ellanor.caigou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动验证: a picture with a block in it and a slider bar below. Dragging the slider moves the
 * block across the picture; when the finger is lifted the listener hears the position reached,
 * from 0 (left) to 1 (right), and the screen answers ok() or fail(). After ok() the picture shows
 * the completed image and the slider stays put until reset().
 */
public class DragImageView extends View {

    public interface DragListenner {
        void onDrag(float position);
    }

    /**
     * The three values of state. onTouchEvent moves between drag and nothing else, while ok() and
     * fail() set the other two.
     */
    private static final int STATE_DRAG = 0;
    private static final int STATE_OK = 1;
    private static final int STATE_FAIL = 2;

    private Bitmap cover;
    private Bitmap block;
    private Bitmap coverOk;
    /** The picture's height as a part of its width. */
    private float ratio = 0.345f;
    /**
     * Fraction of the slider's travel, kept in 0..1 by the clamp in ACTION_MOVE. The slider and
     * the block both read it in onDraw.
     */
    private float position;
    private float downX;
    /**
     * The finger's x and the position at ACTION_DOWN. Moves are measured from these, so a drag
     * continues from where the slider was instead of jumping to the finger.
     */
    private float downPosition;
    private boolean dragging;
    private int state = STATE_DRAG;
    private DragListenner dragListenner;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Height of the bar, which is also the side of the square slider: 44 dp, so 88 px at density
     * 2.
     */
    private final int barHeight;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (44 * getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The picture, the block that is dragged, the picture shown once solved, and the picture's height to width. */
    public void setUp(Bitmap cover, Bitmap block, Bitmap coverOk, float ratio) {
        this.cover = cover;
        this.block = block;
        this.coverOk = coverOk;
        this.ratio = ratio;
        // A new ratio changes the measured height, so layout must run again, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    public void ok() {
        state = STATE_OK;
        invalidate();
    }

    public void fail() {
        state = STATE_FAIL;
        // The slider goes back to the left, but the fail colour and text stay until the next touch
        // sets state to drag.
        position = 0;
        invalidate();
    }

    public void reset() {
        state = STATE_DRAG;
        position = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. Width 1000 with ratio 0.345 and an 88 px bar measures 345 +
        // 88 = 433 px.
        setMeasuredDimension(width, pictureHeight(width) + barHeight);
    }

    private int pictureHeight(int width) {
        return (int) (width * ratio);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_OK) {
            // Once ok() is called, touches are not consumed, and only reset() lets dragging start
            // again.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press on the picture is refused, so only presses in the bar start a drag.
                if (event.getY() < pictureHeight(getWidth())) {
                    return false;
                }
                dragging = true;
                state = STATE_DRAG;
                downX = event.getX();
                downPosition = position;
                // Keeps a scrolling parent from taking over the gesture while the slider is
                // dragged sideways.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The slider is barHeight wide, so it can travel width - barHeight. With width
                    // 1000 and bar 88, travel is 912, and a 456 px move from position 0 gives 0.5.
                    float travel = getWidth() - barHeight;
                    position = travel <= 0 ? 0 : Math.max(0, Math.min(1, downPosition + (event.getX() - downX) / travel));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // An up without a drag that started in the bar is consumed but reports nothing.
                if (dragging) {
                    dragging = false;
                    if (dragListenner != null) {
                        dragListenner.onDrag(position);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled gesture resets to drag at 0 without calling the listener.
                reset();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int picture = pictureHeight(width);
        Bitmap shown = state == STATE_OK ? coverOk : cover;
        if (shown != null) {
            rect.set(0, 0, width, picture);
            canvas.drawBitmap(shown, null, rect, null);
        }
        if (state != STATE_OK && block != null) {
            // The block is a square half the picture's height, centred vertically. Its left edge
            // uses position * (width - size), so it reaches the right edge at 1. With picture 345
            // and width 1000, size is 172.5 and position 0.5 gives left 413.75.
            float size = picture / 2f;
            float left = position * (width - size);
            rect.set(left, (picture - size) / 2, left + size, (picture + size) / 2);
            canvas.drawBitmap(block, null, rect, null);
        }
        // the bar, its word and the slider
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRect(0, picture, width, picture + barHeight, paint);
        paint.setColor(state == STATE_FAIL ? Color.parseColor("#D32F2F") : Color.parseColor("#666666"));
        String word = state == STATE_OK ? "验证通过" : state == STATE_FAIL ? "验证失败，请重新拖动" : "向右拖动滑块完成拼图";
        // Subtracting half of ascent plus descent centres the text vertically in the bar.
        canvas.drawText(word, width / 2f, picture + barHeight / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(state == STATE_OK ? Color.parseColor("#43A047") : Color.parseColor("#E53935"));
        // Uses the same travel as the touch code, so the slider stays under the finger.
        float left = position * (width - barHeight);
        canvas.drawRect(left, picture, left + barHeight, picture + barHeight, paint);
    }
}
