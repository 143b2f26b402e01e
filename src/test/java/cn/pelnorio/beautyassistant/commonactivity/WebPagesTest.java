/*
 * Drives the app's web-page activities by calling their WebViewClient, WebChromeClient and
 * "android" JavaScript interface directly through Robolectric's ShadowWebView, as the page and the
 * WebView would. Each test opens a page through open, which turns alternating key/value strings
 * into intent extras. It then fires title, page-start, link or bridge calls and checks the loaded
 * address, the cookies, the title bar's views, the activities started and the results set.
 * signedIn seeds the Hawk entries whose token assertSessionCookies later looks for, and the server
 * from AppTest holds the orders and serves the share image.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.fourth.activity.ZhifubaoActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import stubs.server.BeautyServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the web pages: URL and cookies from the extras, the title bar, the JS bridge, returns to the tabs. */
public class WebPagesTest extends AppTest {

    @Test
    public void commissionPageLoadsWithCookiesStylesItsBarAndOpensItsDetailPage() {
        signedIn();
        AdvertiseActivity page = open(AdvertiseActivity.class, "url", "app/index#/cash", "tag", "我的佣金");
        assertEquals("http://design.example/app/index#/cash", web(page).getLastLoadedUrl());
        assertSessionCookies("http://design.example/app/index#/cash");

        // The bar is restyled only when the chrome client receives a title. For 我的佣金 the title
        // turns white, llNext and mytext show, and the divider line hides.
        title(page, "我的佣金");
        assertEquals("我的佣金", text(page, R.id.conversation_title));
        assertEquals(Color.WHITE, ((TextView) page.findViewById(R.id.conversation_title)).getCurrentTextColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llNext).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mytext).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.line).getVisibility());
        click(page, R.id.llNext);
        // llNext starts SecondWebActivity with the tag 明细, and that activity resolves the same
        // path against devdesign.example instead.
        Intent detail = waitForStarted();
        assertEquals(SecondWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("明细", detail.getStringExtra("tag"));
        SecondWebActivity second = start(SecondWebActivity.class, detail);
        assertEquals("http://devdesign.example/app/index#/cash/detail", web(second).getLastLoadedUrl());
    }

    @Test
    public void titlesAndExtrasChooseTheBarAndTheAddress() {
        signedIn();
        AdvertiseActivity page = open(AdvertiseActivity.class, "url", "app/index#/bill", "tag", "我的美币");
        // One page switches between bar layouts by title alone: 美币充值 shows detail and the line,
        // 我的美币 shows mytext, and 确认支付 uses #333333 text with mytext and llNext hidden.
        title(page, "美币充值");
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llNext).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mytext).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.line).getVisibility());
        click(page, R.id.detail);
        // The detail button opens the bill rules under devdesign.example, read here from the url
        // extra of the started intent.
        assertEquals("http://devdesign.example/app/index#/bill/rules", waitForStarted().getStringExtra("url"));
        title(page, "我的美币");
        assertEquals(View.VISIBLE, page.findViewById(R.id.mytext).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.detail).getVisibility());
        title(page, "确认支付");
        assertEquals(Color.parseColor("#333333"), ((TextView) page.findViewById(R.id.conversation_title)).getCurrentTextColor());
        assertEquals(View.GONE, page.findViewById(R.id.mytext).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llNext).getVisibility());

        // full addresses load as they are: with "tag", "tags", a pay page, a /wx page; a plain page gets no session
        String[][] cases = {{"tag", "http://dev.posterhub.example/wx/index#/temp/work/poster"},
                {"tags", "http://dev-design.example/app/index#/user/agreement"},
                {"prepay_id", "http://app-host.example/app/pay/index/77"},
                {null, "http://shop.example/wx/person#/orders"}};
        // Each case starts with an empty cookie store, so the cookies found afterwards were set
        // for that page alone and not left over from an earlier one.
        for (String[] c : cases) {
            CookieManager.getInstance().removeAllCookie();
            // A null key means the url is sent alone; otherwise the extra named in c[0] is added
            // with the value x.
            AdvertiseActivity p = c[0] == null ? open(AdvertiseActivity.class, "url", c[1])
                    : open(AdvertiseActivity.class, "url", c[1], c[0], "x");
            assertEquals(c[1], web(p).getLastLoadedUrl());
            assertSessionCookies(c[1]);
        }
        CookieManager.getInstance().removeAllCookie();
        // An absolute address with none of those extras and no /wx path loads unchanged but gets
        // no cookies, so getCookie returns null.
        assertEquals("http://news.example/a", web(open(AdvertiseActivity.class, "url", "http://news.example/a")).getLastLoadedUrl());
        assertNull(CookieManager.getInstance().getCookie("http://news.example/a"));
        // A relative address gets the design.example prefix even when no tag is given.
        assertEquals("http://design.example/page/person/1001",
                web(open(AdvertiseActivity.class, "url", "page/person/1001")).getLastLoadedUrl());

        YzjWebviewActivity yzj = open(YzjWebviewActivity.class, "url", "app/html/stylist/introduce");
        assertEquals("http://dev-web.example/app/html/stylist/introduce", web(yzj).getLastLoadedUrl());
        web(yzj).getWebChromeClient().onReceivedTitle((WebView) yzj.findViewById(R.id.webview), "诊断师介绍");
        assertEquals("诊断师介绍", text(yzj, R.id.conversation_title));
    }

    @Test
    public void personalCentreAndIndexPagesReturnToTheirTabs() {
        // No session is needed here. pageStarts reports the start of the page's own last URL, and
        // the finish and result are checked after that event.
        AdvertiseActivity centre = open(AdvertiseActivity.class, "url", "http://shop.example/wx/person#/center", "tag", "x");
        pageStarts(centre);
        assertTrue(centre.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
        // The personal centre finishes with RESULT_OK and tomy set to "tomy"; HomeActivity reads
        // this extra to choose a tab.
        assertEquals("tomy", shadowOf(centre).getResultIntent().getStringExtra("tomy"));

        // The relative wx/index resolves and, once started, finishes with tomy set to "tohead".
        AdvertiseActivity index = open(AdvertiseActivity.class, "url", "wx/index", "tag", "x");
        pageStarts(index);
        assertTrue(index.isFinishing());
        assertEquals("tohead", shadowOf(index).getResultIntent().getStringExtra("tomy"));

        // a page under wx/index is an ordinary page; a phone link opens the dialer
        AdvertiseActivity market = open(AdvertiseActivity.class, "url", "wx/index#/temp/vip/market", "tag", "x");
        // Only the bare index address finishes the page; a fragment path under it keeps the page
        // open.
        pageStarts(market);
        assertFalse(market.isFinishing());
        WebView view = (WebView) market.findViewById(R.id.webview);
        // The older string form of shouldOverrideUrlLoading consumes a tel: link (it returns true)
        // and starts ACTION_DIAL with the same URI.
        assertTrue(web(market).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000"));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // links come in the request form on current Android: the page's own site loads in place,
        // another site opens in the browser, away from the page's bridge
        assertTrue(link(market, "tel:4000000001"));
        assertEquals("tel:4000000001", shadowOf(app()).getNextStartedActivity().getDataString());
        // false lets the WebView load the link itself; design.example is the host that the market
        // page's relative address resolved to.
        assertFalse(link(market, "http://design.example/wx/index#/temp/vip/list"));
        // A link to another host is consumed and handed to an ACTION_VIEW intent instead.
        assertTrue(link(market, "http://shop.example/b"));
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://shop.example/b", browser.getDataString());
    }

    @Test
    public void pageScriptsShareSharePayAndLeave() throws Exception {
        signedIn();
        AdvertiseActivity page = open(AdvertiseActivity.class, "url", "app/index#/cash", "tag", "我的佣金");
        // shareLink takes a single String[] of title, text, image address and link. The cast to
        // Object keeps varargs from spreading the array into four arguments.
        js(page, "shareLink", (Object) new String[]{"我的主页", "欢迎预约", server.base() + "img/share.png", "http://shop.example/p/1"});
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Tapping share_friend closes the dialog first. The test environment has no WeChat app, so
        // sharing ends in the 请先安装微信 toast.
        share.findViewById(R.id.share_friend).performClick();
        assertFalse(share.isShowing());
        waitForToast("请先安装微信");

        // The order is owned by user 1001 and stored on the server so payByWeixin can find it by
        // id; the unknown id "nope" gets 请求失败 instead.
        BeautyServer.Order order = new BeautyServer.Order();
        order.order_id = "o-77";
        order.order_type = "v1";
        order.user = 1001;
        server.orders.put(order.order_id, order);
        js(page, "payByWeixin", "nope", "1");
        waitForToast("请求失败");
        // Clearing the toast history means the next wait for 请先安装微信 can only match a toast raised
        // by the payment, not the one from sharing.
        ShadowToast.reset();
        js(page, "payByWeixin", "o-77", "1");
        // The wait ends once the stored order has a prepay_id, so the payment request reached the
        // server before the toast is checked.
        waitUntil("prepay", () -> order.prepay_id != null);
        waitForToast("请先安装微信");

        // unauthorized opens ZhifubaoActivity for result with request code 1001. Its return, even
        // when cancelled, makes the page reload exactly once.
        js(page, "applyWithdraw", "unauthorized");
        ShadowActivity.IntentForResult cert = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ZhifubaoActivity.class.getName(), cert.intent.getComponent().getClassName());
        assertEquals(1001, cert.requestCode);
        shadowOf(page).receiveResult(cert.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, web(page).getReloadInvocations());

        // fail first shows a message dialog; its confirm button starts ZhifubaoActivity and
        // dismisses the dialog.
        js(page, "applyWithdraw", "fail");
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("认证失败，请重新申请", ((TextView) failed.findViewById(R.id.dialog_message)).getText().toString());
        failed.findViewById(R.id.dialog_sure).performClick();
        assertEquals(ZhifubaoActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertFalse(failed.isShowing());

        assertFalse(page.isFinishing());
        // saveAndGoback with an empty argument finishes the page.
        js(page, "saveAndGoback", "");
        assertTrue(page.isFinishing());
    }

    /**
     * The chooser hands the picked Uri to the callback as a one-element array on RESULT_OK, and as
     * an empty array, not null, on cancel; otherwise the length check below would throw.
     */
    @Test
    public void fileChooserHandsThePickedPictureOrNothingBack() {
        AdvertiseActivity page = open(AdvertiseActivity.class, "url", "wx/person#/person/info/e5", "tag", "作品上传");
        WebView view = (WebView) page.findViewById(R.id.webview);
        // A one-slot array holds the result because a lambda cannot assign a local variable.
        Uri[][] got = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> got[0] = value;

        assertTrue(web(page).getWebChromeClient().onShowFileChooser(view, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", content.getType());
        Uri picture = Uri.parse("content://media/external/images/media/12");
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, got[0]);

        // Reset so that the array seen below can only come from the cancelled pick.
        got[0] = null;
        web(page).getWebChromeClient().onShowFileChooser(view, callback, null);
        chooser = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, got[0].length);
    }

    /** A signed-in session as the app holds it after its first request: token and request cookie. */
    private void signedIn() {
        // signIn stores the token, and COOKIE is the cookie string the app keeps in Hawk. It
        // carries the same xuid token along with ak=android, both of which assertSessionCookies
        // expects.
        signIn(1001);
        Hawk.put("COOKIE", "xuid=token-1001;ak=android");
    }

    private static void assertSessionCookies(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        // A null cookie string fails here too, with the url and the value in the message.
        assertTrue(url + ": " + cookies, cookies != null && cookies.contains("ak=android") && cookies.contains("xuid=token-1001"));
    }

    /**
     * Extras come as alternating keys and values: ("url", "a", "tag", "b") gives url=a and tag=b.
     * An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(app(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(cls, intent);
    }

    private static ShadowWebView web(Activity page) {
        // The shadow exposes what the activity set on its WebView: the last loaded URL, both
        // clients, the JS interfaces and the reload count.
        return shadowOf((WebView) page.findViewById(R.id.webview));
    }

    /** The WebView starting the page it was told to load. */
    private static void pageStarts(AdvertiseActivity page) {
        WebView view = (WebView) page.findViewById(R.id.webview);
        // Passing the last loaded URL makes the client see the same address it was told to load,
        // as a real start would.
        web(page).getWebViewClient().onPageStarted(view, web(page).getLastLoadedUrl(), null);
    }

    /** A tapped link, as current Android hands it to the page's WebViewClient. */
    private static boolean link(AdvertiseActivity page, String url) {
        WebView view = (WebView) page.findViewById(R.id.webview);
        // Builds a main-frame GET with a user gesture and no headers, so the client sees an
        // ordinary tap; only getUrl carries the test's input.
        return web(page).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    private static void title(AdvertiseActivity page, String title) {
        // Only the chrome client's title callback is fired; nothing is loaded.
        web(page).getWebChromeClient().onReceivedTitle((WebView) page.findViewById(R.id.webview), title);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Calls the page's JS interface "android" as the page's script does. */
    private static void js(AdvertiseActivity page, String name, Object... args) throws Exception {
        // Finds the object registered under the name android and invokes a public method with the
        // given name and argument count; overloads with the same count are not told apart.
        // setAccessible lets a public method on a non-public class be invoked. The looper is idled
        // afterwards, so dialogs, toasts and starts posted by the call exist before the test
        // checks for them.
        Object bridge = web(page).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached for a misspelled name or a wrong number of arguments.
        throw new AssertionError("no JS method " + name);
    }
}
