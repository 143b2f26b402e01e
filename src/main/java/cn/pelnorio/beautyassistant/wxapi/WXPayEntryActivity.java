/*
 * Receives WeChat Pay results through the SDK, records the outcome in Hawk under PAYSUCCESS and
 * shows a matching toast. Only pay-type responses are examined, and the activity closes after
 * every response.
 */
package cn.pelnorio.beautyassistant.wxapi;

import android.content.Intent;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付返回结果activity
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    private IWXAPI api;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_null;

    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The launching intent carries the payment result, which the SDK routes to onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancel stores "cacle", success stores "yes" and a general error stores "other". Any
        // other error code leaves the stored value unchanged and shows no toast.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Hawk.put("PAYSUCCESS","cacle");

                toast("取消支付");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Hawk.put("PAYSUCCESS","yes");
                toast("支付成功");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                Hawk.put("PAYSUCCESS","other");
                toast("支付异常，请稍后再试！");

            }
        }

        // Runs for every response type, so the activity never stays on screen after the callback.
        finish();

    }

}
