/*
 * Seller registration step where the user picks business categories and then submits the whole
 * application. initData copies the earlier steps' values from the intent, seeds one empty category
 * row, requests the first-level categories, and shows the customer service number from
 * preferences. Presenter results arrive in update, keyed by action name. The first-level list
 * builds the adapter. Second-level lists go to the adapter row at the model's position. A
 * successful registration opens RegistBuy5Activity with RegistType 2. A RESULT_OK from that screen
 * is passed back to this screen's caller.
 */
package com.ellanor.caigou.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.RegistSellClassAdapter;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ShopClassBean;
import com.ellanor.caigou.presenter.ShopPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class RegistSell5Activity extends BaseLangActivity<ShopPresenter> {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lv_regist_sell_cargory)
    ListView lv_regist_sell_cargory;
    @BindView(R.id.tv_regist_phone)
    Button tv_regist_phone;


    /**
     * Null until reqFirstCategoryList answers; clickAddCargory and clickNext return early while it
     * is null.
     */
    private RegistSellClassAdapter adapter;

    private String nameStr;
    private String phoneStr;
    private String password;//密码
    private String randomCode;

    /**
     * 从上一步传递过来的数据
     */
    private String companyName;//公司名字
    private String businessImg;//营业执照URL
    private String companyUser;//公司法人
    private String companyLegalIdCardImgUrl;//法人身份证地址
    private String dlsqsImgStr;//授权书
    /**
     * Replaced in initData by the stored KEFU_PHONE value; clickKefu dials only when it is not
     * empty.
     */
    private String kfPhone = "";

    /**
     * Holds one ShopClassBean per category row. The adapter is built on this same list, so a row
     * added here appears after notifyDataSetChanged.
     */
    private List<ShopClassBean> shopClassBeanList;

    private final static int REQ_REGIST = 100;
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_sell5;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"卖家经营类目");
        rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
        setStatusBar(1, R.color.colorRedText8);

    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            nameStr = intent.getStringExtra("nameStr");
            phoneStr = intent.getStringExtra("phoneStr");
            companyName = intent.getStringExtra("companyName");
            businessImg = intent.getStringExtra("businessImg");
            companyUser = intent.getStringExtra("companyUser");
            companyLegalIdCardImgUrl = intent.getStringExtra("companyLegalIdCardImgUrl");
            dlsqsImgStr = intent.getStringExtra("dlsqsImgStr");
            password = intent.getStringExtra("password");
            randomCode = intent.getStringExtra("randomCode");
        }
        // Starts with one empty row, so the first category selector is there as soon as the
        // adapter is built.
        shopClassBeanList = new ArrayList<>();
        ShopClassBean shopClassBean = new ShopClassBean();
        shopClassBeanList.add(shopClassBean);
        showWaitDialog();
        presenter.reqFirstCategoryList();

        CGApp.getInstance().getSpUtil();
        kfPhone = PreferencesUtil.getString(this,"KEFU_PHONE");
        tv_regist_phone.setText("拨打官方客服电话" + kfPhone);
    }

    @Override
    public void update(Observable observable, Object actionCode) {
        if ("reqFirstCategoryList".equals(actionCode)){
            List<ClassBean> oneClassList = ((ShopModel)presenter.model).getClassBeanList();
            // The adapter is created only now, because it needs the first-level list the presenter
            // just loaded.
            adapter = new RegistSellClassAdapter(this,shopClassBeanList,oneClassList,presenter);
            lv_regist_sell_cargory.setAdapter(adapter);
            // Recomputes the ListView height from its rows; clickAddCargory repeats this after
            // each new row.
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_regist_sell_cargory);
        }else if ("reqTwoCategoryById".equals(actionCode)){
            // The model's position tells the adapter which row asked for its second-level
            // categories.
            adapter.setTwoClassList(((ShopModel)presenter.model).getTwoClassBeanList(),
                    presenter.model.getPostion());
        }else if ("reqRegShopByAppTwo".equals(actionCode)){
            // Registration succeeded. The result screen is opened for a result under REQ_REGIST,
            // so onActivityResult can pass a RESULT_OK back.
            Intent intent = new Intent(this,RegistBuy5Activity.class);
                intent.putExtra("RegistType",2);
                ActivityUtil.getInstance().startResult(this,
                        intent,REQ_REGIST);
        }
    }

    @OnClick(R.id.btn_add_cargory)
    public void clickAddCargory(){
        // Before the first-level categories load there are no selectors to add, so the click is
        // ignored.
        if (adapter==null){
            return;
        }
        ShopClassBean shopClassBean = new ShopClassBean();
        shopClassBeanList.add(shopClassBean);
        adapter.notifyDataSetChanged();
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_regist_sell_cargory);
    }

    /**
     * 拨打客服电话
     */
    @OnClick(R.id.tv_regist_phone)
    public void clickKefu(){
        if(BaseLangUtil.isEmpty(kfPhone)){
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 提交信息
     */
    @OnClick(R.id.btn_next)
    public void clickNext(){
        if (adapter==null){
            return;
        }
        // The adapter reports the selected ids. The checks run in order, so a missing first-level
        // choice is reported before a missing second-level one.
        String shopOneCategoryId = adapter.getShopOneCategoryId();
        String shopTwoCategoryId = adapter.getShopTwoCategoryId();
        if (BaseLangUtil.isEmpty(shopOneCategoryId)){
            ToastUtil.show(this,"请选择一级类目");
            return;
        }
        if (BaseLangUtil.isEmpty(shopTwoCategoryId)){
            ToastUtil.show(this,"请选择二级类目");
            return;
        }
        // Sends the values read from the intent in initData together with the two category ids.
        // Any extra the launcher left out arrives here as null.
        showWaitDialog();
        ((ShopPresenter)presenter).reqRegShopByAppTwo(nameStr,phoneStr,companyName,businessImg,
                companyUser,companyLegalIdCardImgUrl,password,randomCode,null,
                shopOneCategoryId,shopTwoCategoryId,dlsqsImgStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK under REQ_REGIST is passed back; anything else just reaches the
        // superclass.
        if(resultCode == Activity.RESULT_OK && requestCode == REQ_REGIST){
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
