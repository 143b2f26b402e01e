/*
 * Tests the marketing tab of HomeActivity: a WebView course page, its WebChromeClient and
 * WebViewClient callbacks, and the JS bridge registered as "android". `openMarketingTab` must run
 * first in each test, because it signs in, waits for the session cookie and sets the shared `home`
 * and `web` fields. The tests then play the page's part, either by calling the shadowed clients'
 * callbacks directly or by invoking bridge methods through `js`. The checks cover title-driven
 * bars, the back arrow, URL routing, reloading, sharing and paying up to the WeChat SDK, and the
 * route to the "my" tab through NullAcitivity.
 */
package cn.pelnorio.beautyassistant.second;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.NullAcitivity;
import cn.pelnorio.beautyassistant.fourth.FourthFragment;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import stubs.server.BeautyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the marketing tab (SecondFragment), a course web page with a JS bridge named "android". */
public class SecondFragmentTest extends AppTest {

    private HomeActivity home;
    private WebView web;

    private void openMarketingTab() {
        signIn(1001);
        home = start(HomeActivity.class);
        // The tab is opened only once the cookie is stored, since the first test checks that the
        // page's cookies carry this session's token.
        waitUntil("the session's cookie", () -> Hawk.get("COOKIE") != null); // sent with the home tab's requests
        click(home, R.id.main_menu_2_layout);
        web = (WebView) home.findViewById(R.id.webview);
    }

    /** Calls the bridge method as the page's script does: on the WebView's own background thread. */
    private void js(String method, Object... args) throws Exception {
        // Robolectric keeps the object registered under "android"; only declared methods with the
        // given name that carry @JavascriptInterface are candidates, and the first such match is
        // the one invoked.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                // A one-element array lets the bridge thread hand any exception back to the test
                // thread; a failure inside the bridge method arrives wrapped in an
                // InvocationTargetException.
                Exception[] thrown = new Exception[1];
                Thread bridgeThread = new Thread(() -> {
                    try {
                        m.invoke(bridge, args);
                    } catch (Exception e) {
                        thrown[0] = e;
                    }
                });
                bridgeThread.start();
                // `join` waits for the bridge method to return, so the null check below sees its
                // outcome.
                bridgeThread.join();
                assertNull(thrown[0]);
                // Idling the main looper runs whatever the bridge posted there (dialogs, toasts,
                // activity starts) before the caller asserts on it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no JS method " + method);
    }

    @Test
    public void coursePageLoadsWithCookiesAndTitlesDriveTheBars() {
        openMarketingTab();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("wx/mc/index"));
        String cookies = CookieManager.getInstance().getCookie(url);
        assertNotNull("no cookies for " + url, cookies);
        // Both values must be set for the page's own URL: the session token for user 1001 and the
        // "ak" marker.
        assertTrue(cookies, cookies.contains("xuid=token-1001") && cookies.contains("ak=android"));
        TextView title = (TextView) home.findViewById(R.id.conversation_title);
        assertEquals("营销课程", title.getText().toString());

        // a course's own page hides the tab bar, the course list shows it again
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "课程详情");
        assertEquals("课程详情", title.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.main_menu_bottom).getVisibility());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "营销课程");
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_menu_bottom).getVisibility());

        // the back arrow shows only when the page can go back
        WebViewClient client = shadowOf(web).getWebViewClient();
        View back = home.findViewById(R.id.conversation_back);
        // `canGoBack` is false until set below, so a finished page load hides the arrow.
        client.onPageFinished(web, url);
        assertEquals(View.GONE, back.getVisibility());
        shadowOf(web).setCanGoBack(true);
        client.onPageFinished(web, url + "#/course/1");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // One tap on the arrow gives exactly one `goBack` on the WebView.
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // phone links dial; showing the tab again reloads the page
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(app()).getNextStartedActivity().getAction());
        // the course site stays in the view; another site opens in the browser, away from the bridge
        assertFalse(client.shouldOverrideUrlLoading(web, "http://app.example/wx/mc/course/2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://other.example/pay"));
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/pay", browser.getDataString());
        // The reload count is read first so that the check measures only the tab switch away and
        // back, which must add exactly one reload.
        int reloads = shadowOf(web).getReloadInvocations();
        click(home, R.id.main_menu_0_layout);
        click(home, R.id.main_menu_2_layout);
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void shareLinkOpensShareDialogThenAsksWeChat() throws Exception {
        openMarketingTab();
        // `shareLink` takes one String[] argument; the cast to Object stops varargs from spreading
        // the array into four separate arguments.
        js("shareLink", (Object) new String[]{"营销课程第一讲", "如何留住老客", server.base() + "img/course1.png",
                server.base() + "wx/mc/course/1"});
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Tapping the friend target closes the dialog before the share request goes out.
        share.findViewById(R.id.share_friend).performClick();
        assertFalse(share.isShowing());
        waitForToast("请先安装微信"); // the share request reached the WeChat SDK, which finds no WeChat here
    }

    @Test
    public void payByWeixinAsksTheServerThenWeChat() throws Exception {
        openMarketingTab();
        // The stub server knows no order with this id, so the pay request fails and is toasted.
        js("payByWeixin", "no-such-order", "1");
        waitForToast("请求失败");

        // The same Order object is placed in the server's map, so fields the server sets on it,
        // such as prepay_id, can be read here afterwards.
        BeautyServer.Order order = new BeautyServer.Order(); // the course page has placed it
        order.order_id = "202401010000001234";
        order.order_type = "v1";
        order.user = 1001;
        server.orders.put(order.order_id, order);
        js("payByWeixin", order.order_id, "1");
        waitForToast("请先安装微信"); // the pay request with the server's prepay_id went to the WeChat SDK
        assertNotNull(order.prepay_id);
        // A prepay id alone does not mark the order paid; no payment has completed.
        assertFalse(order.paid);
    }

    /** saveAndGoback and reaching the personal centre both go to the home screen's "my" tab through NullAcitivity. */
    @Test
    public void saveAndGobackAndPersonalCentreOpenMyTab() throws Exception {
        openMarketingTab();
        js("saveAndGoback", "{}");
        assertMyTabOpens();
        // Starting to load the person-centre URL in the WebView is treated like the bridge call
        // above.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://app.example/wx/person#/center", null);
        assertMyTabOpens();
    }

    private void assertMyTabOpens() {
        // The first start must be NullAcitivity, which finishes at once and starts HomeActivity
        // with an intent that selects the "my" tab.
        Intent transit = shadowOf(app()).getNextStartedActivity();
        assertEquals(NullAcitivity.class.getName(), transit.getComponent().getClassName());
        NullAcitivity nothing = start(NullAcitivity.class, transit);
        assertTrue(nothing.isFinishing());
        Intent again = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        HomeActivity mine = start(HomeActivity.class, again);
        // The "my" tab counts as open when image3 is shown and a FourthFragment is visible among
        // the activity's fragments.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.image3).getVisibility());
        assertTrue(mine.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FourthFragment && f.isVisible()));
    }
}
