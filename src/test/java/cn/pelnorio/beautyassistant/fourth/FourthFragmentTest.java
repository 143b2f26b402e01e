/*
 * Robolectric tests of the "my" tab in HomeActivity. openMyTab signs in user 1001, starts
 * HomeActivity, switches to the third menu item and keeps the FourthFragment's root view in tab.
 * The helpers text, clickRow and assertRowOpens all query that view. The tests change account 1001
 * on the stub server, trigger a reload with a pull-to-refresh or a result from VipActivity, and
 * then wait for the labels to follow. The logout test also checks the Hawk keys, the WebView
 * cookies and the hand-off to LoginActivity.
 */
package cn.pelnorio.beautyassistant.fourth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.first.activity.LoginActivity;
import cn.pelnorio.beautyassistant.fourth.activity.VipActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.server.BeautyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the "my" tab (FourthFragment). */
public class FourthFragmentTest extends AppTest {

    /**
     * The L makes the arithmetic long, so that 51 * DAY = 4,406,400,000 ms stays exact; that is
     * past the int limit.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private HomeActivity home;
    private View tab;

    /** Signs user 1001 in, opens the "my" tab and waits for the profile. */
    private void openMyTab() {
        signIn(1001);
        home = start(HomeActivity.class);
        click(home, R.id.main_menu_3_layout);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourthFragment) {
                // tab stays null if no FourthFragment is attached, and every later lookup through
                // it would then throw.
                tab = f.getView();
            }
        }
        waitUntil("profile", () -> "林晓".equals(text(R.id.name)));
        long end = System.currentTimeMillis() + 800; // let any other start-up reply arrive before the server's data changes
        waitUntil("start-up replies", () -> System.currentTimeMillis() > end);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so the click's posted work runs first; rows are read back as
     * activities started for a result.
     */
    private ShadowActivity.IntentForResult clickRow(int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private void assertRowOpens(int id, String url, String tag) {
        // url and tag are compared exactly, so each row must pass the relative path given here
        // with no host added.
        Intent page = clickRow(id).intent;
        assertEquals(AdvertiseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(tag, page.getStringExtra("tag"));
    }

    @Test
    public void firstShowLoadsTheProfileAndPullRefreshes() throws Exception {
        openMyTab();
        // The starting profile of account 1001 on the stub server.
        assertEquals("高级发型师 / 从业6年", text(R.id.job));
        assertEquals("13800000001", text(R.id.phonenum));
        assertEquals("20天", text(R.id.vipday));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.other).getVisibility());
        assertEquals("￥128.50", text(R.id.money2));
        assertEquals("300.00", text(R.id.money));

        BeautyServer.Account me = server.accounts.get(1001); // the profile changes on the server
        // An empty name and level must show "未完善"; vipUntil 0 shows "未开通" and hides the other row;
        // mb_count 12.5 shows with two decimals as "12.50".
        me.user_name = "";
        me.level = "";
        me.vipUntil = 0;
        me.mb_count = 12.5;
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) tab.findViewById(R.id.refresh);
        refresh.setRefreshing(true); // the user pulls the list down
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // is read by reflection and called as a user pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil("refreshed", () -> "未开通".equals(text(R.id.vipday)));
        // The spinner must be switched off once the reload finishes.
        assertFalse(refresh.isRefreshing());
        assertEquals("未完善", text(R.id.name));
        assertEquals("未完善", text(R.id.job));
        assertEquals("未开通", text(R.id.vipday));
        assertEquals(View.GONE, tab.findViewById(R.id.other).getVisibility());
        assertEquals("12.50", text(R.id.money));
    }

    @Test
    public void rowsOpenTheirPagesAndVipReturnReloads() {
        openMyTab();
        assertRowOpens(R.id.rltMeibi, "app/index#/bill", "我的美币");
        assertRowOpens(R.id.rltyongjin, "app/index#/cash", "我的佣金");
        assertRowOpens(R.id.rltInvite, "app/index#/cash", "邀请好友");
        assertRowOpens(R.id.rltAbout, "app/index#/about", "关于我们");
        assertRowOpens(R.id.rltedit, "wx/person#/person/info/all", "完善个人信息");
        // The my-page row is checked only after Hawk's "pagekey" reads "1"; its url ends in the
        // signed-in user's id, 1001.
        waitUntil("page key", () -> "1".equals(Hawk.get("pagekey")));
        assertRowOpens(R.id.rltMy, "page/person/1001", "我的主页");

        ShadowActivity.IntentForResult vip = clickRow(R.id.rltvip);
        assertEquals(VipActivity.class.getName(), vip.intent.getComponent().getClassName());
        // Set to 51 days minus one second from now, which must still show "51天".
        server.accounts.get(1001).vipUntil = System.currentTimeMillis() + 51 * DAY - 1000; // bought on that page
        // -1 is Activity.RESULT_OK; delivering it to home must make the tab reload the profile.
        shadowOf(home).receiveResult(vip.intent, -1, new Intent());
        waitUntil("new VIP days", () -> "51天".equals(text(R.id.vipday)));
        // image3 staying visible shows that the home screen didn't switch tabs after the result.
        assertEquals("still on the my tab", View.VISIBLE, home.findViewById(R.id.image3).getVisibility());
    }

    @Test
    public void serviceDialogSavesQrAndLogoutEndsTheSession() {
        openMyTab();
        tab.findViewById(R.id.rltsevice).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        // A long press on the second QR image must save it, toast, and close the dialog.
        service.findViewById(R.id.service_code2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isShowing());

        tab.findViewById(R.id.rltExit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出“美业助手”？", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        // Cancel keeps the session: "iflogin" stays "success" and no activity is started.
        ask.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals("success", Hawk.get("iflogin"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Visiting the course tab first sets cookies, so the logout can be seen clearing them.
        click(home, R.id.main_menu_2_layout); // the course page has the session's cookies
        click(home, R.id.main_menu_3_layout);
        assertTrue(CookieManager.getInstance().hasCookies());
        tab.findViewById(R.id.rltExit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // Logout sets both keys to empty strings, clears the cookies, finishes home and starts
        // LoginActivity; since "iflogin" is no longer "success", the login screen stays open.
        assertEquals("", Hawk.get("xuid"));
        assertEquals("", Hawk.get("iflogin"));
        assertFalse(CookieManager.getInstance().hasCookies());
        assertTrue(home.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("the login screen stays", start(LoginActivity.class, next).isFinishing());
    }
}
