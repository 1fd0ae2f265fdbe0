/*
 * Robolectric tests that drive the good detail page, the price enquiry, a shop's tabs and the
 * seller chat, each against the fake server's database. Each test builds a start intent with
 * good() or shop() and logs in with loginAs where it needs a user. It then clicks or types on real
 * views and checks three things: the shown text and toasts, the next started intent, and the rows
 * written to server.db. flush() is called before reading views that change after an activity
 * result or a tab switch.
 */
package com.ellanor.caigou.ui.good;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.caigou.CaigouApplyActivity;
import com.ellanor.caigou.ui.cart.CartActivity;
import com.ellanor.caigou.ui.home.ConversationActivity;
import com.ellanor.caigou.ui.home.DongtaiFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.search.SearchActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.shop.ShopGoodFragment;
import com.ellanor.caigou.ui.shop.ShopInfoFragment;
import com.ellanor.caigou.ui.widget.ShopCustomeTablayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A good's page, the price enquiry, a shop's pages and the chat with its seller. */
public class GoodTest extends AppTest {

    @Test
    public void aGoodShowsItsSpecsAndItsPriceAfterLogin() {
        // Good g1 has two banner images, so the tip reads "1/2" for the first one. It has two
        // specs and 200 in stock, and its price is hidden while no one is logged in.
        GoodDetailActivity activity = start(GoodDetailActivity.class, good("g1"));
        assertEquals("1/2", text(activity, R.id.tv_goodbanner_tip));
        assertEquals("规格：2种", text(activity, R.id.tv_good_unitnum));
        assertEquals("库存：200个", text(activity, R.id.tv_good_stock));
        assertEquals("登录后查看", text(activity, R.id.tv_good_price));

        // Logged out, the follow button does not follow; it sends the user to LoginActivity
        // instead.
        click(activity, R.id.tv_good_gz);
        Intent login = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login happens before the result is fed back, so when the page handles RESULT_OK it
        // finds a user and can show the price range.
        loginAs("13800000001");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        flush();
        assertEquals("¥299 - ¥399", text(activity, R.id.tv_good_price));
        // The only views record for u1 points at g1, which shows the page logged the visit once it
        // had a user.
        assertEquals("g1", server.db.find("views", "userId", "u1").get("goodsId").getAsString());
    }

    @Test
    public void aGoodOffSaleCannotBeAdded() {
        // The stored good is changed before the page starts, so the off-sale status is what the
        // page loads.
        server.db.byId("goods", "g4").addProperty("status", 2);
        GoodDetailActivity activity = start(GoodDetailActivity.class, good("g4"));
        assertEquals("商品已下架", text(activity, R.id.tv_add_car));
        // The button's text changes and it also stops taking clicks, so an off-sale good cannot
        // reach the cart.
        assertFalse(activity.findViewById(R.id.tv_add_car).isClickable());
    }

    @Test
    public void followAndUnfollowTheGoodAndFollowItsShop() {
        loginAs("13800000001");
        GoodDetailActivity activity = start(GoodDetailActivity.class, good("g1"));
        // The same button toggles. The first click adds a goodsCollects row for u1 and the second
        // click deletes it, leaving none.
        click(activity, R.id.tv_good_gz);
        assertEquals("已关注", lastToast());
        assertEquals("已关注", text(activity, R.id.tv_good_gz));
        assertEquals("g1", server.db.find("goodsCollects", "userId", "u1").get("goodsId").getAsString());
        click(activity, R.id.tv_good_gz);
        assertEquals("已取消关注", lastToast());
        assertEquals("关注", text(activity, R.id.tv_good_gz));
        assertEquals(0, server.db.findAll("goodsCollects", "userId", "u1").size());

        click(activity, R.id.tv_shop_guanzhu);
        assertEquals("已关注", text(activity, R.id.tv_shop_guanzhu));
        // a followed shop is not followed twice
        click(activity, R.id.tv_shop_guanzhu);
        assertEquals("已关注", lastToast());
        // The count is 2, not 1, because u1 already follows one other shop; the unfollow test
        // below ends with exactly that one row. The second click here only toasts and adds
        // nothing.
        assertEquals(2, server.db.findAll("shopCollects", "userId", "u1").size());
    }

