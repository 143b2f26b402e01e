/*
 * Opens the app's login screen, or skips it when a stored flag shows the user is already signed
 * in. onCreate reads the "iflogin" value from Hawk. Only the exact value success sends the user
 * straight to HomeActivity; any other value shows the layout and wires three buttons to onClick.
 * From there the user can start WeChat authorisation, move to phone login or open the user
 * agreement. onResume and onPause report the page and its time to Umeng analytics.
 */
package cn.pelnorio.beautyassistant.first.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.commonactivity.MyApplication;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String iflogin= Hawk.get("iflogin");
        // Only the exact string success passes this test; null, an empty string or any other value
        // shows the login screen.
        if(iflogin!=null&&!iflogin.equals("")&&iflogin.equals("success")){
           startActivity(new Intent(LoginActivity.this,HomeActivity.class));
           // finish takes the login screen off the back stack, and setContentView is never reached
           // in this branch.
           finish();
        }else {
            setContentView(R.layout.activit_login);
            MyApplication application= (MyApplication) getApplication();
            application.addActivity(this);
            TextView agree2= (TextView) findViewById(R.id.agree2);
            // The underline is added to the paint's own flags, so anti-aliasing stays.
            agree2.getPaint().setFlags(agree2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG );
            findViewById(R.id.login_phone).setOnClickListener(LoginActivity.this);
            findViewById(R.id.login_weixin).setOnClickListener(LoginActivity.this);
            findViewById(R.id.agree).setOnClickListener(LoginActivity.this);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_weixin:
                // When WeChat is not installed, the user only sees a toast and no request is sent.
                if(TotalUtils.isWeixinAvilible(LoginActivity.this)){
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks the WeChat app for authorisation that covers the user's
                    // profile. sendReq hands the request to WeChat, and this method does not wait
                    // for the answer.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }else{
                    Toast.makeText(LoginActivity.this,"请先安装微信",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_phone:
                startActivity(new Intent(LoginActivity.this,PhotoLoginActivity.class));
                break;
            case R.id.agree:
                // The agreement address and a label are passed under the keys url and tags.
                Intent intent=new Intent(LoginActivity.this,AdvertiseActivity.class);
                intent.putExtra("url","http://dev-design.example/app/index#/user/agreement");
                intent.putExtra("tags","美业助手用户协议");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageStart here and to onPageEnd in onPause, so Umeng can
        // pair the two calls into one page visit.
        MobclickAgent.onPageStart("LoginActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }


}
