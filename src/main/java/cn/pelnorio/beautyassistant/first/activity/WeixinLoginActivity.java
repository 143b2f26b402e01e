/*
 * Collects a phone number and an SMS code on a screen that shows the name passed in the launching
 * intent. getcode sends the number to auth/sendcode and runs the same 60-second countdown as phone
 * login, with the time flag as its guard. login posts the number and code to one of two endpoints,
 * chosen by the bind extra. On success it opens HomeActivity, records the login time and finishes.
 * Error codes in the reply pick a toast, and which codes are handled depends on iscreate.
 */
package cn.pelnorio.beautyassistant.first.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;

import com.android.volley.Response;
import com.orhanobut.hawk.Hawk;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WeixinLoginActivity extends BaseActivity implements View.OnClickListener{
    private TextView phone;
    private TextView name,safetext;
    private TextView getcode;
    /**
     * 0 lets getcode send a request; 1 blocks further requests until the countdown ends or the
     * send fails.
     */
    private int time=0;
    private volatile int count=60;
    private Timer timer;
    private TimerTask timerTask;
    private Handler handler = new Handler();
    /**
     * Records which endpoint the last login request used, so the reply callback can choose the
     * matching set of error messages.
     */
    private boolean iscreate=false;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_weixin_login;
    }

    @Override
    protected void initViews() {
        phone= (TextView) findViewById(R.id.phone);
        name= (TextView) findViewById(R.id.name);
        getcode= (TextView) findViewById(R.id.getcode);
        safetext= (TextView) findViewById(R.id.safetext);
        findViewById(R.id.getcode).setOnClickListener(WeixinLoginActivity.this);
        findViewById(R.id.login).setOnClickListener(WeixinLoginActivity.this);
        findViewById(R.id.ask).setOnClickListener(WeixinLoginActivity.this);
        // A missing name extra gives null, which the TextView shows as empty text.
        name.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.getcode){
            // Only emptiness is checked here; unlike phone login, there is no 11-character length
            // check.
            if ((getText(phone)!=null)&&(getText(phone).length()!=0)){
                // A tap while time is 1 is ignored and shows no message.
                if(time==0){
                    time=1;
                    Map<String,String> map=TotalUtils.createMap(new String[]{"phone"},new Object[]{getText(phone)});
                    requestMesseage("auth/sendcode", map, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // As in PhotoLoginActivity, a last character of 1 counts as sent.
                                // Otherwise time goes back to 0 so another tap can retry.
                                if(response.getString("status").endsWith("1")){
                                    toast("发送成功");
                                    startCount();
                                }else{
                                    toast("请求失败");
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
                toast("请输入您的手机号");
            }
        }else if(v.getId()==R.id.login){
            if ((getText(phone)!=null)&&(getText(phone).length()!=0)&&(getText(safetext)!=null)&&(getText(safetext).length()!=0)){
                String url="";
                // With no bind extra, the bind endpoint is used and iscreate is false. Any bind
                // value, even an empty string, selects the create endpoint and sets iscreate to
                // true.
                if(getIntent().getStringExtra("bind")==null) {
                    url="user/mobile/bind";
                    iscreate=false;
                }
                else {
                    url="user/mobile/create";
                    iscreate=true;
                }
                Map<String,String>map=TotalUtils.createMap(new String[]{"mobile","code"},new Object[]{getText(phone),getText(safetext)});
                requestMesseage(url, map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    try {
                        // Success here needs status to equal exactly 1. This is stricter than the
                        // endsWith check used when sending codes.
                        if(response.getString("status").equals("1")){
                            // The login time is stored after jump is called and before finish, so
                            // this screen leaves the back stack.
                            jump(HomeActivity.class,null,null,null);
                            Hawk.put("firstlogintime", String.valueOf(System.currentTimeMillis()));
                            finish();
                        }else if(response.get("error_code") != null){
                            // Appending an empty string turns an error_code that is either a
                            // number or a string into text for the comparisons below.
                            String errcode = response.get("error_code")+"";
                            // In create mode, two codes have messages; bind mode adds a third,
                            // 20015. Any other code shows nothing.
                            if(iscreate){
                                if (errcode.equals("20005")){
                                    toast("验证码错误");
                                }else if(errcode.equals("20014")){
                                    toast("手机号已绑定微信");
                                }
                            }else{
                                if (errcode.equals("20005")){
                                    toast("验证码错误");
                                }else if(errcode.equals("20014")){
                                    toast("手机号已绑定微信");
                                }else if(errcode.equals("20015")){
                                    toast("手机号已注册");
                                }
                            }
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                        toast("请求失败");
                    }
                    }
                });
            }else{
                toast("手机号码或验证码不能为空");
            }
        }else if(v.getId()==R.id.ask){
            CommonDialog dialog=new CommonDialog(this);
        }
    }

    /**
     * Same countdown as in PhotoLoginActivity. A new Timer ticks every 1000 ms starting now, and
     * 60 ticks lower count from 60 to 0. The 61st tick posts the reset. The time flag prevents a
     * second call while a countdown runs.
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
                            getcode.setClickable(false);
                            getcode.setText("剩余" + count + "s");
                        }
                    });
                    count--;
                }else{
                    handler.post(new Runnable() {
                        // Runs once count reaches 0. It reopens requests, stops the timer and
                        // restores count to 60, which the timer no longer lowers.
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
        // timer is null when no code was sent. Cancelling stops any further posted updates and
        // ends the timer's thread.
        if(timer!=null) {
            timer.cancel();
        }
    }
}
