/*
 * Tests the hair proposal screens: each screen's title and list sizes, the buttons that start the
 * next screens, and the sizing of the picture block from the screen width. The tag test checks
 * that `llAdd` mirrors the tapped tags of the flow layout in tap order, caps them at three and
 * drops a tag tapped a second time. The dropdown test uses `openDropdown` and `checkedRow` to show
 * that each header's popup remembers its own checked row while the HairStyleActivity lives and
 * starts from row 0 in a new instance.
 */
package cn.pelnorio.beautyassistant.third;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.third.activity.HairStyleActivity;
import cn.pelnorio.beautyassistant.third.activity.OtherProposeActivity;
import cn.pelnorio.beautyassistant.third.activity.ProposeHairActivity;
import cn.pelnorio.beautyassistant.third.activity.ProposeHairActivity2;
import cn.pelnorio.beautyassistant.third.activity.SurplusHairActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the hair proposal screens, and the three-tag limit and the remembered dropdown picks. */
public class ProposeHairTest extends AppTest {

    @Test
    public void proposalScreensShowTheirContentAndEachButtonOpensTheNext() {
        ProposeHairActivity propose = start(ProposeHairActivity.class);
        assertEquals("推荐发型", title(propose));
        assertEquals(5, ((GridView) propose.findViewById(R.id.gridview)).getAdapter().getCount());
        ListAdapter ratings = ((ListView) propose.findViewById(R.id.listview)).getAdapter();
        assertEquals(2, ratings.getCount());
        assertEquals("时尚度", ((TextView) ratings.getView(0, null, null).findViewById(R.id.name)).getText().toString());
        assertEquals("匹配度", ((TextView) ratings.getView(1, null, null).findViewById(R.id.name)).getText().toString());
        // The flow layout holds one TextView per tag, five in all, and the last of them, index 4,
        // is "标签4".
        assertEquals(5, ((ViewGroup) propose.findViewById(R.id.flowlayout)).getChildCount());
        assertEquals("标签4", ((TextView) ((ViewGroup) propose.findViewById(R.id.flowlayout)).getChildAt(4)).getText().toString());

        click(propose, R.id.choose);
        // `waitForStarted` returns the intent of the next activity started, so each button is
        // matched to the screen it opens.
        assertEquals(ProposeHairActivity2.class.getName(), waitForStarted().getComponent().getClassName());
        click(propose, R.id.chooseno);
        assertEquals(HairStyleActivity.class.getName(), waitForStarted().getComponent().getClassName());
        click(propose, R.id.nexts);
        assertEquals(OtherProposeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("打理搭配建议", title(start(OtherProposeActivity.class)));

        ProposeHairActivity2 second = start(ProposeHairActivity2.class);
        assertEquals("推荐发型", title(second));
        // the picture block is sized from the screen width: a 43/68 square beside two 21/68 squares
        DisplayMetrics metrics = second.getResources().getDisplayMetrics();
        // The width is multiplied before the integer division: for 1080 pixels this gives
        // 1080*43/68 = 682 and 1080*21/68 = 333, whereas dividing first would give 15*43 = 645.
        assertEquals(metrics.widthPixels * 43 / 68, second.findViewById(R.id.leftimage).getLayoutParams().width);
        assertEquals(metrics.widthPixels * 21 / 68, second.findViewById(R.id.topimage).getLayoutParams().height);
        click(second, R.id.otheradd);
        assertEquals(SurplusHairActivity.class.getName(), waitForStarted().getComponent().getClassName());
        SurplusHairActivity surplus = start(SurplusHairActivity.class);
        assertEquals("修饰补充", title(surplus));
        click(surplus, R.id.nexts);
        // The supplement screen's next button starts no further activity.
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }

    @Test
    public void atMostThreeTagsArePickedInOrderAndAPickedTagIsDropped() {
        ProposeHairActivity propose = start(ProposeHairActivity.class);
        ViewGroup tags = (ViewGroup) propose.findViewById(R.id.flowlayout);
        LinearLayout picked = (LinearLayout) propose.findViewById(R.id.llAdd);

        tap(tags, 0);
        tap(tags, 2);
        tap(tags, 1);
        // The picked row lists the labels in tap order (tags 0, 2, 1), not in the order of the
        // flow layout.
        assertEquals(List.of("dfdsf", "dfd222sf", "1111"), texts(picked));
        // A picked tag's text turns white, while an unpicked tag keeps #41cec7.
        assertEquals(Color.WHITE, ((TextView) tags.getChildAt(2)).getCurrentTextColor());

        tap(tags, 3);
        // A fourth pick is refused with a toast, leaving the picked row and the tag's colour
        // unchanged.
        assertEquals("只能选三个", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("dfdsf", "dfd222sf", "1111"), texts(picked));
        assertEquals(Color.parseColor("#41cec7"), ((TextView) tags.getChildAt(3)).getCurrentTextColor());

        // picking a chosen tag again drops it, which frees a place
        tap(tags, 2);
        assertEquals(List.of("dfdsf", "1111"), texts(picked));
        assertEquals(Color.parseColor("#41cec7"), ((TextView) tags.getChildAt(2)).getCurrentTextColor());
        // The reset makes `shownToastCount` count only the toasts from the next tap, which must be
        // none now that a place is free.
        ShadowToast.reset();
        tap(tags, 3);
        assertEquals(List.of("dfdsf", "1111", "yytr"), texts(picked));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void hairLibraryDropdownsRememberTheirOwnPickUntilTheScreenCloses() {
        // The controller is kept so the activity can be destroyed later, showing that the picks do
        // not outlive it.
        ActivityController<HairStyleActivity> controller = Robolectric.buildActivity(HairStyleActivity.class).setup();
        HairStyleActivity library = controller.get();
        assertEquals("发型库", title(library));
        assertEquals(7, ((GridView) library.findViewById(R.id.gridview)).getAdapter().getCount());

        ListView rows = openDropdown(library, R.id.rltOne);
        // The textalpa overlay is visible while a dropdown is open.
        assertEquals(View.VISIBLE, library.findViewById(R.id.textalpa).getVisibility());
        assertEquals(7, rows.getAdapter().getCount());
        assertEquals(0, checkedRow(rows));
        // Picking row 5 writes its label into the first header, closes the popup and hides the
        // overlay.
        rows.performItemClick(null, 5, 5);
        assertEquals("教科书的飞", ((TextView) library.findViewById(R.id.text0)).getText().toString());
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals(View.GONE, library.findViewById(R.id.textalpa).getVisibility());

        assertEquals(5, checkedRow(openDropdown(library, R.id.rltOne)));
        // closed with the back key: the overlay goes too
        shadowOf(app()).getLatestPopupWindow().dismiss();
        assertEquals(View.GONE, library.findViewById(R.id.textalpa).getVisibility());
        // the second dropdown keeps its own pick
        ListView second = openDropdown(library, R.id.rltTwo);
        assertEquals(0, checkedRow(second));
        second.performItemClick(null, 2, 2);
        assertEquals("fdsfs2", ((TextView) library.findViewById(R.id.text1)).getText().toString());
        // A pick in the second dropdown leaves the first header's label as it was.
        assertEquals("教科书的飞", ((TextView) library.findViewById(R.id.text0)).getText().toString());
        assertEquals(2, checkedRow(openDropdown(library, R.id.rltTwo)));
        assertEquals(5, checkedRow(openDropdown(library, R.id.rltOne)));

        controller.pause().stop().destroy();
        HairStyleActivity again = start(HairStyleActivity.class);
        // A new instance shows the default header label and has row 0 checked in both dropdowns.
        assertEquals("风格分类", ((TextView) again.findViewById(R.id.text0)).getText().toString());
        assertEquals(0, checkedRow(openDropdown(again, R.id.rltOne)));
        assertEquals(0, checkedRow(openDropdown(again, R.id.rltTwo)));
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.conversation_title)).getText().toString();
    }

    private static void tap(ViewGroup tags, int position) {
        tags.getChildAt(position).performClick();
    }

    private static List<String> texts(LinearLayout row) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            out.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** Taps a dropdown header and returns the list its popup shows. */
    private static ListView openDropdown(HairStyleActivity library, int header) {
        // Any popup still showing is closed first, and the identity check then requires each
        // header tap to show a new PopupWindow.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        if (before != null && before.isShowing()) {
            before.dismiss();
        }
        click(library, header);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup != before && popup.isShowing());
        return (ListView) popup.getContentView().findViewById(R.id.listview);
    }

    /** The one row of the dropdown showing the check mark. */
    private static int checkedRow(ListView rows) {
        // -1 means no row shows the check icon; a second checked row fails the assertion inside
        // the loop.
        int checked = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built fresh with no view to reuse, so the icon's visibility reflects the
            // adapter's current checked row.
            View row = rows.getAdapter().getView(i, null, rows);
            if (row.findViewById(R.id.rithticon).getVisibility() == View.VISIBLE) {
                assertEquals("two rows checked", -1, checked);
                checked = i;
            }
        }
        return checked;
    }
}
