/*
 * Shows the user's PinCheBean listings from ShopPresenter and links to PcEditActivity for posting
 * a new one. The list is requested in onResume rather than initData, so it is fetched again every
 * time the screen comes back to the front, including after a post. update builds the MypcAdatper
 * on the first "reqShopCar" reply and afterwards only refreshes it.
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

public class MypcActivity extends BaseLangActivity<ShopPresenter> {

    @BindView(R.id.lv_mypc)
    ListView lv_mypc;

    private MypcAdatper mypcAdatper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypc;
    }

    @Override
    public void initView() {
        initTitleBar(true, "我的拼车", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MypcActivity.this, PcEditActivity.class);
                ActivityUtil.getInstance().start(MypcActivity.this, intent);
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
    public void update(Observable o, Object arg) {
        if ("reqShopCar".equals(arg)) {
            List<PinCheBean> pinCheBeanList = ((ShopModel) presenter.model).getPinCheBeanList();

            if (mypcAdatper == null) {
                // The adapter gets false, 2 and the presenter; the 2 is the same value passed to
                // reqShopCar in onResume.
                mypcAdatper = new MypcAdatper(this, pinCheBeanList, false, 2, presenter);
                lv_mypc.setAdapter(mypcAdatper);
            } else {
                mypcAdatper.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, shows the wait dialog and requests from the first
        // page.
        showWaitDialog();
        presenter.reqShopCar(2, false);
    }

    /**
     * Returns a new list of ten PinCheBean objects built with their default constructor.
     */
    private List<PinCheBean> getPinCheList() {
        List<PinCheBean> pinCheBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PinCheBean pinCheBean = new PinCheBean();
            pinCheBeanList.add(pinCheBean);
        }

        return pinCheBeanList;
    }

}
