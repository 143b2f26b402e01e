package cn.pelnorio.beautyassistant.wxapi;

import android.content.Intent;

import cn.pelnorio.beautyassistant.AppTest;
import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.first.activity.WeixinLoginActivity;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: WeChat's sign-in reply, handed to WXEntryActivity as the WeChat SDK hands it. */
public class WXEntryTest extends AppTest {

    /** A WeChat user the servers don't know: token → user info → ios/get/info gives a wid → phone sign-up. */
    @Test
    public void newWeixinUserGoesToPhoneSignUp() {
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_OK, "wxcode-new");
        Intent next = waitForStarted();
        assertEquals(WeixinLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bind", next.getStringExtra("bind"));
        String nickname = server.wxUsers.values().stream().filter(w -> "wxcode-new".equals(w.code))
                .findFirst().get().nickname;
        assertTrue(nickname.startsWith("微信用户"));
        assertEquals(nickname, next.getStringExtra("name"));
        assertTrue(server.signups.containsKey((String) Hawk.get("wid")));
        assertNull(Hawk.get("xuid"));
        assertTrue(entry.isFinishing());
    }

    /** Known WeChat users: with a phone → home; without (1003) → bind a phone, signed in already. */
    @Test
    public void knownWeixinUsersSignIn() {
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_OK, "wxcode-lin");
        assertEquals(HomeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(Integer.valueOf(1001), server.tokens.get((String) Hawk.get("xuid")));
        assertTrue(Hawk.get("firstlogintime") != null);
        assertTrue(entry.isFinishing());

        entry = reply(BaseResp.ErrCode.ERR_OK, "wxcode-may");
        Intent next = waitForStarted();
        assertEquals(WeixinLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("bind"));
        assertEquals("阿May", next.getStringExtra("name"));
        assertEquals(Integer.valueOf(1003), server.tokens.get((String) Hawk.get("xuid")));
        assertTrue(entry.isFinishing());
    }

    /** The user cancels in WeChat: the entry screen just closes. */
    @Test
    public void cancelFinishes() {
        WXEntryActivity entry = reply(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** WeChat starts the entry screen and the SDK calls onResp with the sign-in result. */
    private static WXEntryActivity reply(int errCode, String code) {
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        entry.onResp(resp);
        return entry;
    }
}
