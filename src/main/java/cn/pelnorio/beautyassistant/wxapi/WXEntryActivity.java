/*
 * Receives WeChat SDK callbacks and turns a successful authorization into a login. On auth success
 * it exchanges the returned code for an access token and openid, fetches the user's profile with
 * them, and posts the profile to the app's own server. Depending on the reply, it then opens a
 * binding/login screen or the home screen. A successful share response only shows a toast and
 * closes, while cancel, denial and other errors close the activity. The three network steps run
 * strictly in sequence, each started from the previous step's success listener.
 */
package cn.pelnorio.beautyassistant.wxapi;

import android.content.Intent;

import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.commonactivity.MyApplication;
import cn.pelnorio.beautyassistant.first.activity.WeixinLoginActivity;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.requestUtils.VolleyErrorHelper;
import cn.pelnorio.beautyassistant.utils.requestUtils.RequestUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements
        IWXAPIEventHandler {

    private IWXAPI api;

    private String mAccess_token;
    private String openid;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_null;

    }

    @Override
    protected void initData() {
        MyApplication app = (MyApplication) getApplication();
        app.addActivity(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The intent that launched the activity carries the SDK result, and handleIntent
        // dispatches it to onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before that delivery is
        // handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Share results also report ERR_OK, so they are split off here. Any other OK
                // response is treated as an authorization reply and cast to SendAuth.Resp.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    toast("分享成功");
                    WXEntryActivity.this.finish();
                    break;
                }
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                String code = authResp.code;
                // mQueue is assigned here and reused by requestUserInfo, so that method must run
                // only after this branch.
                mQueue = Volley.newRequestQueue(this);
                String url = RequestUtils.server("https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
                StringRequest stringRequest = new StringRequest(url,
                        new Response.Listener<String>() {


                            @Override
                            public void onResponse(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(
                                            s);

                                    // getString throws when a key is absent, for example on an
                                    // error reply; the exception lands in the catch and closes the
                                    // activity.
                                    mAccess_token = jsonObject.getString("access_token");
                                    openid = jsonObject.getString("openid");

                                    requestUserInfo();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    finish();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        toast(VolleyErrorHelper.getMessage(volleyError, WXEntryActivity.this));


                    }

                });
                mQueue.add(stringRequest);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                finish();
                break;
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Second step: uses the token and openid saved from the first response to fetch the profile.
     * Any missing profile field ends the activity through the catch.
     */
    private void requestUserInfo() {
        String url = RequestUtils.server("https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + mAccess_token + "&openid=" + openid;

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    loginByWeixin(jsonObject.getString("unionid"), jsonObject.getString("headimgurl"), jsonObject.getString("nickname"), jsonObject.getString("sex"), jsonObject.getString("province"), jsonObject.getString("country"), jsonObject.getString("city"));
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                toast(VolleyErrorHelper.getMessage(volleyError, WXEntryActivity.this));


            }
        });
        mQueue.add(stringRequest);

    }

    private void loginByWeixin(String unionid, String headimgurl, String nickname, String sex, String province, String country, String city) {
        Map<String, String> map = TotalUtils.createMap(new String[]{"unionid", "headimgurl", "nickname", "sex", "province", "country", "city"}, new Object[]{unionid, headimgurl, nickname, sex, province, country, city});
        requestMesseage("ios/get/info", map, (JSONObject jsonObject) -> {
            try {
                // The nickname bytes are read back as ISO-8859-1 and decoded as UTF-8. Only the
                // bind branch also URL-decodes the result.
                String name=new String(nickname.getBytes("ISO-8859-1"),"UTF-8");
                // A wid in the reply leads to the binding screen. Otherwise has_mobile "0" opens
                // the phone-binding login, and "1" opens home and records the login time in
                // milliseconds. Other has_mobile values open nothing but still close this
                // activity.
                if (!jsonObject.isNull("wid")) {
                    jump(WeixinLoginActivity.class, new String[]{"bind","name"}, new Object[]{"bind", URLDecoder.decode(name,"UTF-8")}, null);
                } else {
                    if(jsonObject.getString("has_mobile").equals("0")){//没有绑定手机
                        jump(WeixinLoginActivity.class, new String[]{"name"}, new Object[]{name}, null);
                    }else if(jsonObject.getString("has_mobile").equals("1")){//已绑定手机
                        jump(HomeActivity.class, null, null, null);
                        Hawk.put("firstlogintime",String.valueOf(System.currentTimeMillis()));
                    }
                }
                // Reached after any of the branches above. An exception thrown before this line
                // leaves the activity open.
                WXEntryActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }
}
