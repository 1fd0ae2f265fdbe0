/*
 * Shows the top-level goods categories in a list beside a container holding one
 * ClassifyCategoryFragment per category. initData asks the SearchPresenter for the first-level
 * list, and the model later calls update with the tag "reqFirstCategoryList". update then builds
 * the fragments and adapter and shows the first fragment. Tapping a row highlights it and swaps in
 * the fragment at the same index, so the list and the fragments array must keep the same order.
 */
package com.ellanor.caigou.ui.brand;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category1Adapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ClassifyActivity extends BaseLangActivity<SearchPresenter> {


    @BindView(R.id.lv_classify)
    ListView lv_classify;


    @BindView(R.id.container_classify)
    FrameLayout container_classify;

    private List<ClassBean> categoryList;
    private Category1Adapter categoryAdapter;

    private FragmentManager fManager;
    /**
     * One fragment per entry of categoryList at the same index; null until the first-level list
     * arrives.
     */
    private ClassifyCategoryFragment[] fragments;


    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initView() {
        initTitleBar(true,"类目");
        setStatusBar(1, R.color.colorMain);
        initLoading();

        fManager = getSupportFragmentManager();



    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);

    }

    @Override
    public void initData() {
        showWaitDialog();
        //获取数据
        presenter.reqFirstCategoryList();
    }


    @OnItemClick(R.id.lv_classify)
    public void clickItem(int position){


        // Before the list loads the adapter is null and a click does nothing; the length check
        // keeps position inside the fragments array.
        if(categoryAdapter!=null){
            categoryAdapter.setSelectPostion(position);

            if(fragments!=null&&fragments.length>position) {
                fManager.beginTransaction()
                        .replace(R.id.container_classify, fragments[position])
                        .commit();
            }
        }






    }




    @Override
    public void update(Observable o, Object arg) {


        // update is called for every presenter notification, so the tag string selects the
        // first-level list response.
        if("reqFirstCategoryList".equals(arg)){



            categoryList = ((SearchModel) presenter.model).getClassBeanList();

            if(categoryList!=null ){

                fragments=new ClassifyCategoryFragment[categoryList.size()];

                for (int i=0;i<fragments.length;i++){
                    fragments[i]=new ClassifyCategoryFragment();

                    Bundle data =new Bundle();
                    // Each fragment receives its category id under "parentId", which it reads in
                    // initData to request its own subcategories.
                    data.putString("parentId",categoryList.get(i).getId());


                    fragments[i].setArguments(data);
                }


                categoryAdapter=new Category1Adapter(ClassifyActivity.this,categoryList);
                lv_classify.setAdapter(categoryAdapter);


                // An empty category list leaves the container with no fragment.
                if(categoryList!=null&&categoryList.size()>0) {



                    fManager.beginTransaction()
                            .replace(R.id.container_classify, fragments[0])
                            .commit();
                }


            }



        }

    }




    public List<ClassBean> getClassBeanList(){
        List<ClassBean> categoryList=new ArrayList<>();

        for (int i=0;i<20;i++){


            categoryList.add(new ClassBean());
        }

        return categoryList;
    }


}
