/*
 * Collects cash certification details and submits them to app/cash/cert/edit: name, ID card,
 * phone, SMS code, and either a typed Alipay account or an authorised Alipay user id. The getcode
 * button requests an SMS code and, once the server accepts, starts a one-second countdown that
 * keeps the button disabled. The llBind row fetches signed auth info, runs the Alipay AuthTask on
 * a worker thread and passes its result to mHandler on the main thread. A 9000 status sets isAllow
 * and mUserid, which replace the typed account in the submit map. onDestroy cancels any running
 * countdown timer.
 */
package cn.pelnorio.beautyassistant.fourth.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ZhifubaoActivity extends BaseActivity implements View.OnClickListener {


    private TextView name;
    private TextView idcard;
    private TextView phone;
    private TextView code;
    private TextView zhifucode;
    private TextView getcode;
    /**
     * Seconds left on the resend countdown. It is decremented on the Timer thread and reset on the
     * main thread, hence volatile. It returns to 60 when a countdown ends.
     */
    private volatile int count = 60;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created with the activity on the main thread, so Runnables posted from timer ticks run where
     * views may be changed.
     */
    private Handler handler = new Handler();
    /**
     * Submit parameters, built in the commit branch for either the authorised case or the
     * typed-account case.
     */
    private Map<String, String> mMap;
    /**
     * Set true only after a successful Alipay authorisation; it makes the typed Alipay account
     * optional and switches the submit map to alipay_userid.
     */
    private boolean isAllow = false;
    private String mUserid;
    private LinearLayout llBind;
    private LinearLayout llsuccess;
    private TextView authzhifucode;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_zhifubao;
    }

    @Override
    protected void initViews() {
        name = (TextView) findViewById(R.id.name);
        idcard = (TextView) findViewById(R.id.idcard);
        phone = (TextView) findViewById(R.id.phone);
        getcode = (TextView) findViewById(R.id.getcode);
        llBind = (LinearLayout) findViewById(R.id.llBind);
        llsuccess = (LinearLayout) findViewById(R.id.llsuccess);
        code = (TextView) findViewById(R.id.code);
        zhifucode = (TextView) findViewById(R.id.zhifucode);
        authzhifucode = (TextView) findViewById(R.id.authzhifucode);
        setTitle("申请资料");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.getcode).setOnClickListener(this);
        findViewById(R.id.llBind).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode:
                // Only presence is checked here; the 11-digit rule applies only on submit.
                if (getText(phone) != null && getText(phone).length() != 0) {
                    requestMesseage("auth/sendcode", TotalUtils.createMap(new String[]{"phone"}, new Object[]{getText(phone)}), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            try {
                                if (object.getString("status").equals("1")) {
                                    toast("发送成功");
                                    // The countdown starts only after the server accepts the send,
                                    // so a failed send leaves the button usable.
                                    startCount();
                                } else {
                                    toast("请求失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    toast("请输入手机号码");
                }
                break;
            case R.id.commit:
                // Checks run in the order name, phone, phone length of exactly 11, code, Alipay
                // account unless authorised, then ID card. The first failure shows the same
                // incomplete-info toast and sends nothing.
                if (getText(name).equals("")) {
                    toast("请填写完整信息");
                } else {
                    if (getText(phone).equals("")) {
                        toast("请填写完整信息");
                    } else {
                        if (getText(phone).length() != 11) {
                            toast("请填写完整信息");
                        } else {
                            if (getText(code).equals("")) {
                                toast("请填写完整信息");
                            } else {
                                if (!isAllow) {//如果授权完成就不用填写支付宝账号
                                    if (getText(zhifucode).equals("")) {
                                        toast("请填写完整信息");
                                        // break leaves the whole switch, so no request is made.
                                        break;
                                    }
                                }
                                if (getText(idcard).equals("")) {
                                    toast("请填写完整信息");
                                    break;
                                }
                                // When authorised with a user id, send alipay_userid. Otherwise,
                                // if an account was typed and no authorisation happened, send it
                                // as alipay_logonid.
                                if (isAllow && mUserid != null) {
                                    mMap = TotalUtils.createMap(new String[]{"code", "name", "mobile", "alipay_userid", "id_card"}
                                            , new Object[]{getText(code), getText(name), getText(phone), mUserid, getText(idcard)});
                                } else {
                                    if (!getText(zhifucode).equals("") && !isAllow) {
                                        mMap = TotalUtils.createMap(new String[]{"code", "name", "mobile", "alipay_logonid", "id_card"}
                                                , new Object[]{getText(code), getText(name), getText(phone), getText(zhifucode), getText(idcard)});
                                    }
                                }
                                requestMesseage("app/cash/cert/edit", mMap, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject object) {
                                        try {
                                            if (object.getString("status").equals("1")) {
                                                toast("提交成功");
                                                finish();
                                            } else if ("20003".equals(object.optString("error_code"))) {
                                                toast("验证码错误");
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
                    }
                }
                break;
            case R.id.llBind:
                // Asks the server for the signed auth string, read from url_data, that AuthTask
                // needs.
                requestMesseage("app/pay/auth/login", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {
                            if (object.getString("status").equals("1")) {
                                final String authInfo = object.getString("url_data");
                                Runnable authRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造AuthTask 对象
                                        AuthTask authTask = new AuthTask(ZhifubaoActivity.this);
                                        // 调用授权接口，获取授权结果
                                        Map<String, String> result = authTask.authV2(authInfo, true);
                                        // authV2 blocks until the user finishes in Alipay. The
                                        // result map is wrapped in a Message with what 1 so that
                                        // mHandler applies it on the main thread.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 在子线程中调用授权接口
                                Thread authThread = new Thread(authRunnable);
                                authThread.start();
                            } else {
                                toast("请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            // The llBind case has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there for messages posted by the auth
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // resultStatus 为“9000”代表授权成功
                    if (result.get("resultStatus").equals("9000")) {
                        // On success the bind row and the typed account field are hidden and the
                        // success row is shown.
                        llBind.setVisibility(View.GONE);
                        zhifucode.setVisibility(View.GONE);
                        llsuccess.setVisibility(View.VISIBLE);
                        authzhifucode.setText("授权成功");
                        isAllow = true;
                        String re = result.get("result");
                        // mUserid is the text after the last '&' in the result string. For
                        // example, a=1&b=2&x=7 yields x=7, key included. With no '&', lastIndexOf
                        // gives -1 and the whole string is kept.
                        mUserid = re.substring(re.lastIndexOf("&") + 1, re.length());
                        TotalUtils.showLog(mUserid);
                    } else if (result.get("resultStatus").equals("6001")) {
                        toast("授权取消");
                    } else {
                        toast("授权异常，请联系客服！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Each call creates a new Timer that ticks every 1000 ms, starting at once.
     */
    public void startCount() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // From 60 there are 60 decrementing ticks; the next tick sees 0 and restores the
                // button, about 60 seconds after the start.
                if (count > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getcode.setClickable(false);
                            getcode.setText("剩余" + count + "s");
                        }
                    });
                    count--;
                } else {
                    //恢复按钮
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Both the countdown text and the restore run through handler, keeping
                            // view changes on the main thread.
                            getcode.setClickable(true);
                            getcode.setText("重新获取");
                            // At 0 the timer stops and count goes back to 60 for the next request.
                            timer.cancel();
                            count = 60;
                        }
                    });
                }
            }
        };

        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested. Cancelling stops ticks from posting to a
        // destroyed screen, and ends the timer's thread.
        if (timer != null) {
            timer.cancel();
        }

    }



}
