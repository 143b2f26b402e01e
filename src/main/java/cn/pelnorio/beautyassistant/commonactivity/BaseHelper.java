/*
 * Holds the static code shared by BaseActivity and BaseFragment. It builds intents with string
 * extras, sends JSON requests through RequestUtils on the application context, checks
 * connectivity, shows toasts on the main thread, shows and hides a loading dialog, and starts
 * WeChat payment and share requests. Callers keep their own dialog and pass it back in, so this
 * class holds no state between calls. Payment and both share paths end in send, which creates and
 * registers a fresh WeChat API object. Sharing loads the image through ImageLoader first, so the
 * message is sent later, from the loader callback.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnorio.beautyassistant.utils.requestUtils.RequestUtils;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * BaseActivity 与 BaseFragment 共用的实现：跳转、请求、加载框、微信支付与分享
 */
final class BaseHelper {

    /** 主服务器、设计师服务器（RequestUtils.server 可改指本机替身） */
    static final String MAIN_SERVER = "http://app-host.example/";
    static final String STYLIST_SERVER = "http://dev.sample-host.example/";

    /** 微信开放平台：与 WXEntryActivity / WXPayEntryActivity 同一个 AppID */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 微信支付商户号与商户 API 密钥（客户端签名用） */
    private static final String WX_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    /**
     * Appended as the final key= field of the string that payByWeixin hashes into the signature.
     */
    private static final String WX_API_KEY = "YOUR_WECHAT_API_KEY";

    /**
     * No instances; every member is static.
     */
    private BaseHelper() {
    }

    /** 带参数的 Intent，参数一律按字符串放入 */
    static Intent intent(Context context, Class<?> cls, String[] keys, Object[] values) {
        Intent intent = new Intent(context, cls);
        // Null arrays add no extras, and pairs are read only up to the shorter array: keys {a, b}
        // with values {1} put only a="1". A null value is stored as a null String extra.
        if (keys != null && values != null) {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                intent.putExtra(keys[i], values[i] == null ? null : String.valueOf(values[i]));
            }
        }
        return intent;
    }

    static void request(Context context, String server, String path, Map<String, String> map,
                        Response.Listener<JSONObject> listener) {
        // The application context is passed rather than the screen itself.
        RequestUtils.getInstance().requestMesseage(context.getApplicationContext(),
                RequestUtils.server(server) + path, map, listener);
    }

    /** 当前是否有可用网络 */
    static boolean isNetworkAvailable(Context context) {
        // A missing ConnectivityManager and no active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /** 在主线程弹出提示（JS 回调等可能在其他线程） */
    static void toast(final Context context, final String message) {
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper and appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** 显示加载框，第一次调用时创建 */
    static Dialog showLoading(Activity activity, Dialog dialog) {
        // Returns the passed dialog unchanged, possibly null, when there is no usable activity, so
        // the caller's field keeps its old value.
        if (activity == null || activity.isFinishing()) {
            return dialog;
        }
        // Built once per caller: a title-less window with a transparent background, holding only a
        // spinner, that a touch outside does not close.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Repeated loadPic calls never show the dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void closeLoading(Dialog dialog) {
        // Accepts null, so closePic may run before any loadPic, as both onDestroy methods allow.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static IWXAPI wxApi(Context context) {
        // A new API object is created and registered on every call; nothing is cached between
        // requests.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }

    private static void send(Context context, com.tencent.mm.opensdk.modelbase.BaseReq req) {
        // Any false result from sendReq shows the install prompt.
        if (!wxApi(context).sendReq(req)) {
            toast(context, "请先安装微信");
        }
    }

    /** 用服务器下单得到的 prepay_id 调起微信支付 */
    static void payByWeixin(Context context, String prepayId) {
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A random UUID with its four dashes removed leaves a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds since the epoch; the same string goes into the signed text below.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 参数按名字的字典序拼接，末尾加商户密钥，MD5 后转大写
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + WX_API_KEY).toUpperCase();
        // The signed string reads the fields already stored on req, so changing any of them after
        // signing would leave the sign out of step.
        send(context, req);
    }

    /** 分享网络图片：先下载图片，再以图片消息发给微信（scene 0 好友，1 朋友圈） */
    static void shareImage(final Context context, final int scene, String imageUrl) {
        // Loading is asynchronous. The share happens inside the callback, and a failed load only
        // shows a toast, so nothing is sent.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A completed load with no bitmap takes the failure path.
                if (bitmap == null) {
                    onLoadingFailed(imageUri, view, null);
                    return;
                }
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                // The image object carries the full bitmap, and thumb makes the small preview that
                // goes with it.
                msg.setThumbImage(thumb(bitmap));
                sendMessage(context, scene, msg, "img");
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                toast(context, "图片加载失败");
            }
        });
    }

    /** 分享网页链接，缩略图取不到时不带缩略图 */
    static void shareUrl(final Context context, final int scene, String title, String description,
                         String imageUrl, String url) {
        // Built before loading so that both callbacks can send it; a failed thumbnail load still
        // shares the link, only without a preview.
        final WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    msg.setThumbImage(thumb(bitmap));
                }
                sendMessage(context, scene, msg, "webpage");
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                sendMessage(context, scene, msg, "webpage");
            }
        });
    }

    private static void sendMessage(Context context, int scene, WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current milliseconds, e.g. "img" at millisecond 1234 gives
        // "img1234".
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only scene 1 selects the timeline; 0 and every other value go to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(context, req);
    }

    /** 缩略图：宽 150，保持比例（微信限制缩略图 64K 以内） */
    private static Bitmap thumb(Bitmap bitmap) {
        // Height follows the aspect ratio at a width of 150, and the max(1, …) guards prevent a
        // zero divisor and a zero height. For a 600x800 image: 150*800/600 = 200.
        int height = Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        // Height is capped at 300, so tall images are squeezed, not cropped: 300x1200 would give
        // 600 and is drawn at 150x300.
        return Bitmap.createScaledBitmap(bitmap, 150, Math.min(height, 300), true);
    }

    private static String md5(String text) {
        try {
            // Java always provides MD5 and UTF-8, so the catch only turns checked exceptions into
            // an unchecked one.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps negative bytes into 0..255, and %02x pads each to two
                // lowercase hex digits, 32 characters in all; payByWeixin then uppercases the
                // result.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
