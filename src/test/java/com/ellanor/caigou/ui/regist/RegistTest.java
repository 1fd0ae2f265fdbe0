/*
 * Drives the registration screens under Robolectric against the test server, from choosing an
 * account type through the agreement, the buyer and seller forms and the result screen. It then
 * checks the records the server stored and that the new account can log in. Each screen is started
 * with a RegistType extra built by form(), filled by typing and tapping, and followed to the next
 * through the intent it starts. sendCode, pickPicture and clickAgain wrap the steps that must
 * wait: the code countdown, the picture upload and the guard against repeated taps. Codes typed
 * back are read from the server's tables by sent(), all for the single PHONE.
 */
package com.ellanor.caigou.ui.regist;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.wheel.WheelView;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a buyer (a company or a person) or a seller. */
public class RegistTest extends AppTest {

    /**
     * Every registration uses this number, and each server lookup (users, smsCodes, randomCodes)
     * finds the new account's rows by it.
     */
    private static final String PHONE = "13900000009";

    /**
     * Runs before each test, so the camera and storage permissions are already granted when
     * pickPicture opens the album.
     */
    @Before
    public void allowPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The seller button skips the buyer choice and goes straight to the agreement with RegistType
     * 2. The buyer button leads to the buyer choice, whose personal button passes RegistType 1.
     */
    @Test
    public void theAccountTypeChosenGoesOnToTheAgreement() {
        RegistNew1Activity choose = start(RegistNew1Activity.class);
        click(choose, R.id.tv_regist_sell);
        Intent seller = nextStarted(choose);
        assertEquals(RegistBuy2Activity.class.getName(), seller.getComponent().getClassName());
        assertEquals(2, seller.getIntExtra("RegistType", -1));
        click(choose, R.id.tv_regist_buy);
        assertEquals(RegistBuy1Activity.class.getName(), nextStarted(choose).getComponent().getClassName());

        RegistBuy1Activity buyer = start(RegistBuy1Activity.class);
        click(buyer, R.id.tv_regist_buy_u);
        assertEquals(1, nextStarted(buyer).getIntExtra("RegistType", -1));
        // A second tap right after the first falls inside the double-tap guard: it only shows the
        // toast and starts no screen.
        click(buyer, R.id.tv_regist_buy_u);
        assertEquals("请勿重复点击", lastToast());
        assertNull(nextStarted(buyer));
    }

    @Test
    public void theAgreementMustBeTicked() {
        // RegistType 0 is the company buyer, and the agreement passes it on unchanged to the form.
        RegistBuy2Activity agreement = start(RegistBuy2Activity.class, form(RegistBuy2Activity.class, 0));
        click(agreement, R.id.tv_regist_buy_next);
        assertEquals("请勾选入驻协议", lastToast());
        assertNull(nextStarted(agreement));
        click(agreement, R.id.rb_checkall_item);
        click(agreement, R.id.tv_regist_buy_next);
        Intent next = nextStarted(agreement);
        assertEquals(RegistBuy31Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("RegistType", -1));
    }

