/*
 * Shows the second-level categories under every first-level category chosen on the previous screen
 * and saves the chosen one as the user's purchase type. initData reads the passed ClassBean list
 * and sends one reqTwoCategoryList request per entry. Each "reqTwoCategoryList" reply is turned
 * into ClassBrandModel rows and appended to one shared list behind a single adapter. The next
 * button sends the selected class name through reqEditUserInfo. On "reqEditUserInfo" the screen
 * finishes with RESULT_OK, which CgllClass1Activity waits for before closing itself too.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CgllClassAdapter2;
import com.ellanor.caigou.model.ClassBrandModel;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.ClassTwoBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 选择二级分类并保存采购类型
 */
public class CgllClass2Activity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_cgll_class)
    ListView lv_cgll_class;

    private CgllClassAdapter2 cgllClassAdapter2;

    /**
     * Filled only from the "oneClassList" intent extra; if the extra is missing it stays null and
     * no second-level request is sent.
     */
    private List<ClassBean> oneClassList;

    /**
     * Collects rows across all replies. It is created on the first reply and only appended to
     * afterwards, so rows follow the order in which the replies arrive.
     */
    private List<ClassBrandModel> classBrandModelList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cgll_class2;
    }

    @Override
    public void initView() {
        initTitleBar(true, "");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            oneClassList = (List<ClassBean>) intent.getSerializableExtra("oneClassList");
        }
        if(oneClassList != null){
            reqOneClassId();
        }
    }



    @OnClick(R.id.tv_next)
    public void clickNext(){
        if(cgllClassAdapter2 == null){
            return;
        }

        String className = cgllClassAdapter2.getSelectClassName();
        // An empty selected name means nothing is chosen, so the user is prompted and no request
        // is sent.
        if(BaseLangUtil.isEmpty(className)){
            ToastUtil.show(this, "请选择分类");
        }else{
            showWaitDialog();
            Map<String, Object> params = new HashMap<>();
            // Only the second-level class name is saved, under purchaseType; the first-level ids
            // are not part of the request.
            params.put("purchaseType", className);
            presenter.reqEditUserInfo(params);
        }
    }



    @Override
    public void update(Observable o, Object arg) {
        if ("reqTwoCategoryList".equals(arg)) {
            ClassBrandBean classBrandBean = presenter.model.getClassBrandBean();
            if (classBrandBean != null) {
                if(classBrandModelList == null){
                    classBrandModelList = new ArrayList<>();
                }
                classBrandModelList.addAll(getClassBeanList(classBrandBean));
                // The adapter shares the same list object, so later replies only need
                // notifyDataSetChanged rather than a new adapter.
                if(cgllClassAdapter2 == null){
                    cgllClassAdapter2 = new CgllClassAdapter2(this, classBrandModelList);
                    lv_cgll_class.setAdapter(cgllClassAdapter2);
                }else{
                    cgllClassAdapter2.notifyDataSetChanged();
                }
            }
        }else if("reqEditUserInfo".equals(arg)){
            // RESULT_OK is the value CgllClass1Activity checks, together with request code 100,
            // before it closes itself.
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        }
    }

    /**
     * Sends a second-level request for each first-level id and also joins the ids with commas. For
     * example, ids 3 and 7 build "3,7,", and cutting the last character gives "3,7".
     */
    private String reqOneClassId(){
        String oneClassId = "";
        if(oneClassList != null){
            for(ClassBean bean : oneClassList){
                oneClassId = oneClassId + bean.getId() + ",";

                // The wait dialog is shown once per request, that is, once for each first-level
                // class.
                showWaitDialog();
                presenter.reqTwoCategoryList(bean.getId());
            }
        }
        if(!BaseLangUtil.isEmpty(oneClassId)){
            oneClassId = oneClassId.substring(0, oneClassId.length() - 1);
        }
        return oneClassId;
    }

    /**
     * Turns a reply's second-level list into type-2 rows, one per ClassTwoBean in reply order; a
     * null bean or null list gives an empty list, so update then appends nothing.
     */
    public List<ClassBrandModel> getClassBeanList(ClassBrandBean classBrandBean) {
        List<ClassBrandModel> categoryList = new ArrayList<>();
        if (classBrandBean == null) {
            return categoryList;
        }
        List<ClassTwoBean> twoList = classBrandBean.getTwoList();
        if (twoList != null) {
            for (int i = 0; i < twoList.size(); i++) {
                ClassBrandModel classBrandModel = new ClassBrandModel();
                classBrandModel.setType(2);
                classBrandModel.setClassTwoBean(twoList.get(i));
                categoryList.add(classBrandModel);
            }
        }
        return categoryList;
    }
}
