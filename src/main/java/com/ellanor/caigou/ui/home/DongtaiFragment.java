/*
 * Shows a feed in a RecyclerView with a header image taken from a system setting. Two tabs differ
 * only in the type value sent with the request: "" for fx and "1" for gz. Requests go through
 * MainPresenter and come back to update() by tag. A scroll listener stops any video this feed is
 * playing once its row leaves the fully visible range. The lifecycle callbacks pause, resume and
 * release the shared GSYVideoManager player. When opened with isFromShop, both top bars are
 * hidden, and shopId goes with every feed request.
 */
package com.ellanor.caigou.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.DongtaiAdapter;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.DongtaiBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class DongtaiFragment extends BaseLangFragment<MainPresenter> {
    @BindView(R.id.ll_dongtai_top)
    LinearLayout ll_dongtai_top;
    @BindView(R.id.rv_dongtai)
    RecyclerView rv_dongtai;
    @BindView(R.id.tv_dt_fx)
    TextView tv_dt_fx;
    @BindView(R.id.tv_dt_gz)
    TextView tv_dt_gz;
    @BindView(R.id.iv_fx_line)
    ImageView iv_fx_line;
    @BindView(R.id.iv_gz_line)
    ImageView iv_gz_line;
    @BindView(R.id.ll_dt_top)
    LinearLayout ll_dt_top;
    @BindView(R.id.iv_daongtai_top)
    ImageView iv_daongtai_top;

    /**
     * Created on the first feed response and reused for every later one.
     */
    private DongtaiAdapter dongtaiAdapter;
    private boolean isFromShop;
    /**
     * Null unless it is given in the arguments; it is sent unchanged with every feed request.
     */
    private String shopId;
    /**
     * Starts as null, so the first request in initData sends null, while the tabs later send "" or
     * "1".
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dongtai;
    }

    @Override
    public void initView() {
        rv_dongtai.setLayoutManager(new LinearLayoutManager(activity));
        rv_dongtai.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only completely visible positions count. For example, with rows 3 to 5 fully
                // shown and row 6 half shown, a video playing at row 6 is treated as off screen
                // and released.
                int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                int lastItemPostition = manager.findLastCompletelyVisibleItemPosition();

                if (GSYVideoManager.instance().getPlayPosition() >= 0) {//如果有正在播放的视频
                    int position = GSYVideoManager.instance().getPlayPosition();//播放视频的下标
                    // 本列表中播放的视频已滑出可见区域
                    if (GSYVideoManager.instance().getPlayTag().equals(DongtaiAdapter.TAG)
                            && (position < firstVisibleItem || position > lastItemPostition)) {
                        if (GSYVideoManager.isFullState(activity)) {//如果全屏了就直接跳过
                            return;
                        }
                        //释放视频资源并刷新列表
                        GSYVideoManager.releaseAllVideos();
                        dongtaiAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, activity, MainModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of false keeps both top bars visible when the flag is absent.
            isFromShop = bundle.getBoolean("isFromShop", false);
            shopId = bundle.getString("shopId");
        }
        if (isFromShop) {
            ll_dongtai_top.setVisibility(View.GONE);
            ll_dt_top.setVisibility(View.GONE);
        } else {
            ll_dongtai_top.setVisibility(View.VISIBLE);
            ll_dt_top.setVisibility(View.VISIBLE);
        }
        activity.showWaitDialog();
        presenter.reqForHomeDongtai(false, shopId, type);

        // The first value of this setting, if it is non-empty, becomes the header image URL in
        // update().
        presenter.reqCoreSystem("SHOP_DETERIAL");
    }

    @OnClick(R.id.ll_dt_fx)
    public void clickFaxian() {
        // The empty string selects this tab. Both tabs reuse the same adapter, which update() only
        // tells the new type.
        type = "";
        iv_fx_line.setVisibility(View.VISIBLE);
        iv_gz_line.setVisibility(View.GONE);

        tv_dt_fx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_18sp));
        tv_dt_gz.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16sp));

        activity.showWaitDialog();
        presenter.reqForHomeDongtai(false, shopId, type);
    }

    @OnClick(R.id.ll_dt_gz)
    public void clickGuanzhu() {
        // A fast repeat tap on this tab shows a toast and sends no request.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_dt_gz)) {
            ToastUtil.show(activity, R.string.tip_btn_fast);
            return;
        }
        type = "1";
        iv_fx_line.setVisibility(View.GONE);
        iv_gz_line.setVisibility(View.VISIBLE);

        tv_dt_fx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16sp));
        tv_dt_gz.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_18sp));

        activity.showWaitDialog();
        presenter.reqForHomeDongtai(false, shopId, type);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqForHomeDongtai".equals(arg)) {
            List<DongtaiBean> dongtaiBeanList = ((MainModel) presenter.model).getDongtaiBeanList();
            // Later responses pass no new list to the adapter; they only set the current type and
            // redraw.
            if (dongtaiAdapter == null) {
                dongtaiAdapter = new DongtaiAdapter(activity, dongtaiBeanList, isFromShop, presenter, shopId, type);
                rv_dongtai.setAdapter(dongtaiAdapter);
            } else {
                dongtaiAdapter.setType(type);
                dongtaiAdapter.notifyDataSetChanged();
            }
        } else if ("reqAddCollect".equals(arg)) {
            ToastUtil.show(activity, "已关注");
        } else if ("reqCoreSystem".equals(arg)) {
            List<CoreSystemBean> coreSystemBeanList = ((MainModel) presenter.model).getCoreSystemBeanList();
            if (coreSystemBeanList != null && coreSystemBeanList.size() > 0) {
                // Only the first entry is used, and an empty value leaves the header image
                // unchanged.
                CoreSystemBean coreSystemBean = coreSystemBeanList.get(0);
                if (!BaseLangUtil.isEmpty(coreSystemBean.getValue())) {
                    ImageLoadUtils.doLoadImageUrl(iv_daongtai_top, coreSystemBean.getValue());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the shared player pauses while the fragment is paused and continues in
        // onResume.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, not only those of this feed.
        GSYVideoManager.releaseAllVideos();
    }

    public List<DongtaiBean> getDongtaiBeanList() {
        List<DongtaiBean> dongtaiBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            DongtaiBean dongtaiBean = new DongtaiBean();
            List<String> imgList = new ArrayList<>();
            for (int j = 0; j < 9; j++) {
                imgList.add("");
            }
            dongtaiBean.setImgList(imgList);
            dongtaiBean.setVideoUrl("http://flv2.bn.netease.com/videolib3/1611/01/XGqSL5981/SD/XGqSL5981-mobile.mp4");
            dongtaiBeanList.add(dongtaiBean);
        }
        return dongtaiBeanList;
    }

}
