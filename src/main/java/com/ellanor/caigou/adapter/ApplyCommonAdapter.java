/*
 * Shows CoreSystemBean values as single-choice rows with a checkbox, keeps the chosen row index in
 * the adapter and reports each choice to an optional Handler. The owner reads the choice back
 * through getSelPostion.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CoreSystemBean;

import java.util.List;

/**
 * apply项
 */
public class ApplyCommonAdapter extends BaseLangAdapter<CoreSystemBean> {

    /**
     * Index of the chosen row, -1 while nothing has been chosen. Only one row is checked at a time
     * because convert compares every row against this value.
     */
    private int selPostion = -1;

    private Handler handler;

    public ApplyCommonAdapter(Activity context, List<CoreSystemBean> data, Handler handler) {
        super(context, R.layout.listview_apply_item, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, CoreSystemBean item) {
        RelativeLayout rl_reason_item = (RelativeLayout) helper.getView(R.id.rl_reason_item);
        TextView tv_apply_itme = (TextView) helper.getView(R.id.tv_apply_itme);
        CheckBox rb_apply_item = (CheckBox) helper.getView(R.id.rb_apply_item);

        if (selPostion == postion) {
            rb_apply_item.setChecked(true);
        } else {
            rb_apply_item.setChecked(false);
        }

        tv_apply_itme.setText(item.getValue());

        rl_reason_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing all rows after storing the index unchecks the previous choice. The
                // handler then gets an empty message with what 0, or nothing is sent if no handler
                // was given.
                selPostion = postion;
                notifyDataSetChanged();
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }

            }
        });

    }

    public int getSelPostion() {
        return selPostion;
    }
}
