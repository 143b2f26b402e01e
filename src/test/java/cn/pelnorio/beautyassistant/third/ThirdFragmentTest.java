/*
 * Robolectric tests for the stylist tab of HomeActivity: a certified stylist's pending-service
 * list, an uncertified stylist's certification form, and a tap that arrives while the list
 * reloads. openStylistTab starts HomeActivity, switches to tab 1 and keeps the activity and the
 * ThirdFragment in fields that the tests then use. Rows are read through the adapter, skipping
 * HEADERS positions. pullDown feeds a drag to the list and is reused by StylistScreensTest. The
 * tests change the server's data mid-test to check that reloads replace the list rather than
 * append to it.
 */
package cn.pelnorio.beautyassistant.third;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.YzjWebviewActivity;
import cn.pelnorio.beautyassistant.third.activity.DemandActivity;
import cn.pelnorio.beautyassistant.third.activity.PerformanceActivity;
import cn.pelnorio.beautyassistant.third.activity.ServieceManagerActivity;
import cn.pelnorio.beautyassistant.utils.xlistview.XListView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the stylist tab (ThirdFragment, tab 1 of HomeActivity). */
public class ThirdFragmentTest extends AppTest {

    /** Rows above the orders: XListView's own pull header and the fragment's header (banner, three rows). */
    private static final int HEADERS = 2;

    /**
     * Set by openStylistTab, which each test calls before it uses home or third.
     */
    private HomeActivity home;
    private ThirdFragment third;