    @Test
    public void aCompanyRegistersWithItsPapersAndCanLogIn() throws Exception {
        RegistBuy31Activity form = start(RegistBuy31Activity.class, form(RegistBuy31Activity.class, 0));
        type(form, R.id.et_user_phone, PHONE);
        sendCode(form, R.id.ll_hqyzm, "短信验证码已发送");
        assertFalse(form.findViewById(R.id.tv_hqyzm).isEnabled());
        // While the countdown runs, the button shows the remaining seconds followed by S, such as
        // "59S".
        assertTrue(text(form, R.id.tv_hqyzm).matches("\\d+S"));
        sendCode(form, R.id.ll_yqzm, "邀请码将以短信方式发送，请注意手机查收");
        type(form, R.id.et_user_name, "华南建材有限公司");
        type(form, R.id.et_user_frname, "王五");
        type(form, R.id.et_yq_code, sent("randomCodes", "randomCode"));
        type(form, R.id.et_pwd, "abc123");
        type(form, R.id.et_pwd2, "abc123");
        // The licence, both sides of the legal person's ID and the premises picture are each
        // picked and uploaded in turn.
        for (int image : new int[]{R.id.iv_add_yyzz, R.id.iv_add_frsfz1, R.id.iv_add_frsfz2, R.id.iv_add_jycs}) {
            pickPicture(form, form.findViewById(image));
        }
        click(form, R.id.tv_addr_jydz);
        // Province index 2 and city index 1, with the district left as it is, give the address
        // asserted below.
        Dialog area = ShadowDialog.getLatestDialog();
        ((WheelView) area.findViewById(R.id.wv_province)).setCurrentItem(2);
        ((WheelView) area.findViewById(R.id.wv_city)).setCurrentItem(1);
        click(area.findViewById(R.id.btn_confirm));
        assertEquals("广东省 深圳市 罗湖区", text(form, R.id.tv_addr_jydz));
        type(form, R.id.et_addr_address, "科技园一路1号");

        // Types a code sure to differ from the one sent: if the server sent "000000", "111111" is
        // typed, otherwise "000000". The form must then stay open with the error toast.
        type(form, R.id.et_user_code, "000000".equals(sent("smsCodes", "code")) ? "111111" : "000000");
        clickAgain(form, R.id.btn_next);
        assertEquals("验证码错误", lastToast());
        assertNull(nextStarted(form));
        type(form, R.id.et_user_code, sent("smsCodes", "code"));
        clickAgain(form, R.id.btn_next);
        Intent done = nextStarted(form);
        assertEquals(RegistBuy5Activity.class.getName(), done.getComponent().getClassName());

        // The stored user carries the form's values, and each picture field holds a URL served
        // under the test server's /files/.
        JsonObject user = server.db.find("users", "mobile", PHONE);
        assertEquals("华南建材有限公司", user.get("companyName").getAsString());
        assertEquals("广东省 深圳市 罗湖区", user.get("manageAdr").getAsString());
        assertTrue(user.get("businessImg").getAsString().startsWith(server.baseUrl() + "/files/"));
        // Both ID sides are stored in one field as two comma-separated URLs.
        assertEquals(2, user.get("companyLegalIdCardImgUrl").getAsString().split(",").length);
        assertLogsIn(form, "abc123");

        // The result screen's OK button opens MainActivity and leaves its static goWhere at 0.
        RegistBuy5Activity submitted = start(RegistBuy5Activity.class, done);
        click(submitted, R.id.btn_ok_regist);
        assertEquals(MainActivity.class.getName(), nextStarted(submitted).getComponent().getClassName());
        assertEquals(0, MainActivity.goWhere);
    }

    /**
     * Each press of next reports only the first missing or wrong field, so fields are filled one
     * at a time in the order the form checks them.
     */
    @Test
    public void theBuyerFormSaysWhatIsMissing() {
        RegistBuy31Activity form = start(RegistBuy31Activity.class, form(RegistBuy31Activity.class, 0));
        // A number with too few digits is refused before any code is requested.
        type(form, R.id.et_user_phone, "1390000");
        click(form, R.id.ll_hqyzm);
        assertEquals("请输入正确的手机号码", lastToast());
        type(form, R.id.et_user_phone, PHONE);
        type(form, R.id.et_user_name, "华南建材有限公司");
        type(form, R.id.et_user_frname, "王五");
        clickAgain(form, R.id.btn_next);
        assertEquals("请输入验证码", lastToast());
        type(form, R.id.et_user_code, "123456");
        type(form, R.id.et_yq_code, "654321");
        type(form, R.id.et_pwd, "abc123");
        type(form, R.id.et_pwd2, "abc321");
        clickAgain(form, R.id.btn_next);
        assertEquals("两次输入密码不一致", lastToast());
        type(form, R.id.et_pwd2, "abc123");
        clickAgain(form, R.id.btn_next);
        assertEquals("请上传营业执照", lastToast());

        // For a person (RegistType 1) the licence section is hidden, and an empty form first asks
        // for the name.
        RegistBuy31Activity person = start(RegistBuy31Activity.class, form(RegistBuy31Activity.class, 1));
        assertEquals(View.GONE, person.findViewById(R.id.ll_yyzz).getVisibility());
        clickAgain(person, R.id.btn_next);
        assertEquals("请输入姓名", lastToast());
    }

