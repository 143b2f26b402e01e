/*
 * Logs a user in with a phone number and an SMS code, and also offers WeChat login and the user
 * agreement. Pressing getcode checks the number and sends it to auth/sendcode. Once the server
 * reports success, a 60-second countdown starts and keeps the button disabled. Pressing login
 * posts the number and the code to ios/phone/register; on success it records the login time in
 * Hawk and opens HomeActivity. The time flag, count and timer are shared by onClick, the timer
 * thread, the main-thread handler and onDestroy.
 */
package cn.pelnorio.beautyassistant.first.activity;

import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.commonactivity.MyApplication;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;

import com.android.volley.Response;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PhotoLoginActivity extends BaseActivity implements View.OnClickListener{
    private Timer timer;
    private TimerTask timerTask;
    private TextView mPhone;
    private TextView safetext;
    private TextView getcode;
    /**
     * Seconds left in the countdown. The timer thread lowers it and the main thread resets it, and
     * volatile makes each thread's writes visible to the other.
     */
    private volatile int count=60;
    /**
     * 0 allows a code request. 1 blocks further requests until the countdown resets it, or the
     * request fails.
     */
    private int time=0;
    /**
     * This handler is created with the activity on the main thread. Runnables posted to it from
     * the timer thread therefore run on the main thread and can touch views.
     */
    private Handler handler = new Handler();
    private LinearLayout mLlErro;
    private TextView erroinfo;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_photo_login;
    }

    @Override
    protected void initViews() {
        MyApplication application= (MyApplication) getApplication();
        application.addActivity(this);
        mPhone= (TextView) findViewById(R.id.phone);
        safetext= (TextView) findViewById(R.id.safetext);
        erroinfo= (TextView) findViewById(R.id.erroinfo);
        getcode= (TextView) findViewById(R.id.getcode);
        mLlErro= (LinearLayout) findViewById(R.id.llErro);
        TextView agree2= (TextView) findViewById(R.id.agree2);
        agree2.getPaint().setFlags(agree2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG );
    }

    @Override
    protected void initListener() {
        getcode.setOnClickListener(PhotoLoginActivity.this);
        findViewById(R.id.login).setOnClickListener(PhotoLoginActivity.this);
        findViewById(R.id.login_weixin).setOnClickListener(PhotoLoginActivity.this);
        findViewById(R.id.agree).setOnClickListener(PhotoLoginActivity.this);
        findViewById(R.id.ask).setOnClickListener(PhotoLoginActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_weixin:
                // Built the same way as on the login screen; this class does not handle the reply.
                if(TotalUtils.isWeixinAvilible(PhotoLoginActivity.this)){
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }else{
                    Toast.makeText(PhotoLoginActivity.this,"请先安装微信",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.agree:
                // These keys and values match the extras LoginActivity puts on its own agreement
                // intent.
                jump(AdvertiseActivity.class,new String[]{"url","tags"},new Object[]{"http://dev-design.example/app/index#/user/agreement","美业助手用户协议"},null);
                break;
            case R.id.getcode:
                // An empty entry shows the empty-number message in the error row, and no request
                // is made.
                if ((getText(mPhone)!=null)&&(getText(mPhone).length()!=0)){
                    // Only a length of exactly 11 passes; an entry of 10 or 12 characters shows
                    // the wrong-number message instead. Nothing beyond the length is checked.
                    if(getText(mPhone).length()==11){
                        // time is set to 1 before the request goes out. A second tap while the
                        // request or the countdown is still running does nothing and shows no
                        // message.
                        if(time==0){
                            time=1;
                            Map<String,String>map=TotalUtils.createMap(new String[]{"phone"},new Object[]{getText(mPhone)});
                            requestMesseage("auth/sendcode", map, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        // Any status whose last character is 1 counts as sent.
                                        // Only then does the countdown start, and time stays 1
                                        // until the countdown ends.
                                        if(response.getString("status").endsWith("1")){
                                          toast("发送成功");
                                            startCount();
                                        }else{
                                            toast("发送失败");
                                            // A rejected send, or a reply that cannot be read
                                            // (such as one with no status), sets time back to 0 so
                                            // the user can try again at once.
                                            time=0;
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        time=0;
                                    }
                                }
                            });
                        }
                    }else{
                        mLlErro.setVisibility(View.VISIBLE);
                        erroinfo.setText("请输入正确手机号码");
                    }
                }else{
                    mLlErro.setVisibility(View.VISIBLE);
                    erroinfo.setText("请输入您的手机号码");
                }
                break;
            case R.id.ask:
               CommonDialog dialog = new CommonDialog(this);
                break;
            case R.id.login:
                // Both fields must be non-empty. Unlike getcode, this branch does not check the
                // phone number's length.
                if ((getText(mPhone)!=null)&&(getText(mPhone).length()!=0)&&(getText(safetext)!=null)&&(getText(safetext).length()!=0)){
                    final Map<String,String>map=TotalUtils.createMap(new String[]{"mobile","code"},new Object[]{getText(mPhone),getText(safetext)});

                    requestMesseage("ios/phone/register",map, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if(response.getString("status").endsWith("1")) {
                                    // The login moment is stored as milliseconds since the epoch,
                                    // in string form.
                                    Hawk.put("firstlogintime", String.valueOf(System.currentTimeMillis()));
                                    jump(HomeActivity.class,null,null,null);
                                }else {
                                    // Any other status shows the wrong-code message. An exception
                                    // is only printed and leaves the screen as it was.
                                    mLlErro.setVisibility(View.VISIBLE);
                                    erroinfo.setText("验证码错误");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    mLlErro.setVisibility(View.VISIBLE);
                    erroinfo.setText("手机号码或验证码不能为空");
                }
                break;
        }

    }


    /**
     * Runs the countdown on a new Timer thread at a fixed rate. With delay 0 and period 1000, the
     * first tick runs at once. The ticks at 0 through 59 seconds post the remaining count and
     * lower count from 60 to 0. The tick at 60 seconds posts the reset. The time flag keeps a
     * second call from happening while a countdown runs.
     */
    public void startCount() {
        timer = new Timer();
        timerTask=new TimerTask() {
            @Override
            public void run() {
                //每秒在主线程更新倒计时
                if(count>0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Turning clickability off on every tick keeps the button inert for
                            // the whole countdown.
                            getcode.setClickable(false);
                            getcode.setText("剩余" + count + "s");
                        }
                    });
                    count--;
                }else{
                    // On the tick where count is 0, this resets time to 0, re-enables the button,
                    // stops the timer and restores count to 60. count is not lowered after this.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            time = 0;
                            getcode.setClickable(true);
                            getcode.setText("重新获取");
                            timer.cancel();
                            count=60;
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 0,1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null if no code was ever sent. Cancelling stops ticks from posting view
        // updates after the activity is gone, and ends the timer's thread.
        if(timer!=null) {
            timer.cancel();
        }
    }
}
