/*
 * Shows a paged feed of shop posts in a RecyclerView, one row per DongtaiBean from a list the
 * caller owns and mutates. Each bind sets up the follow button, shop header, text with an optional
 * coloured title tag, an image grid, a muted inline video player and the first linked product, and
 * wires taps to login, shop and product screens. Following and paging go through the shared
 * MainPresenter, which also supplies the haveMore flag that gates loading the next page. shopId
 * and type are passed to every next-page request, and setType changes type for later requests.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.DongtaiBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class DongtaiAdapter extends RecyclerView.Adapter<DongtaiAdapter.DongTaiVH> {

    /**
     * Holds the BaseLangActivity passed to the constructor, used for resources, starting screens
     * and creating the player's cover views.
     */
    private Activity context;

    private LayoutInflater inflater;

    /**
     * Same list object the caller passed in, not a copy, so getItemCount and binding see the
     * caller's additions once it notifies the adapter.
     */
    private List<DongtaiBean> dongtaiBeanList;

    /**
     * True when the feed is shown inside a single shop's page; hides the follow button and shop
     * header on every row.
     */
    private boolean isFromShop;

    private MainPresenter presenter;

    private String shopId;

    private String type;

    /**
     * Play tag set on every row's player; public so other classes can match the list's playback
     * against it.
     */
    public static String TAG = "videoPlay";

    public DongtaiAdapter(BaseLangActivity context, List<DongtaiBean> dongtaiBeanList, boolean isFromShop, MainPresenter presenter, String shopId, String type) {
        this.context=context;
        this.dongtaiBeanList=dongtaiBeanList;
        inflater=LayoutInflater.from(context);
        this.isFromShop=isFromShop;
        this.presenter = presenter;
        this.shopId = shopId;
        this.type = type;
    }


    @Override
    public DongTaiVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DongTaiVH(inflater.inflate(R.layout.listview_dongtai_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final DongTaiVH holder, int position) {
        final DongtaiBean dongtaiBean=dongtaiBeanList.get(position);
        // Every visibility is set in both branches because holders are recycled and would
        // otherwise keep the last row's state.
        if(isFromShop)
        {//来自店铺，看到的肯定是该店铺的动态，不显示去看店铺
            holder.tv_guanzhu_item.setVisibility(View.GONE);
            holder.rl_dongtai_top.setVisibility(View.GONE);
        }else{
            holder.tv_guanzhu_item.setVisibility(View.VISIBLE);
            holder.rl_dongtai_top.setVisibility(View.VISIBLE);
        }
        if(!dongtaiBean.isCollect()){//没有关注
            holder.tv_guanzhu_item.setText("关注");
            holder.tv_guanzhu_item.setTextColor(context.getResources().getColor(R.color.lang_colorWhite));
            holder.tv_guanzhu_item.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
            holder.tv_guanzhu_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When logged in, only this bean's collect flag is set, right after the
                    // request call, and notifyDataSetChanged rebinds all rows so this one switches
                    // to the followed style; other posts from the same shop keep their old flag.
                    if(CGUtil.isLogin(context))
                    {
                        presenter.reqAddCollect(dongtaiBean.getShopId());
                        dongtaiBean.setCollect(true);
                        notifyDataSetChanged();
                    }else {
                        // Not logged in: opens login with request code 100 so the result comes
                        // back to the hosting activity.
                        Intent intent=new Intent(context, LoginActivity.class);
                        intent.putExtra("activityBack",true);
                        ActivityUtil.getInstance().startResult(context,intent,100);
                    }
                }
            });
        }else {//已经关注
            holder.tv_guanzhu_item.setText("已关注");
            holder.tv_guanzhu_item.setTextColor(context.getResources().getColor(R.color.colorMain));
            holder.tv_guanzhu_item.setBackgroundResource(R.drawable.bg_rect_stroke_miancolor);
            holder.tv_guanzhu_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.show(context,"已关注");
                }
            });
        }

        // The image is cleared when there is no URL so a recycled row does not keep the previous
        // shop's avatar.
        if(!BaseLangUtil.isEmpty(dongtaiBean.getShopHeardImgUrl())){
            ImageLoadUtils.doLoadImageUrl(holder.iv_goodimg_item, dongtaiBean.getShopHeardImgUrl());
        }else {
            holder.iv_goodimg_item.setImageDrawable(null);
        }
        if(!BaseLangUtil.isEmpty(dongtaiBean.getShopName())){
            holder.tv_name_item.setText(dongtaiBean.getShopName());
        }else {
            holder.tv_name_item.setText("");
        }
        holder.tv_time_item.setText(dongtaiBean.getUpdateTime());
        if(!BaseLangUtil.isEmpty(dongtaiBean.getDescription())){
            holder.tv_dongtai_content.setText(dongtaiBean.getDescription());
        }else {
            holder.tv_dongtai_content.setText("");
        }
        // Rebuilds the content from the text just set above: title "abc" with description "xyz"
        // becomes "#abc#  xyz", and the colour span covers 0 to 5, exactly "#abc#", leaving the
        // rest in the default colour.
        if(!BaseLangUtil.isEmpty(dongtaiBean.getTitle())){
            String contentTitle="#"+dongtaiBean.getTitle()+"#";
            SpannableString spannableString = new SpannableString(contentTitle+"  "+holder.tv_dongtai_content.getText().toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.rgb(0, 20, 111)), 0, contentTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_dongtai_content.setText(spannableString);
        }
        //处理图片
        String imgUrl=dongtaiBean.getImgUrl();
        // A non-empty comma string replaces the bean's image list on each bind; when it is empty,
        // an image list already on the bean is still used.
        if(!BaseLangUtil.isEmpty(imgUrl)){
            holder.gv_dongtai.setVisibility(View.VISIBLE);
            // Split pieces may be empty, for example "a.jpg,,b.jpg"; pareImgStr drops them, giving
            // two images.
            String[] imgArr = imgUrl.split(",");
            dongtaiBean.setImgList(pareImgStr(imgArr));
        }
        // The final visibility is decided here in both branches, overriding the VISIBLE set above,
        // so an all-empty split still hides the grid.
        if(dongtaiBean.getImgList()!=null && dongtaiBean.getImgList().size()>0)
        {
            holder.gv_dongtai.setVisibility(View.VISIBLE);
            // A new grid adapter is made on every bind and kept on the holder.
            holder.gridAdapter=new DongtaiGridAdapter(context,dongtaiBean.getImgList());
            holder.gv_dongtai.setAdapter(holder.gridAdapter);
        }else {//隐藏
            holder.gv_dongtai.setVisibility(View.GONE);
        }

        //处理视频
        if(!BaseLangUtil.isEmpty(dongtaiBean.getVideoUrl())){
            holder.player_dongtai.setVisibility(View.VISIBLE);
            // Lazy setup passes the URL with caching on; the title string is never shown in the
            // list because the title view is hidden next.
            holder.player_dongtai.setUpLazy(dongtaiBean.getVideoUrl(), true, null, null, "这是title");
            //隐藏title
            holder.player_dongtai.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            holder.player_dongtai.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            holder.player_dongtai.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fullscreen opens from this row's player using the hosting activity.
                    holder.player_dongtai.startWindowFullscreen(context, false, true);
                }
            });
            holder.player_dongtai.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // Inline playback starts muted; playback that is already fullscreen keeps its
                    // sound.
                    if (!holder.player_dongtai.isIfCurrentIsFullscreen()) {
                        GSYVideoManager.instance().setNeedMute(true);
                    }
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    // Returning to the inline player mutes again, so only fullscreen plays with
                    // sound.
                    super.onQuitFullscreen(url, objects);
                    //退出全屏静音
                    GSYVideoManager.instance().setNeedMute(true);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    //全屏不静音
                    GSYVideoManager.instance().setNeedMute(false);
                    // Casts the first callback extra to String for the fullscreen title; a
                    // non-String value would throw ClassCastException.
                    holder.player_dongtai.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                }
            });
            // Tag plus adapter position identify this row's player to the video manager; the
            // position must be updated on every bind because holders move between rows.
            holder.player_dongtai.setPlayTag(TAG);
            holder.player_dongtai.setPlayPosition(position);
            holder.player_dongtai.setAutoFullWithSize(false);
            holder.player_dongtai.setReleaseWhenLossAudio(false);
            holder.player_dongtai.setShowFullAnimation(true);
            holder.player_dongtai.setIsTouchWiget(false);

            //增加封面
            if(!BaseLangUtil.isEmpty(dongtaiBean.getVideoImgUrl())){
                // A fresh thumb view is made each bind; the empty one in the else branch removes a
                // recycled row's old cover.
                ImageView imageView = new ImageView(context);
                ImageLoadUtils.doLoadImageUrl(imageView, dongtaiBean.getVideoImgUrl());
                holder.player_dongtai.setThumbImageView(imageView);
            }else {
                holder.player_dongtai.setThumbImageView(new ImageView(context));
            }
        }else {//隐藏
            holder.player_dongtai.setVisibility(View.GONE);
        }
        //商品显示第一个
        if(dongtaiBean.getGoodsList()!=null&&dongtaiBean.getGoodsList().size()>0)
        {
            // Only the first product is shown even when the post links several.
            final GoodBean goodBean=dongtaiBean.getGoodsList().get(0);
            holder.ll_tjgood.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(holder.iv_goodimg, goodBean.getGoodsImgUrl());
            holder.tv_goodname.setText(goodBean.getGoodsName());
            String goodprice="¥"+BaseLangUtil.getDoubleFormat(goodBean.getMinPrice());
            // The exact double comparison shows one price when min equals max, otherwise a range
            // in the form "¥min - ¥max".
            if(goodBean.getMinPrice()!=goodBean.getMaxPrice()){
                goodprice=goodprice+" - ¥"+BaseLangUtil.getDoubleFormat(goodBean.getMaxPrice());
            }
            holder.tv_goodprice_item.setText(goodprice);
            holder.ll_tjgood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId",goodBean.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        }else {
            holder.ll_tjgood.setVisibility(View.GONE);
        }
        // Set even when the header is hidden for shop pages, where it cannot be tapped.
        holder.rl_dongtai_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("shopId", dongtaiBean.getShopId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });
        //滑动到倒数第二个请求更多
        if(position == getItemCount() - 2 && presenter != null && presenter.haveMore)
        {
            // Fires when the second-to-last row binds, for example position 8 of 10, and again
            // each time that row is rebound while haveMore is true; with a single item the target
            // is -1, so no next page is requested from here.
            presenter.reqForHomeDongtai(true, shopId, type);
        }
    }

    @Override
    public int getItemCount() {
        return dongtaiBeanList.size();
    }

    /**
     * Inner, not static, so its listeners can reach the adapter's context and presenter; fields
     * are package-private because the binding class assigns them directly.
     */
    public class DongTaiVH extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goodimg_item)
        ImageView iv_goodimg_item;
        @BindView(R.id.tv_name_item)
        TextView tv_name_item;
        @BindView(R.id.tv_time_item)
        TextView tv_time_item;
        @BindView(R.id.tv_dongtai_content)
        TextView tv_dongtai_content;
        @BindView(R.id.tv_guanzhu_item)
        TextView tv_guanzhu_item;
        @BindView(R.id.gv_dongtai)
        CustomGridView gv_dongtai;
        @BindView(R.id.player_dongtai)
        StandardGSYVideoPlayer player_dongtai;
        @BindView(R.id.ll_tjgood)
        LinearLayout ll_tjgood;
        @BindView(R.id.iv_goodimg)
        ImageView iv_goodimg;
        @BindView(R.id.tv_goodname)
        TextView tv_goodname;
        @BindView(R.id.tv_goodprice_item)
        TextView tv_goodprice_item;
        @BindView(R.id.rl_dongtai_top)
        RelativeLayout rl_dongtai_top;
        /**
         * Grid adapter for the post's current images, replaced on each bind.
         */
        private DongtaiGridAdapter gridAdapter;
        public DongTaiVH(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Returns a new list of the non-empty entries in order; a null array gives an empty list.
     */
    private List<String> pareImgStr(String[] strArray){
        List<String> stringList=new ArrayList<>();
        if(strArray==null){
            return stringList;
        }
        for (int i = 0; i < strArray.length; i++) {
            if(!BaseLangUtil.isEmpty(strArray[i]))
            {
                stringList.add(strArray[i]);
            }
        }
        return stringList;
    }

    /**
     * Affects only next-page requests made after this call; rows already shown are not rebound.
     */
    public void setType(String type) {
        this.type = type;
    }
}
