/*
 * Renders coupon rows in one of three modes. The first constructor together with setGet(true)
 * gives a claim list whose button asks the SearchPresenter to claim a coupon. The second
 * constructor with isSelect true gives a single-choice list tracked in selectCoupon. With neither
 * flag set, tapping a row opens the shop's detail page. Each row shows the shop, a value and rule
 * chosen by coupon category (1 an amount off, 2 a discount rate) and a grey left panel for status
 * 2. Binding near the end asks the MinePresenter for the next page.
 */
package com.ellanor.caigou.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.List;

public class CouponAdapter extends BaseLangAdapter<CouponBean> {

    // select
    private boolean isSelect;
    /**
     * Position of the chosen coupon, or -1 for none; it is used only when isSelect is true.
     */
    private int selectCoupon = -1;
    /**
     * Set only by the second constructor, and used only for the load-more request, so a list built
     * with the first constructor never pages.
     */
    private MinePresenter presenter;

    // get
    private boolean isGet;
    /**
     * Set only by the first constructor; when it is null the claim button does nothing.
     */
    private SearchPresenter searchPresenter;
    private BaseLangActivity activity;

    public CouponAdapter(BaseLangActivity context, List<CouponBean> data, SearchPresenter searchPresenter) {
        super(context, R.layout.listview_coupon_item, data);
        this.searchPresenter = searchPresenter;
        this.activity = context;
    }

    public CouponAdapter(BaseLangActivity context, List<CouponBean> data, boolean isSelect, MinePresenter presenter) {
        super(context, R.layout.listview_coupon_item, data);
        this.presenter = presenter;
        this.isSelect = isSelect;
        this.activity = context;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final CouponBean item) {
        RelativeLayout ll_coupon_left = helper.getView(R.id.ll_coupon_left);
        RelativeLayout rl_coupon_item = helper.getView(R.id.rl_coupon_item);
        final CheckBox rb_check_coupon = helper.getView(R.id.rb_check_coupon);
        TextView tv_coupon_title = helper.getView(R.id.tv_coupon_title);
        TextView tv_coupon_time = helper.getView(R.id.tv_coupon_time);
        TextView tv_coupon_mj = helper.getView(R.id.tv_coupon_mj);
        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);
        TextView tv_coupon_zk = helper.getView(R.id.tv_coupon_zk);
        TextView tv_coupon_tip = helper.getView(R.id.tv_coupon_tip);
        TextView tv_get_coupon = helper.getView(R.id.tv_get_coupon);    // 领取按钮

