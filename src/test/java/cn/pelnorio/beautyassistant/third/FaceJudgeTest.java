/*
 * Tests the face judging flow against the stub server's demands: DemandActivity's begin button
 * opens FaceJudgeActivity, each of its five feature rows opens FaceDetailActivity for a result,
 * and the next button saves the judgement and opens ProposeHairActivity. The five arrays run
 * parallel by row index, 0 to 4, with the feature names in NAMES. Labels map to codes the same way
 * in both directions: outline choose0/choose1/choose2 show "曲"/"中"/"直" and send '0'/'1'/'2', while
 * texture choose3/choose4/choose5 show "柔"/"中"/"硬" and send '0'/'1'/'2'. The second test also
 * covers the photo viewer, the detail screen's refusal of incomplete choices, and an order the
 * server refuses.
 */
package cn.pelnorio.beautyassistant.third;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.ShowbigpicActivity;
import cn.pelnorio.beautyassistant.third.activity.DemandActivity;
import cn.pelnorio.beautyassistant.third.activity.FaceDetailActivity;
import cn.pelnorio.beautyassistant.third.activity.FaceJudgeActivity;
import cn.pelnorio.beautyassistant.third.activity.ProposeHairActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-15: five-feature judging, one feature, big pictures; the label / code mapping both ways. */
public class FaceJudgeTest extends AppTest {

    private static final int[] ROWS = {R.id.llone, R.id.lltwo, R.id.llthree, R.id.llfour, R.id.llfive};
    private static final int[] OUTLINES = {R.id.lunkuo, R.id.lunkuo1, R.id.lunkuo2, R.id.lunkuo3, R.id.lunkuo4};
    private static final int[] TEXTURES = {R.id.feel, R.id.feel1, R.id.feel2, R.id.feel3, R.id.feel4};
    private static final int[] STATES = {R.id.state, R.id.state1, R.id.state2, R.id.state3, R.id.state4};
    private static final String[] NAMES = {"脸型", "眼睛", "鼻子", "嘴巴", "下颌"};

    @Test
    public void judgedFeaturesAreSentAsCodesAndComeBackWhenReopened() {
        signIn(1001);
        FaceJudgeActivity judge = openJudging("3001");
        assertEquals("五官诊断", text(judge, R.id.conversation_title));
        // Supplement text, style type and the two photos all come from stub demand 3001 as loaded
        // by the judging screen.
        assertEquals("平时上班，不想每天打理", text(judge, R.id.supplement));
        assertTrue(text(judge, R.id.type).contains("知性优雅"));
        assertEquals(2, ((GridView) judge.findViewById(R.id.gridview)).getAdapter().getCount());
        for (int row = 0; row < 5; row++) {
            // Before any choice, every row shows the unjudged placeholders.
            assertRow(judge, row, "未", "未", "未判断");
        }

        // Four features judged on their own screens (every outline and texture value once); the jaw is left.
        judgeRow(judge, 0, R.id.choose2, R.id.choose3);
        judgeRow(judge, 1, R.id.choose0, R.id.choose4);
        judgeRow(judge, 2, R.id.choose1, R.id.choose5);
        judgeRow(judge, 3, R.id.choose0, R.id.choose5);
        assertRow(judge, 0, "直", "柔", "已判断");
        assertRow(judge, 1, "曲", "中", "已判断");
        assertRow(judge, 2, "中", "硬", "已判断");
        assertRow(judge, 3, "曲", "硬", "已判断");
        assertRow(judge, 4, "未", "未", "未判断");

        click(judge, R.id.nexts);
        Intent propose = waitForStarted();
        assertEquals(ProposeHairActivity.class.getName(), propose.getComponent().getClassName());
        assertEquals("3001", propose.getStringExtra("need_id"));
        // The expected value is compared as a parsed JSON tree, so key order and spacing do not
        // matter; the unjudged jaw is an empty object, and the mouth goes under the key "mouse" as
        // it stands.
        assertEquals(JsonParser.parseString("{face:{outline:'2',texture:'0'},eye:{outline:'0',texture:'1'},"
                        + "nose:{outline:'1',texture:'2'},mouse:{outline:'0',texture:'2'},lower_jaw:{}}"),
                server.demands.get(3001).wuguan);

        // Opened again: the saved judgement is shown, and a row hands its labels back to its screen.
        FaceJudgeActivity again = openJudging("3001");
        assertRow(again, 0, "直", "柔", "已判断");
        assertRow(again, 1, "曲", "中", "已判断");
        assertRow(again, 2, "中", "硬", "已判断");
        assertRow(again, 3, "曲", "硬", "已判断");
        assertRow(again, 4, "未", "未", "未判断");
        // Reopening row 2 passes its current labels "中"/"硬" to the detail screen, which takes them
        // as already chosen, so "next" with no new taps returns codes "1" and "2".
        click(again, R.id.llthree);
        ShadowActivity.IntentForResult open = shadowOf(again).getNextStartedActivityForResult();
        assertEquals("中", open.intent.getStringExtra("outline"));
        assertEquals("硬", open.intent.getStringExtra("texture"));
        FaceDetailActivity detail = start(FaceDetailActivity.class, open.intent);
        click(detail, R.id.nexts);
        assertTrue(detail.isFinishing());
        assertEquals("1", shadowOf(detail).getResultIntent().getStringExtra("outline"));
        assertEquals("2", shadowOf(detail).getResultIntent().getStringExtra("texture"));
    }

