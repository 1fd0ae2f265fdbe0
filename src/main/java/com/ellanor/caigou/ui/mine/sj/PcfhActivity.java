/*
 * Shows a list of PinCheBean entries loaded through ShopPresenter, with a title-bar action that
 * opens PcEditActivity. Each onResume shows a wait dialog and calls reqShopCar(1, false). When the
 * presenter later notifies update with "reqShopCar", the list from ShopModel goes into a new
 * MypcAdatper on the first load and is refreshed on later loads. Coming back from PcEditActivity
 * triggers onResume again, so the list is requested anew.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MypcAdatper;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.PinCheBean;
import com.ellanor.caigou.presenter.ShopPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class PcfhActivity extends BaseLangActivity<ShopPresenter> {
    @BindView(R.id.lv_pcfh)
    ListView lv_pcfh;
    /**
     * Created on the first "reqShopCar" update and kept afterwards. Later updates only call
     * notifyDataSetChanged, so new data appears only if getPinCheBeanList changes the list the
     * adapter already holds.
     */
    private MypcAdatper mypcAdatper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pcfh;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "拼车发货", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit screen without expecting a result; the list reloads through
                // onResume on return.
                Intent intent = new Intent(PcfhActivity.this, PcEditActivity.class);
                ActivityUtil.getInstance().start(PcfhActivity.this, intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void update(Observable observable, Object data) {
        // Any other notification from the presenter is ignored.
        if ("reqShopCar".equals(data)) {
            ShopModel shopModel = (ShopModel) this.presenter.model;
            List<PinCheBean> pinCheBeans = shopModel.getPinCheBeanList();
            if (mypcAdatper == null) {
                mypcAdatper = new MypcAdatper(this, pinCheBeans, true, 1, presenter);
                lv_pcfh.setAdapter(mypcAdatper);
            } else {
                mypcAdatper.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWaitDialog();
        // The request runs on every resume instead of once in initData, so the list reflects
        // entries added on the edit screen.
        presenter.reqShopCar(1, false);
    }

    private List<PinCheBean> getPinCheList() {
        List<PinCheBean> pinCheBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PinCheBean pinCheBean = new PinCheBean();
            pinCheBeanList.add(pinCheBean);
        }
        return pinCheBeanList;
    }
}