    @Test
    public void pickASkuAndAQuantityIntoTheCart() {
        loginAs("13800000001");
        GoodDetailActivity activity = start(GoodDetailActivity.class, good("g1"));
        click(activity, R.id.rl_all_canshu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog checks in this order: spec chosen, then quantity above zero, then quantity
        // within the chosen spec's stock.
        click(dialog.findViewById(R.id.tv_ok_sku));
        assertEquals("请先选择规格", lastToast());
        // The first chip is sku g1-k1, which has 100 left, so 101 is refused and 2 is accepted.
        click(((ViewGroup) dialog.findViewById(R.id.pl_skulist)).getChildAt(0));
        TextView num = dialog.findViewById(R.id.et_good_num);
        num.setText("0");
        click(dialog.findViewById(R.id.tv_ok_sku));
        assertEquals("请输入有效的购买数量", lastToast());
        num.setText("101");
        click(dialog.findViewById(R.id.tv_ok_sku));
        assertEquals("该规格库存只剩余100台", lastToast());

        num.setText("2");
        click(dialog.findViewById(R.id.tv_ok_sku));
        assertEquals("已添加购物车", lastToast());
        // A successful add closes the dialog and writes one cart row holding the sku and the
        // count.
        assertFalse(dialog.isShowing());
        JsonObject line = server.db.find("cart", "userId", "u1");
        assertEquals("g1-k1", line.get("skuId").getAsString());
        assertEquals(2, line.get("count").getAsInt());
    }

    @Test
    public void fromAGoodGoToTheCartTheShopTheChatAndTheImages() {
        loginAs("13800000001");
        GoodDetailActivity activity = start(GoodDetailActivity.class, good("g1"));
        // Each click is checked against the next started intent before the following click, so
        // each intent is matched to its button.
        click(activity, R.id.ll_cart);
        assertEquals(CartActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.ll_shop);
        assertEquals("s1", nextStarted(activity).getStringExtra("shopId"));
        click(activity, R.id.ll_news);
        assertChatWithSeller(nextStarted(activity));

        // The banner's first child is its pager. Clicking the pager's first page opens a dialog,
        // which is the image viewer.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.good_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sendAPriceEnquiryOnTheGood() {
        loginAs("13800000001");
        GoodDetailActivity detail = start(GoodDetailActivity.class, good("g1"));
        // its one starter, which no view of the page calls
        detail.clickXJ();
        // The intent that clickXJ started is reused to launch XunjiaActivity with the good's
        // extras.
        XunjiaActivity activity = start(XunjiaActivity.class, nextStarted(detail));
        assertEquals("博世冲击钻 GSB 550", text(activity, R.id.tv_goodname_item));
        type(activity, R.id.et_sxsl, "50");
        // Send stays disabled with only a quantity and turns on once the content is also filled.
        assertFalse(activity.findViewById(R.id.tv_send).isEnabled());
        type(activity, R.id.et_content, "求含税价");
        assertTrue(activity.findViewById(R.id.tv_send).isEnabled());

        click(activity, R.id.tv_send);
        assertEquals(CaigouApplyActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The purchase row stores the count as the string "50" and the text under the key
        // descption, spelled as the server uses it.
        JsonObject purchase = server.db.find("purchases", "goodsId", "g1");
        assertEquals("50", purchase.get("goodsCount").getAsString());
        assertEquals("求含税价", purchase.get("descption").getAsString());
    }

    @Test
    public void aShopShowsItsHomeAndOpensItsGoods() {
        ShopDetailActivity activity = start(ShopDetailActivity.class, shop("s1"));
        assertEquals("鑫达五金旗舰店", text(activity, R.id.tv_shopname));
        // For a shop that exists, the no-data overlay stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("正品保障", text(activity, R.id.tv_tsfw1));
        // Hot-item prices on the shop home are hidden while logged out, as on the good page.
        assertEquals("登录后查看", text(activity, R.id.tv_shop_rx_price1));
        click(activity, R.id.rl_shop_rxsp1);
        assertEquals("g1", nextStarted(activity).getStringExtra("goodId"));

        ShopCustomeTablayout tabs = activity.findViewById(R.id.ct_order_layout);
        // Clicking the second tab's view on the strip starts a search scoped to the shop with
        // shopId s1. Calling select(1), as the coupon test does, shows the goods fragment instead.
        click(((ViewGroup) tabs.getTabLayout().getParent()).getChildAt(1));
        Intent search = nextStarted(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("s1", search.getStringExtra("shopId"));

        // select(2) shows the info fragment, with its stall number and a visible banner. select(3)
        // shows the posts list, which holds 5 items.
        tabs.select(2);
        flush();
        View info = fragment(activity, ShopInfoFragment.class).getView();
        assertEquals("A-108", ((TextView) info.findViewById(R.id.tv_pwh)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.home_banner).getVisibility());

        tabs.select(3);
        flush();
        RecyclerView posts = fragment(activity, DongtaiFragment.class).getView().findViewById(R.id.rv_dongtai);
        assertEquals(5, posts.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownOrClosedShopIsNotShown() {
        // Shop s9 has no row, and s3 is marked closed with status 2 before its page starts; both
        // show the same no-data overlay.
        ShopDetailActivity activity = start(ShopDetailActivity.class, shop("s9"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("您访问的店铺不存在", text(activity, R.id.tv_no_data));

        server.db.byId("shops", "s3").addProperty("status", 2);
        activity = start(ShopDetailActivity.class, shop("s3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void followPhoneAndChatWithAShop() {
        ShopDetailActivity activity = start(ShopDetailActivity.class, shop("s1"));
        // Logged out, follow and chat both redirect to login, but the phone button dials the
        // seller's number without a login.
        click(activity, R.id.ll_shoucang);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.tv_bottom_right);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.tv_bottom_left);
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        loginAs("13800000001");
        click(activity, R.id.ll_shoucang);
        assertEquals("已关注", lastToast());
        assertEquals("已关注", text(activity, R.id.tv_shoucang));
        click(activity, R.id.ll_shoucang);
        assertEquals("已取消关注", lastToast());
        assertEquals("关注", text(activity, R.id.tv_shoucang));
        // One row remains after follow and unfollow: u1's follow of another shop, which the toggle
        // left alone.
        assertEquals(1, server.db.findAll("shopCollects", "userId", "u1").size());
        click(activity, R.id.tv_bottom_right);
        assertChatWithSeller(nextStarted(activity));
    }

    @Test
    public void claimAShopCouponOnItsGoodsTab() {
        loginAs("13800000001");
        ShopDetailActivity activity = start(ShopDetailActivity.class, shop("s1"));
        ((ShopCustomeTablayout) activity.findViewById(R.id.ct_order_layout)).select(1);
        flush();
        View goods = fragment(activity, ShopGoodFragment.class).getView();
        assertEquals(2, ((RecyclerView) goods.findViewById(R.id.rv_home)).getAdapter().getItemCount());
        ListView coupons = goods.findViewById(R.id.lv_coupon);
        // Shop s1 has two goods and two coupons, and the first coupon starts out unclaimed.
        assertEquals(2, coupons.getCount());
        TextView get = coupons.getChildAt(0).findViewById(R.id.tv_get_coupon);
        assertEquals("领取", get.getText().toString());

        click(get);
        assertEquals("优惠券领取成功", lastToast());
        // Claiming writes a userCoupons row for cp1 and changes that row's label in place.
        assertEquals("cp1", server.db.find("userCoupons", "userId", "u1").get("couponId").getAsString());
        assertEquals("已领取", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_get_coupon)).getText().toString());
        // the row that showed the unclaimed coupon, reused for the claimed one, claims nothing
        View reused = coupons.getAdapter().getView(0, coupons.getAdapter().getView(1, null, coupons), coupons);
        click(reused.findViewById(R.id.tv_get_coupon));
        // The count stays at 1, so clicking the reused row's button added no second claim.
        assertEquals(1, server.db.findAll("userCoupons", "userId", "u1").size());
    }

    @Test
    public void aGoodCardInTheChatOpensTheGood() {
        loginAs("13800000001");
        GoodDetailActivity detail = start(GoodDetailActivity.class, good("g1"));
        // the instant enquiry sends the good's card into the chat with its seller
        detail.clickLJXJ();
        Intent chat = nextStarted(detail);
        assertChatWithSeller(chat);

        // The chat intent from clickLJXJ starts the conversation directly. Its title is the
        // seller's shop name.
        ConversationActivity activity = start(ConversationActivity.class, chat);
        assertEquals("鑫达五金旗舰店", text(activity, R.id.lang_tv_title));
        ListView list = activity.findViewById(R.id.lv_conversation);
        // The good's card is the first list item, showing the name and the price range.
        View card = list.getChildAt(0);
        assertEquals("博世冲击钻 GSB 550", ((TextView) card.findViewById(R.id.tv_goodname_item)).getText().toString());
        assertEquals("¥299 - ¥399", ((TextView) card.findViewById(R.id.tv_goodprice_item)).getText().toString());
        // Clicking the card opens the good again with goodId g1.
        list.performItemClick(card, 0, 0);
        assertEquals("g1", nextStarted(activity).getStringExtra("goodId"));
    }

    /**
     * Checks the rong data URI, which names the seller u2 as targetId and carries a
     * percent-encoded title. It also checks that the package manager resolves that intent to
     * ConversationActivity through the manifest's intent filters, so no explicit component is
     * needed.
     */
    private void assertChatWithSeller(Intent chat) {
        assertEquals("rong://com.ellanor.caigou/conversation/private?targetId=u2&title=%E9%91%AB%E8%BE%BE%E4%BA%94%E9%87%91%E6%97%97%E8%88%B0%E5%BA%97",
                chat.getDataString());
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
    }

    private static Intent good(String goodId) {
        // The intent names its target class explicitly and passes the id under goodId, the same
        // key the tests read from started intents.
        return new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodId", goodId);
    }

    private static Intent shop(String shopId) {
        // Built the same way as good(), with the id passed under shopId.
        return new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", shopId);
    }

    /**
     * Returns the first added fragment of the given type. It fails with an AssertionError naming
     * the type when the tab switch did not add one, instead of returning null.
     */
    private static <F extends Fragment> F fragment(ShopDetailActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