    @Test
    public void featureNeedsBothChoicesAndPicturesOpenLarge() {
        signIn(1001);
        FaceJudgeActivity judge = openJudging("3002");
        String face = server.base() + "img/face3002.png";

        // The photo grid opens the big pictures at the tapped one.
        GridView grid = (GridView) judge.findViewById(R.id.gridview);
        // Tapping the second photo, position 1, must open the viewer on that photo with both URLs
        // in grid order.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent big = waitForStarted();
        assertEquals(ShowbigpicActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(Arrays.asList(face, server.base() + "img/life3002.png"), big.getSerializableExtra("showlist"));
        ShowbigpicActivity pictures = start(ShowbigpicActivity.class, big);
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Tapping a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(pictures.isFinishing());

        click(judge, R.id.llone);
        ShadowActivity.IntentForResult open = shadowOf(judge).getNextStartedActivityForResult();
        assertEquals(1000, open.requestCode);
        // The same start is also queued on the application; taking it off keeps the later
        // application-level checks from seeing it.
        shadowOf(app()).getNextStartedActivity();
        FaceDetailActivity detail = start(FaceDetailActivity.class, open.intent);
        assertEquals("脸型判断", text(detail, R.id.conversation_title));
        assertEquals("请判断TA的脸型轮廓和质感", text(detail, R.id.textView6));

        // Nothing chosen, then only the outline: both refused.
        click(detail, R.id.nexts);
        assertEquals("请选择轮廓或质感", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.choose1);
        ShadowToast.reset();
        click(detail, R.id.nexts);
        assertEquals("请选择轮廓或质感", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        // The picture opens large.
        click(detail, R.id.image);
        Intent one = waitForStarted();
        assertEquals(ShowbigpicActivity.class.getName(), one.getComponent().getClassName());
        assertEquals(Arrays.asList(face), one.getSerializableExtra("showlist"));
        // The detail picture opens alone, so its position is 0.
        assertEquals(0, one.getIntExtra("position", -1));

        // A texture too, and a changed mind on the outline: the last choices go back.
        click(detail, R.id.choose4);
        click(detail, R.id.choose2);
        click(detail, R.id.nexts);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("2", shadowOf(detail).getResultIntent().getStringExtra("outline"));
        assertEquals("1", shadowOf(detail).getResultIntent().getStringExtra("texture"));

        // An order the server refuses leaves the rows without a photo: a tap opens nothing.
        shadowOf(app()).clearNextStartedActivities();
        // Demand 9999 is one the stub server refuses, so the rows never get a photo.
        FaceJudgeActivity refused = start(FaceJudgeActivity.class, new Intent(app(), FaceJudgeActivity.class).putExtra("id", "9999"));
        waitForToast("请求失败");
        click(refused, R.id.lltwo);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Takes the demand from its detail page ("begin") and opens the judging screen that starts. */
    private FaceJudgeActivity openJudging(String id) {
        Intent intent = new Intent(app(), DemandActivity.class).putExtra("id", id);
        DemandActivity demand = start(DemandActivity.class, intent);
        click(demand, R.id.begin);
        Intent next = waitForStarted();
        assertEquals(FaceJudgeActivity.class.getName(), next.getComponent().getClassName());
        FaceJudgeActivity judge = start(FaceJudgeActivity.class, next);
        String need = server.demands.get(Integer.parseInt(id)).need_info;
        // The judging screen counts as loaded once its description shows the demand's need_info
        // from the server.
        waitUntil("the demand", () -> need.equals(text(judge, R.id.description)));
        return judge;
    }

    /** Taps a feature row, picks an outline and a texture there, goes on and hands the result back. */
    private void judgeRow(FaceJudgeActivity judge, int row, int outline, int texture) {
        click(judge, ROWS[row]);
        ShadowActivity.IntentForResult open = shadowOf(judge).getNextStartedActivityForResult();
        assertEquals(FaceDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        // Each row uses its own request code, from 1000 for row 0 to 1004 for row 4.
        assertEquals(1000 + row, open.requestCode);
        assertEquals(NAMES[row], open.intent.getStringExtra("name"));
        shadowOf(app()).getNextStartedActivity();
        FaceDetailActivity detail = start(FaceDetailActivity.class, open.intent);
        click(detail, outline);
        click(detail, texture);
        click(detail, R.id.nexts);
        assertTrue(detail.isFinishing());
        // `receiveResult` delivers the detail screen's result code and intent to the judging
        // screen as the framework would when the detail screen finishes.
        shadowOf(judge).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    private static void assertRow(Activity judge, int row, String outline, String texture, String state) {
        assertEquals(outline, text(judge, OUTLINES[row]));
        assertEquals(texture, text(judge, TEXTURES[row]));
        assertEquals(state, text(judge, STATES[row]));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
