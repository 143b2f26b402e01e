/*
 * Robolectric tests of VipActivity. The screen loads pricing and then labels its button by
 * membership: renew for VIP user 1001, open for non-member 1002. A click shows the plan dialog;
 * paying creates an order on the stub server and starts AdvertiseActivity for a result, with the
 * order id in "prepay_id". The tests look that order up in server.orders and then feed a result
 * back: RESULT_OK finishes the screen with a "tomy" extra, and RESULT_CANCELED keeps it open.
 */
package cn.pelnorio.beautyassistant.fourth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.fourth.activity.VipActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BeautyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: VIP purchase, and which plan the dialog's pick orders. */
public class VipTest extends AppTest {

    @Test
    public void vipMemberRenewsThroughPlanDialogOrderAndPayPageThenReturnsToHome() {
        signIn(1001);
        VipActivity vip = start(VipActivity.class);
        assertEquals("会员兑换", ((TextView) vip.findViewById(R.id.conversation_title)).getText().toString());
        // The label changes only once pricing has arrived, so this also waits for the prices the
        // dialog shows.
        waitUntil("pricing", () -> "续费VIP会员".equals(label(vip)));

        click(vip, R.id.commit);
        Dialog plans = ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        // startsWith is used because the plan text may go on after the price.
        assertTrue(text(plans, R.id.vip_plan1).startsWith("1个月  ¥30"));
        assertTrue(text(plans, R.id.vip_plan12).startsWith("12个月  ¥268"));
        plans.findViewById(R.id.vip_plan3).performClick();
        plans.findViewById(R.id.vip_pay).performClick();

        // A one-slot array lets the lambda keep the intent it finds; the pay page opens only after
        // the order request returns, hence the wait.
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        waitUntil("pay page", () -> (pay[0] = shadowOf(vip).getNextStartedActivityForResult()) != null);
        assertEquals(AdvertiseActivity.class.getName(), pay[0].intent.getComponent().getClassName());
        // Request code 1000 is the one under which the pay page's result comes back to this
        // screen.
        assertEquals(1000, pay[0].requestCode);
        String orderId = pay[0].intent.getStringExtra("prepay_id");
        BeautyServer.Order order = server.orders.get(orderId);
        assertEquals("v3", order.order_type);
        assertEquals(1001, order.user);
        // The pay url is the server's pay path followed by the order id.
        assertEquals("http://app-host.example/app/pay/index/" + orderId, pay[0].intent.getStringExtra("url"));
        assertFalse(plans.isShowing());
        // "vipjump" must be "yes" once the screen leaves for the pay page.
        assertEquals("yes", Hawk.get("vipjump"));

        // the pay page hands back a result: the screen closes and sends the home tab
        shadowOf(vip).receiveResult(pay[0].intent, Activity.RESULT_OK, new Intent());
        assertTrue(vip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertEquals("tohead", shadowOf(vip).getResultIntent().getStringExtra("tomy"));
    }

    @Test
    public void planPickSetsTheOrderTypeAndNonMemberSeesOpenLabel() {
        signIn(1002);
        VipActivity vip = start(VipActivity.class);
        waitUntil("pricing", () -> "开通VIP会员".equals(label(vip)));
        // The picks run in sequence on one screen: 0 pays with the default, the one-month plan
        // (v1), then 12 months, back to 1, then 3, which shows that each pick replaces the
        // previous one.
        int[] picks = {0, R.id.vip_plan12, R.id.vip_plan1, R.id.vip_plan3};
        String[] types = {"v1", "v12", "v1", "v3"};
        for (int i = 0; i < picks.length; i++) {
            click(vip, R.id.commit);
            Dialog plans = ShadowDialog.getLatestDialog();
            if (picks[i] != 0) {   // 0: the dialog's first plan, selected on opening
                plans.findViewById(picks[i]).performClick();
            }
            plans.findViewById(R.id.vip_pay).performClick();
            ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
            waitUntil("pay page", () -> (pay[0] = shadowOf(vip).getNextStartedActivityForResult()) != null);
            assertEquals(types[i], server.orders.get(pay[0].intent.getStringExtra("prepay_id")).order_type);
            assertEquals(1002, server.orders.get(pay[0].intent.getStringExtra("prepay_id")).user);

            // leaving the pay page with no result keeps the VIP screen open
            shadowOf(vip).receiveResult(pay[0].intent, Activity.RESULT_CANCELED, null);
            assertFalse(vip.isFinishing());
        }
        // Each pay click makes one new order, so the four passes leave exactly four.
        assertEquals(4, server.orders.size());
    }

    private static String label(VipActivity vip) {
        return ((TextView) vip.findViewById(R.id.commit)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
