package cn.pelnorio.beautyassistant.first;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the home tab (FirstFragment) and job 9: its banner carousel (CycleViewPager). */
public class FirstFragmentTest extends AppTest {

    private HomeActivity home;

    /** Signs in, opens the home screen and waits until both poster rows and the grid are filled. */
    private void launch(int user) {
        signIn(user);
        home = start(HomeActivity.class);
        waitUntil("posters", () -> count(R.id.listview0) > 0 && count(R.id.listview1) > 0
                && ((GridView) home.findViewById(R.id.gridview)).getAdapter() != null);
        long end = System.currentTimeMillis() + 800; // let any other start-up reply arrive
        waitUntil("start-up replies", () -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the rows out
    }

    private int count(int recycler) {
        RecyclerView.Adapter<?> a = ((RecyclerView) home.findViewById(recycler)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private View row(int recycler, int position) {
        RecyclerView list = (RecyclerView) home.findViewById(recycler);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page the home tab opened for result: its url and tag. */
    private String[] opened() {
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AdvertiseActivity.class.getName(), next.intent.getComponent().getClassName());
        return new String[]{next.intent.getStringExtra("url"), next.intent.getStringExtra("tag")};
    }

    private void assertOpened(String url, String tag) {
        String[] page = opened();
        assertEquals(url, page[0]);
        assertEquals(tag, page[1]);
    }

    private void clickGrid(int position) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    @Test
    public void firstShowLoadsPostersAndEveryItemOpensItsPage() {
        launch(1001);
        // newest VIP posters: 5 and an "all" cell
        assertEquals(6, count(R.id.listview0));
        assertEquals("法式慵懒卷", text(row(R.id.listview0, 0), R.id.title));
        assertEquals("作品海报", text(row(R.id.listview0, 0), R.id.type));
        row(R.id.listview0, 0).performClick();
        assertOpened("wx/index#/poster/301/3/scenes", "全部海报");
        row(R.id.listview0, 5).performClick();
        Intent all = shadowOf(app()).getNextStartedActivity();
        assertEquals("wx/index#/temp/vip/market", all.getStringExtra("url"));
        // recommended (hottest) posters
        assertEquals("春节快乐", text(row(R.id.listview1, 0), R.id.title));
        row(R.id.listview1, 0).performClick();
        assertOpened("wx/index#/poster/501/5/scenes", "全部海报");
        row(R.id.listview1, 5).performClick();
        assertOpened("wx/index#/temp/vip/market?work_type=hot", "全部海报");

        // the grid starts on 早晚安 (3 posters + the market cell)
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("早安，元气满满的一天", text(grid.getAdapter().getView(0, null, grid), R.id.title));
        clickGrid(3);
        assertOpened("http://dev.posterhub.example/wx/index#/temp/operate/market", "早晚安");

        // another category icon reloads the grid, and its market cell follows it
        click(home, R.id.rlt3);
        waitUntil("work posters", () -> "法式慵懒卷".equals(text(grid.getAdapter().getView(0, null, grid), R.id.title)));
        clickGrid(1);
        assertOpened("wx/index#/poster/302/3/scenes", "全部海报");
        clickGrid(3);
        assertOpened("http://dev.posterhub.example/wx/index#/temp/work/poster", "作品海报");
        click(home, R.id.rltkonwledge);
        waitUntil("school posters", () -> "脸型与发型的搭配".equals(text(grid.getAdapter().getView(0, null, grid), R.id.title)));
        clickGrid(3);
        assertOpened("http://dev.posterhub.example/wx/index#/temp/knowledge/market", "潮流知识");

        // the festival icon shows the server's festival and opens its link
        String festival = text(home.findViewById(R.id.rlt8), R.id.addtext);
        click(home, R.id.rlt8);
        String[] page = opened();
        assertTrue(page[0], page[0].startsWith("wx/index#/festival/"));
        assertEquals(festival, page[1]);

        click(home, R.id.rltFree);
        assertOpened("wx/index#/temp/free/market", "免费海报");
        click(home, R.id.rltAllHaibao);
        assertOpened("wx/index#/temp/subject/all", "全部海报");
        click(home, R.id.rltUpload);
        assertOpened("wx/person#/person/info/e5", "作品上传");
    }

    /** "My homepage": page key and complete profile → the personal page; otherwise a prompt to complete the profile. */
    @Test
    public void myHomepageFollowsPageKeyAndProfile() {
        launch(1001);
        home.findViewById(R.id.rltMy).performClick();
        assertOpened("page/person/1001", "我的主页");

        server.accounts.get(1001).work_year = ""; // profile no longer complete
        click(home, R.id.main_menu_3_layout);
        click(home, R.id.main_menu_0_layout); // shown again: reloads
        waitUntil("profile flag", () -> "0".equals(com.orhanobut.hawk.Hawk.get("perfect")));
        home.findViewById(R.id.rltMy).performClick();
        promptLeadsToProfilePage();

        launch(1002); // no page key
        waitUntil("page key", () -> "0".equals(com.orhanobut.hawk.Hawk.get("pagekey")));
        home.findViewById(R.id.rltMy).performClick();
        promptLeadsToProfilePage();
    }

    private void promptLeadsToProfilePage() {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先完善个人信息", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        prompt.findViewById(R.id.dialog_sure).performClick();
        assertOpened("wx/person#/person/info/all", "完善个人信息");
    }

    /** An incomplete profile is prompted for on the first open only; back from the profile page the prompt closes. */
    @Test
    public void incompleteProfilePromptedOnFirstOpenOnly() {
        launch(1003);
        assertEquals(1, prompts().size());
        Dialog prompt = prompts().get(0);
        assertTrue(prompt.isShowing());
        assertEquals("完善个人资料后才能使用全部功能，现在去完善吧！", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        prompt.findViewById(R.id.dialog_sure).performClick();
        ShadowActivity.IntentForResult page = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("wx/person#/person/info/all", page.intent.getStringExtra("url"));
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());

        click(home, R.id.main_menu_2_layout);
        click(home, R.id.main_menu_0_layout); // the next open
        long end = System.currentTimeMillis() + 800;
        waitUntil("user info", () -> System.currentTimeMillis() > end);
        assertEquals(1, prompts().size());
    }

    /** The message dialogs shown so far. */
    private static List<Dialog> prompts() {
        List<Dialog> prompts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.dialog_message) != null) {
                prompts.add(dialog);
            }
        }
        return prompts;
    }

    @Test
    public void serviceDialogLongPressSavesTheQrCode() {
        launch(1001);
        click(home, R.id.rltservice);
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing());
        service.findViewById(R.id.service_code1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isShowing());
    }

    /** Job 9: the carousel moves every 5 s, wraps round, and a click opens the shown banner's link (none for an empty link). */
    @Test
    public void bannerCarouselCyclesAndOpensLinks() {
        launch(1001);
        ViewPager pager = (ViewPager) home.findViewById(R.id.cycle_view_pager);
        assertEquals(5, pager.getAdapter().getCount()); // 3 banners and a copy at each end
        String[] links = {"wx/index#/temp/vip/market", "wx/index#/temp/free/market", null,
                "wx/index#/temp/vip/market", "wx/index#/temp/free/market"};
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // look 1 s after each turn
        for (String link : links) {
            clickBanner(pager);
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(link, opened == null ? null : opened.getStringExtra("url"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            for (int frame = 0; frame < 3; frame++) {
                pager.computeScroll(); // what drawing frames do: the slide runs to its end
            }
        }
    }

    /** Clicks the page the pager shows. */
    private static void clickBanner(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("no banner shown");
    }
}
