// Stand-in for com.alipay.sdk (Alipay AuthTask): no registry here serves it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝授权。这里没有支付宝客户端和账户，所以每次都回答“用户取消授权”
 * （resultStatus 6001），没有授权成功的情况。
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** 授权请求 authInfo 的结果：resultStatus、memo、result。 */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
