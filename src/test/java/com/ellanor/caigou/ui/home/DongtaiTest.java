/*
 * Robolectric tests of the feed that MainActivity shows behind its tv_tab_find tab. Every test
 * enters it through feed(), reads rows of the rv_dongtai RecyclerView through row() and rowText(),
 * and checks row counts, texts and the intents started against the data seeded in the test server.
 * A RecyclerView row exists only once it has been scrolled to and laid out, so every row read goes
 * through row().
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feed tab, 发现 and 关注. */
public class DongtaiTest extends AppTest {

    @Test
    public void theFeedShowsAllPostsPageByPageAndThoseOfFollowedShops() {
        // Logging in first lets row 1 show "已关注" and gives the ll_guanzhu filter a user whose
        // followed shops it can list.
        loginAs("13800000001");
        MainActivity main = feed();
        RecyclerView posts = main.findViewById(R.id.rv_dongtai);
        assertEquals(10, posts.getAdapter().getItemCount());
        assertEquals("鑫达五金旗舰店", rowText(posts, 0, R.id.tv_name_item));
        assertEquals("#量大从优#  工具类批量采购可议价。", rowText(posts, 0, R.id.tv_dongtai_content));
        assertEquals("¥299 - ¥399", rowText(posts, 0, R.id.tv_goodprice_item));
        assertEquals("已关注", rowText(posts, 1, R.id.tv_guanzhu_item));

        // The first page holds 10 posts; after scrolling to position 8 and flushing, the adapter
        // holds 12, so the seeded feed has 12 posts over two pages.
        posts.scrollToPosition(8);
        flush();
        assertEquals(12, posts.getAdapter().getItemCount());

        // The ll_guanzhu filter narrows the list to 4 posts of followed shops; ll_faxian brings
        // back the first page of 10.
        click(main, R.id.ll_guanzhu);
        assertEquals(4, posts.getAdapter().getItemCount());
        assertEquals("正泰电气专营店", rowText(posts, 0, R.id.tv_name_item));
        click(main, R.id.ll_faxian);
        assertEquals(10, posts.getAdapter().getItemCount());
    }

    @Test
    public void aShopIsFollowedFromItsPostOnceLoggedIn() {
        // No login here, so the follow tap starts LoginActivity with activityBack set to true
        // instead of following.
        MainActivity main = feed();
        RecyclerView posts = main.findViewById(R.id.rv_dongtai);
        click(row(posts, 0).findViewById(R.id.tv_guanzhu_item));
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("activityBack", false));

        // Once logged in, the same tap follows shop s1: the toast and the row both read "已关注", and
        // s1 is u1's second shopCollects record, after the seeded one at index 0.
        loginAs("13800000001");
        click(row(posts, 0).findViewById(R.id.tv_guanzhu_item));
        assertEquals("已关注", lastToast());
        assertEquals("已关注", rowText(posts, 0, R.id.tv_guanzhu_item));
        assertEquals("s1", server.db.findAll("shopCollects", "userId", "u1").get(1).get("shopId").getAsString());
        click(main, R.id.ll_guanzhu);
        // The followed list now has 9 posts, against 4 before following, so s1 contributes 5.
        assertEquals(9, posts.getAdapter().getItemCount());
    }

    @Test
    public void aPostOpensItsShopItsGoodAndItsPictures() {
        MainActivity main = feed();
        RecyclerView posts = main.findViewById(R.id.rv_dongtai);
        // The row header opens ShopDetailActivity for s1, and the ll_tjgood block opens
        // GoodDetailActivity for g1.
        click(row(posts, 0).findViewById(R.id.rl_dongtai_top));
        Intent shop = nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopId"));

        click(row(posts, 0).findViewById(R.id.ll_tjgood));
        Intent good = nextStarted(main);
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("g1", good.getStringExtra("goodId"));

        // The first post carries three pictures, and tapping the second one shows a dialog.
        GridView pictures = row(posts, 0).findViewById(R.id.gv_dongtai);
        assertEquals(3, pictures.getAdapter().getCount());
        click(pictures.getChildAt(1).findViewById(R.id.iv_dongtai_item));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Only the second post shows player_dongtai; in the first it stays GONE.
        assertEquals(View.VISIBLE, row(posts, 1).findViewById(R.id.player_dongtai).getVisibility());
        assertEquals(View.GONE, row(posts, 0).findViewById(R.id.player_dongtai).getVisibility());
    }

    /**
     * Shared entry: start MainActivity and switch to the feed tab.
     */
    private MainActivity feed() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_find);
        return main;
    }

    /** The row at the position, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the scroll and flush must come first; a position past the adapter's count still gives
        // null and fails on itemView.
        list.scrollToPosition(position);
        flush();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The cast requires the id to name a TextView inside the row.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
