/*
 * Exercises the shop-registration flow across its three screens: the landing screen, the
 * company-details form and the shop-details form, each started through the AppTest harness and
 * talking to its server. The landing test switches accounts with loginAs and starts a fresh screen
 * after each switch, so every step sees only the login just made. The company test fills the form
 * in the order its checks run and follows one photo upload from the background pool back to the
 * screen. The shop test builds the ShopBean the first form would pass on, submits it with a chosen
 * category, and then reads the records the server stored.
 */
package com.ellanor.caigou.ui.shopregist;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.caigou.CaigouTest;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop registration 商户入驻. */
public class ShopRegistTest extends AppTest {

    /**
     * The landing test relies on these two accounts behaving differently: BUYER is sent on to the
     * form, while SELLER is told an application is already waiting.
     */
    private static final String BUYER = "13800000001";
    private static final String SELLER = "13800000002";

    /**
     * Throws ClassCastException if the view is not a TextView, so callers pass only text item ids.
     */
    private static String textOf(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Reaches through reflection into the shared ExecutorServiceUtil instance's private executor
     * field, so the test can count finished background tasks; renaming that field or changing its
     * type breaks this helper.
     */
    private static ThreadPoolExecutor pool() throws Exception {
        Field field = ExecutorServiceUtil.getInstence().getClass().getDeclaredField("executor");
        field.setAccessible(true);
        return (ThreadPoolExecutor) field.get(ExecutorServiceUtil.getInstence());
    }

    @Test
    public void theLandingShowsTheBrandsAndLetsAUserApplyOnce() {
        // A guest tapping apply is sent to LoginActivity for a result, not to the form.
        ShopWelRActivity guest = start(ShopWelRActivity.class);
        // Each of the two grids on the landing screen holds four entries.
        assertEquals(4, ((AdapterView<?>) guest.findViewById(R.id.gv_pinpai)).getAdapter().getCount());
        assertEquals(4, ((AdapterView<?>) guest.findViewById(R.id.gv_tgqd)).getAdapter().getCount());
        click(guest, R.id.tv_wyrz);
        Intent login = shadowOf(guest).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        loginAs(BUYER);
        ShopWelRActivity buyer = start(ShopWelRActivity.class);
        click(buyer, R.id.tv_wyrz);
        assertEquals(ShopRegist1Activity.class.getName(), nextStarted(buyer).getComponent().getClassName());

        loginAs(SELLER);
        ShopWelRActivity seller = start(ShopWelRActivity.class);
        click(seller, R.id.tv_wyrz);
        assertEquals("申请已提交，请耐心等待！", lastToast());
    }

    @Test
    public void companyDetailsNeedTheStallNumberAndTheLicences() throws Exception {
        loginAs(BUYER);
        ShopRegist1Activity company = start(ShopRegist1Activity.class);
        // a camera or album permission request that was interrupted answers with nothing
        company.onRequestPermissionsResult(100, new String[0], new int[0]);
        company.onRequestPermissionsResult(200, new String[0], new int[0]);
        type(company, R.id.et_qymc, "华东建材采购有限公司");
        type(company, R.id.et_zzjgdm, "91310000MA1K000000");
        type(company, R.id.et_faren, "张伟");
        type(company, R.id.et_sfzh, "310101199001011234");
        type(company, R.id.et_lxdh, "13800000001");
        // The next button is enabled once these five fields are typed, but tapping it still runs
        // the remaining checks.
        assertTrue(company.findViewById(R.id.tv_next).isEnabled());
        click(company, R.id.ll_sfcnsh);
        click(company, R.id.tv_next);
        // Each tap on next reports only the first missing item, in a fixed order: stall number,
        // then licence, then ID front.
        assertEquals("请输入铺位号", lastToast());
        type(company, R.id.et_pwh, "B-201");
        click(company, R.id.tv_next);
        assertEquals("请上传营业执照", lastToast());

        click(company, R.id.iv_add_yyzz);
        CaigouTest.pickPhoto(company);
        click(company, R.id.tv_next);
        assertEquals("请上传身份证正面", lastToast());

        click(company, R.id.iv_add_sfz1);
        CaigouTest.pickPhoto(company);
        click(company, R.id.iv_add_sfz2);
        // The completed count is taken before the pick, so the loop below waits for a task started
        // by this upload and not an earlier one.
        long done = pool().getCompletedTaskCount();
        CaigouTest.choosePhoto(company);
        // the upload has begun once its first step is done; the screen has not heard back yet
        while (pool().getCompletedTaskCount() == done) {
            Thread.sleep(10);
        }
        // Tapped while the upload is still in flight, the slot is refused with the uploading
        // toast; flush then lets the upload finish and reach the screen.
        company.findViewById(R.id.iv_add_sfz2).performClick();
        assertEquals("图片上传中，请稍后", lastToast());
        flush();

        click(company, R.id.tv_next);
        Intent next = nextStarted(company);
        assertEquals(ShopRegist2Activity.class.getName(), next.getComponent().getClassName());
        // The form is handed on in the shopBean extra; both image fields now hold server addresses
        // under /files/ rather than local paths.
        ShopBean shop = (ShopBean) next.getSerializableExtra("shopBean");
        assertEquals("B-201", shop.getInSideNo());
        assertTrue(shop.getBusinessImg().contains("/files/"));
        assertTrue(shop.getLeaderCardNoBackImg().contains("/files/"));
    }

    @Test
    public void shopDetailsAndCategoriesSubmitTheApplication() {
        loginAs(BUYER);
        // Built by hand so this test starts at the second screen, with image addresses the server
        // serves.
        ShopBean company = new ShopBean();
        company.setOrganizeName("华东建材采购有限公司");
        company.setBusinessImg(server.baseUrl() + "/img/licence.png");
        company.setLeaderCardNoFrontImg(server.baseUrl() + "/img/id-front.png");
        company.setLeaderCardNoBackImg(server.baseUrl() + "/img/id-back.png");
        ShopRegist2Activity shop = start(ShopRegist2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopRegist2Activity.class).putExtra("shopBean", company));
        type(shop, R.id.et_dpmc, "华东建材直营店");
        type(shop, R.id.et_lxr, "张伟");
        type(shop, R.id.et_lxdh, "13800000001");
        type(shop, R.id.et_dpjs, "建材批发零售");
        click(shop, R.id.tv_submit);
        assertEquals("请选择经营类别", lastToast());

        click(shop, R.id.rl_shopclass);
        Dialog classes = ShadowDialog.getLatestDialog();
        ListView list = classes.findViewById(R.id.lv_class_dialog);
        // Tapping a first-level class loads its second level; flush lets that load land before
        // ll_class_two shows it.
        list.performItemClick(null, 0, 0);
        flush();
        click(classes.findViewById(R.id.ll_class_two));
        assertEquals("电动工具", textOf(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_class_item)));
        // Picking the first second-level class closes the dialog and lists the pair as "first >
        // second".
        list.performItemClick(null, 0, 0);
        flush();
        assertTrue(!classes.isShowing());
        ListView chosen = shop.findViewById(R.id.lv_jylb);
        assertEquals("五金工具 > 电动工具", textOf(chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.tv_class_item)));

        click(shop, R.id.tv_submit);
        assertEquals("入驻成功", lastToast());
        assertEquals(MainActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
        // The stored shop starts at status 0 and carries the ids of the two classes picked, k1 and
        // k11.
        JsonObject row = server.db.find("shops", "shopName", "华东建材直营店");
        assertEquals(0, row.get("status").getAsInt());
        assertEquals("k1", row.get("shopOneCategoryId").getAsString());
        assertEquals("k11", row.get("shopTwoCategoryId").getAsString());
        // u1 is the user record the test expects to belong to the logged-in BUYER; after
        // submitting, it is marked a seller and points at the new shop.
        JsonObject user = server.db.byId("users", "u1");
        assertTrue(user.get("isSeller").getAsBoolean());
        assertEquals(row.get("id").getAsString(), user.get("shopId").getAsString());

        ShopRegist2Activity again = start(ShopRegist2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopRegist2Activity.class).putExtra("shopBean", company));
        // The back key asks for confirmation instead of closing; flush lets the dialog show, and
        // its OK button finishes the screen.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        flush();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认放弃本次编辑结果？", textOf(confirm.findViewById(R.id.TextTip)));
        click(confirm.findViewById(R.id.dialog_ok_btn));
        assertTrue(again.isFinishing());
    }
}
