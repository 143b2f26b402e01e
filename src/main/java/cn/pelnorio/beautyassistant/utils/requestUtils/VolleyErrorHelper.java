/*
 * Maps the class of a Volley error to a fixed message for the user, checking timeouts, then
 * network errors, then server and authentication errors. Anything else, null included, gets the
 * generic text.
 */
package cn.pelnorio.beautyassistant.utils.requestUtils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 把 Volley 的错误换成给用户看的提示
 */
public class VolleyErrorHelper {

    public static String getMessage(VolleyError error, Context context) {
        if (error instanceof TimeoutError) {
            return "网络请求超时，请稍后重试";
        }
        if (error instanceof NetworkError) {
            // Subclasses such as NoConnectionError also land here.
            return "网络连接失败，请检查网络设置";
        }
        // Authentication failures share the server message.
        if (error instanceof ServerError || error instanceof AuthFailureError) {
            return "服务器异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
