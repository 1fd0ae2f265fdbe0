/*
 * Detail screen for one purchase or dispatch request, identified by the "id" extra. initData uses
 * "isFrom" to pick the title and which controls show, then asks the presenter for the detail. The
 * presenter reports back through update, with the request name as arg. On "reqPurchaseDetail",
 * update copies the model's bean into caigouBean and redraws through refreshData. Closing the
 * request, a "reqSelectPrice" result and an OK return from BaojiaActivity each fetch the detail
 * again. Quoting and calling do nothing until a bean has loaded.
 */
package com.ellanor.caigou.ui.caigou;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.CustomGridView;
import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.BaojiaAdapter;
import com.ellanor.caigou.adapter.CaigouImgAdapter;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.presenter.CaigouPresenter;
import com.ellanor.caigou.ui.mine.sj.BaojiaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 采购详情
 */

public class CaigouDetailActivity extends BaseLangActivity<CaigouPresenter> {

    @BindView(R.id.gv_caigou_good)
    CustomGridView gv_caigou_good;
    @BindView(R.id.lv_baojia)
    CustomListView lv_baojia;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head_tip)
    ImageView iv_head_tip;
    @BindView(R.id.tv_guanzhu_item)
    TextView tv_guanzhu_item;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_good_miaoshu)
    TextView tv_good_miaoshu;
    @BindView(R.id.tv_baojia_num)
    TextView tv_baojia_num;
    @BindView(R.id.tv_gbxq)
    TextView tv_gbxq;

    /**
     * Defaults to 0 and a null id when the intent lacks the extras; both values are passed on
     * unchanged to the presenter and the adapter.
     */
    private int isFrom; //0,1是采购大厅进入， 2，3是调货大厅进入
    private String id;

    private CaigouBean caigouBean;
    private CaigouImgAdapter caigouImgAdapter;
    private BaojiaAdapter baojiaAdapter;

    /**
     * Request code for BaojiaActivity; onActivityResult checks it before reloading.
     */
    private final int REQ_BAOJIA = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caigou_detail;
    }

    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new CaigouPresenter(this, CaigouModel.class);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            isFrom = intent.getIntExtra("isFrom", 0);
            id = intent.getStringExtra("id");
        }

        // Values 1 and 3 show the bottom bar and hide the close button. Value 2, and any other
        // value including the default 0, hide the bar and wire the close button instead. Only 2
        // and 3 use the dispatch title.
        if (isFrom == 1) {
            initTitleBar(true, "采购需求详情");
            ll_bottom.setVisibility(View.VISIBLE);
            tv_gbxq.setVisibility(View.GONE);
        } else if (isFrom == 2) {
            initTitleBar(true, "调货需求详情");
            ll_bottom.setVisibility(View.GONE);
            tv_gbxq.setVisibility(View.VISIBLE);

            tv_gbxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWaitDialog();
                    // The wait dialog stays up until the result arrives; update then re-requests
                    // the detail.
                    presenter.reqUpdateShopPurchaseGoods(id);
                }
            });
        } else if (isFrom == 3) {
            initTitleBar(true, "调货需求详情");
            ll_bottom.setVisibility(View.VISIBLE);
            tv_gbxq.setVisibility(View.GONE);
        } else {
            initTitleBar(true, "采购需求详情");
            ll_bottom.setVisibility(View.GONE);
            tv_gbxq.setVisibility(View.VISIBLE);

            tv_gbxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWaitDialog();
                    presenter.reqUpdateShopPurchaseGoods(id);
                }
            });
        }

        // Runs for every isFrom value. The result reaches update as "reqPurchaseDetail" before
        // refreshData draws anything.
        showWaitDialog();
        presenter.reqPurchaseDetail(id);
    }

    @OnClick({R.id.tv_ljbj})
    public void clickLJBJ() {
        // Does nothing until the detail has loaded, because the quote screen receives the bean as
        // a serializable extra.
        if (caigouBean == null) {
            return;
        }
        Intent intent = new Intent(this, BaojiaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("caigouBean", caigouBean);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().startResult(this, intent, REQ_BAOJIA);
    }

    @OnClick({R.id.tv_dhgt})
    public void clickDHGT() {
        if (caigouBean == null) {
            return;
        }
        String phone = caigouBean.getShopContactTel();
        // If the phone is missing or empty, the tap is ignored. Otherwise ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call.
        if (BaseLangUtil.isEmpty(phone)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqPurchaseDetail".equals(arg)) {
            // Reads the bean that the presenter's model stored for this request.
            caigouBean = ((CaigouPresenter) presenter).model.getCaigouBean();
            refreshData();
        } else if ("reqUpdateShopPurchaseGoods".equals(arg)) {
            // After a close or a price selection, the detail is fetched again so the status and
            // the quote list show the change.
            showWaitDialog();
            presenter.reqPurchaseDetail(id);
        } else if ("reqSelectPrice".equals(arg)) {
            showWaitDialog();
            presenter.reqPurchaseDetail(id);
        }
    }

    /**
     * Redraws every field from caigouBean and rebuilds both adapters. It returns early while
     * nothing has loaded.
     */
    public void refreshData() {
        if (caigouBean == null) {
            return;
        }
        if (!BaseLangUtil.isEmpty(caigouBean.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_head, caigouBean.getShopHeardImgUrl());
        }
        // Both branches hide tv_guanzhu_item; only the tip icon depends on isCompany.
        if (caigouBean.isCompany()) {
            iv_head_tip.setVisibility(View.VISIBLE);
            tv_guanzhu_item.setVisibility(View.GONE);
        } else {
            iv_head_tip.setVisibility(View.GONE);
            tv_guanzhu_item.setVisibility(View.GONE);
        }

        // The shop name wins and the nickname is the fallback. If both are empty, tv_name keeps
        // whatever text it had.
        if (!BaseLangUtil.isEmpty(caigouBean.getShopName())) {
            tv_name.setText(caigouBean.getShopName());
        } else if (!BaseLangUtil.isEmpty(caigouBean.getNickName())) {
            tv_name.setText(caigouBean.getNickName());
        }

        tv_good_name.setText(caigouBean.getGoodsName());
        // Example: a count of "10" with unit "kg" gives "10 kg"; with an empty unit it stays "10".
        String unitStr = caigouBean.getGoodsCount();
        if (!BaseLangUtil.isEmpty(caigouBean.getUnit())) {
            unitStr = unitStr + " " + caigouBean.getUnit();
        }
        tv_good_num.setText(unitStr);

        // Statuses 1 and 2 also hide the close button and the bottom bar, overriding what initData
        // chose from isFrom. A status outside 0 to 2 leaves tv_state's text unchanged.
        switch (caigouBean.getStatus()) {
            case 0:
                tv_state.setText("待处理");
                break;
            case 1:
                tv_state.setText("已关闭");

                tv_gbxq.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                break;
            case 2:
                tv_state.setText("已完成");

                tv_gbxq.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                break;
        }

        if (!BaseLangUtil.isEmpty(caigouBean.getDescption())) {
            tv_good_miaoshu.setVisibility(View.VISIBLE);
            tv_good_miaoshu.setText(caigouBean.getDescption());
        } else {
            tv_good_miaoshu.setVisibility(View.GONE);
        }

        tv_baojia_num.setText("报价商家（" + caigouBean.getPriceCount() + "）");

        // New adapters are built on each refresh instead of updating the old ones.
        caigouImgAdapter = new CaigouImgAdapter(this, getImgList(), null, false);
        gv_caigou_good.setAdapter(caigouImgAdapter);

        // The quote list gets the status, isFrom, id and presenter, so its rows can send requests
        // through this screen's presenter.
        baojiaAdapter = new BaojiaAdapter(this, caigouBean.getShopList(), caigouBean.getStatus(), isFrom, id, presenter);
        lv_baojia.setAdapter(baojiaAdapter);
    }

    /**
     * Detail URLs come first, split on commas; the single goods image is used only when that split
     * yields nothing. Example: "a.jpg,b.jpg" gives two entries. An empty detail value with goods
     * "c.jpg" gives [c.jpg]. Both empty gives an empty list. Note that split keeps empty middle
     * entries: "a,,b" gives three entries.
     */
    private List<String> getImgList() {
        List<String> stringList = new ArrayList<>();

        if (caigouBean != null) {
            if (!BaseLangUtil.isEmpty(caigouBean.getDetailImgUrl())) {
                String[] imgArr = caigouBean.getDetailImgUrl().split(",");
                if (imgArr != null && imgArr.length > 0) {
                    for (int i = 0; i < imgArr.length; i++) {
                        stringList.add(imgArr[i]);
                    }
                }
            }

            if (stringList.size() > 0) {
                return stringList;
            }

            if (!BaseLangUtil.isEmpty(caigouBean.getGoodsImgUrl())) {
                stringList.add(caigouBean.getGoodsImgUrl());
            }
        }

        return stringList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the quote screen reloads the detail; a cancelled return leaves
        // the shown data as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (REQ_BAOJIA == requestCode) {
                showWaitDialog();
                presenter.reqPurchaseDetail(id);
            }
        }

        // The base handling still runs after this screen's own reload.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