    @Test
    public void certifiedStylistSeesPendingServicesRefreshesAndOpensScreens() {
        signIn(1001);
        View tab = openStylistTab();
        XListView list = (XListView) tab.findViewById(R.id.listview);
        // HEADERS + 3 means three pending orders, 3001 to 3003.
        waitUntil("pending services", () -> list.getAdapter() != null && list.getAdapter().getCount() == HEADERS + 3);
        assertTrue(tab.findViewById(R.id.rltTwo).isShown());
        assertFalse(tab.findViewById(R.id.scrollView).isShown());

        // 3001-3003 wait (newest first); 3004 has expired; the stylist's own orders are judged.
        assertEquals("小雨", rowText(list, 0, R.id.textservice));
        assertEquals("39.9", rowText(list, 0, R.id.textpay));
        // The discount line is hidden for the first order and shown for the other two, which carry
        // the values 免费 and 10.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lldiscount).getVisibility());
        assertEquals("阿杰", rowText(list, 1, R.id.textservice));
        assertEquals("免费", rowText(list, 1, R.id.disconunt));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lldiscount).getVisibility());
        assertEquals("Coco", rowText(list, 2, R.id.textservice));
        assertEquals("10", rowText(list, 2, R.id.disconunt));

        // Shown again after another tab: the list is reloaded, not added to.
        ListAdapter shown = list.getAdapter();
        click(home, R.id.main_menu_0_layout);
        click(home, R.id.main_menu_1_layout);
        waitUntil("reloaded list", () -> list.getAdapter() != shown);
        assertEquals(HEADERS + 3, list.getAdapter().getCount());

        // A row opens that demand.
        list.performItemClick(row(list, 1), HEADERS + 1, HEADERS + 1);
        Intent demand = waitForStarted();
        assertEquals(DemandActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals("3002", demand.getStringExtra("id"));
        assertEquals("阿杰", demand.getStringExtra("name"));

        // Meanwhile another stylist takes 3001: pulling down reloads the list instead of adding to it.
        server.demands.get(3001).stylist = 1002;
        pullDown(list);
        // With 3001 taken by stylist 1002, a reload leaves two orders and the former second row
        // moves up to order 0.
        waitUntil("refreshed list", () -> list.getAdapter().getCount() == HEADERS + 2);
        assertEquals("阿杰", rowText(list, 0, R.id.textservice));
        assertEquals("Coco", rowText(list, 1, R.id.textservice));

        // Header rows and the banner.
        View header = list.getAdapter().getView(1, null, list);
        header.findViewById(R.id.rltManager).performClick();
        assertEquals(ServieceManagerActivity.class.getName(), waitForStarted().getComponent().getClassName());
        header.findViewById(R.id.rltyeji).performClick();
        assertEquals(PerformanceActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // This row also opens PerformanceActivity, as the assertion requires.
        header.findViewById(R.id.rlttuoke).performClick();
        assertEquals(PerformanceActivity.class.getName(), waitForStarted().getComponent().getClassName());
        header.findViewById(R.id.banner).performClick();
        Intent web = waitForStarted();
        assertEquals(YzjWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("app/html/stylist/introduce", web.getStringExtra("url"));
    }

    @Test
    public void uncertifiedStylistConfirmsCodeWrongThenRight() {
        // The flag is cleared before sign-in so that the tab shows the form rather than the list.
        server.accounts.get(1002).certified = false;
        signIn(1002);
        View tab = openStylistTab();
        View form = tab.findViewById(R.id.scrollView);
        waitUntil("certification form", form::isShown);
        assertFalse(tab.findViewById(R.id.rltTwo).isShown());

        // "What is this" page and the QR code's long-press.
        tab.findViewById(R.id.what).performClick();
        Intent web = waitForStarted();
        assertEquals(YzjWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("app/html/stylist/introduce", web.getStringExtra("url"));
        tab.findViewById(R.id.yscode).performLongClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        // A wrong code: error line and toast, still on the form.
        EditText code = (EditText) tab.findViewById(R.id.getcode);
        code.setText("ZD2024-9999");
        tab.findViewById(R.id.begin).performClick();
        waitForToast("认证错误");
        assertTrue(tab.findViewById(R.id.rlterror).isShown());
        assertTrue(form.isShown());
        // After a wrong code, Hawk's hassure stays "no"; it changes to "yes" only after the good
        // code below.
        assertEquals("no", Hawk.get("hassure"));

        // A good code certifies; the complete profile goes straight to the loaded service list.
        code.setText("ZD2024-0002");
        tab.findViewById(R.id.begin).performClick();
        waitUntil("service list", () -> tab.findViewById(R.id.rltTwo).isShown());
        assertFalse(form.isShown());
        XListView list = (XListView) tab.findViewById(R.id.listview);
        waitUntil("pending services", () -> list.getAdapter() != null && list.getAdapter().getCount() == HEADERS + 3);
        tab.findViewById(R.id.banner).performClick();
        assertEquals("app/html/stylist/introduce", waitForStarted().getStringExtra("url"));
        assertEquals("yes", Hawk.get("hassure"));
        assertTrue(server.accounts.get(1002).certified);
    }

    @Test
    public void touchWhileTheListReloadsAfterTabSwitchIsSafe() throws Exception {
        signIn(1001);
        XListView list = (XListView) openStylistTab().findViewById(R.id.listview);
        waitUntil("pending services", () -> list.getAdapter() != null && list.getAdapter().getCount() == HEADERS + 3);
        ListAdapter shown = list.getAdapter();
        // homeModel is private, so it is read by reflection; a new object in it marks that the
        // home reply has been applied.
        Field homeModel = ThirdFragment.class.getDeclaredField("homeModel");
        homeModel.setAccessible(true);
        Object before = homeModel.get(third);
        click(home, R.id.main_menu_0_layout);
        click(home, R.id.main_menu_1_layout);
        // The stand-in answers only while the test waits on it, so once the home reply is taken
        // the pending-service reply is held back until the touch is done.
        synchronized (server) {
            // Each round releases the server's monitor for up to 20 ms and then idles the main
            // looper so posted callbacks run; the loop stops once homeModel changes and fails
            // after 10 seconds.
            for (long end = System.currentTimeMillis() + 10000; homeModel.get(third) == before; ) {
                assertTrue("timed out waiting for the home reply", System.currentTimeMillis() < end);
                server.wait(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A tap on the first order row shown.
            View row = list.getChildAt(HEADERS - list.getFirstVisiblePosition());
            float y = row.getTop() + row.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            // dispatchTouchEvent sends the tap down the full dispatch path, unlike pullDown, which
            // calls onTouchEvent directly; the up event comes 50 ms after the down.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
        }
        // Once the monitor is released the reload can finish; the test passes if it ends with
        // HEADERS + 3 rows and the touch threw nothing.
        waitUntil("reloaded list", () -> list.getAdapter() != shown);
        assertEquals(HEADERS + 3, list.getAdapter().getCount());
    }

    /** Signs in through HomeActivity as on launch (the home tab stores "perfect"), then taps tab 1. */
    private View openStylistTab() {
        home = start(HomeActivity.class);
        waitUntil("profile flag", () -> Hawk.get("perfect") != null);
        click(home, R.id.main_menu_1_layout);
        third = null;
        // The loop keeps the last ThirdFragment it finds; if none is found, or it is not visible,
        // the assertion below fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdFragment) {
                third = (ThirdFragment) f;
            }
        }
        assertTrue(third != null && third.isVisible());
        // Opening the tab must not start any other screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
        return third.getView();
    }

    private static View row(XListView list, int order) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(HEADERS + order, null, list);
    }

    private static String rowText(XListView list, int order, int id) {
        return ((TextView) row(list, order).findViewById(id)).getText().toString();
    }

    /** A finger drags the list down from its top and lets go. */
    static void pullDown(XListView list) {
        long t = SystemClock.uptimeMillis();
        // The finger moves from y = 100 to 700 in 150-pixel steps, 20 ms apart, and lifts at 200
        // ms, a 600-pixel pull from the top.
        float[] ys = {100, 250, 400, 550, 700};
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.onTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        // Idling the main looper runs the work the release posted, such as starting the reload.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
