/*
 * Robolectric tests of WeixinLoginActivity, the screen that binds a phone number to a WeChat
 * sign-in. Each test first calls weixinReply, which passes a successful SendAuth response to
 * WXEntryActivity.onResp and returns the intent it starts. That intent opens the bind screen
 * through open, which keeps the controller so that closeScreens can destroy it. codeSent and login
 * then fill in the form, send a code or submit it, and wait for the result toast, and the tests
 * check the stub server's accounts. "wxcode-new" leads to account creation for an unknown user,
 * and "wxcode-may" to binding for user 1003.
 */
package cn.pelnorio.beautyassistant.first;

import android.content.Intent;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.first.activity.WeixinLoginActivity;
import cn.pelnorio.beautyassistant.wxapi.WXEntryActivity;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BeautyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: binding a phone to a WeChat sign-in (WeixinLoginActivity), reached from WeChat's reply. */
public class WeixinLoginTest extends AppTest {

    /**
     * Holds every controller that open builds; one test can open several screens.
     */
    private final List<ActivityController<WeixinLoginActivity>> screens = new ArrayList<>();

    /** Closes the screens so their countdown timers stop. */
    @After
    public void closeScreens() {
        for (ActivityController<WeixinLoginActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** A new WeChat user: code, countdown, then user/mobile/create makes the account and opens home. */
    @Test
    public void newWeixinUserCreatesAccountWithPhone() {
        Intent intent = weixinReply("wxcode-new");
        WeixinLoginActivity screen = open(intent);
        // The intent carries the WeChat user's name; the screen shows it, and it becomes the new
        // account's user_name.
        assertEquals(intent.getStringExtra("name"), text(screen, R.id.name).getText().toString());

        // a number the server refuses leaves the button free for a corrected one
        text(screen, R.id.phone).setText("1390000000");
        click(screen, R.id.getcode);
        waitForToast("请求失败");
        text(screen, R.id.phone).setText("13900000009");
        click(screen, R.id.getcode);
        waitForToast("发送成功");
        TextView getcode = text(screen, R.id.getcode);
        waitUntil("countdown", () -> getcode.getText().toString().matches("剩余\\d+s"));
        assertFalse(getcode.isClickable());
        text(screen, R.id.safetext).setText(server.lastCode("13900000009"));
        click(screen, R.id.login);

        assertEquals(HomeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The bind screen finishes itself once home opens.
        assertTrue(screen.isFinishing());
        // tokens maps the stored "xuid" to an account id, and accounts maps that id to its record,
        // so the new account is found without knowing its id.
        BeautyServer.Account me = server.accounts.get(server.tokens.get((String) Hawk.get("xuid")));
        assertEquals("13900000009", me.mobile);
        assertEquals(intent.getStringExtra("name"), me.user_name);
    }

    /** A WeChat user without a phone (1003): user/mobile/bind, sent with the session from the sign-in. */
    @Test
    public void weixinUserBindsPhone() {
        Intent intent = weixinReply("wxcode-may");
        // codeSent has already typed the right code, so a single click submits it.
        WeixinLoginActivity screen = codeSent(intent, "13900000008");
        click(screen, R.id.login);
        assertEquals(HomeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("13900000008", server.accounts.get(1003).mobile);
    }

    /** Server error codes: bind toasts 20005 / 20014 / 20015, create toasts 20005 / 20014. */
    @Test
    public void errorCodesAreToasted() {
        Intent bind = weixinReply("wxcode-may");
        // Each case uses a fresh screen: a code never sent gives "验证码错误", while 13800000001
        // (already tied to WeChat) and 13800000002 (already registered) are refused even with a
        // correct code, so account 1003 keeps an empty mobile.
        login(open(bind), "13800000002", "000000", "验证码错误");
        login(codeSent(bind, "13800000001"), "13800000001", null, "手机号已绑定微信");
        login(codeSent(bind, "13800000002"), "13800000002", null, "手机号已注册");
        assertEquals("", server.accounts.get(1003).mobile);

        Intent create = weixinReply("wxcode-new");
        // The create path is checked for a wrong code and an already bound number; afterwards
        // signups must hold at least one entry.
        login(open(create), "13900000007", "000000", "验证码错误");
        login(codeSent(create, "13800000001"), "13800000001", null, "手机号已绑定微信");
        assertFalse(server.signups.isEmpty());
    }

    /** Form checks before any request; the help dialog. */
    @Test
    public void formChecksAndHelp() {
        WeixinLoginActivity screen = open(weixinReply("wxcode-may"));
        // With the number empty, the code button only toasts; login needs both fields, so a number
        // on its own gets the same message as an empty form.
        click(screen, R.id.getcode);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.login);
        assertEquals("手机号码或验证码不能为空", ShadowToast.getTextOfLatestToast());
        text(screen, R.id.phone).setText("13900000008");
        click(screen, R.id.login);
        assertEquals("手机号码或验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.ask);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** WeChat's sign-in reply for this code, as job 4 runs it; returns the bind screen's intent. */
    private static Intent weixinReply(String code) {
        // Acts as WeChat's callback would: errCode 0 means success, and the code decides which
        // user the stub server resolves.
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        Intent next = waitForStarted();
        assertEquals(WeixinLoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A fresh bind screen that has had a code sent to this phone, with the code typed in. */
    private WeixinLoginActivity codeSent(Intent intent, String phone) {
        WeixinLoginActivity screen = open(intent);
        // Resets toasts so the wait below matches this send and not a "发送成功" left by an earlier
        // screen in the same test.
        ShadowToast.reset();
        text(screen, R.id.phone).setText(phone);
        click(screen, R.id.getcode);
        waitForToast("发送成功");
        text(screen, R.id.safetext).setText(server.lastCode(phone));
        return screen;
    }

    /**
     * A null code keeps whatever codeSent typed, and a non-null one overwrites it; the screen must
     * stay open after the toast, which shows the refusal didn't sign in.
     */
    private static void login(WeixinLoginActivity screen, String phone, String code, String toast) {
        text(screen, R.id.phone).setText(phone);
        if (code != null) {
            text(screen, R.id.safetext).setText(code);
        }
        click(screen, R.id.login);
        waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /**
     * setup runs create, start and resume, so the screen's views are ready when it returns.
     */
    private WeixinLoginActivity open(Intent intent) {
        ActivityController<WeixinLoginActivity> screen = Robolectric.buildActivity(WeixinLoginActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static TextView text(WeixinLoginActivity screen, int id) {
        return (TextView) screen.findViewById(id);
    }
}
