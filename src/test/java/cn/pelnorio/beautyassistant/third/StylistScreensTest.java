/*
 * Robolectric tests for three stylist screens: the demand detail page, service management and
 * performance. Each test signs in as account 1001, starts the activity, and waits with waitUntil
 * or waitForToast until the server's reply has shown before it reads views. Some tests change
 * server.demands directly and then check that the screen reloads or stores the change. List rows
 * are read through the adapter, one position past the XListView's own pull header. The performance
 * chart is checked by drawing it onto a Canvas that records only its text.
 */
package cn.pelnorio.beautyassistant.third;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.third.activity.DemandActivity;
import cn.pelnorio.beautyassistant.third.activity.FaceJudgeActivity;
import cn.pelnorio.beautyassistant.third.activity.PerformanceActivity;
import cn.pelnorio.beautyassistant.third.activity.ServieceManagerActivity;
import cn.pelnorio.beautyassistant.utils.xlistview.XListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 (demand detail), 17 (service management), 18 (performance). */
public class StylistScreensTest extends AppTest {

    @Test
    public void demandPageBeginTakesTheDemandAndOpensJudging() {
        signIn(1001);
        // The id extra drives both the page and the take request: the loaded URL ends in 3002, and
        // after begin the server's demand 3002 holds stylist 1001.
        DemandActivity demand = start(DemandActivity.class,
                new Intent(app(), DemandActivity.class).putExtra("id", "3002").putExtra("name", "阿杰"));
        String page = shadowOf((WebView) demand.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("app/zd/detailed/3002"));

        click(demand, R.id.begin);
        // waitForStarted gives the Intent of the screen just started; the id it carries must be
        // the same string the detail page received.
        Intent next = waitForStarted();
        assertEquals(FaceJudgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("id"));
        assertEquals(Integer.valueOf(1001), server.demands.get(3002).stylist);
    }

    @Test
    public void expiredDemandCannotBeTaken() {
        signIn(1001);
        DemandActivity demand = start(DemandActivity.class,
                new Intent(app(), DemandActivity.class).putExtra("id", "3004").putExtra("name", "王女士"));
        // Demand 3004 is expired in the server's data, so begin ends in the failure toast: no
        // screen starts, this one stays open and the demand still has no stylist.
        click(demand, R.id.begin);
        waitForToast("请求失败");
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(demand.isFinishing());
        assertNull(server.demands.get(3004).stylist);
    }

    @Test
    public void serviceManagementListsPendingOrdersAndTabsSwapLists() {
        signIn(1001);
        ServieceManagerActivity manager = start(ServieceManagerActivity.class);
        assertEquals("服务管理", text(manager, R.id.conversation_title));
        XListView list = (XListView) manager.findViewById(R.id.expandlist);
        // The count includes the XListView pull header, so 1 + 3 means three pending orders.
        waitUntil("pending orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 3);
        assertEquals("小雨", rowText(list, 0, R.id.textservice));
        assertEquals("免费", rowText(list, 1, R.id.disconunt));
        assertEquals("Coco", rowText(list, 2, R.id.textservice));

        // The other tab swaps in a ten-order list whose rows have no textservice view, so its rows
        // use a different layout from the pending list.
        click(manager, R.id.rlthasservice);
        assertEquals(1 + 10, list.getAdapter().getCount());
        assertNull(list.getAdapter().getView(1, null, list).findViewById(R.id.textservice));
        click(manager, R.id.rltnoservice);
        assertEquals(1 + 3, list.getAdapter().getCount());
        assertEquals("小雨", rowText(list, 0, R.id.textservice));

        // another stylist takes 3001; pulling down reloads the list and folds the header away
        server.demands.get(3001).stylist = 1002;
        // pullDown is shared with ThirdFragmentTest; once 3001 belongs to stylist 1002, the count
        // drops to 1 + 2 instead of growing, which shows the list was replaced.
        ThirdFragmentTest.pullDown(list);
        waitUntil("reloaded orders", () -> list.getAdapter().getCount() == 1 + 2);
        // A zero header-content height means the pull header has folded back after the reload.
        assertEquals(0, list.findViewById(R.id.xlistview_header_content).getLayoutParams().height);
    }

    @Test
    public void performanceShowsRatingsStarBarsAndSevenDays() {
        signIn(1001);
        PerformanceActivity performance = start(PerformanceActivity.class);
        assertEquals("业绩", text(performance, R.id.conversation_title));
        waitUntil("achievement", () -> text(performance, R.id.comments).equals("共5人已评价"));
        // 1001's orders in the data file: six taken, five rated 5,4,5,3,5, one judged late.
        assertEquals("4.4", text(performance, R.id.means));
        assertEquals("38.23", text(performance, R.id.prices));
        assertEquals("229.4", text(performance, R.id.amount));
        assertEquals("5", text(performance, R.id.user_count));
        assertEquals("1", text(performance, R.id.timeout_count));
        assertEquals("3", text(performance, R.id.wx_user_count));
        assertEquals("100", text(performance, R.id.percent));
        int[] bars = {R.id.hs, R.id.hs1, R.id.hs2, R.id.hs3, R.id.hs4};
        int[] percents = {R.id.percent1, R.id.percent2, R.id.percent3, R.id.percent4, R.id.percent5};
        // Index 0 is one star and index 4 is five stars: of five ratings, one 3 and one 4 give 20%
        // each, and three 5s give 60%.
        int[] expected = {0, 0, 20, 20, 60};
        for (int star = 0; star < 5; star++) {
            assertEquals(expected[star], ((ProgressBar) performance.findViewById(bars[star])).getProgress());
            assertEquals(expected[star] + "%", text(performance, percents[star]));
        }

        // The chart draws the last seven days' labels, then each day's order count.
        View chart = performance.findViewById(R.id.chart);
        // The view is given a fixed 700 by 400 size; a view that is never measured and laid out
        // has zero width and height.
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        List<String> drawn = new ArrayList<>();
        // Only drawText is overridden, so lines and circles go to the plain Canvas and just the
        // text is captured, in drawing order.
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        List<String> labels = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        // Going from i = 6 down to 0 puts the labels oldest first; each day's count uses the
        // server's takenAt in the system time zone, the same data the screen reads.
        for (int i = 6; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            labels.add(day.format(DateTimeFormatter.ofPattern("MM-dd")));
            counts.add(String.valueOf(server.demands.values().stream().filter(d -> Integer.valueOf(1001).equals(d.stylist)
                    && day.equals(Instant.ofEpochMilli(d.takenAt).atZone(ZoneId.systemDefault()).toLocalDate())).count()));
        }
        // The expected list is all labels followed by all counts, because that is the order the
        // chart draws its text.
        labels.addAll(counts);
        assertEquals(labels, drawn);
        // Away from midnight that is 1,1,0,1,0,2,1 (orders taken 6, 5, 3, 1, 1 and 0 days ago).
        assertEquals(6, counts.stream().mapToInt(Integer::parseInt).sum(), 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Order 0 is adapter position 1, because position 0 is the pull header.
     */
    private static String rowText(XListView list, int order, int id) {
        ListAdapter adapter = list.getAdapter();
        return ((TextView) adapter.getView(1 + order, null, list).findViewById(id)).getText().toString();
    }
}
