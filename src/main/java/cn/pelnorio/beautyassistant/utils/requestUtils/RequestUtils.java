/*
 * Process-wide singleton that lazily creates one Volley request queue and posts NormalPostRequest
 * calls through it. The queue and the Context are taken from the first caller that finds them
 * unset. The shared error listener shows a Toast using that stored Context. The server method lets
 * a system property override a base address.
 */
package cn.pelnorio.beautyassistant.utils.requestUtils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestUtils {

    private RequestQueue mQueue;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RequestUtils instance;


    private Context context;

    private RequestUtils() {

    }

    public static RequestUtils getInstance() {
        if (instance == null) {
            synchronized (RequestUtils.class) {
                if (instance == null) {
                    instance = new RequestUtils();
                }
            }
        }
        return instance;
    }

    public void upLoadImage(Context context, Map<String, String> map, Response.Listener<JSONObject> listener, List<File> list) {


        try {
            if (this.context == null) {
                this.context = context;
            }
            if (mQueue == null) {
                mQueue = Volley.newRequestQueue(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers need no setup step, because the first call creates the queue from the passed
     * Context. Later Contexts are ignored for both the queue and the error toasts.
     */
    public void requestMesseage(Context context, String url, Map<String, String> map, Response.Listener<JSONObject> listener) {
        try {
            if (this.context == null) {
                this.context = context;
            }
            if (mQueue == null) {
                mQueue = Volley.newRequestQueue(context);
            }
            mQueue.add(new NormalPostRequest(url, map, listener, errorListener, context));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 服务器地址：设置了系统属性 beautyassistant.server 时（如本机的替身服务器）用它，否则用默认地址
     */
    public static String server(String defaultBase) {
        return System.getProperty("beautyassistant.server", defaultBase);
    }

    /**
     * The lambda reads the context field when an error arrives, not when the field is initialised,
     * so it uses whatever the first request stored.
     */
    private Response.ErrorListener errorListener = (VolleyError volleyError) ->
            Toast.makeText(context, VolleyErrorHelper.getMessage(volleyError, context), Toast.LENGTH_SHORT).show();

}
