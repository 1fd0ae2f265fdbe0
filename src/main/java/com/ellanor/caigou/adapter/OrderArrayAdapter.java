/*
 * Supplies a string array to a Spinner. The closed spinner shows the chosen item centred in small
 * text. The dropdown paints the row at selectPosition in colorMain and the other rows in
 * colorBlackText. Each dropdown row watches its own touches, so picking the current choice again
 * still reaches the handler.
 */
package com.ellanor.caigou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ellanor.caigou.R;

/**
 * 订单列表“待确认发票”下拉框的适配器：选中项在下拉列表中高亮。
 * The Spinner reports no selection when the item already selected is picked again, so a tap on
 * that item is sent to the handler as message 10 with the position in arg1.
 */
public class OrderArrayAdapter extends ArrayAdapter<String> {

    private Handler handler;
    private Spinner spinner;
    /**
     * Starts at 0, so the first row is highlighted until setSelectPosition is called; it is kept
     * apart from the spinner's own selection.
     */
    private int selectPosition;

    public OrderArrayAdapter(Context context, String[] items, Handler handler, Spinner spinner) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.handler = handler;
        this.spinner = spinner;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws the rows so the dropdown picks up the new highlight colour.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super may hand back a reused convertView, so the styling below is applied on every call
        // rather than only when the view is first made.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 0, 0, 0);
        textView.setTextSize(12);
        textView.setShadowLayer(3, 0, 0, Color.WHITE);
        return textView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTextColor(getContext().getResources().getColor(position == selectPosition ? R.color.colorMain : R.color.colorBlackText));
        // A new listener is set each time a row is bound, so a reused view always reports the
        // position it shows now.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift counts, and only on the row that is already selected; for
                // example, with item 2 selected, lifting on row 2 sends what 10 with arg1 2, while
                // lifting on row 1 sends nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && position == spinner.getSelectedItemPosition() && handler != null) {
                    Message message = new Message();
                    message.what = 10;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
                // Returning false leaves the touch to the dropdown, so the normal pick-and-close
                // still happens.
                return false;
            }
        });
        return textView;
    }
}