        ImageView iv_shop_icon = helper.getView(R.id.iv_shop_icon);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);

        // select
        if (isSelect) {
            rb_check_coupon.setVisibility(View.VISIBLE);
            if (selectCoupon == postion) {
                rb_check_coupon.setChecked(true);
            } else {
                rb_check_coupon.setChecked(false);
            }
            // Tapping the checked box again clears the selection to -1, and tapping another box
            // moves the selection there. The full refresh redraws every box, so at most one stays
            // checked.
            rb_check_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCoupon == postion) {
                        selectCoupon = -1;
                    } else {
                        selectCoupon = postion;
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            rb_check_coupon.setVisibility(View.GONE);
        }

        // get
        if (isGet) {
            tv_get_coupon.setVisibility(View.VISIBLE);
            if (item.isFlag()) {
                tv_get_coupon.setText("已领取");
                // Clearing the listener stops a recycled view from keeping the previous row's
                // claim action.
                tv_get_coupon.setOnClickListener(null);
            } else {
                tv_get_coupon.setText("领取");
                tv_get_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchPresenter != null) {
                            activity.showWaitDialog();
                            searchPresenter.reqGetShopCoupon(item.getId());
                        }
                    }
                });
            }
            // Keeps only the first 10 characters of each claim time. If either time is empty the
            // time text is cleared.
            if (!BaseLangUtil.isEmpty(item.getObtainStratTime())
                    && !BaseLangUtil.isEmpty(item.getObtainEndTime())) {
                // Each time string must be at least 10 characters long, or substring throws.
                tv_coupon_time.setText(item.getObtainStratTime().substring(0, 10) + " — " + item.getObtainEndTime().substring(0, 10));
            } else {
                tv_coupon_time.setText("");
            }
        } else {
            tv_get_coupon.setVisibility(View.GONE);
            // In the non-claim modes the validity times are shown whole, joined by a plain hyphen.
            tv_coupon_time.setText(item.getValidStartTime() + " - " + item.getValidEndTime());
        }

        tv_shop_name.setText(item.getShopName());
        // The shop icon is hidden only when the shop name equals "样例优选" exactly.
        if ("样例优选".equals(item.getShopName())) {
            iv_shop_icon.setVisibility(View.GONE);
        } else {
            iv_shop_icon.setVisibility(View.VISIBLE);
        }

        // Categories other than 1 and 2 leave the price, tip and mj/zk visibility as they were,
        // and the title gets no suffix.
        String couponName = item.getCouponName();
        // 满减
        if (item.getCouponCategory() == 1) {
            tv_coupon_mj.setVisibility(View.VISIBLE);
            tv_coupon_zk.setVisibility(View.GONE);
            tv_coupon_price.setText(BaseLangUtil.getDoubleFormat("" + item.getDiscount()));
            // A non-empty amount other than "0" gives a threshold tip: with amount "100" it reads
            // 满100减 plus the formatted discount. Otherwise it reads 立减 plus the discount.
            if (!BaseLangUtil.isEmpty(item.getAmount()) && !"0".equals(item.getAmount())) {
                tv_coupon_tip.setText("满" + item.getAmount() + "减" + BaseLangUtil.getDoubleFormat("" + item.getDiscount()));
            } else {
                tv_coupon_tip.setText("立减" + BaseLangUtil.getDoubleFormat("" + item.getDiscount()));
            }
            couponName += "  满减券";
        } else if (item.getCouponCategory() == 2) {
            // The discount is multiplied by 10 for display, so a discount of 0.85 is shown as a
            // rate of about 8.5, and the tip reads 满…享8.5折 or 立享8.5折.
            tv_coupon_price.setText(BaseLangUtil.getDoubleFormat("" + item.getDiscount() * 10.0F));
            tv_coupon_mj.setVisibility(View.GONE);
            tv_coupon_zk.setVisibility(View.VISIBLE);

            if (!BaseLangUtil.isEmpty(item.getAmount()) && !"0".equals(item.getAmount())) {
                tv_coupon_tip.setText("满" + item.getAmount() + "享" + BaseLangUtil.getDoubleFormat("" + item.getDiscount() * 10.0F) + "折");
            } else {
                tv_coupon_tip.setText("立享" + BaseLangUtil.getDoubleFormat("" + item.getDiscount() * 10.0F) + "折");
            }
            couponName += "  折扣券";
        }
        tv_coupon_title.setText(couponName);

        // Status 2 gets the grey left background; every other status gets the normal one.
        if (item.getStatus() == 2) {
            ll_coupon_left.setBackgroundResource(R.mipmap.icon_coupon_grey_left);
        } else {
            ll_coupon_left.setBackgroundResource(R.mipmap.icon_coupon_left);
        }

        rl_coupon_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored in select and claim modes. Only the plain listing opens
                // ShopDetailActivity with the coupon's shopId.
                if (!isSelect && !isGet) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("shopId", item.getShopId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            }
        });


        // Example: with 10 coupons this runs while position 8 binds. It runs only when a
        // MinePresenter exists and its haveMore is true, and rebinding that row can call
        // reqCouponList(true) again.
        if (postion == getCount() - 2) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqCouponList(true);
            }
        }
    }

    public void setGet(boolean isGet) {
        this.isGet = isGet;
    }

    public int getSelectCoupon() {
        return selectCoupon;
    }

    /**
     * Does not call notifyDataSetChanged, so the check boxes show the new value only at the next
     * redraw.
     */
    public void setSelectCoupon(int selectCoupon) {
        this.selectCoupon = selectCoupon;
    }
}
