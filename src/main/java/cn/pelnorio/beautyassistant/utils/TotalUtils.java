/*
 * Static helpers that share no state apart from the log tag and the web host constant. The cookie
 * helper reads the login values stored in Hawk under "COOKIE" and "xuid" and writes them into the
 * WebView CookieManager. createMap turns parallel key and value arrays into string request
 * parameters. saveImage writes a bitmap as a JPEG to the public pictures directory and reports the
 * outcome with a toast.
 */
package cn.pelnorio.beautyassistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 常用工具：网页设置与 Cookie、请求参数、微信检测、保存图片、屏幕尺寸
 */
public class TotalUtils {

    private static final String TAG = "beautyassistant";
    /** 相对地址的网页所在的主机（与 AdvertiseActivity 相同） */
    private static final String WEB_HOST = "http://design.example/";

    /**
     * 打开 JavaScript 与 DOM 存储
     */
    public static void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static void showLog(String message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * 给网页设置 Cookie：ak=android，已登录时再加上请求用的 Cookie 与 xuid
     */
    public static void setCookieForWebview(Context context, String url) {
        if (url == null) {
            return;
        }
        // Relative paths are completed with WEB_HOST, so the cookies below are always set for an
        // absolute address.
        String urls = url.startsWith("http") ? url : WEB_HOST + url;
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies, those without an expiry, are dropped first, so the values set below are
        // written fresh on each call.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(urls, "ak=android");
        // Both stored values must be present; if either is missing, only ak=android is set. The
        // stored COOKIE value is written verbatim as a cookie string.
        if (Hawk.get("COOKIE") != null && Hawk.get("xuid") != null) {
            cookieManager.setCookie(urls, Hawk.get("COOKIE").toString());
            cookieManager.setCookie(urls, "xuid=" + Hawk.get("xuid").toString());
        }
        // Flushes the cookie store through the legacy sync manager; the createInstance call above
        // must run before getInstance.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 请求参数，值一律转成字符串
     */
    public static Map<String, String> createMap(String[] keys, Object[] values) {
        Map<String, String> map = new HashMap<>();
        if (keys != null && values != null) {
            // Pairing stops at the shorter array, null values become the string "null", and a
            // repeated key keeps its last value.
            for (int i = 0; i < keys.length && i < values.length; i++) {
                map.put(keys[i], String.valueOf(values[i]));
            }
        }
        return map;
    }

    public static Map<String, String> createNullMap() {
        return new HashMap<>();
    }

    /**
     * 是否装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, and that is the
            // only path that returns false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 把图片存进公共图片目录（系统相册可见）并提示用户
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp in the name gives each save its own file.
        File file = new File(dir, "beauty_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        // Creates the directory when it is missing; if that fails, nothing is written and the
        // failure toast shows.
        if (dir.isDirectory() || dir.mkdirs()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // compress returns false when encoding fails, which also counts as a failed save;
                // quality 100 is the JPEG maximum.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                showLog("saveImage: " + e);
            }
        }
        if (saved) {
            // 让相册立即看到新图片
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        Toast.makeText(context, saved ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
