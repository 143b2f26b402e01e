/*
 * Shows course web pages in a WebView, with a header that follows each page title and a back
 * button visible only while the WebView has history. A chrome client treats the header's starting
 * title as the start page: it shows the host activity's bottom menu and rewinds history, while any
 * other title hides that menu. A view client opens NullAcitivity for the person center page, sends
 * tel: links to the dialer and other hosts out of the app. A bridge named "android" lets page
 * scripts open NullAcitivity, request a payment or prepare a share dialog. The fragment reloads
 * whenever it is shown again and reports resume and pause to MobclickAgent.
 */
package cn.pelnorio.beautyassistant.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseFragment;
import cn.pelnorio.beautyassistant.commonactivity.NullAcitivity;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class SecondFragment extends BaseFragment {


    private WebView mMyWebView;
    private RelativeLayout mBack;
    /**
     * Replaced on every shareLink call, and both buttons dismiss whichever instance is current, so
     * shareLink must run before either button fires.
     */
    private CommonDialog mCommonDialog;
    /**
     * When true the buttons share the link fields below; when false they share an image, with
     * shareone choosing imageurl2 over imageurl.
     */
    private boolean shareurl = false;
    private boolean shareone = false;

    /**
     * Filled from shareLink's array on the bridge thread and read later by the dialog buttons.
     */
    private String title;
    private String content;
    private String linkiamge;
    private String linkurl;

    private boolean istomy = false;


    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container; the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_seconds, null, false);
        final TextView textView = (TextView) view.findViewById(R.id.conversation_title);
        // onReceivedTitle treats this same title as the start page.
        textView.setText("营销课程");
        mBack = (RelativeLayout) view.findViewById(R.id.conversation_back);
        // Stays hidden until onPageFinished finds history to go back to.
        mBack.setVisibility(View.GONE);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one entry back; the title and page-finished callbacks that follow update
                // the header, menu and button.
                mMyWebView.goBack();
            }
        });


        mMyWebView = (WebView) view.findViewById(R.id.webview);
        mMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves the header and menu unchanged.
                if (title != null) {
                    textView.setText(title);
                    // The cast requires the host to be HomeActivity. Example: with 3 entries in
                    // the copied list, goBack is called 3 times, rewinding as far as the history
                    // allows.
                    if (title.equals("营销课程")) {
                        ((HomeActivity) getActivity()).main_menu_bottom.setVisibility(View.VISIBLE);
                        WebBackForwardList webBackForwardList = view.copyBackForwardList();
                        for (int i = 0; i < webBackForwardList.getSize(); i++) {
                            mMyWebView.goBack();
                        }
                    } else {
                        ((HomeActivity) getActivity()).main_menu_bottom.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Runs before loadUrl, so whatever it configures is in place for the first request.
        TotalUtils.setWebView(mMyWebView);
        TotalUtils.setCookieForWebview(getContext(),"http://app.example/wx/mc/index");
        mMyWebView.loadUrl("http://app.example/wx/mc/index");
        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Matches only the URL tail, fragment included, so a URL with anything after that
                // path does not match; the page itself still loads under the new activity.
                if (url.endsWith("wx/person#/center")) {
                    getActivity().startActivity(new Intent(getActivity(),NullAcitivity.class));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.getCookie(url);
                    // Rechecked after each load, so the button appears as soon as any history
                    // exists.
                    mBack.setVisibility(mMyWebView.canGoBack() ? View.VISIBLE : View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true tells the WebView the URL was handled and must not load; false
                // lets it load in place.
                boolean flag = false;
                // For example, a tel: link opens the dialer prefilled and does not place the call.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    flag = true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webView.getUrl()).getHost())) {
                    // The "android" bridge stays with the course site: another site opens in the browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    flag = true;
                }
                return flag;
            }


        });

        // Public methods annotated @JavascriptInterface become callable from page script as
        // android.methodName, and they run on a WebView thread, not the main thread.
        mMyWebView.addJavascriptInterface(new JsInterface(), "android");

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a visibility change that arrives before onCreateView has built the
        // WebView.
        if(!hidden){
            if(mMyWebView!=null){
                mMyWebView.reload();
            }
        }
    }

    private class JsInterface {
        private Context mContext;
        private Bitmap mBitmap = null;
        private String imageurl = "";
        private String imageurl2 = "";

        @JavascriptInterface
        public void saveAndGoback(String data) {
            getActivity().startActivity(new Intent(getActivity(),NullAcitivity.class));
        }

        @JavascriptInterface
        public void payByWeixin(final String order_id, String type) {
            // A null order_id does nothing; otherwise the order is posted with pay_type "1".
            if (order_id != null) {
                requestMesseage("ios/pay/order", TotalUtils.createMap(new String[]{"pay_type","order_id"}, new Object[]{"1",order_id}), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            // A missing key makes getString throw, which the catch below prints;
                            // only the exact string "1" counts as success.
                            if (jsonObject.getString("status").equals("1")) {
                                payByWeixins(jsonObject.getString("prepay_id"));
                            }else{
                                showToast("请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void shareLink(String[] data) {
            // Expects at least four entries in the order title, content, image, url; a shorter
            // array throws ArrayIndexOutOfBoundsException back into the bridge call.
            if (data != null) {
                shareurl = true;
                title = data[0];
                content = data[1];
                linkiamge = data[2];
                linkurl = data[3];
                mCommonDialog = new CommonDialog(getContext(), firstClick, secondClick);
            }
        }


        /**
         * The two listeners are identical except that this one passes 0 as the first share
         * argument and secondClick passes 1.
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
                mCommonDialog.dismiss1();
            }
        };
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
                mCommonDialog.dismiss1();
            }
        };

    }

    @Override
    public void onResume() {
        super.onResume();
        // These calls pair with MobclickAgent.onPause below, so the two must stay matched.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * The first time fragment2 is added to main_show_layout, fragment1 is left visible; after
     * that, fragment1 is hidden and fragment2 is shown in one transaction.
     */
    private  void showFragment( Fragment fragment1, Fragment fragment2) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (!fragment2.isAdded()) {
            transaction.add(R.id.main_show_layout, fragment2).commit();
        }else {
            transaction.hide(fragment1).show(fragment2).commit();
        }
    }



}
