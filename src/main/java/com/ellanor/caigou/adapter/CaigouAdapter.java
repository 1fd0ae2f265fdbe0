/*
 * Lists purchase requests with image, goods name, requested quantity, creation time and a status
 * label. Tapping a row opens the request detail, and the delete button asks the MinePresenter to
 * update the request. When isDHD is set, the detail page gets isFrom 2 and delete does nothing.
 * Binding the second-to-last row triggers the next page load through the presenter, filtered by
 * state.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.caigou.CaigouDetailActivity;

import java.util.List;

public class CaigouAdapter extends BaseLangAdapter<CaigouBean> {

    private MinePresenter presenter;

    private String state;

    private  boolean isDHD = false ;//是否是点货单

    public CaigouAdapter(Activity context, List<CaigouBean> data, MinePresenter presenter, String state, boolean isDHD) {
        super(context, R.layout.listview_caigou_item, data);
        this.presenter = presenter;
        this.state = state;
        this.isDHD = isDHD;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final CaigouBean item) {
        RelativeLayout rl_caigou_item = (RelativeLayout) helper.getView(R.id.rl_caigou_item);
        ImageView iv_goodimg_item = (ImageView) helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodname_item = (TextView) helper.getView(R.id.tv_goodname_item);
        TextView tv_cgtime_item = (TextView) helper.getView(R.id.tv_cgtime_item);
        TextView tv_state_item = (TextView) helper.getView(R.id.tv_state_item);
        TextView tv_goodnum_item = (TextView) helper.getView(R.id.tv_goodnum_item);
        Button delete = (Button) helper.getView(R.id.delete);

        //商品图片
        iv_goodimg_item.setImageDrawable(null);
        // The image was just cleared, so a row with no URL shows nothing. The goods image URL is
        // preferred; otherwise the first entry of the comma-separated detail list is used, e.g.
        // a.jpg,b.jpg loads a.jpg.
        if (!BaseLangUtil.isEmpty(item.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, item.getGoodsImgUrl());
        } else if (!BaseLangUtil.isEmpty(item.getDetailImgUrl())) {
            String imgArr[] = item.getDetailImgUrl().split(",");
            if (imgArr != null && imgArr.length > 0) {
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, imgArr[0]);
            }
        }


        //商品名字
        tv_goodname_item.setText(item.getGoodsName());

        //采购数量
        String unitStr = "采购 " + item.getGoodsCount();
        // Quantity text is 采购 followed by the count, plus a space and the unit when one is set.
        if (!BaseLangUtil.isEmpty(item.getUnit())) {
            unitStr += " " + item.getUnit();
        }
        tv_goodnum_item.setText(unitStr);

        //采购时间
        tv_cgtime_item.setText(item.getCreateTimeStr());

        // Status 0, 1 and 2 map to pending, closed and done; any other value leaves the label text
        // as it was.
        switch (item.getStatus()) {
            case 0:
                tv_state_item.setText("待处理");
                break;
            case 1:
                tv_state_item.setText("已关闭");

                break;
            case 2:
                tv_state_item.setText("已完成");
                break;
        }

        rl_caigou_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaigouDetailActivity.class);
                // isFrom is 2 when isDHD is set and 0 otherwise; the purchase id is passed
                // alongside it.
                if(isDHD){
                    intent.putExtra("isFrom", 2);
                }else{
                    intent.putExtra("isFrom", 0);
                }
                intent.putExtra("id", item.getId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });

        //删除
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDHD){
                    //点货单不能删除
                }else{
                    presenter.reqUpdatePurchase(item.getId());
                }
            }
        });

        //加载更多
        if (postion == getCount() - 2) {
            // This check is reached when the row two from the end is bound, e.g. position 18 of 20
            // rows; with fewer than two rows it never fires. The presenter's haveMore guards the
            // request, which passes true as its first argument plus the current state and isDHD.
            if (presenter != null && presenter.haveMore) {
                presenter.reqPurchaseList(true, state,isDHD);
            }
        }

    }

    /**
     * Changes the filter used by later page loads; rows already shown are not refetched here.
     */
    public void setState(String newState) {
        state = newState;
    }

}
