/*
 * Renders goods-inquiry chat messages as cards in the IM kit's conversation view, supplies their
 * summary text and opens the goods detail screen when one is tapped. A GoodMessage's content is a
 * JSON string that the shared Gson instance parses into MyConversationMode. When its type is 0,
 * that object's own content is a second JSON string parsed into GoodBean. newView inflates the
 * card and stores a ViewHolder in the view tag, which bindView reads back, so bindView needs views
 * made by newView.
 */
package com.ellanor.caigou.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.google.gson.Gson;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = GoodMessage.class)
public class GoodMessageProvider extends IContainerItemProvider.MessageProvider<GoodMessage> {
    private Gson gson = new Gson();
    /**
     * Context given at construction, used only to start GoodDetailActivity; onItemClick casts it
     * to Activity, so callers must pass an Activity.
     */
    private Context context;
    public GoodMessageProvider(Context c) {
        context = c;
    }


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_card, null);

        ViewHolder localViewHolder = new ViewHolder(view);
        // The holder rides in the tag so each later bindView reuses the already bound views
        // instead of searching the layout again.
        view.setTag(localViewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int position, GoodMessage goodMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Card views are reused across messages, so the previous image, name and price are wiped
        // first; every early exit below leaves this blank card with only the bubble set.
        viewHolder.iv_goodimg_item.setImageDrawable(null);
        viewHolder.tv_goodname_item.setText("");
        viewHolder.tv_goodprice_item.setText("");


        // Sent messages get the right-hand bubble and received ones the left, chosen on every bind
        // because a reused view may hold either.
        if ( uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {

            viewHolder.ll_conversation.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }else {

            viewHolder.ll_conversation.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }


        String content =goodMessage.getContent();


        if(!TextUtils.isEmpty(content)) {
            LogUtil.d("0.0","聊天消息："+content);
            // Malformed JSON makes Gson throw here rather than return null, so the content must be
            // valid JSON for MyConversationMode.
            MyConversationMode myConversationMode= gson.fromJson(content,MyConversationMode .class);
            if(myConversationMode!=null){


                String msg = myConversationMode.getContent();


                // With no inner payload only the bubble background is updated, and the rest of
                // the card stays cleared.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                // Only type 0 (goods inquiry) fills the card. Other types leave the image, name
                // and price cleared.
                if(myConversationMode.getType()==0){
                    //商品咨询信息
                    GoodBean contractInfo  = gson.fromJson(msg,GoodBean .class);
                    if (contractInfo != null) {

                        // With no image URL, the image stays cleared.
                        if(!BaseLangUtil.isEmpty(contractInfo.getGoodsImgUrl())) {
                            ImageLoadUtils.doLoadImageUrl(viewHolder.iv_goodimg_item, contractInfo.getGoodsImgUrl());
                        }

                        viewHolder.tv_goodname_item.setText(contractInfo.getGoodsName());

                        // With a min price of 10 and a max of 25 the text is ¥ plus the formatted
                        // 10, then " - ¥" plus the formatted 25; when both prices are equal only
                        // the first part is shown.
                        String goodprice= "¥"+BaseLangUtil.getDoubleFormat (contractInfo.getMinPrice())  ;
                        if(contractInfo.getMinPrice()!=contractInfo.getMaxPrice()){
                            goodprice+=" - ¥"+BaseLangUtil.getDoubleFormat (contractInfo.getMaxPrice()) ;
                        }

                        viewHolder.tv_goodprice_item.setText(goodprice);


                    }
                }


            }
        }
    }

    @Override
    public Spannable getContentSummary(GoodMessage ye) {
        // Stays empty unless the content parses with type 0, which yields the fixed goods-inquiry
        // label; the inner content is not parsed here.
        String rsmsg="";
        String content =ye.getContent();
        if(!TextUtils.isEmpty(content)) {
            MyConversationMode myConversationMode = gson.fromJson(content, MyConversationMode.class);
            if (myConversationMode != null) {

                if(myConversationMode.getType()==0){
                    //商品咨询信息
                    rsmsg="商品询价";
                }


            }
        }

        return new SpannableString(rsmsg);
     }

    @Override
    public void onItemClick(View view, int i, GoodMessage goodMessage, UIMessage uiMessage) {

        // Follows the same two-step parse as bindView and, for type 0, opens GoodDetailActivity
        // with the goods id under the extra key "goodId".
        String content =goodMessage.getContent();
        if(!TextUtils.isEmpty(content)) {
            MyConversationMode myConversationMode = gson.fromJson(content, MyConversationMode.class);
            if (myConversationMode != null) {


                String msg = myConversationMode.getContent();


                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                if(myConversationMode.getType()==0){
                    //商品咨询信息
                    GoodBean contractInfo  = gson.fromJson(msg,GoodBean .class);
                    //点击跳转
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId",contractInfo.getId());
                    ActivityUtil.getInstance().start((Activity) context,intent);
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int i, GoodMessage ye, UIMessage message) {

    }


    /**
     * Holds the four card views; its fields are filled by the generated binding class when the
     * constructor calls ButterKnife.bind.
     */
    class ViewHolder {

        @BindView(R.id.ll_conversation)
        RelativeLayout ll_conversation;

        @BindView(R.id.iv_goodimg_item)
        ImageView iv_goodimg_item;

        @BindView(R.id.tv_goodname_item)
        TextView tv_goodname_item;

        @BindView(R.id.tv_goodprice_item)
        TextView tv_goodprice_item;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
