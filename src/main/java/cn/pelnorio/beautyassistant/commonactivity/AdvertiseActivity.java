/*
 * Hosts a WebView screen that loads a URL taken from intent extras and closes itself with a result
 * when navigation reaches certain paths. initData picks one of several load paths from the "tag",
 * "tags" and "prepay_id" extras, and most of them seed cookies before loading. The page's title
 * restyles the toolbar, and file-input requests go through the system content picker and come back
 * in onActivityResult. Page script reaches the activity through JsInterface, registered as
 * "android", to trigger sharing, payment, withdrawal and closing. The bridge methods store share
 * state in the outer fields, which the dialog click listeners read later; onRestart dismisses any
 * share dialog the bridge opened.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.fourth.activity.ZhifubaoActivity;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;

import com.android.volley.Response;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class AdvertiseActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;
    /**
     * mCommonDialog is the share dialog the bridge builds and onRestart dismisses; mCommonDialog1
     * is the withdrawal-failure dialog.
     */
    private CommonDialog mCommonDialog,mCommonDialog1;
    private RelativeLayout mBack;
    private TextView mTitle;
    /**
     * Link-share data and the chat target type written by the bridge and read later by the dialog
     * listeners, so they keep their last values between share requests.
     */
    private String linkurl, linkiamge, title, content, type;
    /**
     * shareurl picks a link share over an image share; shareone picks imageurl2 over imageurl when
     * sharing an image.
     */
    private boolean shareurl = false, shareone = false;
    private View mLine;
    private LinearLayout llNext,detail;
    private FrameLayout base_frameLayout;
    private ImageView backImg;
    private TextView mytext;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {
        mWebView = (WebView) findViewById(R.id.webview);
        mLine = findViewById(R.id.line);
        base_frameLayout = (FrameLayout) findViewById(R.id.base_frameLayout);
        mBack = (RelativeLayout) findViewById(R.id.conversation_back);
        mTitle = (TextView) findViewById(R.id.conversation_title);
        mytext = (TextView) findViewById(R.id.mytext);
        backImg = (ImageView) findViewById(R.id.backImg);
        llNext = (LinearLayout) findViewById(R.id.llNext);
        detail = (LinearLayout) findViewById(R.id.detail);
        llNext.setOnClickListener(this);
        detail.setOnClickListener(this);

        TotalUtils.setWebView(mWebView);
        // The toolbar back control walks the WebView history first and closes the screen only when
        // no earlier page is left.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            // Logs the current title, then delegates to the String overload so both callback forms
            // apply the same tel/host rules.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                TotalUtils.showLog(view.getTitle());
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            // Navigation to certain app pages ends this screen: a URL containing
            // "wx/person#/center" returns "tomy" under the "tomy" key, and an index URL returns
            // "tohead". The caller receives the choice through RESULT_OK.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (url.contains("wx/person#/center")) {
                    Intent intent = new Intent();
                    intent.putExtra("tomy", "tomy");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The last 8 characters are exactly as long as "wx/index", so this matches
                    // only URLs ending in it, e.g. "…/wx/index" matches while "…/wx/index#/a" does
                    // not.
                    if (url.substring(url.length() - 8, url.length()).contains("wx/index")) {
                        Intent intent = new Intent();
                        intent.putExtra("tomy", "tohead");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                CookieManager cookieManager = CookieManager.getInstance();
                String CookieStr = cookieManager.getCookie(url);


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CookieManager cookieManager = CookieManager.getInstance();
                String CookieStr = cookieManager.getCookie(url);
            }

            // Returning true keeps the WebView from loading the URL itself. A "tel:" link opens
            // the dialer, and a URL whose host differs from the current page's goes to an outside
            // app. Anything else returns false and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = false;
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    ret = true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                    // The "android" bridge stays with the page's own site: another site opens in the browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    ret = true;
                }
                return ret;

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                TotalUtils.showLog(message);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                TotalUtils.showLog(consoleMessage.toString());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Sets the toolbar text and restyles it for four known titles; each visibility is set
            // by a later block that can override an earlier one. With "我的佣金", llNext and mytext
            // end up visible and the line and detail hidden. With "我的美币", llNext is hidden, mytext
            // is shown, and the line and detail are hidden. With "美币充值", detail and the line are
            // shown.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitle.setText(title);
                if (title != null) {
                    if (title.equals("我的佣金")) {
                        llNext.setVisibility(View.VISIBLE);
                        mTitle.setTextColor(Color.parseColor("#ffffff"));
                        base_frameLayout.setBackgroundColor(Color.parseColor("#3cc0cd"));
                        backImg.setBackgroundResource(R.drawable.mymbwhite);
                    }else {
                        llNext.setVisibility(View.GONE);
                        mytext.setVisibility(View.GONE);
                    }

                    if (title.equals("我的美币")){
                        mTitle.setTextColor(Color.parseColor("#ffffff"));
                        base_frameLayout.setBackgroundColor(Color.parseColor("#3cc0cd"));
                        backImg.setBackgroundResource(R.drawable.mymbwhite);
                    }else {
                        mytext.setVisibility(View.GONE);
                    }

                    if (title.equals("我的佣金")||title.equals("我的美币")){
                        mytext.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.GONE);
                    }else {
                        mLine.setVisibility(View.VISIBLE);
                    }


                    if (title.equals("美币充值")) {
                        mTitle.setTextColor(Color.parseColor("#ffffff"));
                        base_frameLayout.setBackgroundColor(Color.parseColor("#3cc0cd"));
                        backImg.setBackgroundResource(R.drawable.mymbwhite);
                        detail.setVisibility(View.VISIBLE);
                    }else {
                        detail.setVisibility(View.GONE);
                    }


                    // Colors change only in the branches above, so a title matching none of them
                    // keeps whatever colors the previous page left.
                    if (title.equals("确认支付")) {
                        mTitle.setTextColor(Color.parseColor("#333333"));
                        base_frameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        backImg.setBackgroundResource(R.drawable.icon_back);
                    }

                }
            }

            // Shows the message in a native dialog but confirms the JsResult at once, so the
            // page's script continues without waiting for the user to tap the button.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("xxx提示").setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                builder.setIcon(R.drawable.ic_launcher);
                AlertDialog dialog = builder.create();
                dialog.show();
                result.confirm();
                return true;
            }

            // These overloads carry no @Override and forward to one handler that keeps a
            // single-Uri callback for request code 1.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            // Returning true means this activity owns filePathCallback and must call it once,
            // which onActivityResult does.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }
        });

        // Loading takes one of four paths. "tag" takes priority over "tags", which takes priority
        // over "prepay_id". A value without "http" is treated as a path on the fixed design host.
        if (getIntent().getStringExtra("tag") != null) {
            if (getIntent().getStringExtra("url").contains("http")) {
                String urls = getIntent().getStringExtra("url");
                CookieSyncManager.createInstance(this); //Create a singleton CookieSyncManager within a context
                CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
                cookieManager.setAcceptCookie(true); // Enables the application to handle browser cookies.
                // Session cookies are dropped before "ak=android" and the stored login cookies are
                // set, so the page sees only this app's session.
                cookieManager.removeSessionCookie();// 移除
                cookieManager.setCookie(urls, "ak=android");
                // The stored cookie and xuid are attached only when Hawk holds both keys;
                // otherwise the page gets just "ak=android".
                if (Hawk.get("COOKIE") != null && Hawk.get("xuid") != null) {
                    cookieManager.setCookie(urls, Hawk.get("COOKIE").toString());
                    cookieManager.setCookie(urls, "xuid=" + Hawk.get("xuid").toString());
                }
                CookieSyncManager.getInstance().sync();

                mWebView.loadUrl(urls);
            } else {
                // Relative path: cookies are set by TotalUtils for the raw extra, and the page
                // loads from the design host with the path appended.
                TotalUtils.setCookieForWebview(this, getIntent().getStringExtra("url"));
                mWebView.loadUrl("http://design.example/" + getIntent().getStringExtra("url"));
            }
        } else {
            // With "tags", the URL is loaded as given after TotalUtils sets its cookies, with no
            // "http" check.
            if (getIntent().getStringExtra("tags") != null) {
                TotalUtils.setCookieForWebview(this, getIntent().getStringExtra("url"));
                mWebView.loadUrl(getIntent().getStringExtra("url"));
            } else {
                // The payment path seeds cookies the same way as the "tag" path before loading the
                // URL unchanged.
                if (getIntent().getStringExtra("prepay_id") != null) {
                    String urls = getIntent().getStringExtra("url");
                    CookieSyncManager.createInstance(this); //Create a singleton CookieSyncManager within a context
                    CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
                    cookieManager.setAcceptCookie(true); // Enables the application to handle browser cookies.
                    cookieManager.removeSessionCookie();// 移除
                    cookieManager.setCookie(urls, "ak=android");
                    if (Hawk.get("COOKIE") != null && Hawk.get("xuid") != null) {
                        cookieManager.setCookie(urls, Hawk.get("COOKIE").toString());
                        cookieManager.setCookie(urls, "xuid=" + Hawk.get("xuid").toString());
                    }
                    CookieSyncManager.getInstance().sync();
                    mWebView.loadUrl(urls);
                } else {
                    // A full URL gets manual cookie seeding only when it contains "/wx"; other
                    // full URLs load with whatever cookies the manager already holds.
                    String urls = getIntent().getStringExtra("url");
                    if (getIntent().getStringExtra("url").contains("http")) {
                        if (getIntent().getStringExtra("url").contains("/wx")) {
                            CookieSyncManager.createInstance(this); //Create a singleton CookieSyncManager within a context
                            CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
                            cookieManager.setAcceptCookie(true); // Enables the application to handle browser cookies.
                            cookieManager.removeSessionCookie();// 移除
                            cookieManager.setCookie(urls, "ak=android");
                            if (Hawk.get("COOKIE") != null && Hawk.get("xuid") != null) {
                                cookieManager.setCookie(urls, Hawk.get("COOKIE").toString());
                                cookieManager.setCookie(urls, "xuid=" + Hawk.get("xuid").toString());
                            }
                            CookieSyncManager.getInstance().sync();
                        }
                        mWebView.loadUrl(getIntent().getStringExtra("url"));
                    } else {
                        TotalUtils.setCookieForWebview(this, getIntent().getStringExtra("url"));
                        mWebView.loadUrl("http://design.example/" + getIntent().getStringExtra("url"));
                    }
                }
            }
        }
        // The bridge is registered after the load has been issued, under the name "android" that
        // page script calls.
        mWebView.addJavascriptInterface(new JsInterface(this), "android");

    }

    /**
     * llNext opens the detail page and detail opens the rules page in SecondWebActivity, passing
     * the URL and a toolbar tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llNext:
                jump(SecondWebActivity.class,new String[]{"url","tag"},new Object[]{"http://devdesign.example/app/index#/cash/detail","明细"},null);
                break;
            case R.id.detail:
                jump(SecondWebActivity.class,new String[]{"url","tag"},new Object[]{"http://devdesign.example/app/index#/bill/rules","美币规则"},null);
                break;
        }
    }


    /**
     * Returning from another screen closes the share dialog. If Hawk's "PAYSUCCESS" entry equals
     * "yes", this screen also finishes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mCommonDialog != null) {
            mCommonDialog.dismiss1();
        }
        if (Hawk.get("PAYSUCCESS") != null) {
            if (Hawk.get("PAYSUCCESS").equals("yes")) {
                mWebView.copyBackForwardList();
                finish();
            }
        }
    }

    /**
     * Pending upload callbacks, one for each chooser form. Each is set when a chooser starts and
     * cleared once its result is delivered.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Request codes that route picker results back to the matching callback; 1001 is used
     * separately by the withdrawal flow.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * Opens the system picker for openable images and remembers the callback for request code 1.
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * Wraps the same image picker in an explicit chooser intent and remembers the array callback
     * for request code 2.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);

    }

    /**
     * Routes the picker result by request code. A cancel or missing intent delivers null to the
     * single callback and an empty array to the array callback. Return from ZhifubaoActivity under
     * 1001 reloads the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage){
                return;
            }
            // Clearing the callback after one delivery keeps a later result from reaching a stale
            // upload request.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5){
                return;
            }
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
            }
            mUploadMessageForAndroid5 = null;
        }else if (requestCode == 1001) {
            mWebView.reload();
        }
    }

    private String urls[];

    /**
     * Object exposed to page script; its annotated methods are the only ones script can call. It
     * writes share state into the outer fields that firstClick and secondClick read.
     */
    private class JsInterface {
        private Context mContext;
        private Bitmap mBitmap = null;
        private String imageurl = "", imageurl2 = "";

        /**
         * Dialog choice 0 sends a link share when shareurl is set. Otherwise it sends imageurl2
         * when shareone is set, else imageurl.
         */
        private View.OnClickListener firstClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shareurl) {
                    if (!shareone) {
                        shareImageToWeixin(0, imageurl);
                    } else {
                        shareImageToWeixin(0, imageurl2);
                    }

                } else {
                    shareUrlToWeixin(0, title, content, linkiamge, linkurl);
                }
            }
        };

        /**
         * Same choice as firstClick, but with target 1.
         */
        private View.OnClickListener secondClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shareurl) {
                    if (!shareone) {
                        shareImageToWeixin(1, imageurl);
                    } else {
                        shareImageToWeixin(1, imageurl2);
                    }

                } else {
                    shareUrlToWeixin(1, title, content, linkiamge, linkurl);
                }
            }
        };

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * A single image share: both flags are cleared so the dialog buttons send imageurl.
         */
        @JavascriptInterface
        public void shareImage(String text) {
            if (text != null) {
                shareone = false;
                shareurl = false;
                imageurl = text;
                mCommonDialog = new CommonDialog(AdvertiseActivity.this, firstClick, secondClick);
            }
        }

        /**
         * Invite share. Two items mean an image and a type; five mean title, content, image, link
         * and type. "session" selects target 0 and any other type selects target 1. Other lengths
         * only set shareone.
         */
        @JavascriptInterface
        public void shareinvite(String[] texts) {
            if (texts != null) {
                shareone = true;
                // With the flags set just above, the nested branches reach shareImageToWeixin with
                // imageurl2, e.g. {"…/a.png","session"} leads to target 0 with that image. The
                // dialog is built as well, so its buttons can repeat the share later.
                if (texts.length == 2) {
                    shareurl = false;
                    imageurl2 = texts[0];
                    type = texts[1];
                    mCommonDialog = new CommonDialog(AdvertiseActivity.this, firstClick, secondClick);

                    if (type.equals("session")) {
                        if (!shareurl) {
                            if (!shareone) {
                                shareImageToWeixin(0, imageurl);
                            } else {
                                shareImageToWeixin(0, imageurl2);
                            }

                        } else {
                            shareUrlToWeixin(0, title, content, linkiamge, linkurl);
                        }
                    } else {
                        if (!shareurl) {
                            if (!shareone) {
                                shareImageToWeixin(1, imageurl);
                            } else {
                                shareImageToWeixin(1, imageurl2);
                            }

                        } else {
                            shareUrlToWeixin(1, title, content, linkiamge, linkurl);
                        }
                    }


                } else if (texts.length == 5) {
                    // The five-item form shares the link at once with no dialog; the stored fields
                    // stay for later dialog clicks.
                    shareurl = true;
                    title = texts[0];
                    content = texts[1];
                    linkiamge = texts[2];
                    linkurl = texts[3];
                    type = texts[4];
                    if (type.equals("session")) {
                        if (!shareurl) {
                            if (!shareone) {
                                shareImageToWeixin(0, imageurl);
                            } else {
                                shareImageToWeixin(0, imageurl2);
                            }

                        } else {
                            shareUrlToWeixin(0, title, content, linkiamge, linkurl);
                        }
                    } else {
                        if (!shareurl) {
                            if (!shareone) {
                                shareImageToWeixin(1, imageurl);
                            } else {
                                shareImageToWeixin(1, imageurl2);
                            }

                        } else {
                            shareUrlToWeixin(1, title, content, linkiamge, linkurl);
                        }
                    }

                }

            }
        }

        /**
         * Stores link-share data, reading texts[0] through texts[3], and builds the share dialog
         * whose buttons send that link.
         */
        @JavascriptInterface
        public void shareLink(String[] texts) {
            if (texts != null) {
                shareurl = true;
                title = texts[0];
                content = texts[1];
                linkiamge = texts[2];
                linkurl = texts[3];
                mCommonDialog = new CommonDialog(AdvertiseActivity.this, firstClick, secondClick);
            }

        }

        /**
         * Posts an order to "ios/pay/order" with pay_type "1". Only a response whose status is "1"
         * passes its prepay_id on to payByWeixins; other statuses show a toast. Missing keys throw
         * into the catch and are only printed.
         */
        @JavascriptInterface
        public void payByWeixin(String texts, String types) {
            if (texts != null) {
                requestMesseage("ios/pay/order", TotalUtils.createMap(new String[]{"pay_type", "order_id"}, new Object[]{"1", texts}), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("1")) {
                                payByWeixins(response.getString("prepay_id"));
                            } else {
                                toast("请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }


        }



        /**
         * Closes the screen whatever text the page passes.
         */
        @JavascriptInterface
        public void saveAndGoback(String text) {
            finish();
        }


        /**
         * "fail" shows the failure dialog. "unauthorized" opens ZhifubaoActivity under request
         * code 1001, so returning reloads this page. Other values are ignored.
         */
        @JavascriptInterface
        public void applyWithdraw(String text) {
            if (text != null) {
                if (text.equals("fail")) {
                   showDialogs();
                } else if (text.equals("unauthorized")) {
                    jump(ZhifubaoActivity.class, null, null,1001);
                }
            }
        }

        /**
         * The dialog's button opens ZhifubaoActivity without a request code, so returning from
         * there does not reload the page.
         */
        private void showDialogs() {
            mCommonDialog1=new CommonDialog(AdvertiseActivity.this,"认证失败，请重新申请", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(ZhifubaoActivity.class, null, null,null);
                    mCommonDialog1.dismiss1();
                }
            });

        }
    }


    /**
     * Mirrors the toolbar back control. It never calls super, so if mWebView is null the press
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }


}
