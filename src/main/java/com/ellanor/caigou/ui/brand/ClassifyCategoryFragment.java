/*
 * Shows the second-level entries under one parent category, whose id arrives in the "parentId"
 * argument that ClassifyActivity sets. initData requests them through the presenter. When the
 * model calls update with "reqTwoCategoryList", the fetched ClassBrandBean is flattened into
 * ClassBrandModel rows for Category2Adapter. When brands exist, the first row is a type-1
 * recommended-brands group, and each subcategory follows as a type-2 row.
 */
package com.ellanor.caigou.ui.brand;

import android.os.Bundle;
import android.view.ViewConfiguration;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category2Adapter;
import com.ellanor.caigou.model.ClassBrandModel;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.ClassTwoBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ClassifyCategoryFragment extends BaseLangFragment<SearchPresenter> {
    @BindView(R.id.lv_class)
    ListView lv_class;

    private Category2Adapter adapter;
    /**
     * Stays null when no arguments were set and is passed to the request unchanged.
     */
    private String parentId;//上级分类id



    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_category;
    }

    @Override
    public void initView() {

        lv_class.setFriction(ViewConfiguration.getScrollFriction() * 2);//提高fling衰减速度
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this,activity, SearchModel.class);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            parentId = args.getString("parentId");

        }

        // The wait dialog belongs to the host activity, not to this fragment.
        activity.showWaitDialog();

        presenter.reqTwoCategoryList(parentId);


    }




    @Override
    public void update(Observable o, Object arg) {


        // Only the second-level list response rebuilds the adapter; other notification tags are
        // ignored.
        if("reqTwoCategoryList".equals(arg)){


            ClassBrandBean classBrandBean = ((SearchModel) presenter.model).getClassBrandBean();
            if(classBrandBean!=null ){


                List<ClassBrandModel> classBrandModelList = getClassBeanList(classBrandBean);


                adapter=new Category2Adapter(activity,classBrandModelList);
                lv_class.setAdapter(adapter);

            }

        }

    }


    /**
     * With 3 brands and 2 subcategories the result has 3 rows: one type-1 row whose group holds
     * the 3 brands as ClassBean children, then the two subcategories as type-2 rows in their
     * received order. A null input, or both lists null or empty, gives an empty list.
     */
    public List<ClassBrandModel> getClassBeanList(ClassBrandBean classBrandBean){
        List<ClassBrandModel> categoryList=new ArrayList<>();

        if(classBrandBean==null){
            return categoryList;
        }


        List<BrandBean>  brandBeanList   = classBrandBean.getBrandCategaryList();
        List<ClassTwoBean> classTwoBeanList=   classBrandBean.getTwoList();


        // Brands are copied into ClassBean children so the adapter can draw them like subcategory
        // children: brand name becomes the category name, the id carries over, and the logo
        // becomes the image url.
        if(brandBeanList!=null&&brandBeanList.size()>0){

            ClassBrandModel classBrandModel=new ClassBrandModel();

            classBrandModel.setType(1);

            ClassTwoBean brandClassTwoBean=new ClassTwoBean();
            brandClassTwoBean.setCategoryName("推荐品牌");

            List<ClassBean> classBeanList=new ArrayList<>();
            for (int i=0;i<brandBeanList.size();i++){
                BrandBean brandBean=brandBeanList.get(i);
                ClassBean classBean=new ClassBean();
                classBean.setCategoryName(brandBean.getBrandName());
                classBean.setId(brandBean.getId());
                classBean.setImgUrl(brandBean.getBrandLogo());
                classBeanList.add(classBean);
            }
            brandClassTwoBean.setChildList(classBeanList);

            classBrandModel.setClassTwoBean(brandClassTwoBean);

            categoryList.add(classBrandModel);
        }




        // A null subcategory list adds nothing, and any brand row built above is still returned on
        // its own.
        if(classTwoBeanList!=null){

            for (int i = 0; i<classTwoBeanList.size(); i++) {

                ClassBrandModel classBrandModel=new ClassBrandModel();
                classBrandModel.setType(2);
                classBrandModel.setClassTwoBean(classTwoBeanList.get(i));
                categoryList.add(classBrandModel);
            }
        }

        return categoryList;
    }
}
