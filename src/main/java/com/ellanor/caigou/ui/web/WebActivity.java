/*
 * Loads one web page in a full-screen WebView. initView reads the url extra, sets the title bar,
 * and loads the page. The presenter, data and observer hooks are empty, so the screen keeps no
 * state beyond the WebView.
 */
package com.ellanor.caigou.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellanor.caigou.R;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;

import java.util.Observable;

import butterknife.BindView;

/**
 * Shows the page at the url extra (banners, agreements); its title parameter is the title.
 */
public class WebActivity extends BaseLangActivity {

    @BindView(R.id.wv_web)
    WebView wv_web;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        // A url without a title parameter gives null, which becomes an empty title in the next
        // line.
        String title = BaseLangUtil.getUrlParma(url, "title");
        initTitleBar(true, title == null ? "" : title);
        // With a WebViewClient set, links followed in the page load inside this WebView and are
        // not handed to another app.
        wv_web.setWebViewClient(new WebViewClient());
        wv_web.getSettings().setJavaScriptEnabled(true);
        // When isEmpty reports the url empty, nothing is loaded and only the title bar shows.
        if (!BaseLangUtil.isEmpty(url)) {
            wv_web.loadUrl(url);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
