/*
 * Lists shops with their settlement period and main business category in listview_minezq_item.
 * When the second-to-last row is bound while haveMore holds, it asks the MinePresenter for the
 * next page of settlement models.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.List;

public class MineZqAdapter extends BaseLangAdapter<MineZqBean> {

    private MinePresenter presenter;

    public MineZqAdapter(Activity context, List<MineZqBean> data, MinePresenter presenter) {
        super(context, R.layout.listview_minezq_item, data);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final MineZqBean item) {
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        TextView tv_zq_js = helper.getView(R.id.tv_zq_js);
        TextView tv_zq_jy = helper.getView(R.id.tv_zq_jy);

        tv_shop_name.setText(item.getShopName());

        // A month length of 0 shows 现结; any other value is followed by 月结, so 3 becomes "3月结".
        if(item.getMonthLength() == 0){
            tv_zq_js.setText("现结");
        } else {
            tv_zq_js.setText(item.getMonthLength() +"月结");
        }

        tv_zq_jy.setText("主要经营："+item.getShopTwoCategoryName());

        // Paging trigger: with 10 rows, binding position 8 requests more.
        if (postion == getCount() - 2) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqSettlementModelList(true);
            }
        }
    }

}
