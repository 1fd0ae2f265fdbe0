package com.example.test.andlang.andlangutil;

import java.util.Observer;

/**
 * Sends a screen's requests and fills its model. It creates the model of the given class and
 * registers the screen (the activity, or the fragment when one is given) as its observer.
 */
public abstract class BaseLangPresenter<M extends BaseLangViewModel> {

    public BaseLangActivity activity;
    public BaseLangFragment fragment;
    public M model;

    public BaseLangPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        this(null, activity, clazz);
    }

    @SuppressWarnings("unchecked")
    public BaseLangPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        this.fragment = fragment;
        this.activity = activity;
        try {
            model = (M) clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
        Observer observer = fragment != null ? fragment : activity;
        if (observer != null) {
            model.addObserver(observer);
        }
        initModel();
    }

    public abstract void initModel();
}
