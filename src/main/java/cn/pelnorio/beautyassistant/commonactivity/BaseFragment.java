/*
 * Gives fragments the same helpers as BaseActivity, routed through BaseHelper with the host
 * activity as the context. getActivity() is null while the fragment is detached, so toasts,
 * requests, payment and sharing check it first and do nothing without it. Each request also
 * records in isNetworkProblem whether the device was offline when it was sent.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment 基类：跳转、网络请求、加载框、微信支付与分享
 */
public class BaseFragment extends AbstraFragment {

    /** 发出最近一次请求时设备没有网络 */
    protected boolean isNetworkProblem = false;
    /**
     * Created on the first loadPic and dismissed in onDestroy; null until loadPic has run with a
     * live activity.
     */
    private Dialog mLoading;

    @Override
    protected int bindView(LayoutInflater inflater) {
        return 0;
    }

    @Override
    protected void bindData(ViewHolder helper, Object item, int position) {
    }

    @Override
    public void onDestroy() {
        // Closing before super.onDestroy removes a dialog that is still showing; this is safe when
        // loadPic never ran.
        closePic();
        super.onDestroy();
    }

    protected void showToast(String message) {
        if (getActivity() != null) {
            BaseHelper.toast(getActivity(), message);
        }
    }

    protected String getText(TextView textView) {
        return BaseHelper.getText(textView);
    }

    /**
     * 跳转，参数按字符串放入 Intent；requestCode 不为空时由本 Fragment 接收返回结果
     */
    protected void jump(Activity activity, Class<?> cls, String[] keys, Object[] values, Integer requestCode) {
        // The passed activity builds the Intent and, without a requestCode, starts it.
        Intent intent = BaseHelper.intent(activity, cls, keys, values);
        if (requestCode != null) {
            // The fragment's own startActivityForResult is used so that onActivityResult reaches
            // this fragment.
            startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /** 主服务器请求 */
    protected void requestMesseage(String path, Map<String, String> map, Response.Listener<JSONObject> listener) {
        request(BaseHelper.MAIN_SERVER, path, map, listener);
    }

    /** 设计师服务器请求 */
    protected void requestMesseage1(String path, Map<String, String> map, Response.Listener<JSONObject> listener) {
        request(BaseHelper.STYLIST_SERVER, path, map, listener);
    }

    private void request(String server, String path, Map<String, String> map, Response.Listener<JSONObject> listener) {
        // A detached fragment skips the request entirely and leaves isNetworkProblem as it was.
        if (getActivity() == null) {
            return;
        }
        // This is only recorded; the request is still sent when the device is offline.
        isNetworkProblem = !BaseHelper.isNetworkAvailable(getActivity());
        BaseHelper.request(getActivity(), server, path, map, listener);
    }

    protected void loadPic() {
        // If getActivity() is null, showLoading returns mLoading unchanged and nothing is shown.
        mLoading = BaseHelper.showLoading(getActivity(), mLoading);
    }

    protected void closePic() {
        BaseHelper.closeLoading(mLoading);
    }

    protected void payByWeixins(String prepayId) {
        if (getActivity() != null) {
            BaseHelper.payByWeixin(getActivity(), prepayId);
        }
    }

    protected void shareImageToWeixin(int scene, String imageUrl) {
        if (getActivity() != null) {
            BaseHelper.shareImage(getActivity(), scene, imageUrl);
        }
    }

    protected void shareUrlToWeixin(int scene, String title, String description, String imageUrl, String url) {
        if (getActivity() != null) {
            BaseHelper.shareUrl(getActivity(), scene, title, description, imageUrl, url);
        }
    }
}
