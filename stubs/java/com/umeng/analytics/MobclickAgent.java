// Stand-in for com.umeng.analytics (Umeng MobclickAgent): no registry here serves it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** 统计：只写日志，不发送任何数据。 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /**
     * Only logs; the real MobclickAgent records the session for upload.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
