/*
 * Robolectric tests for WXPayEntryActivity's onResp and how its result reaches the pay page,
 * AdvertiseActivity. In each case a pay page is built, then paused and stopped as if the WeChat
 * screen were in front. A reply is then given to a fresh WXPayEntryActivity. The test checks the
 * Hawk key PAYSUCCESS, the latest toast, that the entry screen finishes, and whether the pay page
 * finishes when it is restarted and resumed.
 */
package cn.pelnorio.beautyassistant.wxapi;

import android.content.Intent;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 23: WeChat's pay reply, and the pay page closing once it says paid. */
public class WXPayEntryTest extends AppTest {

    @Test
    public void paidReplyIsStoredAndToastedAndThePayPageClosesOnReturn() {
        ActivityController<AdvertiseActivity> payPage = payPage();
        // The page is stopped before the reply, so whatever the reply stores is only read when the
        // page comes back to the front.
        payPage.pause().stop();

        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        entry.onResp(pay(0));
        assertEquals("yes", Hawk.get("PAYSUCCESS"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        payPage.restart().start().resume();
        // The page closes on return only after "yes" has been stored.
        assertTrue(payPage.get().isFinishing());
    }

    @Test
    public void otherRepliesStoreNothingAndFailedOrCancelledPayKeepsThePayPage() {
        WXPayEntryActivity other = start(WXPayEntryActivity.class);
        // An auth reply with errCode 0 is not a pay reply: nothing is stored, no toast is shown,
        // and the entry screen still finishes.
        SendAuth.Resp notPay = new SendAuth.Resp();
        notPay.errCode = 0;
        other.onResp(notPay);
        assertNull(Hawk.get("PAYSUCCESS"));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(other.isFinishing());

        // Each row gives the errCode, the value stored under PAYSUCCESS and the toast text: -1
        // stores "other" and -2 stores "cacle".
        String[][] replies = {{"-1", "other", "支付异常，请稍后再试！"}, {"-2", "cacle", "取消支付"}};
        for (String[] reply : replies) {
            ActivityController<AdvertiseActivity> payPage = payPage();
            payPage.pause().stop();
            WXPayEntryActivity entry = start(WXPayEntryActivity.class);
            entry.onResp(pay(Integer.parseInt(reply[0])));
            assertEquals(reply[1], Hawk.get("PAYSUCCESS"));
            assertEquals(reply[2], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
            payPage.restart().start().resume();
            // After a failed or cancelled payment the pay page stays open on return.
            assertFalse(payPage.get().isFinishing());
        }

    }

    /** The pay page VipActivity opens for an order. */
    private static ActivityController<AdvertiseActivity> payPage() {
        Intent intent = new Intent(app(), AdvertiseActivity.class)
                .putExtra("prepay_id", "o-1").putExtra("url", "http://app-host.example/app/pay/index/o-1");
        return Robolectric.buildActivity(AdvertiseActivity.class, intent).setup();
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx0001";
        return resp;
    }
}
