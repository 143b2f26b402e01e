package cn.pelnorio.beautyassistant;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.first.activity.FirstFragment;
import cn.pelnorio.beautyassistant.fourth.FourthFragment;
import cn.pelnorio.beautyassistant.second.SecondFragment;
import cn.pelnorio.beautyassistant.third.ThirdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the tab bar of HomeActivity, its intent tags, the results of the pages it opens, back twice to exit. */
public class HomeActivityTest extends AppTest {

    private static final Class<?>[] TABS = {FirstFragment.class, ThirdFragment.class, SecondFragment.class, FourthFragment.class};

    /** Tab n shows its fragment alone, and the bar shows tab n's big icon with its small icon and text hidden. */
    private static void assertTab(HomeActivity home, int n) {
        int[] big = {R.id.image0, R.id.image1, R.id.image2, R.id.image3};
        int[] small = {R.id.main_menu_0, R.id.main_menu_1, R.id.main_menu_2, R.id.main_menu_3};
        int[] text = {R.id.main_menu_0_text, R.id.main_menu_1_text, R.id.main_menu_2_text, R.id.main_menu_3_text};
        for (int i = 0; i < 4; i++) {
            assertEquals("big icon " + i, i == n ? View.VISIBLE : View.GONE, home.findViewById(big[i]).getVisibility());
            assertEquals("small icon " + i, i == n ? View.GONE : View.VISIBLE, home.findViewById(small[i]).getVisibility());
            assertEquals("text " + i, i == n ? View.GONE : View.VISIBLE, home.findViewById(text[i]).getVisibility());
        }
        int shown = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (Arrays.asList(TABS).contains(f.getClass()) && f.isVisible()) {
                assertEquals("visible fragment", TABS[n], f.getClass());
                shown++;
            }
        }
        assertEquals("one tab fragment shown", 1, shown);
    }

    private HomeActivity startHome(String tag) {
        Intent intent = new Intent(app(), HomeActivity.class);
        if (tag != null) {
            intent.putExtra("tag", tag);
        }
        return start(HomeActivity.class, intent);
    }

    @Test
    public void tabsSwapFragmentsAndRedrawTheBar() {
        signIn(1001);
        HomeActivity home = startHome(null);
        assertTab(home, 0);
        click(home, R.id.main_menu_3_layout);
        assertTab(home, 3);
        click(home, R.id.main_menu_1_layout);
        assertTab(home, 1);
        click(home, R.id.main_menu_2_layout);
        assertTab(home, 2);
        click(home, R.id.main_menu_0_layout);
        assertTab(home, 0);
        click(home, R.id.main_menu_3_layout);
        assertTab(home, 3);

        // recreated (a rotation): the restored tabs are reused, not added again beside new copies
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        click(controller.get(), R.id.main_menu_2_layout);
        controller.recreate();
        HomeActivity again = controller.get();
        assertTab(again, 0);
        click(again, R.id.main_menu_2_layout);
        assertTab(again, 2);
    }

    @Test
    public void intentTagPicksTheFirstTab() {
        signIn(1001);
        assertTab(startHome("yes"), 3);
        assertTab(startHome("yinxiao"), 2);
        assertTab(startHome("other"), 0);
    }

    /** A page opened for result that reaches the personal centre opens "my"; one that reaches wx/index opens the home tab. */
    @Test
    public void pageResultsPickTheTab() {
        signIn(1001);
        HomeActivity home = startHome(null);
        click(home, R.id.rltFree);
        assertTab(returnFrom(home, "http://design.example/wx/person#/center"), 3);
        click(home, R.id.rltMeibi);
        assertTab(returnFrom(home, "http://design.example/wx/index"), 0);
        // any other result leaves the tab as it is
        click(home, R.id.main_menu_2_layout);
        Intent other = new Intent().putExtra("tomy", "elsewhere");
        shadowOf(home).receiveResult(new Intent(home, AdvertiseActivity.class), -1, other);
        shadowOf(home).receiveResult(new Intent(home, AdvertiseActivity.class), -1, null);
        assertTab(home, 2);
    }

    /** Runs the page the home screen started for result until it reaches url, then hands its result back. */
    private HomeActivity returnFrom(HomeActivity home, String url) {
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AdvertiseActivity.class.getName(), started.intent.getComponent().getClassName());
        AdvertiseActivity page = start(AdvertiseActivity.class, started.intent);
        WebView web = (WebView) page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertTrue(page.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Back once toasts, a second press within 2 s ends the app. HomeActivity is instrumented here so
     * its System.currentTimeMillis reads Robolectric's clock (uptime, near 0 at start, so the clock is
     * first moved on); a test security manager turns the app's System.exit into an exception.
     */
    @Test
    @Config(instrumentedPackages = "cn.pelnorio.beautyassistant.HomeActivity")
    public void backTwiceWithinTwoSecondsExits() {
        signIn(1001);
        HomeActivity home = startHome(null);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)); // the phone has been on a while
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitBlocker());
        try {
            assertFalse(back(home));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            ShadowSystemClock.advanceBy(Duration.ofMillis(2001));
            assertFalse("a press more than 2 s later only toasts again", back(home));
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(home.isFinishing());
            ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
            assertTrue("a press within 2 s ends the app", back(home));
            assertTrue(home.isFinishing());
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Presses back; true when the app called System.exit(0). */
    private static boolean back(HomeActivity home) {
        try {
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
            return true;
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return false;
    }

    /** Turns System.exit into an exception (not instrumented: it guards every call). */
    @DoNotInstrument
    private static class ExitBlocker extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }
}
