package com.example.test.andlang.andlangutil;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * The base of every fragment: the layout from getLayoutId(), its views bound by ButterKnife, then
 * initView, initPresenter and initData. activity is the hosting screen.
 */
public abstract class BaseLangFragment<P extends BaseLangPresenter> extends Fragment implements Observer {

    public P presenter;
    public BaseLangActivity activity;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        activity = (BaseLangActivity) getActivity();
        ButterKnife.bind(this, view);
        initView();
        initPresenter();
        initData();
        return view;
    }
}
