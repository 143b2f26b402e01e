/*
 * Robolectric tests drive the cash-out certification form in ZhifubaoActivity through its views,
 * with the AppTest helpers and the stub `server`, checking toasts, view state and the record the
 * server keeps for account 1002. The first test fills every field, asks for an SMS code, reads the
 * code the server issued for the phone and submits. The second swaps one field at a time for an
 * empty or wrong-length value and then sends a code that was never issued. The third taps the
 * Alipay bind row, gets a cancelled authorisation and finds the account field still required.
 */
package cn.pelnorio.beautyassistant.fourth;

import android.view.View;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.fourth.activity.ZhifubaoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 21: cash-out certification, its form checks and the Alipay authorisation answer. */
public class ZhifubaoTest extends AppTest {

    private static final String PHONE = "13800000002";

    @Test
    public void filledFormWithSmsCodeIsSubmittedAndCloses() {
        // Account 1002 is the one whose `cashCert` the server fills on a successful submit and the
        // one read back later in this test.
        signIn(1002);
        ZhifubaoActivity form = start(ZhifubaoActivity.class);
        assertEquals("申请资料", text(form, R.id.conversation_title));
        type(form, R.id.name, "周一");
        type(form, R.id.idcard, "330102199001011234");
        type(form, R.id.phone, PHONE);
        click(form, R.id.getcode);
        waitForToast("发送成功");
        // `waitUntil` polls because the countdown text replaces the button label some time after
        // the send; while it shows the pattern of digits followed by "s", the button must refuse
        // taps.
        waitUntil("countdown", () -> text(form, R.id.getcode).matches("剩余\\d+s"));
        assertFalse(form.findViewById(R.id.getcode).isClickable());

        // `lastCode` hands back the code the stub server issued for this phone, so the submit
        // carries a matching code.
        type(form, R.id.code, server.lastCode(PHONE));
        type(form, R.id.zhifucode, "zhouyi@example.com");
        click(form, R.id.commit);
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        // The server stores the form under its request names, so name maps to "name", phone to
        // "mobile", the Alipay account to "alipay_logonid" and the ID card to "id_card".
        Map<String, String> cert = server.accounts.get(1002).cashCert;
        assertEquals("周一", cert.get("name"));
        assertEquals(PHONE, cert.get("mobile"));
        assertEquals("zhouyi@example.com", cert.get("alipay_logonid"));
        assertEquals("330102199001011234", cert.get("id_card"));
    }

    @Test
    public void eachMissingOrBadFieldStopsTheSubmitAndAWrongCodeIsReported() {
        signIn(1002);
        ZhifubaoActivity form = start(ZhifubaoActivity.class);
        click(form, R.id.getcode);
        // With the phone empty, the code request is refused on the spot, so the toast is read
        // directly with no wait.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // a full form with one field left out or wrong is refused before anything is sent
        int[] ids = {R.id.name, R.id.idcard, R.id.phone, R.id.code, R.id.zhifucode};
        String[] good = {"周一", "330102199001011234", PHONE, "000000", "zhouyi@example.com"};
        // Each pair is {index into ids, replacement value}; the phone cases try 10 and 12 digits
        // around the 11-digit PHONE, the others empty a field, and the ID card (index 1) is
        // emptied last.
        String[][] bad = {{"0", ""}, {"2", ""}, {"2", "1380000000"}, {"2", "138000000021"}, {"3", ""}, {"4", ""}, {"1", ""}};
        for (String[] b : bad) {
            // Every field is refilled with its good value first, so each case differs from a valid
            // form in exactly one field.
            for (int i = 0; i < ids.length; i++) {
                type(form, ids[i], good[i]);
            }
            type(form, ids[Integer.parseInt(b[0])], b[1]);
            // Clearing the shadow toasts makes sure the assertion reads the toast from this
            // commit, not one left over from the previous case.
            ShadowToast.reset();
            click(form, R.id.commit);
            assertEquals("field " + b[0] + "=" + b[1], "请填写完整信息", ShadowToast.getTextOfLatestToast());
        }
        // The last bad case left the ID card empty; refilling it gives a complete form, so this
        // commit is the first that reaches the server.
        type(form, R.id.idcard, good[1]);   // no code was sent: "000000" is wrong
        click(form, R.id.commit);
        waitForToast("验证码错误");
        assertFalse(form.isFinishing());
        // A refused code leaves the server without any certification record.
        assertNull(server.accounts.get(1002).cashCert);
    }

    @Test
    public void declinedAlipayAuthorisationIsToastedAndTheAccountIsStillAsked() {
        signIn(1002);
        ZhifubaoActivity form = start(ZhifubaoActivity.class);
        // In the test environment the authorisation started by the bind row comes back cancelled.
        click(form, R.id.llBind);
        waitForToast("授权取消");
        assertEquals(View.GONE, form.findViewById(R.id.llsuccess).getVisibility());
        // Without an authorisation the success row stays hidden and both the manual account field
        // and the bind row stay on screen.
        assertEquals(View.VISIBLE, form.findViewById(R.id.zhifucode).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.llBind).getVisibility());

        type(form, R.id.name, "周一");
        type(form, R.id.phone, PHONE);
        // The Alipay account is left empty here, so the commit is refused locally even though the
        // other four fields are filled.
        type(form, R.id.code, "123456");
        type(form, R.id.idcard, "330102199001011234");
        ShadowToast.reset();
        click(form, R.id.commit);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
    }

    private static String text(ZhifubaoActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static void type(ZhifubaoActivity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }
}
