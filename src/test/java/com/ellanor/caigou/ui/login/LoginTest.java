/*
 * Robolectric tests of the login and account-recovery screens. They cover password login, its
 * input checks and the return to a calling screen, QQ and WeChat login, phone binding for a QQ
 * user, password recovery and password change, the leave-a-message dialog and the hotline link.
 * Multi-step flows start each next screen from the intent the previous one started, and SMS codes
 * are read back from the test server's smsCodes table instead of being typed from a message.
 * RegistActivity's step is triggered by dragging its DragImageView slider, which drag() simulates
 * with raw touch events.
 */
package com.ellanor.caigou.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.DragImageView;
import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Seeded buyer account whose password is 123456 in the server data.
     */
    private static final String BUYER = "13800000001";

    /**
     * Fills both fields and taps btn_login; callers read the outcome from lastToast() or
     * loggedIn().
     */
    private void login(LoginActivity login, String mobile, String password) {
        type(login, R.id.ce_login_username, mobile);
        type(login, R.id.ce_login_pwd, password);
        click(login, R.id.btn_login);
    }

    private boolean loggedIn() {
        // Reads the login state from the application context, so it works after the login screen
        // has finished.
        return CGUtil.isLogin(RuntimeEnvironment.getApplication());
    }

    /** Drags the slider from its start and lets go at the position (0 left, 1 right). */
    private void drag(DragImageView view, float position) {
        // The touch stays 5 px above the bottom. bar is the height minus 34.5% of the width, and x
        // runs from 5 at position 0 to 5 + (width − bar) at position 1. For a view 600 wide and
        // 300 high: bar = 300 − 207 = 93, and position 0.961 gives x = 5 + 0.961 × 507 ≈ 492.2.
        float y = view.getHeight() - 5;
        int bar = view.getHeight() - (int) (view.getWidth() * 0.345f);
        float x = 5 + position * (view.getWidth() - bar);
        // Down, move and up share one timestamp; the finger goes down at x 5 and is dragged
        // straight to x.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        flush();
        // the slider stays solved for 2 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        login(login, BUYER, "123456");
        // A successful login leaves a non-empty token in preferences and starts MainActivity.
        assertTrue(loggedIn());
        assertFalse(PreferencesUtil.getString(login, CGHttpUtil.TOKEN).isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginChecksAndReturnToCaller() {
        LoginActivity login = start(LoginActivity.class);
        // The checks run in order: missing mobile, then missing password, then a wrong password.
        // Each ends in a toast and no login.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.ce_login_username, BUYER);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        login(login, BUYER, "654321");
        assertEquals("手机号或密码错误", lastToast());
        assertFalse(loggedIn());

        // opened by a screen that needs a login: back to it with RESULT_OK
        login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("activityBack", true));
        login(login, BUYER, "123456");
        // With activityBack set, success sets RESULT_OK, finishes the login screen and starts
        // nothing.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertNull(nextStarted(login));
    }

    @Test
    public void logInWithQqMakesOneUserOfThePlatform() {
        // A first QQ login adds exactly one user, and a second one adds none, so a repeated QQ
        // login reuses its user.
        int users = server.db.table("users").size();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login_qq);
        assertTrue(loggedIn());
        assertEquals(users + 1, server.db.table("users").size());
        login = start(LoginActivity.class);
        click(login, R.id.iv_login_qq);
        assertEquals(users + 1, server.db.table("users").size());

        // Without the WeChat client installed on the test device, the WeChat button only toasts.
        click(login, R.id.iv_login_wx);
        assertEquals("未检测到微信客户端，请安装", lastToast());
    }

    @Test
    public void aQqUserBindsAPhone() {
        LoginActivity login = start(LoginActivity.class);
        // The QQ login comes first so that the bindPhone flow has a QQ user to bind. With
        // bindPhone set, the title reads 绑定手机号.
        click(login, R.id.iv_login_qq);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("bindPhone", true);
        RegistActivity regist = start(RegistActivity.class, intent);
        assertEquals("绑定手机号", text(regist, R.id.lang_tv_title));
        type(regist, R.id.ce_regist_phone, "13900000009");
        drag(regist.dragView, 0.961f);
        String code = server.db.find("smsCodes", "mobile", "13900000009").get("code").getAsString();

        // Typing the code into Regist2Activity completes the bind: both screens finish,
        // MainActivity starts, and the user with that mobile now has a qqUid.
        Regist2Activity regist2 = start(Regist2Activity.class, nextStarted(regist));
        type(regist2, R.id.number_code_view, code);
        flush();
        assertEquals("绑定成功", lastToast());
        assertTrue(regist.isFinishing() && regist2.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(regist2).getComponent().getClassName());
        assertTrue(server.db.find("users", "mobile", "13900000009").has("qqUid"));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        LoginActivity login = start(LoginActivity.class);
        // The whole recovery chain finishes RegistActivity, Regist2Activity and FindPwdActivity
        // but leaves LoginActivity open. The old password then fails and the new one logs in.
        click(login, R.id.tv_findpwd);
        RegistActivity regist = start(RegistActivity.class, nextStarted(login));
        type(regist, R.id.ce_regist_phone, BUYER);
        drag(regist.dragView, 0.961f);
        assertEquals("短信验证码已发送", lastToast());
        String code = server.db.find("smsCodes", "mobile", BUYER).get("code").getAsString();

        Regist2Activity regist2 = start(Regist2Activity.class, nextStarted(regist));
        type(regist2, R.id.number_code_view, code);
        flush();
        FindPwdActivity findPwd = start(FindPwdActivity.class, nextStarted(regist2));
        type(findPwd, R.id.ce_findpwd_pwd, "abc12345");
        type(findPwd, R.id.ce_findpwd_pwd2, "abc12345");
        click(findPwd, R.id.btn_ok);
        assertTrue(regist.isFinishing() && regist2.isFinishing() && findPwd.isFinishing());
        assertFalse(login.isFinishing());

        login(login, BUYER, "123456");
        assertFalse(loggedIn());
        login(login, BUYER, "abc12345");
        assertTrue(loggedIn());
    }

    @Test
    public void findPasswordChecks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("isFindpwd", true);
        RegistActivity regist = start(RegistActivity.class, intent);
        // A 7-digit number is refused. A valid but unknown number dragged only to 0.5 gets the
        // same toast; dragged to 0.961 it is reported as unregistered, and nothing starts.
        type(regist, R.id.ce_regist_phone, "1380000");
        drag(regist.dragView, 0.961f);
        assertEquals("请输入正确的手机号码", lastToast());
        type(regist, R.id.ce_regist_phone, "13900000009");
        drag(regist.dragView, 0.5f);
        assertEquals("请输入正确的手机号码", lastToast());
        drag(regist.dragView, 0.961f);
        assertEquals("该手机号未注册", lastToast());
        assertNull(nextStarted(regist));

        type(regist, R.id.ce_regist_phone, BUYER);
        drag(regist.dragView, 0.961f);
        Regist2Activity regist2 = start(Regist2Activity.class, nextStarted(regist));
        // Resending stores a fresh code. The typed code is chosen to differ from it: 000000, or
        // 111111 when the stored code is 000000.
        click(regist2, R.id.tv_resend_code);
        assertEquals("短信验证码已发送", lastToast());
        String code = server.db.find("smsCodes", "mobile", BUYER).get("code").getAsString();
        type(regist2, R.id.number_code_view, code.equals("000000") ? "111111" : "000000");
        flush();
        assertEquals("验证码错误", lastToast());
        assertNull(nextStarted(regist2));

        // a new password before the code was checked is refused
        FindPwdActivity findPwd = start(FindPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class).putExtra("phone", BUYER));
        // Started straight with a phone extra and no checked code. btn_ok stays disabled while the
        // fields are empty and while only the first is filled. A mismatch is caught before the
        // missing check, and the stored password stays 123456.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(findPwd.btn_ok.isEnabled());
        type(findPwd, R.id.ce_findpwd_pwd, "abc12345");
        assertFalse(findPwd.btn_ok.isEnabled());
        type(findPwd, R.id.ce_findpwd_pwd2, "abc1234");
        click(findPwd, R.id.btn_ok);
        assertEquals("两次密码输入不一致", lastToast());
        type(findPwd, R.id.ce_findpwd_pwd2, "abc12345");
        click(findPwd, R.id.btn_ok);
        assertEquals("请先验证手机号", lastToast());
        assertEquals("123456", server.db.find("users", "mobile", BUYER).get("password").getAsString());
    }

    @Test
    public void changePassword() {
        loginAs(BUYER);
        UpdatePwdActivity update = start(UpdatePwdActivity.class);
        // Checks run in order: missing old password, missing new, mismatched confirmation, then a
        // wrong old password. Only the last passing step shows 修改成功, finishes the screen and
        // stores the new password.
        click(update, R.id.tv_next);
        assertEquals("请输入旧密码", lastToast());
        type(update, R.id.ce_old_pwd, "123456");
        click(update, R.id.tv_next);
        assertEquals("请输入新密码", lastToast());
        type(update, R.id.ce_new_pwd, "abc12345");
        type(update, R.id.ce_new_pwd2, "abc1234");
        click(update, R.id.tv_next);
        assertEquals("两次密码输入不一致", lastToast());
        // This fixes the confirmation and sets a wrong old password in one go, so the next refusal
        // comes from the server's password check.
        type(update, R.id.ce_old_pwd, "111111");
        type(update, R.id.ce_new_pwd2, "abc12345");
        click(update, R.id.tv_next);
        assertEquals("旧密码错误", lastToast());
        assertFalse(update.isFinishing());

        type(update, R.id.ce_old_pwd, "123456");
        click(update, R.id.tv_next);
        assertEquals("修改成功", lastToast());
        assertTrue(update.isFinishing());
        assertEquals("abc12345", server.db.find("users", "mobile", BUYER).get("password").getAsString());
    }

    @Test
    public void leaveAMessage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_regist_ly);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Name, phone and content are checked in that order, and the dialog stays open until all
        // are filled. The saved leaveMessages record carries the title 注册入驻.
        click(dialog.findViewById(R.id.dialog_ok_btn));
        assertEquals("请输入姓名", lastToast());
        ((TextView) dialog.findViewById(R.id.et_ly_name)).setText("王芳");
        click(dialog.findViewById(R.id.dialog_ok_btn));
        assertEquals("请输入手机号", lastToast());
        ((TextView) dialog.findViewById(R.id.et_ly_phone)).setText("13900000009");
        click(dialog.findViewById(R.id.dialog_ok_btn));
        assertEquals("请输入详细内容", lastToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_ly_xxnr)).setText("想了解入驻的费用");
        click(dialog.findViewById(R.id.dialog_ok_btn));
        assertEquals("留言成功", lastToast());
        assertFalse(dialog.isShowing());
        JsonObject message = server.db.table("leaveMessages").get(0);
        assertEquals("王芳", message.get("realName").getAsString());
        assertEquals("注册入驻", message.get("title").getAsString());
    }

    @Test
    public void callTheHotlineWhenOneIsStored() {
        LoginActivity login = start(LoginActivity.class);
        // With no KEFU_PHONE stored, tapping starts nothing. A LoginActivity started after the
        // number is stored shows it in the label and dials it with ACTION_DIAL.
        click(login, R.id.tv_regist_phone);
        assertNull(nextStarted(login));

        PreferencesUtil.putString(login, "KEFU_PHONE", "400-800-1234");
        login = start(LoginActivity.class);
        assertEquals("拨打官方客服电话400-800-1234", text(login, R.id.tv_regist_phone));
        click(login, R.id.tv_regist_phone);
        Intent dial = nextStarted(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