    /** The screen is tall enough for the whole form, so that each part a user taps is on it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aSellerRegistersWithTheBrandsItSells() throws Exception {
        // The company step returns the intent for the papers screen, which still carries
        // RegistType 2 and the account fields.
        Intent company = sellerAccount(RegistBuy31Activity.class, "鑫源五金店");
        assertEquals(RegistBuy41Activity.class.getName(), company.getComponent().getClassName());
        RegistBuy41Activity seller = start(RegistBuy41Activity.class, company);
        type(seller, R.id.et_user_name, "鑫源五金有限公司");
        type(seller, R.id.et_user_frname, "赵六");
        pickPicture(seller, seller.findViewById(R.id.iv_add_yyzz));
        pickPicture(seller, seller.findViewById(R.id.iv_add_frsfz1));
        // With only the front of the ID uploaded, the form asks for the legal person's ID again.
        clickAgain(seller, R.id.btn_next);
        assertEquals("请上传法人身份证", lastToast());
        pickPicture(seller, seller.findViewById(R.id.iv_add_frsfz2));

        // After the add tap, the adapter count less two is 2. Tapping the same button inside the
        // row at index 2 brings it down to 1.
        click(seller, R.id.btn_add_brand);
        ListView brands = seller.findViewById(R.id.lv_seller_regist);
        assertEquals(2, brands.getAdapter().getCount() - 2);
        click(brands.getChildAt(2).findViewById(R.id.btn_add_brand));
        assertEquals(1, brands.getAdapter().getCount() - 2);

        // Picking the first business category and confirming its dialog is what later stores "k1"
        // as the brand's category.
        click(((ListView) seller.findViewById(R.id.lv_regist_jylm)).getChildAt(0).findViewById(R.id.tv_regist_jylm_item));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        clickAgain(seller, R.id.btn_next);
        assertEquals("请输入品牌名称", lastToast());
        type(seller, R.id.et_user_brandname, "博世");
        click(((ListView) seller.findViewById(R.id.lv_regist_sqjyqy)).getChildAt(0).findViewById(R.id.tv_regist_jylm_item));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The date dialog confirmed unchanged gives today's date, formatted as yyyy-MM-dd to match
        // the screen and the stored endTime.
        click(seller, R.id.tv_regist_ppsqtime);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, text(seller, R.id.tv_regist_ppsqtime));
        pickPicture(seller, seller.findViewById(R.id.iv_add_ppsqs1));
        clickAgain(seller, R.id.btn_next);

        Intent done = nextStarted(seller);
        assertEquals(RegistBuy5Activity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, done.getIntExtra("RegistType", -1));
        JsonObject user = server.db.find("users", "mobile", PHONE);
        assertTrue(user.get("isSeller").getAsBoolean());
        // The brand row is linked to the new user by the user's id, and its address is the region
        // dialog's default, confirmed as shown.
        JsonObject brand = server.db.find("sellerBrands", "userId", user.get("id").getAsString());
        assertEquals("博世", brand.get("brandName").getAsString());
        assertEquals("k1", brand.get("category").getAsString());
        assertEquals("北京市 北京市 东城区", brand.get("address").getAsString());
        assertEquals(today, brand.get("endTime").getAsString());
        assertTrue(brand.get("imgUrl").getAsString().startsWith(server.baseUrl() + "/files/"));
        assertLogsIn(seller, "abc123");
    }

    @Test
    public void theOlderChainRegistersASellerByItsCategories() throws Exception {
        // RegistBuy3Activity takes the older path: papers on RegistBuy4Activity, then categories
        // on RegistSell5Activity.
        Intent company = sellerAccount(RegistBuy3Activity.class, "鑫源五金店");
        assertEquals(RegistBuy4Activity.class.getName(), company.getComponent().getClassName());
        RegistBuy4Activity papers = start(RegistBuy4Activity.class, company);
        type(papers, R.id.et_company_name, "鑫源五金有限公司");
        type(papers, R.id.et_company_user, "赵六");
        for (int image : new int[]{R.id.iv_add_yyzz, R.id.iv_add_sfz1, R.id.iv_add_sfz2}) {
            pickPicture(papers, papers.findViewById(image));
        }
        // Without the agency authorisation picture, next stops with its toast and starts nothing.
        click(papers, R.id.btn_next);
        assertEquals("请上传代理授权书", lastToast());
        pickPicture(papers, papers.findViewById(R.id.iv_dlsqs1));
        click(papers, R.id.btn_next);
        Intent categories = nextStarted(papers);
        assertEquals(RegistSell5Activity.class.getName(), categories.getComponent().getClassName());

        RegistSell5Activity sell = start(RegistSell5Activity.class, categories);
        click(sell, R.id.btn_next);
        assertEquals("请选择一级类目", lastToast());
        click(sell, R.id.tv_class_value1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("五金工具", text(sell, R.id.tv_class_value1));
        // The second-level wheel is moved to index 1 to pick "手动工具", which is stored as k12 under
        // k1.
        click(sell, R.id.tv_class_value2);
        Dialog two = ShadowDialog.getLatestDialog();
        ((WheelView) two.findViewById(R.id.wv_common)).setCurrentItem(1);
        click(two.findViewById(R.id.btn_confirm));
        assertEquals("手动工具", text(sell, R.id.tv_class_value2));
        click(sell, R.id.btn_next);
        assertEquals(RegistBuy5Activity.class.getName(), nextStarted(sell).getComponent().getClassName());
        JsonObject seller = server.db.find("users", "mobile", PHONE);
        assertEquals("鑫源五金有限公司", seller.get("companyName").getAsString());
        assertEquals("k1", seller.get("shopOneCategoryId").getAsString());
        assertEquals("k12", seller.get("shopTwoCategoryId").getAsString());
        // The authorisation picture's URL string, carried to the categories screen as an extra, is
        // what ends up in the user's dlsqsImg.
        assertEquals(categories.getStringExtra("dlsqsImgStr"), seller.get("dlsqsImg").getAsString());
    }

    /** The first step of a seller (RegistType 2) on the screen given; returns the screen it starts next. */
    private Intent sellerAccount(Class<? extends Activity> screen, String shopName) throws Exception {
        // A seller form shows the shop-name label in place of the company name, which the first
        // assertion checks before anything is typed.
        Activity form = start(screen, form(screen, 2));
        assertEquals("店铺名", text(form, R.id.tv_regist_name));
        type(form, R.id.et_user_name, shopName);
        type(form, R.id.et_user_phone, PHONE);
        sendCode(form, R.id.ll_hqyzm, "短信验证码已发送");
        sendCode(form, R.id.ll_yqzm, "邀请码将以短信方式发送，请注意手机查收");
        type(form, R.id.et_user_code, sent("smsCodes", "code"));
        type(form, R.id.et_yq_code, sent("randomCodes", "randomCode"));
        type(form, R.id.et_pwd, "abc123");
        type(form, R.id.et_pwd2, "abc123");
        // Only the newer form asks for the premises picture and the business address. Its region
        // dialog is confirmed at its default selection.
        if (form instanceof RegistBuy31Activity) {
            pickPicture(form, form.findViewById(R.id.iv_add_jycs));
            click(form, R.id.tv_addr_jydz);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
            type(form, R.id.et_addr_address, "五金城8号");
        }
        clickAgain(form, R.id.btn_next);
        return nextStarted(form);
    }

