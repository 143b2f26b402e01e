/*
 * Shows a web page in an embedded WebView, taking the page's path from the launching intent.
 * initViews binds the layout's views into the annotated fields through the generated binder.
 * initData then sets up mWebview, copies the page title into the activity title and loads the
 * page.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

public class YzjWebviewActivity extends BaseActivity {


    @Bind(R.id.webview)
    WebView mWebview;
    @Bind(R.id.right_title)
    TextView mRightTitle;
    @Bind(R.id.conversation_title)
    TextView mConversationTitle;
    @Bind(R.id.backImg)
    ImageView mBackImg;
    @Bind(R.id.conversation_back)
    RelativeLayout mConversationBack;
    @Bind(R.id.mytext)
    TextView mMytext;
    @Bind(R.id.next)
    TextView mNext;
    @Bind(R.id.llNext)
    LinearLayout mLlNext;
    @Bind(R.id.detail)
    LinearLayout mDetail;
    @Bind(R.id.base_frameLayout)
    FrameLayout mBaseFrameLayout;
    @Bind(R.id.line)
    View mLine;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_yzj_webview;
    }

    @Override
    protected void initViews() {
        // mWebview stays null until this bind runs, so initData depends on initViews having run
        // first.
        ButterKnife.bind(this);


    }

    @Override
    protected void initData() {
        // If the intent has no "url" extra this is null, and the concatenation below loads a path
        // that ends in the text null.
        String url = getIntent().getStringExtra("url");
        TotalUtils.setWebView(mWebview);
        // Setting a WebViewClient keeps the links the page follows inside this WebView rather than
        // handing them to another app.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Each title the page reports replaces the activity title, so a later navigation
                // updates it too.
                YzjWebviewActivity.this.setTitle(title);
            }
        });
        mWebview.loadUrl("http://dev-web.example/" + url);


    }
}
