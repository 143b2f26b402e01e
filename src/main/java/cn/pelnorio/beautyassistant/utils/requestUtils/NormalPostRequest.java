/*
 * Volley POST request whose form body is the given parameter map and whose reply is parsed as
 * JSON. Before sending, it builds a Cookie header from the xuid and wid values kept in Hawk. After
 * parsing, it saves a returned token or wid back into Hawk, so later requests carry them. Delivery
 * to the listener is filtered on the reply's status field.
 */
package cn.pelnorio.beautyassistant.utils.requestUtils;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orhanobut.hawk.Hawk;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalPostRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> mListener;
    private Map<String, String> map;
    private Context mContext;

    public NormalPostRequest(String url, Map<String, String> params,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,Context context) {
        super(url, errorListener);
        this.map = params;
        mListener = listener;
        mContext = context;

    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return map;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();

        String token = Hawk.get("xuid");
        String wid = Hawk.get("wid");
        String cook = "ak=android";
        // The cookie grows by prepending. With xuid "a" and wid "b" the header becomes
        // "wid=b;xuid=a;ak=android". With neither value, no Cookie header is sent.
        if (!TextUtils.isEmpty(token )&& !token.equals("")) {
            cook = "xuid=" + token + ";" + cook;
            headers.put("Cookie", cook);

        }

        if (!TextUtils.isEmpty(wid )&& !wid.equals("")) {
            cook = "wid=" + wid + ";" + cook;
            headers.put("Cookie", cook);

        }

        // The composed string is stored under COOKIE even when no header was set; in that case it
        // holds only the ak part.
        Hawk.put("COOKIE", cook);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> res;
        try {
            // The charset comes from the Content-Type header, so a reply without one is decoded
            // with Volley's default charset.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            res =  Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
            JSONObject json = res.result;

            String token;
            // A token takes precedence: wid is read and saved only when token is absent or JSON
            // null.
            if(!json.isNull("token")){
                token = json.getString("token");
                Hawk.put("xuid", token);
            }else {
                if(!json.isNull("wid")){
                    token = json.getString("wid");
                    Hawk.put("wid", token);
                }
            }

        } catch (UnsupportedEncodingException e) {
            res =  Response.error(new ParseError(e));
        } catch (JSONException je) {
            res =  Response.error(new ParseError(je));
        }
        return res;
    }

    @Override
    protected void deliverResponse(JSONObject jsonObject) {
        try {
            // The listener is called only when status is not "000". A missing status throws
            // JSONException, which is caught and printed, so nothing is delivered.
            if (!jsonObject.getString("status").equals("000")) {
                mListener.onResponse(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
