/*
 * Collects a shop's name, contact name, contact phone, introduction and one or more chosen
 * category pairs, writes them into the ShopBean passed in the starting intent, and submits it
 * through ShopPresenter. initData reads the bean and requests the first-level categories. update
 * receives each presenter result by request name: it stores the first-level list, turns
 * second-level results into ClassBeans for ShopClassDialog, or shows success and exits to
 * MainActivity. The dialog and the list adapter both get the shared handler, whose case 1 requests
 * second-level categories for a class id and case 2 removes a chosen pair. A TextWatcher on the
 * four inputs enables submit only while all of them are non-blank.
 */
package com.ellanor.caigou.ui.shopregist;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.CustomListView;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopRegist2Adapter;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.ClassTwoBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopClassBean;
import com.ellanor.caigou.myinterface.ShopClassI;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.dialog.ShopClassDialog;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ShopRegist2Activity extends BaseLangActivity<ShopPresenter>{
    @BindView(R.id.rl_shopclass)
    RelativeLayout rl_shopclass;

    @BindView(R.id.lv_jylb)
    CustomListView lv_jylb;

    @BindView(R.id.et_dpmc)
    CleanableEditText et_dpmc;

    @BindView(R.id.et_lxr)
    CleanableEditText et_lxr;

    @BindView(R.id.et_lxdh)
    CleanableEditText et_lxdh;

    @BindView(R.id.et_dpjs)
    EditText et_dpjs;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Registration data from the starting intent; if it is missing, submit does nothing.
     */
    private ShopBean shopBean;
    private ShopClassDialog shopClassDialog;
    /**
     * Stays null until the reqFirstCategoryList result arrives; clickShopClass ignores taps until
     * then.
     */
    private List<ClassBean> oneClassList;
    /**
     * Chosen category pairs; the same list object is given to shopRegist2Adapter, so each change
     * here needs notifyDataSetChanged to show.
     */
    private List<ShopClassBean> shopClassBeanList;
    private ShopRegist2Adapter shopRegist2Adapter;
    /**
     * These four comma-joined values are rebuilt by getClassInfo on every submit.
     */
    private String shopOneCategoryId;
    private String shopTwoCategoryId;
    private String shopOneCategoryName;
    private String shopTwoCategoryName;

    /**
     * One watcher is shared by all four inputs; only afterTextChanged acts, re-checking the button
     * after every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeButtonState();
        }
    };


    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so messages
     * run there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 加载二级类别
                case 1:{
                    // obj must hold the class id as a String; the reply comes back in update as
                    // reqTwoCategoryList.
                    String classid = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqTwoCategoryList(classid
                    );
                }break;
                // 删除已选类别
                case 2:{
                    // arg1 is an index into shopClassBeanList, and an out-of-range index throws;
                    // removing one entry frees a slot, so the picker row is shown again.
                    int position = msg.arg1;
                    shopClassBeanList.remove(position);
                    shopRegist2Adapter.notifyDataSetChanged();
                    rl_shopclass.setVisibility(View.VISIBLE);
                }break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_regist2;
    }

    @Override
    public void initView() {
        initTitleBar(true, "");
        initLoading();

        et_dpmc.addTextChangedListener(textWatcher);
        et_lxr.addTextChangedListener(textWatcher);
        et_lxdh.addTextChangedListener(textWatcher);
        et_dpjs.addTextChangedListener(textWatcher);

    }

    /**
     * 改变提交按钮状态
     */
    public void changeButtonState(){
        // Inputs are trimmed, so whitespace-only text counts as empty: "  " in et_dpjs keeps the
        // button grey and disabled. The category list is not checked here.
        if(BaseLangUtil.isEmpty(et_dpmc.getText().toString().trim())
                || BaseLangUtil.isEmpty(et_dpjs.getText().toString().trim())
                || BaseLangUtil.isEmpty(et_lxr.getText().toString().trim())
                || BaseLangUtil.isEmpty(et_lxdh.getText().toString().trim())){
            tv_submit.setBackgroundResource(R.mipmap.bg_grey_btn);
            tv_submit.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv_submit.setEnabled(false);
        }else{
            tv_submit.setBackgroundResource(R.mipmap.bg_red_btn);
            tv_submit.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            tv_submit.setEnabled(true);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!= null){
            // shopBean stays null if the extra is absent, and clcikSubmit then returns early.
            shopBean = (ShopBean) intent.getSerializableExtra("shopBean");
        }
        // The result arrives later in update; oneClassList is null until then.
        presenter.reqFirstCategoryList();

        shopClassBeanList = new ArrayList<>();
        // The adapter gets the same list object plus the handler whose case 2 removes entries from
        // it.
        shopRegist2Adapter = new ShopRegist2Adapter(this,shopClassBeanList,handler);
        lv_jylb.setAdapter(shopRegist2Adapter);
    }

    @OnClick(R.id.rl_shopclass)
    public void clickShopClass(){
        // Taps before the first-level list has arrived do nothing.
        if(oneClassList == null){
            return;
        }
        // The first tap builds the dialog with its selection callback; later taps reuse it through
        // showDialog, so the dialog keeps the oneClassList it was built with.
        if(shopClassDialog == null){
            shopClassDialog = new ShopClassDialog(this, oneClassList, handler, new ShopClassI() {
                @Override
                public void select(ClassBean oneClass, ClassBean twoClass) {
                    ShopClassBean shopClassBean = new ShopClassBean();
                    shopClassBean.setOneClass(oneClass);
                    shopClassBean.setTwoClass(twoClass);
                    shopClassBeanList.add(shopClassBean);
                    shopRegist2Adapter.notifyDataSetChanged();
                    // At three chosen pairs the picker row is hidden so no fourth can be added
                    // through it; at one or two it stays visible.
                    if(shopClassBeanList.size() == 3){
                        rl_shopclass.setVisibility(View.GONE);
                    }else{
                        rl_shopclass.setVisibility(View.VISIBLE);
                    }
                    shopClassDialog.closeDialog();
                }
            });
        }else{
            shopClassDialog.showDialog();
        }
    }

    @OnClick(R.id.tv_submit)
    public void clcikSubmit(){
        // With no intent bean there is nothing to fill in, so the tap is ignored without a
        // message.
        if(shopBean == null){
            return;
        }
        // Unlike changeButtonState these values are not trimmed, so leading and trailing spaces
        // are sent as typed.
        String shopName = et_dpmc.getText().toString();
        String shopContactName = et_lxr.getText().toString();
        String shopContactTel = et_lxdh.getText().toString();
        String shopIntroduction = et_dpjs.getText().toString();

        // The category count is checked only here, so the button can be enabled while no category
        // is chosen.
        if(shopClassBeanList.size() == 0){
            ToastUtil.show(this, "请选择经营类别");
            return;
        }
        // Fills the four category fields that the setters below read.
        getClassInfo();

        shopBean.setShopName(shopName);
        shopBean.setShopContactName(shopContactName);
        shopBean.setShopContactTel(shopContactTel);
        shopBean.setShopIntroduction(shopIntroduction);
        shopBean.setShopOneCategoryId(shopOneCategoryId);
        shopBean.setShopOneCategoryName(shopOneCategoryName);
        shopBean.setShopTwoCategoryId(shopTwoCategoryId);
        shopBean.setShopTwoCategoryName(shopTwoCategoryName);

        // organzeType and shopGrade are put as strings after the conversion, replacing any value
        // objectToMap stored under those keys; a value of 2 becomes "2".
        Map<String,Object> params =  CGUtil.objectToMap(shopBean);
        params.put("organzeType",""+shopBean.getOrganzeType());
        params.put("shopGrade",""+shopBean.getShopGrade());
        // The reply arrives in update as reqRegistShop.
        showWaitDialog();
        presenter.reqRegistShop(params);
    }

    /**
     * Joins the chosen pairs into four comma-separated strings, adding a comma after each value
     * and cutting the last one off. For pairs (first id 5 "A", second id 9 "B") and (first id 7
     * "C", second id 12 "D") this gives shopOneCategoryId "5,7", shopOneCategoryName "A,C",
     * shopTwoCategoryId "9,12" and shopTwoCategoryName "B,D".
     */
    private void getClassInfo() {
        // Reset first, because the fields outlive each submit and would otherwise keep growing.
        shopOneCategoryId = "";
        shopOneCategoryName = "";
        shopTwoCategoryId = "";
        shopTwoCategoryName = "";
        for (int i = 0; i < shopClassBeanList.size(); i++) {
            ClassBean oneClass = shopClassBeanList.get(i).getOneClass();
            ClassBean twoClass = shopClassBeanList.get(i).getTwoClass();
            shopOneCategoryId = shopOneCategoryId  + oneClass.getId() + ",";
            shopOneCategoryName = shopOneCategoryName  + oneClass.getCategoryName() + ",";
            shopTwoCategoryId = shopTwoCategoryId  + twoClass.getId() + ",";
            shopTwoCategoryName = shopTwoCategoryName  + twoClass.getCategoryName() + ",";
        }
        // With an empty list the strings stay empty and are left as they are; clcikSubmit rules
        // that case out before calling.
        if(!BaseLangUtil.isEmpty(shopOneCategoryId)){
            shopOneCategoryId = shopOneCategoryId.substring(0, shopOneCategoryId.length()-1);
        }
        if(!BaseLangUtil.isEmpty(shopOneCategoryName)){
            shopOneCategoryName = shopOneCategoryName.substring(0, shopOneCategoryName.length()-1);
        }
        if(!BaseLangUtil.isEmpty(shopTwoCategoryId)){
            shopTwoCategoryId = shopTwoCategoryId.substring(0, shopTwoCategoryId.length()-1);
        }
        if(!BaseLangUtil.isEmpty(shopTwoCategoryName)){
            shopTwoCategoryName = shopTwoCategoryName.substring(0, shopTwoCategoryName.length()-1);
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        // arg carries the name of the finished request; any other value is ignored.
        if ("reqFirstCategoryList".equals(arg)) {
            oneClassList = ((ShopModel) presenter.model).getClassBeanList();
        }else if("reqTwoCategoryList".equals(arg)){
            // Each ClassTwoBean is copied into a ClassBean holding only id and name, the type the
            // dialog takes. A null result or a null list leaves the dialog unchanged, and the
            // converted list is dropped if no dialog exists yet.
            ClassBrandBean classBrandBean = presenter.model.getClassBrandBean();
            if(classBrandBean != null){
                List<ClassTwoBean> classTwoBeans = classBrandBean.getTwoList();
                if(classTwoBeans != null){
                    List<ClassBean> twoClassBeanList = new ArrayList<>();
                    for(int i=0;i<classTwoBeans.size();i++){
                        ClassTwoBean classTwoBean = classTwoBeans.get(i);
                        ClassBean classBean = new ClassBean();
                        classBean.setId(classTwoBean.getId());
                        classBean.setCategoryName(classTwoBean.getCategoryName());
                        twoClassBeanList.add(classBean);
                    }
                    if(shopClassDialog != null){
                        shopClassDialog.setTwoClassList(twoClassBeanList);
                    }
                }
            }
        }else if("reqRegistShop".equals(arg)){
            // On success a toast is shown and ActivityUtil exits back to MainActivity.
            ToastUtil.show(this,"入驻成功");
            ActivityUtil.getInstance().exitToActivity(this, MainActivity.class);
        }
    }

    @Override
    protected void goBack() {
        new ConfirmDialog(this, "确认放弃本次编辑结果？", "确认", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {
                ActivityUtil.getInstance().exit(ShopRegist2Activity.this);
            }

            @Override
            public void executeCancel() {

            }
        });
    }
}
