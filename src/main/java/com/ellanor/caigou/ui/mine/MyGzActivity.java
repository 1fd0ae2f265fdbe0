/*
 * Shows the user's followed goods and followed shops in one SwipeListView and switches between two
 * adapters using the two tab TextViews. searchType records the visible tab: 1 for goods, 2 for
 * shops. update() checks it before attaching a newly created adapter, so a late response for the
 * hidden tab does not replace the list on screen. Unfollowing leads to a "reqDelete…" signal. That
 * handler shows a toast and reloads the matching list.
 */
package com.ellanor.caigou.ui.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GzGoodAdapter;
import com.ellanor.caigou.adapter.GzShopAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyGzActivity extends BaseLangActivity<MinePresenter> {

    private GzShopAdapter gzShopAdapter;
    private GzGoodAdapter gzGoodAdapter;

    @BindView(R.id.lv_mygz)
    SwipeListView lv_mygz;

    @BindView(R.id.tv_item_typesh)
    TextView tv_item_typesh;

    @BindView(R.id.tv_item_typesp)
    TextView tv_item_typesp;

    /**
     * Starts at 1 to match initData, which loads the goods list first.
     */
    private int searchType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gz;
    }

    @Override
    public void initView() {
        initTitleBar(true, "我的关注");
        initLoading();

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        // MyLljlActivity makes the same call with 2 as the second argument. This screen always
        // sends 1.
        presenter.reqGoodCollectList(false,1);
    }

    @OnClick(R.id.tv_item_typesp)
    public void clickShangPin() {
        searchType = 1;
        // A filled background marks the active tab and a stroke-only background marks the other.
        // clickShangHu swaps the two.
        tv_item_typesp.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typesh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        // An existing adapter is attached at once so the other tab's rows are not shown while the
        // request is pending. On the first visit, update() attaches it instead.
        if (gzGoodAdapter != null) {
            lv_mygz.setAdapter(gzGoodAdapter);
        }
        showWaitDialog();
        presenter.reqGoodCollectList(false,1);
    }

    @OnClick(R.id.tv_item_typesh)
    public void clickShangHu() {
        searchType = 2;
        tv_item_typesp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typesh.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        if (gzShopAdapter != null) {
            lv_mygz.setAdapter(gzShopAdapter);
        }
        showWaitDialog();
        presenter.reqShopCollectList(false);
    }


    @Override
    public void update(Observable o, Object arg) {
        if ("reqShopCollectList".equals(arg)) {
            List<CollectShopBean> collectShopBeanList=((MineModel) presenter.model).getCollectShopBeanList();
            if(gzShopAdapter==null){
                gzShopAdapter=new GzShopAdapter(this,collectShopBeanList,presenter);
                // The shop adapter is created regardless of the tab but attached only if the shop
                // tab is still selected. Otherwise clickShangHu attaches it later.
                if (searchType == 2) {
                    lv_mygz.setAdapter(gzShopAdapter);
                }
            }else{
                gzShopAdapter.notifyDataSetChanged();
            }

        } else if ("reqDeleteCollect".equals(arg)) {
            ToastUtil.show(MyGzActivity.this,"已取消关注该店铺");
            showWaitDialog();
            // The reload goes through reqShopCollectList, so the shop adapter is refreshed by the
            // branch above.
            presenter.reqShopCollectList(false);

        }  else if ("reqGoodCollectList".equals(arg)) {
            List<CollectGoodBean> collectGoodBeanList=((MineModel) presenter.model).getCollectGoodBeanList();
            if(gzGoodAdapter ==null){
                gzGoodAdapter =new GzGoodAdapter(this,collectGoodBeanList,presenter);
                if (searchType == 1) {
                    lv_mygz.setAdapter(gzGoodAdapter);
                }
            }else{
                gzGoodAdapter.notifyDataSetChanged();
            }

        } else if ("reqDeleteGoodCollect".equals(arg)) {
            ToastUtil.show(MyGzActivity.this,"已取消关注该商品");
            showWaitDialog();
            // The reload again sends 1, matching the goods tab's own request.
            presenter.reqGoodCollectList(false,1);

        }
    }


    private List<GoodBean> getGoodBeanList() {
        List<GoodBean> goodBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodBean goodBean = new GoodBean();
            goodBeanList.add(goodBean);
        }
        return goodBeanList;
    }

    private List<ShopBean> getShopBeanList() {
        List<ShopBean> shopBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ShopBean goodBean = new ShopBean();
            shopBeanList.add(goodBean);
        }
        return shopBeanList;
    }
}
