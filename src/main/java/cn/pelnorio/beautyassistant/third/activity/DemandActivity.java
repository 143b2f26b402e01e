/*
 * Shows a web page for the demand whose id arrives in the intent and lets the user start on it.
 * initViews binds the views, and initData, which relies on mWebview already being bound, reads the
 * id, sets up the WebView, copies each page title into the activity title and loads the detail
 * page. Tapping begin posts the id to the save endpoint and, on status "1", opens
 * FaceJudgeActivity with the same id.
 */
package cn.pelnorio.beautyassistant.third.activity;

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
import butterknife.OnClick;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class DemandActivity extends BaseActivity {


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
    @Bind(R.id.webview)
    WebView mWebview;

    /**
     * Id from the "id" extra; it is both the last path segment of the loaded page and the need_id
     * sent on save.
     */
    private String id;
    @Bind(R.id.right_title)
    TextView mRightTitle;
    @Bind(R.id.conversation_title)
    TextView mConversationTitle;
    @Bind(R.id.begin)
    TextView mBegin;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_demand;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        TotalUtils.setWebView(mWebview);
        id = getIntent().getStringExtra("id");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        });
        mWebview.loadUrl("http://dev.sample-host.example/app/zd/detailed/" + id);
    }

    @OnClick(R.id.begin)
    public void onViewClicked() {
        requestMesseage1("app/zd/save", TotalUtils.createMap(new String[]{"need_id"}, new Object[]{id}), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // getString throws when status is missing; the catch below only prints the
                    // trace, so the user then sees neither a toast nor any navigation.
                    if (response.getString("status").equals("1")) {
                        jump(FaceJudgeActivity.class, new String[]{"id"}, new Object[]{id}, null);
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
