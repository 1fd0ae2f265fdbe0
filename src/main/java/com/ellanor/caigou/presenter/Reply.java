package com.ellanor.caigou.presenter;

import com.ellanor.caigou.util.CGHttpUtil;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.LangHttpInterface;

import java.util.Map;

/**
 * A reply that acts on success only: an error code (CGHttpUtil shows its msg), no data or no
 * connection change nothing.
 */
abstract class Reply<T> implements LangHttpInterface<T> {

    /** Posts a write whose success only notifies the presenter's screen with key. */
    static void post(final BaseLangPresenter<?> presenter, String path, Map<String, Object> params, final String key) {
        CGHttpUtil.postHttp(presenter.activity, path, params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                presenter.model.notifyData(key);
            }
        });
    }

    @Override
    public void empty() {
    }

    @Override
    public void error() {
    }

    @Override
    public void fail() {
    }
}
