/*
 * Binds each address entry to a list row showing the contact name and phone, a default-address
 * label and the full address. The edit icon opens the address editor for that entry and starts it
 * for a result, so the hosting activity can react when it returns.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.ui.mine.AddrEditActivity;

import java.util.List;

public class AddrAdapter extends BaseLangAdapter<AddrBean> {
    public AddrAdapter(Activity context, List<AddrBean> data) {
        super(context, R.layout.listview_addr_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final AddrBean item) {
        TextView tv_addr_name = (TextView) helper.getView(R.id.tv_addr_name);
        TextView tv_addr_default = (TextView) helper.getView(R.id.tv_addr_default);
        TextView tv_addr_address = (TextView) helper.getView(R.id.tv_addr_address);
        ImageView iv_addr_edit = (ImageView) helper.getView(R.id.iv_addr_edit);

        // Name and phone are joined with three spaces into one line.
        tv_addr_name.setText(item.getPersonName() + "   " + item.getMobile());

        if(item.isFlag()){
            tv_addr_default.setVisibility(View.VISIBLE);
        }else{
            tv_addr_default.setVisibility(View.GONE);
        }

        // Province, city, area and street address are concatenated with no separator between them.
        tv_addr_address.setText(item.getProvince() + item.getCity() + item.getArea() + item.getAddress());

        iv_addr_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives isEditAddr true and the whole AddrBean as a Serializable. It
                // is launched through ActivityUtil with request code 100, which the calling
                // activity must match when it handles the result.
                Intent intent = new Intent(context, AddrEditActivity.class);
                intent.putExtra("isEditAddr", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AddrBean",item);
                intent.putExtras(bundle);
                ActivityUtil.getInstance().startResult(context, intent,100);
            }
        });

    }

}