    /**
     * Builds the intent that opens a registration screen with the given RegistType: 0 company
     * buyer, 1 person buyer, 2 seller, as the tests use them.
     */
    private static Intent form(Class<? extends Activity> screen, int registType) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("RegistType", registType);
    }

    /** What the server sent to PHONE: its SMS code or its invitation code. */
    private static String sent(String table, String field) {
        // Reads the named field from the row the server keeps for PHONE in the given table.
        return server.db.find(table, "mobile", PHONE).get(field).getAsString();
    }

    /**
     * Asks for a code and waits for its toast. Sending starts a 60 s countdown on the app's pool,
     * which flush() would wait for: the send and its countdown run on a pool aside.
     */
    private void sendCode(Activity form, int viewId, String toast) throws Exception {
        // Reaches the private executor field of the ExecutorServiceUtil singleton by reflection,
        // so that a separate pool can stand in for it while the code is sent.
        Field executor = ExecutorServiceUtil.class.getDeclaredField("executor");
        executor.setAccessible(true);
        Object appPool = executor.get(ExecutorServiceUtil.getInstence());
        // Daemon threads keep the 60-second countdown from holding up the test JVM once the test
        // ends.
        executor.set(ExecutorServiceUtil.getInstence(), Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }));
        try {
            form.findViewById(viewId).performClick();
            // Polls for up to 15 s, running the main looper every 10 ms, because the send's result
            // arrives on the main thread only after the background request finishes.
            long end = System.currentTimeMillis() + 15000;
            while (!toast.equals(lastToast()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            executor.set(ExecutorServiceUtil.getInstence(), appPool);
        }
        assertEquals(toast, lastToast());
        flush();
    }

    /** Waits out the screens' one-second guard against double taps (ButtonUtil), then taps. */
    private void clickAgain(Activity activity, int viewId) {
        try {
            // 1100 ms is just past the one-second guard, so the tap counts whatever was tapped
            // just before.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so that callers need not declare it.
            throw new IllegalStateException(e);
        }
        click(activity, viewId);
    }

    /** Taps the picture, picks the album, and hands back a picture file as the album would; it is uploaded. */
    private void pickPicture(Activity screen, View picture) throws IOException {
        click(picture);
        // The picture tap opens a popup window; its album button starts the album, which
        // answerAlbum then answers for the screen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.btn_choose_img));
        answerAlbum(screen);
        // flush() waits for the upload, so the stored picture URL is known before the form is
        // submitted.
        flush();
    }

    /** Logs in with PHONE and the password, as the login screen's presenter does. */
    private static void assertLogsIn(BaseLangActivity screen, String password) {
        // The registration screen itself serves as the presenter's view. A non-null auth bean
        // after flush() shows the server accepted PHONE with this password.
        LoginPresenter login = new LoginPresenter(screen, LoginModel.class);
        login.reqLogin(PHONE, password);
        flush();
        assertNotNull(login.model.getAuthLoginBean());
    }
}
