/*
 * Shows the signed-in user's profile summary (name, level and years, avatar, remaining VIP days,
 * balances and phone) and routes each settings row to another screen. initData fetches this with
 * two requests. It runs when the fragment becomes visible, on pull-to-refresh, and after a child
 * screen started with request code 1000 returns. The wx/user/info reply caches the page-key flag,
 * the profile-complete flag and the user id in Hawk as strings, and onClick reads those cached
 * strings to choose between a completion prompt and the personal page. Logging out clears the Hawk
 * keys and WebView cookies and then returns to LoginActivity.
 */
package cn.pelnorio.beautyassistant.fourth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.commonactivity.BaseFragment;
import cn.pelnorio.beautyassistant.first.activity.LoginActivity;
import cn.pelnorio.beautyassistant.first.model.ZhuYeModel;
import cn.pelnorio.beautyassistant.fourth.activity.VipActivity;
import cn.pelnorio.beautyassistant.fourth.model.MyModel;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.ToolUtil;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class FourthFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Dialogs are kept in fields because handlers created later dismiss them: the long-press
     * listeners dismiss mCommonDialog, and mDialog1 is dismissed by its own confirm button or by
     * onActivityResult.
     */
    private CommonDialog dialog, mCommonDialog, mDialog1;
    private TextView name, job, phonenum, vipday, other, money, money2;
    private View view;
    private ImageView avator;
    private SwipeRefreshLayout refresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and not attached; the caller attaches the returned
        // view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fourth, null, false);
        // initView must run before initListener, because initListener registers on the refresh
        // field that initView assigns; no data is loaded here.
        initView();
        initListener();
        return view;
    }

    private void initView() {
        name = (TextView) view.findViewById(R.id.name);
        job = (TextView) view.findViewById(R.id.job);
        phonenum = (TextView) view.findViewById(R.id.phonenum);
        vipday = (TextView) view.findViewById(R.id.vipday);
        other = (TextView) view.findViewById(R.id.other);
        money2 = (TextView) view.findViewById(R.id.money2);
        money = (TextView) view.findViewById(R.id.money);
        avator = (ImageView) view.findViewById(R.id.avator);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        refresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
    }

    /**
     * The two requests are independent and their replies may arrive in either order. loadPic is
     * balanced by closePic only in the app/my/info callback.
     */
    private void initData() {
        loadPic();
        requestMesseage("wx/user/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("status").equals("1")) {
                        ZhuYeModel result = new Gson().fromJson(jsonObject.toString(), ZhuYeModel.class);
                        // Values are stored with a "" prefix so they are always strings, because
                        // onClick compares them with "0" and "1" via equals; a stored Integer
                        // would match neither.
                        Hawk.put("pagekey", "" + result.getPerson().getHas_page_key());
                        Hawk.put("perfect", "" + result.getPerson().getMsg_perfect());
                        Hawk.put("id", "" + result.getPerson().get_id());
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        requestMesseage("app/my/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("status").equals("1")) {
                        MyModel result = new Gson().fromJson(jsonObject.toString(), MyModel.class);

                        // An empty user name shows the placeholder "未完善" instead of a blank field.
                        if (result.getPerson().getUser_name().equals("")) {
                            name.setText("未完善");
                        } else {
                            name.setText(result.getPerson().getUser_name());
                        }
                        // If either part is empty the placeholder is shown; otherwise level "A"
                        // and work year "3" render as "A / 从业3年".
                        if (result.getPerson().getLevel().equals("") || result.getPerson().getWork_year().equals("")) {
                            job.setText("未完善");
                        } else {
                            job.setText(result.getPerson().getLevel() + " / 从业" + result.getPerson().getWork_year() + "年");
                        }

                        ImageUtils.loadPic(result.getPerson().getAvatar(), avator);
                        // Only a positive count counts as an active VIP; zero or negative shows
                        // "未开通" and hides the extra row.
                        if (result.getPerson().getLeft_days() > 0) {
                            String left_days = String.valueOf(result.getPerson().getLeft_days());
                            // Handles both integral and fractional types: a value of 12.0 gives
                            // "12.0", is cut at the last dot to "12" and shows "12天", and 12.9 is
                            // truncated the same way to "12".
                            if (left_days.contains(".")) {
                                vipday.setText(left_days.substring(0, left_days.lastIndexOf(".")) + "天");
                            } else {
                                vipday.setText(left_days + "天");
                            }
                            other.setVisibility(View.VISIBLE);
                        } else {
                            vipday.setText("未开通");
                            other.setVisibility(View.GONE);
                        }
                        // Only the cash balance gets the currency sign; both amounts go through
                        // the same formatter.
                        money2.setText("￥" + ToolUtil.formatNum(String.valueOf(result.getPerson().getCash_count())));
                        money.setText(ToolUtil.formatNum(String.valueOf(result.getPerson().getMb_count())));
                        phonenum.setText(result.getPerson().getMobile());
                    } else {
                        showToast("请求失败");
                    }
                    // closePic is reached on success, on a non-"1" status, and through the catch
                    // when parsing or a null field throws, so the loading indicator is released on
                    // every path through this callback.
                    closePic();
                } catch (Exception e) {
                    closePic();
                    e.printStackTrace();
                }
                // Outside the try so the pull-to-refresh spinner stops whether or not parsing
                // succeeded.
                refresh.setRefreshing(false);
            }
        });


    }

    /**
     * Every row routes to this fragment's onClick, which switches on the view id.
     */
    private void initListener() {
        view.findViewById(R.id.rltExit).setOnClickListener(this);
        view.findViewById(R.id.rltMeibi).setOnClickListener(this);
        view.findViewById(R.id.rltyongjin).setOnClickListener(this);
        view.findViewById(R.id.rltAbout).setOnClickListener(this);
        view.findViewById(R.id.rltInvite).setOnClickListener(this);
        view.findViewById(R.id.rltvip).setOnClickListener(this);
        view.findViewById(R.id.rltMy).setOnClickListener(this);
        view.findViewById(R.id.rltsevice).setOnClickListener(this);
        view.findViewById(R.id.rltedit).setOnClickListener(this);
        refresh.setOnRefreshListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data reloads and the status bar is recoloured only when the fragment is shown again, not
        // when it is hidden.
        if (!hidden) {
            initData();
            StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#383D41"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rltsevice:
                // Both long-press handlers call mCommonDialog.dismiss1, so the field must be
                // assigned here before either can fire.
                mCommonDialog = new CommonDialog(serviceClick, serviceClick2, getActivity());
                break;
            case R.id.rltedit:
                // Request code 1000 makes onActivityResult reload the profile once that screen
                // closes.
                jump(getActivity(), AdvertiseActivity.class,
                        new String[]{"url", "tag"},
                        new Object[]{"wx/person#/person/info/all", "完善个人信息"},
                        1000);
                break;
            case R.id.rltMy:
                // Decided from the cached Hawk flags, not a fresh request. If neither flag branch
                // matches, for example while pagekey is still "" after logout, the tap does
                // nothing.
                if ("0".equals(Hawk.get("pagekey"))) {
                    mDialog1 = new CommonDialog(getContext(), "请先完善个人信息", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog1.dismiss1();
                            // Request code 1002 is not handled by onActivityResult, so returning
                            // from this screen does not reload the data.
                            jump(getActivity(), AdvertiseActivity.class,
                                    new String[]{"url", "tag"},
                                    new Object[]{"wx/person#/person/info/all", "完善个人信息"},
                                    1002);
                        }
                    });
                } else if ("1".equals(Hawk.get("pagekey"))) {
                    // This dialog's button does not dismiss it; onActivityResult dismisses
                    // mDialog1 when this 1000 request returns.
                    if (Hawk.get("perfect").equals("0")) {
                        mDialog1 = new CommonDialog(getContext(), "请先完善个人信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jump(getActivity(), AdvertiseActivity.class,
                                        new String[]{"url", "tag"},
                                        new Object[]{"wx/person#/person/info/all", "完善个人信息"},
                                        1000);
                            }
                        });
                    } else if (Hawk.get("perfect").equals("1")) {
                        // The cached id forms the path; an id of "42" opens "page/person/42".
                        jump(getActivity(), AdvertiseActivity.class,
                                new String[]{"url", "tag"},
                                new Object[]{"page/person/" + Hawk.get("id").toString(), "我的主页"},
                                1000);
                    }
                }

                break;
            case R.id.rltvip:
                // No extras are passed; the 1000 code still triggers a reload on return.
                jump(getActivity(), VipActivity.class, null, null, 1000);
                break;
            case R.id.rltMeibi:
                jump(getActivity(), AdvertiseActivity.class,
                        new String[]{"url", "tag"},
                        new Object[]{"app/index#/bill", "我的美币"},
                        1000);
                break;
            case R.id.rltyongjin:
                jump(getActivity(), AdvertiseActivity.class,
                        new String[]{"url", "tag"},
                        new Object[]{"app/index#/cash", "我的佣金"},
                        1000);
                break;
            case R.id.rltInvite:
                jump(getActivity(), AdvertiseActivity.class,
                        new String[]{"url", "tag"},
                        new Object[]{"app/index#/cash", "邀请好友"},
                        1000);
                break;
            case R.id.rltAbout:
                jump(getActivity(), AdvertiseActivity.class,
                        new String[]{"url", "tag"},
                        new Object[]{"app/index#/about", "关于我们"},
                        1000);
                break;
            case R.id.rltExit:
                // The actual logout runs only when the confirmation invokes firstClick.
                dialog = new CommonDialog(getActivity(), "确定要退出“美业助手”？", firstClick);
                break;
        }
    }

    /**
     * Keys are overwritten with empty strings rather than removed, so later reads get "" instead
     * of null. The login screen starts before the host activity finishes, so pressing back cannot
     * return to this screen.
     */
    private View.OnClickListener firstClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Hawk.put("wid", "");
                Hawk.put("xuid", "");
                Hawk.put("COOKIE", "");
                Hawk.put("id", "");
                Hawk.put("iflogin", "");
                Hawk.put("pagekey", "");
                Hawk.put("perfect", "");
                Hawk.put("firstlogintime", String.valueOf(System.currentTimeMillis()));//退出清除试看的缓存时间
                removeCookie(getContext());
                jump(getActivity(), LoginActivity.class, null, null, null);
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is tied to the host activity's resume and pause.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1000 is handled; results for any other code, including 1002, are ignored.
        if (requestCode == 1000) {
            initData();
            // mDialog1 is null if no prompt was ever opened; otherwise the prompt left open by the
            // perfect "0" branch is closed here.
            if (mDialog1 != null) {
                mDialog1.dismiss1();
            }
            // This request is sent in addition to the one inside initData. Both write the same
            // three Hawk keys, so the reply that arrives last determines the cached flags.
            requestMesseage("wx/user/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        if (jsonObject.getString("status").equals("1")) {
                            ZhuYeModel result = new Gson().fromJson(jsonObject.toString(), ZhuYeModel.class);
                            Hawk.put("pagekey", "" + result.getPerson().getHas_page_key());
                            Hawk.put("perfect", "" + result.getPerson().getMsg_perfect());
                            Hawk.put("id", "" + result.getPerson().get_id());
                        } else {
                            showToast("请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private View.OnLongClickListener serviceClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Decodes a bundled drawable, saves it through TotalUtils.saveImage, then closes the
            // service dialog.
            Bitmap qrcode = BitmapFactory.decodeResource(getResources(), R.drawable.zhudi);
            TotalUtils.saveImage(getActivity(), qrcode);
            mCommonDialog.dismiss1();

            // Returning false leaves the long press unconsumed, so the view's normal click
            // handling may still run afterwards.
            return false;
        }
    };

    private View.OnLongClickListener serviceClick2 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Same action as serviceClick: decode, save, then dismiss.
            Bitmap qrcode = BitmapFactory.decodeResource(getResources(), R.drawable.zhudi);
            TotalUtils.saveImage(getActivity(), qrcode);
            mCommonDialog.dismiss1();
            return false;
        }
    };

    private void removeCookie(Context context) {
        // CookieSyncManager.getInstance throws unless createInstance has run first, so this order
        // is required.
        CookieSyncManager.createInstance(context);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();// Removes all cookies.
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped in the app/my/info callback once its reply
        // arrives.
        initData();
    }
}
