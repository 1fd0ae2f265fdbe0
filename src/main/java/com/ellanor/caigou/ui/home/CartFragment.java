/*
 * Shows the shopping cart list, switches the bottom area between a checkout bar and a manage bar,
 * and sends the selected SKUs to checkout, batch delete or batch collect. Every server call goes
 * through the CartPresenter, and each result comes back to update() as a string tag. The list
 * response builds a new CartAdapter and shows either the list or the empty-cart panel. The adapter
 * is given this fragment's Handler, whose messages refresh the rows and the check-all box or
 * rewrite the total price. After a delete or collect, the whole list is requested again through
 * refreshData().
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CartAdapter;
import com.ellanor.caigou.model.CartModel;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.settle.SettleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CartFragment extends BaseLangFragment<CartPresenter> {

    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.lv_cart)
    ListView lv_cart;
    @BindView(R.id.ll_cart_jiesuan)
    LinearLayout ll_cart_jiesuan;
    @BindView(R.id.ll_cart_manager)
    LinearLayout ll_cart_manager;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.tv_cart_jsprice)
    TextView tv_cart_jsprice;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;

    /**
     * Replaced on every list response and null until the first one arrives, which is why each
     * click handler checks it before use.
     */
    private CartAdapter cartAdapter;
    /**
     * The last list read from the CartModel; it may be null when the model has none.
     */
    private ArrayList<CartBean> cartBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }
    @Override
    public void initView() {
        // The back row starts hidden; initData shows it only when the arguments carry isActivity
        // set to true.
        lang_ll_back.setVisibility(View.GONE);
        lang_tv_title.setText("购物车");
        lang_tv_right.setText("管理");

        iv_no_data.setImageResource(R.mipmap.icon_cart_empty);
        tv_no_data.setText("购物车竟然是空的");
        tv_no_data.setVisibility(View.VISIBLE);

        tv_nodata_reload.setText("再忙也要记得买点什么");
        tv_nodata_reload.setVisibility(View.VISIBLE);
        tv_nodata_reload.setBackgroundColor(activity.getResources().getColor(R.color.lang_colortransparent));
    }

    @Override
    public void initPresenter() {
        // The model class is passed so the presenter can hold the CartModel that update() later
        // casts presenter.model to.
        presenter=new CartPresenter(this,activity,CartModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            // A missing key reads as false, so without this flag the back row keeps the hidden
            // state set in initView.
            boolean isActivity=bundle.getBoolean("isActivity");
            if(isActivity){
                lang_ll_back.setVisibility(View.VISIBLE);
            }
        }

        refreshData();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The literal is on the left of each comparison, so a null arg falls through every branch.
        if("reqCarList".equals(arg)){
            cartBeanList=((CartModel)presenter.model).getCartBeanList();
            // A null list hides the ListView, but an empty non-null list still gets a new adapter,
            // so the total is recomputed for zero rows.
            if(cartBeanList!=null) {
                lv_cart.setVisibility(View.VISIBLE);
                cartAdapter = new CartAdapter(activity, cartBeanList, presenter, handler);
                lv_cart.setAdapter(cartAdapter);
                // Message 1 writes the total price for the fresh adapter at once, before any row
                // is touched.
                handler.sendEmptyMessage(1);
            }else{
                lv_cart.setVisibility(View.GONE);
            }
            // Null and empty both count as an empty cart. For example, size 0 shows the empty
            // panel and hides the manage button, so manage mode cannot be entered with no rows.
            if(cartBeanList==null||cartBeanList.size()<=0){
                rl_nodata.setVisibility(View.VISIBLE);
                lang_tv_right.setVisibility(View.GONE);
            }else{
                rl_nodata.setVisibility(View.GONE);
                lang_tv_right.setVisibility(View.VISIBLE);
            }
        }else if("reqAddCar".equals(arg)){
            // nothing to do after adding to the cart
        }else if("reqBatchDelCar".equals(arg)){
            ToastUtil.show(activity,"删除成功");
            // Reloading ends in the reqCarList branch above, which replaces the adapter so the
            // removed rows disappear.
            refreshData();
        }else if("reqBatchCollectCar".equals(arg)){
            ToastUtil.show(activity,"关注成功");
            refreshData();
        }
    }

    // what 0: refresh the list and the check-all box; what 1: recompute the total price
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(cartAdapter!=null){
                        cartAdapter.refreshData();
                        // The check-all state is read 100 ms after the adapter refresh instead of
                        // right after it.
                        cb_check_all.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cb_check_all.setChecked(cartAdapter.isAllCheck());
                            }
                        }, 100);
                    }
                    break;
                case 1:
                    if(cartAdapter!=null){
                        tv_cart_jsprice.setText(cartAdapter.computerFee());
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick(R.id.lang_tv_right)
    public void clickManager(){
        String rightStr=lang_tv_right.getText().toString();
        // The button's own text acts as the mode flag: "管理" means the checkout bar is showing, and
        // "完成" means the manage bar is showing.
        if("管理".equals(rightStr)){
            lang_tv_right.setText("完成");
            ll_cart_jiesuan.setVisibility(View.GONE);
            ll_cart_manager.setVisibility(View.VISIBLE);
            // Entering manage mode starts with no row selected.
            if(cartAdapter!=null){
                cb_check_all.setChecked(false);
                cartAdapter.setAllCheck(false);
            }
        }else if("完成".equals(rightStr)){
            lang_tv_right.setText("管理");
            ll_cart_jiesuan.setVisibility(View.VISIBLE);
            ll_cart_manager.setVisibility(View.GONE);
            // Leaving manage mode selects every row again. For example, a cart of 3 rows with 1
            // picked returns to checkout with all 3 checked.
            if(cartAdapter!=null){
                cb_check_all.setChecked(true);
                cartAdapter.setAllCheck(true);
            }
        }
    }

    @OnClick(R.id.tv_cart_jiesuan)
    public void clickJiesuan(){
        if(cartAdapter==null) return;
        // The adapter builds the list of currently selected SKUs; the size check below assumes it
        // is never null.
        ArrayList<TradeCarSku> tradeCarSkuList=cartAdapter.getTradeCarSkuList();
        if(tradeCarSkuList.size()==0){
            ToastUtil.show(activity,"请选择要结算的商品");
            return;
        }
        Intent intent=new Intent(activity,SettleActivity.class);
        Bundle bundle=new Bundle();
        // An ArrayList is used because putSerializable needs a Serializable value; it is stored
        // under the key "TradeCarSkuList".
        bundle.putSerializable("TradeCarSkuList", tradeCarSkuList);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.tv_cart_delete)
    public void clickDeleteCar(){
        if(cartAdapter!=null){
            List<TradeCarSku> tradeCarSkuList=cartAdapter.getTradeCarSkuList();
            if(tradeCarSkuList.size()==0){
                ToastUtil.show(activity,"请选择要删除的商品");
                return;
            }
            ((CartPresenter)presenter).reqBatchDelCar(tradeCarSkuList);
        }
    }

    @OnClick(R.id.tv_cart_guanzhu)
    public void clickGzCar(){
        if(cartAdapter!=null){
            List<TradeCarSku> tradeCarSkuList=cartAdapter.getTradeCarSkuList();
            if(tradeCarSkuList.size()==0){
                ToastUtil.show(activity,"请选择要移入关注的商品");
                return;
            }
            ((CartPresenter)presenter).reqBatchCollectCar(tradeCarSkuList);
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void goBack(){
        ActivityUtil.getInstance().exit(activity);
    }

    public void refreshData() {
        // The wait dialog is shown before the request; the response arrives in update() under
        // "reqCarList".
        activity.showWaitDialog();
        presenter.reqCarList();
    }

    @OnClick(R.id.cb_check_all)
    public void clickCheckAll(){
        // This runs on click, so isChecked() already holds the box's new state, which is copied to
        // every row.
        boolean isCheckAll=cb_check_all.isChecked();
        if(cartAdapter!=null){
            cartAdapter.setAllCheck(isCheckAll);
        }
    }

    private List<CartBean> getCartBeanList(){
        List<CartBean> cartBeanList=new ArrayList<>();

        for(int i=0;i<10;i++){
            CartBean cartBean=new CartBean();
            cartBeanList.add(cartBean);
        }
        return cartBeanList;
    }
}
