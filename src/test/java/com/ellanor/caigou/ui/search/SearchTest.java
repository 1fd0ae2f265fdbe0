/*
 * Exercises search and categories under Robolectric against the test server. It covers the keyword
 * history, the search scoped to one shop, goods results with their count, "look more", filters,
 * paging and the add-to-cart path, shop results with their filter pops, and the category browser.
 * goods() and listed() build and open goods lists with extras that pick the filter. rowTexts reads
 * every row through the adapter, while rowView reaches the views actually laid out. pick drives
 * the filter pop of the shop list.
 */
package com.ellanor.caigou.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.brand.ClassifyActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, its results and the categories. */
public class SearchTest extends AppTest {

    @Test
    public void aKeywordSearchIsKeptInTheHistoryUntilCleared() {
        // An empty keyword is refused with a toast, and nothing is searched.
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.iv_search);
        assertEquals("请输入关键词", lastToast());

        type(search, R.id.et_search, "扳手");
        click(search, R.id.iv_search);
        // By default a keyword searches shops; tapping the goods type below switches the next
        // search to goods.
        Intent shops = nextStarted(search);
        assertEquals(SearchShopActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("扳手", shops.getStringExtra("searchKey"));

        click(search, R.id.tv_item_typesp);
        type(search, R.id.et_search, "电线");
        click(search, R.id.iv_search);
        assertEquals(SearchGoodActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        // The history lists the newest keyword first, so "电线" comes before "扳手".
        assertEquals(Arrays.asList("电线", "扳手"), texts((ViewGroup) search.findViewById(R.id.pl_history_search)));

        // A new search screen reloads the saved history, so its chip at index 1 is the older "扳手"
        // and tapping it searches that again.
        SearchActivity again = start(SearchActivity.class);
        ViewGroup chips = again.findViewById(R.id.pl_history_search);
        click(chips.getChildAt(1));
        assertEquals("扳手", nextStarted(again).getStringExtra("searchKey"));

        click(again, R.id.ll_deleteall);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_ok_btn));
        // Confirming the delete-all dialog empties both the chips on screen and the history stored
        // by CGUtil.
        assertEquals(0, chips.getChildCount());
        assertTrue(CGUtil.getSearchHistory(again).isEmpty());
    }

    @Test
    public void aShopsOwnSearchLooksForItsGoodsOnly() {
        // A shopId extra switches the hint to the shop's own goods and sends searches to the goods
        // list with the same shopId.
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("shopId", "s1"));
        assertEquals("搜索该店铺内商品名称、或品类", ((TextView) search.findViewById(R.id.et_search)).getHint().toString());
        type(search, R.id.et_search, "博世");
        click(search, R.id.iv_search);
        Intent goods = nextStarted(search);
        assertEquals(SearchGoodActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("s1", goods.getStringExtra("shopId"));
    }

    @Test
    public void goodsResultsShowTheirCountAndMoreLooselyMatchingGoods() {
        // "扳手" matches one good; "look more" on its row widens the list to three goods and then
        // hides itself.
        SearchGoodActivity results = start(SearchGoodActivity.class, goods().putExtra("searchKey", "扳手"));
        assertEquals("共1个结果", text(results, R.id.tv_search_total));
        ListView list = results.findViewById(R.id.lv_search_good);
        assertEquals(Arrays.asList("得力活动扳手 10寸"), names(list));

        click(rowView(list, 0, R.id.tv_look_more));
        assertEquals(Arrays.asList("得力活动扳手 10寸", "得力十字螺丝刀套装", "劳保丁腈手套"), names(list));
        assertEquals(View.GONE, rowView(list, 0, R.id.tv_look_more).getVisibility());
    }

    @Test
    public void eachFilterOfTheGoodsListsNarrowsTheGoods() {
        // Each extra narrows the list on its own; the expected names show what the seeded goods
        // hold for each filter. The same key matches in shop s1 and nothing in s2.
        assertEquals(Arrays.asList("博世冲击钻 GSB 550", "博世角磨机 GWS 700"), listed(goods().putExtra("brandId", "br1")));
        assertEquals(Arrays.asList("正泰五孔插座 86型"), listed(goods().putExtra("categoryId", "k211")));
        assertEquals(Arrays.asList("联塑PPR水管 20mm", "伟星PVC排水管 110"), listed(goods().putExtra("themeId", "c3")));
        assertEquals(Arrays.asList("正泰五孔插座 86型", "公牛单开开关", "正泰BV铜芯电线 2.5平方"), listed(goods().putExtra("topCategory", "k2")));
        assertEquals(Arrays.asList("得力活动扳手 10寸"), listed(goods().putExtra("searchKey", "扳手").putExtra("shopId", "s1")));
        assertEquals(Arrays.asList(), listed(goods().putExtra("searchKey", "扳手").putExtra("shopId", "s2")));
        // For hot goods only the count is checked: 10 goods.
        assertEquals(10, listed(goods().putExtra("isHotGood", true)).size());
    }

    @Test
    public void aLongListLoadsItsNextPageAtItsEnd() {
        // g6 plus 11 copies makes 12 goods of brand br4. The first load shows 10, and selecting
        // position 9, the last row, loads the remaining 2.
        JsonObject good = server.db.byId("goods", "g6");
        for (int i = 0; i < 11; i++) {
            server.db.insert("goods", good.deepCopy());
        }
        SearchGoodActivity results = start(SearchGoodActivity.class, goods().putExtra("brandId", "br4"));
        assertEquals("共12个结果", text(results, R.id.tv_search_total));
        ListView list = results.findViewById(R.id.lv_search_good);
        assertEquals(10, list.getAdapter().getCount());
        list.setSelection(9);
        flush();
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void aSkuGoesIntoTheCartFromThePictureModeOnceLoggedIn() {
        SearchGoodActivity results = start(SearchGoodActivity.class, goods().putExtra("brandId", "br2"));
        // The picture mode is switched on first. Opening row 0 relabels its toggle "收起" and shows
        // its SKU list, whose first add button is used below.
        click(results, R.id.iv_good_type);
        ListView list = results.findViewById(R.id.lv_search_good);
        click(rowView(list, 0, R.id.tv_open_close));
        assertEquals("收起", ((TextView) rowView(list, 0, R.id.tv_open_close)).getText().toString());
        View addFirstSku = ((ListView) rowView(list, 0, R.id.lv_good_item)).getChildAt(0).findViewById(R.id.iv_add_cart);

        // Without a login the add button opens the login screen, asking it to come back here
        // afterwards.
        click(addFirstSku);
        Intent login = nextStarted(results);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("activityBack", false));

        loginAs("13800000001");
        // Two adds of the same SKU make one cart row with count 2, not two rows.
        click(addFirstSku);
        click(addFirstSku);
        assertEquals("已添加购物车", lastToast());
        List<JsonObject> cart = server.db.findAll("cart", "userId", "u1");
        assertEquals(1, cart.size());
        assertEquals("g3-k1", cart.get(0).get("skuId").getAsString());
        assertEquals(2, cart.get(0).get("count").getAsInt());
    }

    @Test
    public void shopResultsFilterByCategoryAndPlaceAndOpenTheShopsGoods() {
        // The key "套" matches two shops. Category item 3 keeps only the second, and opening it
        // passes its id, its name as title and the same key to its goods list.
        SearchShopActivity shops = start(SearchShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class).putExtra("searchKey", "套"));
        ListView list = shops.findViewById(R.id.lv_search_shop);
        assertEquals(Arrays.asList("鑫达五金旗舰店", "安达劳保水暖"), shopNames(list));

        click(shops, R.id.ll_shop_lb);
        pick(3);
        assertEquals(Arrays.asList("安达劳保水暖"), shopNames(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent goods = nextStarted(shops);
        assertEquals(SearchGoodActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("s3", goods.getStringExtra("shopId"));
        assertEquals("安达劳保水暖", goods.getStringExtra("title"));
        assertEquals("套", goods.getStringExtra("searchKey"));
        // a second tap on the ticked category takes it off
        click(shops, R.id.ll_shop_lb);
        pick(3);
        assertEquals(Arrays.asList("鑫达五金旗舰店", "安达劳保水暖"), shopNames(list));

        // Place item 1 matches none of the shops that are left.
        click(shops, R.id.ll_shop_wz);
        pick(1);
        assertEquals(Arrays.asList(), shopNames(list));
    }

    @Test
    public void categoriesShowTheirBrandsAndSubcategoriesAndOpenTheirGoods() {
        // The first list holds the 5 top categories. The second shows, for the selected one, a
        // recommended-brands row followed by its subcategories.
        ClassifyActivity classify = start(ClassifyActivity.class);
        ListView first = classify.findViewById(R.id.lv_classify);
        assertEquals(5, first.getAdapter().getCount());
        ListView second = classify.findViewById(R.id.lv_class);
        assertEquals(Arrays.asList("推荐品牌", "电动工具", "手动工具"), titles(second));

        // Selecting the third top category reloads the second list, which is looked up again after
        // flush().
        first.performItemClick(first.getChildAt(2), 2, 2);
        flush();
        second = classify.findViewById(R.id.lv_class);
        assertEquals(Arrays.asList("推荐品牌", "管材"), titles(second));

        // Row 1's grid holds that subcategory's leaves; its second leaf opens goods for k312. Row
        // 0's grid holds brands; the first opens goods for br5.
        GridView leaves = (GridView) rowView(second, 1, R.id.gv_category_list);
        click(leaves.getChildAt(1).findViewById(R.id.ll_category_item));
        Intent goods = nextStarted(classify);
        assertEquals(SearchGoodActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("k312", goods.getStringExtra("categoryId"));
        GridView brands = (GridView) rowView(second, 0, R.id.gv_category_list);
        click(brands.getChildAt(0).findViewById(R.id.ll_category_item));
        assertEquals("br5", nextStarted(classify).getStringExtra("brandId"));
    }

    private Intent goods() {
        // Every goods list here starts with isSearch false, and each test adds the extra that
        // picks its filter.
        return new Intent(RuntimeEnvironment.getApplication(), SearchGoodActivity.class).putExtra("isSearch", false);
    }

    private List<String> listed(Intent intent) {
        // Opens a new results screen for the intent and returns every good name its list holds.
        return names((ListView) start(SearchGoodActivity.class, intent).findViewById(R.id.lv_search_good));
    }

    /** Picks the item of the open filter pop and confirms it. */
    private void pick(int position) {
        // The latest popup window is taken as the filter that the last tap opened. The item is
        // tapped by position, then tv_queding applies it.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = pop.findViewById(R.id.gv_shopsx);
        grid.performItemClick(grid.getChildAt(position), position, position);
        click(pop.findViewById(R.id.tv_queding));
    }

    private static View rowView(AbsListView list, int position, int id) {
        // getChildAt counts only rows laid out on screen, so the list position is offset by the
        // first visible one; this reaches visible rows only.
        return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id);
    }

    private static List<String> names(ListView list) {
        return rowTexts(list, R.id.tv_goodname_item);
    }

    private static List<String> shopNames(ListView list) {
        return rowTexts(list, R.id.tv_shopname_item);
    }

    private static List<String> titles(ListView list) {
        return rowTexts(list, R.id.tv_class);
    }

    private static List<String> rowTexts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row is built afresh from the adapter, so rows that are off screen or not
                // yet laid out are read too.
                View row = list.getAdapter().getView(i, null, list);
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        // Every child of the group is read as a TextView, as the history chips are.
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
