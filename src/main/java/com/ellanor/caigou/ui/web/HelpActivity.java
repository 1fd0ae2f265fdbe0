/*
 * Shows one help image whose URL arrives in the "imgUrl" extra, and titles the screen with that
 * URL's "title" parameter, or leaves the title blank. The bitmap is loaded through Glide: the wait
 * dialog appears when loading starts, and it closes on failure or once the image is ready. When
 * the image is ready, the view is resized to the full screen width, with its height scaled to keep
 * the image's aspect ratio.
 */
package com.ellanor.caigou.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.ellanor.caigou.R;

import java.util.Observable;

public class HelpActivity extends BaseLangActivity {
    @BindView(R.id.iv_help)
    ImageView iv_help;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, no title bar is set up and no image is loaded.
        if(intent!=null) {
            String url = intent.getStringExtra("imgUrl");
            String title = BaseLangUtil.getUrlParma(url,"title");
            if(!BaseLangUtil.isEmpty(title)) {
                initTitleBar(true, title);
            } else {
                initTitleBar(true, "");
            }
            // An empty URL skips loading, so the screen shows only its title bar.
            if (!BaseLangUtil.isEmpty(url)) {
                GlideUtil.getInstance().loadImageToBitmap(this, url, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        showWaitDialog();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap skips display and sizing, but the wait dialog is still
                        // dismissed below.
                        if (resource != null) {
                            int screenWidth = BaseLangUtil.getDisplayWidth(HelpActivity.this);
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            iv_help.setImageBitmap(resource);
                            // Height scales by the ratio of screen width to image width; for
                            // example, a 1080-pixel screen and a 540×2000 image give 1080*2000/540
                            // = 4000. The multiplication comes first, so integer division
                            // truncates only once.
                            int valueHeight = screenWidth * imageHeight / imageWidth;
                            iv_help.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, valueHeight));
                        }
                        dismissWaitDialog();
                    }
                });
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
