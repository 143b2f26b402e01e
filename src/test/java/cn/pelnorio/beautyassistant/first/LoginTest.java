/*
 * Robolectric tests of the two login screens, checking their views, the stub server's records and
 * the Hawk keys the app stores. LoginActivity finishes and opens home when "iflogin" holds
 * "success"; otherwise it stays and offers phone login. PhotoLoginActivity checks the form, asks
 * the stub server for a code, runs a countdown on the code button, and signs in with the code.
 * When a test runs that countdown, it builds the phone screen through openPhotoLogin so that
 * closePhotoLogin can destroy it after the test. The WeChat test installs a fake WeChat package so
 * the SDK's install check passes.
 */
package cn.pelnorio.beautyassistant.first;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.first.activity.LoginActivity;
import cn.pelnorio.beautyassistant.first.activity.PhotoLoginActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2, 3, 6: the login gate, phone login, the WeChat button, agreement and help. */
public class LoginTest extends AppTest {

    /**
     * The agreement address both login screens must pass as the "url" extra, and which the opened
     * page's WebView must load unchanged.
     */
    private static final String AGREEMENT = "http://dev-design.example/app/index#/user/agreement";

    /**
     * Set only by openPhotoLogin; it stays null in tests that start the phone screen through
     * start(), so the After method skips them.
     */
    private ActivityController<PhotoLoginActivity> photoLogin;

    /** Closes the phone login screen so its countdown timer stops. */
    @After
    public void closePhotoLogin() {
        if (photoLogin != null) {
            // The controller moves through pause, stop and destroy in lifecycle order; otherwise a
            // running timer could keep posting ticks into later tests.
            photoLogin.pause().stop().destroy();
        }
    }

