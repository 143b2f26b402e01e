package cn.pelnorio.beautyassistant.utils.requestUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.orhanobut.hawk.Hawk;

import cn.pelnorio.beautyassistant.AppTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * NormalPostRequest's session handling against the servers' stand-in: a token reply is kept (Hawk xuid)
 * and sent as the Cookie "xuid=…;ak=android" that the server knows the user by; a wid reply is kept
 * and sent as "wid=…"; a "000" (not signed in) reply never reaches the listener.
 * (The app's own flows over these rules are in LoginTest, WXEntryTest and WeixinLoginTest.)
 */
public class NormalPostRequestTest extends AppTest {

    private RequestQueue queue;
    private int finished;

    @Before
    public void startQueue() {
        queue = Volley.newRequestQueue(app());
        queue.addRequestFinishedListener(request -> finished++);
    }

    @After
    public void stopQueue() {
        queue.stop();
    }

    @Test
    public void sessionCookieFromTokenAndWid() throws Exception {
        // Signed out: the server answers "000", which is dropped; only ak=android goes out.
        assertTrue(send("app/my/info", null).isEmpty());
        assertEquals("ak=android", Hawk.get("COOKIE"));

        // A WeChat sign-up in progress: the wid is kept and sent, but it is no session.
        String wid = send("ios/get/info", Collections.singletonMap("unionid", "unionid-new")).get(0).getString("wid");
        assertEquals(wid, Hawk.get("wid"));
        assertNull(Hawk.get("xuid"));
        assertTrue(send("app/my/info", null).isEmpty());
        assertEquals("wid=" + wid + ";ak=android", Hawk.get("COOKIE"));
        Hawk.put("wid", null);

        // Phone sign-in: the token is kept and the server then knows the user by the cookie.
        send("auth/sendcode", Collections.singletonMap("phone", "13800000002"));
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("mobile", "13800000002");
        fields.put("code", server.lastCode("13800000002"));
        String token = send("ios/phone/register", fields).get(0).getString("token");
        assertEquals(token, Hawk.get("xuid"));
        JSONObject me = send("app/my/info", null).get(0);
        assertEquals(1002, me.getJSONObject("person").getInt("_id"));
        assertEquals("xuid=" + token + ";ak=android", Hawk.get("COOKIE"));
    }

    /** Sends one request and waits until Volley has finished with it; returns what the listener got. */
    private List<JSONObject> send(String path, Map<String, String> fields) {
        List<JSONObject> replies = new ArrayList<>();
        int before = finished;
        queue.add(new NormalPostRequest(server.base() + path, fields, replies::add,
                error -> replies.add(null), app()));
        waitUntil(path, () -> finished > before);
        assertTrue("error reply from " + path, !replies.contains(null));
        return replies;
    }
}
