/*
 * Lists saved invoice titles, showing the taxpayer name and number and a default badge on the
 * default entry. Binding the second-to-last row asks MinePresenter for the next page while its
 * haveMore flag is set. The edit icon opens MyfpEditActivity in edit mode with the whole bean, and
 * uses a request code so the hosting activity can refresh on return.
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
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.mine.MyfpEditActivity;

import java.util.List;

public class FapiaoAdapter extends BaseLangAdapter<FapiaoBean> {
    private MinePresenter presenter;

    public FapiaoAdapter(Activity context, List<FapiaoBean> data, MinePresenter presenter) {
        super(context, R.layout.listview_fp_item, data);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final FapiaoBean item) {
        TextView tv_fp_name = helper.getView(R.id.tv_fp_name);
        TextView tv_fp_default = helper.getView(R.id.tv_fp_default);
        TextView tv_fp_sh = helper.getView(R.id.tv_fp_sh);
        ImageView iv_addr_edit = helper.getView(R.id.iv_addr_edit);

        tv_fp_name.setText(item.getTaxPayerName());
        // The badge is set both ways because row views are reused by the base adapter.
        if(item.isDefault()) {
            tv_fp_default.setVisibility(View.VISIBLE);
        }else {
            tv_fp_default.setVisibility(View.GONE);
        }
        tv_fp_sh.setText(item.getTaxPayerNumber());

        // With 10 rows the request fires at position 8; a one-row list never matches because the
        // target is -1.
        if(postion == getCount() - 2 && presenter != null && presenter.haveMore)
        {
            presenter.reqInvoiceList(true);
        }
        iv_addr_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyfpEditActivity.class);
                intent.putExtra("isEditFp", true);
                Bundle bundle = new Bundle();
                // The bean goes into the bundle as a Serializable, which the putSerializable call
                // requires FapiaoBean to implement.
                bundle.putSerializable("FapiaoBean", item);
                intent.putExtras(bundle);
                // Request code 100 delivers the edit result to the context activity's
                // onActivityResult.
                ActivityUtil.getInstance().startResult(context, intent, 100);
            }
        });
    }
}
