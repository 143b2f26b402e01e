/*
 * Gives every screen empty defaults for the AbstractActivity hooks, so subclasses override only
 * the ones they need. It also wires the layout's back button and title view. Toasts, navigation,
 * server requests, the loading dialog and WeChat pay and share are passed to BaseHelper with this
 * activity as the context. The loading dialog is created on the first loadPic and kept in
 * mLoading, so later loadPic calls, closePic and onDestroy all act on that same instance.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * Activity 基类：空的默认实现、标题栏、跳转、网络请求、加载框、微信支付与分享
 */
public abstract class BaseActivity extends AbstractActivity {

    /**
     * Not created here; onDestroy stops it only when it is non-null, so a subclass that assigns it
     * has it stopped together with the activity.
     */
    protected RequestQueue mQueue;
    /**
     * BaseHelper.showLoading builds this on the first loadPic and hands back the same dialog on
     * later calls; it stays null until then.
     */
    private Dialog mLoading;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int bindView(LayoutInflater inflater) {
        // A default of 0 for screens that bind no list items.
        return 0;
    }

    @Override
    protected void bindData(ViewHolder helper, Object item, int position) {
    }

    /**
     * 布局设置后接上标题栏的返回键（子类在 initData 里可以换成自己的监听）
     */
    @Override
    public void onContentChanged() {
        // onContentChanged runs after each setContentView, so the lookup sees the new layout; a
        // layout without this id gets no back handler.
        super.onContentChanged();
        View back = findViewById(R.id.conversation_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 标题显示在布局自己的标题栏里
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The window title is set first, then the layout's own title view, if it has one, shows
        // the same text.
        TextView titleView = (TextView) findViewById(R.id.conversation_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window;
        // closePic does nothing if loadPic never ran.
        closePic();
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    protected void toast(String message) {
        BaseHelper.toast(this, message);
    }

    protected String getText(TextView textView) {
        return BaseHelper.getText(textView);
    }

    protected void setTexts(TextView textView, String text) {
        textView.setText(text);
    }

    protected void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * 跳转，参数按字符串放入 Intent；requestCode 不为空时等待返回结果
     */
    protected void jump(Class<?> cls, String[] keys, Object[] values, Integer requestCode) {
        // A non-null requestCode sends the result back to this activity's onActivityResult, while
        // null starts the screen without waiting for a result. Each value goes in as
        // String.valueOf, so values {5} arrives as the extra "5".
        if (requestCode != null) {
            startActivityForResult(BaseHelper.intent(this, cls, keys, values), requestCode);
        } else {
            startActivity(BaseHelper.intent(this, cls, keys, values));
        }
    }

    /** 主服务器请求 */
    protected void requestMesseage(String path, Map<String, String> map, Response.Listener<JSONObject> listener) {
        // The full address is RequestUtils.server applied to the main server base, followed by
        // path.
        BaseHelper.request(this, BaseHelper.MAIN_SERVER, path, map, listener);
    }

    /** 设计师服务器请求 */
    protected void requestMesseage1(String path, Map<String, String> map, Response.Listener<JSONObject> listener) {
        BaseHelper.request(this, BaseHelper.STYLIST_SERVER, path, map, listener);
    }

    protected void loadPic() {
        mLoading = BaseHelper.showLoading(this, mLoading);
    }

    protected void closePic() {
        BaseHelper.closeLoading(mLoading);
    }

    protected void payByWeixins(String prepayId) {
        BaseHelper.payByWeixin(this, prepayId);
    }

    protected void shareImageToWeixin(int scene, String imageUrl) {
        BaseHelper.shareImage(this, scene, imageUrl);
    }

    protected void shareUrlToWeixin(int scene, String title, String description, String imageUrl, String url) {
        BaseHelper.shareUrl(this, scene, title, description, imageUrl, url);
    }
}