    @Test
    public void notSignedInShowsLoginScreenAndPhoneLoginOpens() {
        // With no "iflogin" value stored, the login screen must stay open rather than finish.
        LoginActivity login = start(LoginActivity.class);
        assertFalse(login.isFinishing());
        assertEquals("手机号登录", ((TextView) login.findViewById(R.id.login_phone)).getText().toString());
        click(login, R.id.login_phone);
        assertEquals(PhotoLoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void signedInOpensHomeAtOnce() {
        // Storing "success" under "iflogin" marks the user as signed in; LoginActivity then
        // finishes at once and hands over to HomeActivity.
        Hawk.put("iflogin", "success");
        LoginActivity login = start(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    /** Job 2: a good number gets a code and the countdown; the code signs in and opens the home screen. */
    @Test
    public void phoneLoginWithSmsCodeOpensHome() {
        // Built through openPhotoLogin so that the countdown this test starts is torn down
        // afterwards.
        PhotoLoginActivity login = openPhotoLogin();
        text(login, R.id.phone).setText("13800000002");
        click(login, R.id.getcode);
        waitForToast("发送成功");
        TextView getcode = text(login, R.id.getcode);
        // While counting, the button reads "剩余<n>s" and cannot be clicked, so a second code can't
        // be requested during the wait.
        waitUntil("countdown", () -> getcode.getText().toString().matches("剩余\\d+s"));
        assertFalse(getcode.isClickable());

        // The stub server records the last code it sent to each number, so the test types the real
        // code instead of guessing it.
        text(login, R.id.safetext).setText(server.lastCode("13800000002"));
        click(login, R.id.login);
        assertEquals(HomeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The stored "xuid" must be a token the server issued for account 1002, the account this
        // number signs in to.
        assertEquals(Integer.valueOf(1002), server.tokens.get((String) Hawk.get("xuid")));
        assertTrue(Hawk.get("firstlogintime") != null);
    }

    /** Phone login form: the checks and their order, and a wrong code. */
    @Test
    public void phoneLoginFormChecks() {
        // Started without a controller because this test waits for no countdown; the error line
        // stays hidden until a check fails.
        PhotoLoginActivity login = start(PhotoLoginActivity.class);
        View errorLine = login.findViewById(R.id.llErro);
        TextView error = text(login, R.id.erroinfo);
        assertFalse(errorLine.isShown());

        // Ten digits, one short of a mobile number, fails the format check; an empty field gets
        // its own message; twelve digits fail in the same way as ten.
        text(login, R.id.phone).setText("1380000000");
        click(login, R.id.getcode);
        assertTrue(errorLine.isShown());
        assertEquals("请输入正确手机号码", error.getText().toString());
        text(login, R.id.phone).setText("");
        click(login, R.id.getcode);
        assertEquals("请输入您的手机号码", error.getText().toString());
        text(login, R.id.phone).setText("138000000021");
        click(login, R.id.getcode);
        assertEquals("请输入正确手机号码", error.getText().toString());

        // Login needs both fields: an empty code, or an empty number with a code typed in, gets
        // the same message before any request is made.
        text(login, R.id.phone).setText("13800000002");
        click(login, R.id.login);
        assertEquals("手机号码或验证码不能为空", error.getText().toString());
        text(login, R.id.phone).setText("");
        text(login, R.id.safetext).setText("123456");
        click(login, R.id.login);
        assertEquals("手机号码或验证码不能为空", error.getText().toString());

        // With both fields filled, the form reaches the server, which never sent "123456"; the
        // error arrives later, hence the wait, and neither an activity start nor a stored "xuid"
        // may follow.
        text(login, R.id.phone).setText("13800000002");
        click(login, R.id.login);
        waitUntil("wrong code line", () -> error.getText().toString().equals("验证码错误"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(Hawk.get("xuid"));
    }

    /** The resend countdown: a refused number starts none; counting down it is not clickable; at 0 it shows "重新获取" and a new code can be sent. */
    @Test
    public void countdownResetsAndAllowsANewCode() throws Exception {
        PhotoLoginActivity login = openPhotoLogin();
        // A number the server refuses starts no countdown and leaves the button free for a corrected one.
        text(login, R.id.phone).setText("23800000002");
        click(login, R.id.getcode);
        waitForToast("发送失败");
        text(login, R.id.phone).setText("13800000002");
        click(login, R.id.getcode);
        waitForToast("发送成功");
        TextView getcode = text(login, R.id.getcode);
        waitUntil("countdown", () -> getcode.getText().toString().matches("剩余\\d+s"));
        assertFalse(getcode.isClickable());

        // Skip to the end of the 60 s: the next tick finds the count at 0.
        Field count = PhotoLoginActivity.class.getDeclaredField("count");
        count.setAccessible(true);
        // The count is set to 0 on every poll until the label reads "重新获取", so the test doesn't
        // depend on how many ticks have already run or when the next one comes.
        waitUntil("reset", () -> {
            if (getcode.getText().toString().equals("重新获取")) {
                return true;
            }
            setInt(count, login, 0);
            return false;
        });
        // After the reset the button must be clickable again, or the send below would be ignored.
        assertTrue(getcode.isClickable());

        // Clears the earlier "发送成功" toast so the wait below can only pass on the new send.
        ShadowToast.reset();
        click(login, R.id.getcode);
        waitForToast("发送成功");
        waitUntil("countdown again", () -> getcode.getText().toString().matches("剩余\\d+s"));
    }

    /** Job 3: the WeChat button on both login screens, without and with WeChat installed. */
    @Test
    public void weixinButtonNeedsWeixinAndSendsAuthRequest() throws Exception {
        // Both screens carry a WeChat button; toasts are reset before each click so each assertion
        // sees only that screen's toast.
        Activity[] screens = {start(LoginActivity.class), start(PhotoLoginActivity.class)};
        for (Activity screen : screens) {
            ShadowToast.reset();
            click(screen, R.id.login_weixin);
            assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        }

        // Once the fake package is installed, the SDK finds WeChat, so the click shows no toast
        // and starts an activity in package com.tencent.mm.
        installWeixin();
        for (Activity screen : screens) {
            ShadowToast.reset();
            click(screen, R.id.login_weixin);
            assertEquals(0, ShadowToast.shownToastCount());
            Intent sent = shadowOf(app()).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(1, sent.getIntExtra("_wxapi_command_type", 0)); // SendAuth
            // The auth request must ask for the snsapi_userinfo scope.
            assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
        }
    }

    /** Job 6: the agreement opens its page, the help opens its dialog. */
    @Test
    public void agreementAndHelp() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.agree);
        Intent page = waitForStarted();
        assertEquals(AdvertiseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AGREEMENT, page.getStringExtra("url"));
        // Starting AdvertiseActivity with the captured intent checks that the page loads exactly
        // the url it was handed.
        AdvertiseActivity advertise = start(AdvertiseActivity.class, page);
        assertEquals(AGREEMENT, shadowOf((WebView) advertise.findViewById(R.id.webview)).getLastLoadedUrl());

        PhotoLoginActivity photo = start(PhotoLoginActivity.class);
        click(photo, R.id.agree);
        page = waitForStarted();
        assertEquals(AdvertiseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AGREEMENT, page.getStringExtra("url"));

        // The ask button shows the help dialog, and its OK button must dismiss it.
        click(photo, R.id.ask);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.help_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private PhotoLoginActivity openPhotoLogin() {
        photoLogin = Robolectric.buildActivity(PhotoLoginActivity.class).setup();
        return photoLogin.get();
    }

    /**
     * This one cast serves both the input fields, which are written with setText, and the labels
     * that are read.
     */
    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Wraps the checked exception so the method can be called inside the waitUntil lambda; an
     * access failure becomes a test failure.
     */
    private static void setInt(Field field, Object target, int value) {
        try {
            field.setInt(target, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** A WeChat app as the WeChat SDK checks for it: package com.tencent.mm with WeChat's signature. */
    private static void installWeixin() throws Exception {
        // The signature string is read from the SDK's own class, so the fake package matches
        // whatever value the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app().getPackageManager()).installPackage(weixin);
    }
}
