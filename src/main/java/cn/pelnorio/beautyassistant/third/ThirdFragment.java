/*
 * Shows one of two panels, either a code-entry screen (mScrollView) or a list of pending service
 * orders (rltTwo), chosen from server replies and values stored in Hawk. Each request goes through
 * requestMesseage1 with a listener that checks for status "1" before it parses the reply. Replies
 * then start follow-up calls, for example initData → setData → setDataDetail → setService1, and
 * setBegin → judgeInfo → setData. homeModel and totals are shared by these callbacks and the click
 * handlers, and totals backs the list adapter. onCreateView must run first to bind the views and
 * add the header; initData runs each time the fragment is shown again through onHiddenChanged.
 */
package cn.pelnorio.beautyassistant.third;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.commonactivity.BaseFragment;
import cn.pelnorio.beautyassistant.commonactivity.YzjWebviewActivity;
import cn.pelnorio.beautyassistant.first.model.ZhuYeModel;
import cn.pelnorio.beautyassistant.third.activity.DemandActivity;
import cn.pelnorio.beautyassistant.third.activity.PerformanceActivity;
import cn.pelnorio.beautyassistant.third.activity.ServieceManagerActivity;
import cn.pelnorio.beautyassistant.third.model.ServiceModel;
import cn.pelnorio.beautyassistant.third.model.ThirdHome;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;
import cn.pelnorio.beautyassistant.utils.listviewUtils.MyAdapter;
import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;
import cn.pelnorio.beautyassistant.utils.xlistview.XListView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThirdFragment extends BaseFragment implements AdapterView.OnItemClickListener
        , XListView.IXListViewListener, View.OnClickListener, View.OnLongClickListener {

    @Bind(R.id.conversation_title)
    TextView mConversationTitle;
    @Bind(R.id.backImg)
    ImageView mBackImg;
    @Bind(R.id.rltservice)
    RelativeLayout mRltservice;
    @Bind(R.id.next)
    TextView mNext;
    @Bind(R.id.llNext)
    LinearLayout mLlNext;
    @Bind(R.id.base_frameLayout)
    FrameLayout mBaseFrameLayout;
    /**
     * Root of the inflated layout; onCreateView returns it to the framework.
     */
    private View view;
    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.top)
    ImageView mTop;
    @Bind(R.id.codeicon)
    ImageView mCodeicon;
    @Bind(R.id.errortext)
    TextView mErrortext;
    @Bind(R.id.rlterror)
    RelativeLayout mRlterror;
    @Bind(R.id.begin)
    TextView mBegin;
    @Bind(R.id.getcode)
    TextView getcode;
    @Bind(R.id.what)
    TextView mWhat;
    @Bind(R.id.rltOne)
    LinearLayout mRltOne;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.rltTwo)
    RelativeLayout rltTwo;
    /**
     * Image in the list header, found in initViews; clicking it opens the home reply's banner URL.
     */
    private ImageView banner;
    @Bind(R.id.yscode)
    ImageView mYscode;
    /**
     * Stays null until the home request succeeds, which is why the banner click checks it first.
     */
    private ThirdHome homeModel;
    private List<ThirdHome.OrderBean> orders;
    /**
     * Backing list for the order adapter; item clicks index into it, so it must stay in step with
     * the rows shown.
     */
    private List<ServiceModel.OrderBean> totals = new ArrayList<>();
    /**
     * Created only when rltservice is clicked; the two long-press listeners dismiss it, so they
     * must not fire before that.
     */
    private CommonDialog serviceDialog;
    private CommonDialog mDialog;

    /**
     * Saves the zhudi drawable through TotalUtils.saveImage and then closes the service dialog.
     * Returning false reports the long press as not consumed.
     */
    private View.OnLongClickListener serviceClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zhudi);
            TotalUtils.saveImage(getActivity(), bitmap);
            serviceDialog.dismiss1();
            return false;
        }
    };

    private View.OnLongClickListener serviceClick2 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zhudi);
            TotalUtils.saveImage(getActivity(), bitmap);
            serviceDialog.dismiss1();
            return false;
        }
    };
    /**
     * Opens the profile-completion page with request code 1002, and onActivityResult uses that
     * code to resume once the page closes.
     */
    private View.OnClickListener sureClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/person#/person/info/all", "完善个人信息"}, 1002);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null root, so the container's layout params are not applied to the root
        // view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_thrids, null, false);
        ButterKnife.bind(this, view);
        // initViews must run before initListener, which sets a listener on banner and would fail
        // while banner is still null.
        initViews();
        initListener();
        return view;
    }

    /**
     * Pull-to-refresh is on from the start, but loading more stays off until setData has read the
     * page counts.
     */
    protected void initViews() {
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(false);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_thrid, null, false);
        mListview.addHeaderView(header);
        mListview.setXListViewListener(this);
        banner = (ImageView) header.findViewById(R.id.banner);
        // The three header entries report to this fragment's onClick, which tells them apart by
        // id.
        header.findViewById(R.id.rltManager).setOnClickListener(this);
        header.findViewById(R.id.rltyeji).setOnClickListener(this);
        header.findViewById(R.id.rlttuoke).setOnClickListener(this);
    }

    private void initListener() {
        mListview.setOnItemClickListener(this);
        mYscode.setOnLongClickListener(this);
        banner.setOnClickListener(this);
    }

    /**
     * loadPic is paired with closePic in the reply handler below. stopRefresh at the end runs as
     * soon as the request is sent, not when the reply arrives.
     */
    protected void initData() {
        loadPic();
        // A stored "perfect" of "0" shows the profile-completion dialog before the certification
        // reply arrives.
        if ("0".equals(Hawk.get("perfect"))) {
            mDialog = new CommonDialog("您将使用“风格诊断师”的功能会使用到您的信息哦，请先完善再使用！", getActivity(), sureClick);
        }
        requestMesseage1("app/tication/tication", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("status").equals("1")) {
                        /**
                         * 1: //不显示 显示隐藏该
                         * 0: //显示
                         */
                        if (object.getString("cert_status").equals("1") && "1".equals(Hawk.get("perfect"))) {
                            mScrollView.setVisibility(View.GONE);
                            rltTwo.setVisibility(View.VISIBLE);
                            setData();
                        } else {
                            mScrollView.setVisibility(View.VISIBLE);
                            rltTwo.setVisibility(View.GONE);
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closePic();
            }
        });
        mListview.stopRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The switch has cases for top, begin, rltservice and what; a click on errortext reaches this
     * method but matches no case.
     */
    @OnClick({R.id.top, R.id.begin, R.id.rltservice, R.id.errortext, R.id.what})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.top:
                // Moves the list to position 1, which lies within the header rows.
                mListview.setSelection(1);
                break;
            case R.id.begin:
                setBegin();
                break;
            case R.id.rltservice:
                serviceDialog = new CommonDialog(serviceClick, serviceClick2, getActivity());
                break;
            case R.id.what:
                jump(getActivity(), YzjWebviewActivity.class, new String[]{"url"}, new Object[]{"app/html/stylist/introduce"}, null);
                break;
        }
    }

    /**
     * Fetches the personal home data and stores it in homeModel, which setDataDetail and the
     * banner click both read.
     */
    private void setData() {
        requestMesseage1("app/informat/personal/home", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("status").equals("1")) {
                        homeModel = new Gson().fromJson(object.toString(), ThirdHome.class);
                        ThirdHome.PagerBean pagerBean = homeModel.getPager();
                        // Pull-up loading is enabled only while more pages exist: with ptotal 3
                        // and pagenum 1 the check is true, and with 1 and 1 it is false.
                        mListview.setPullLoadEnable(pagerBean.getPtotal() > pagerBean.getPagenum());
                        setDataDetail();
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setDataDetail() {
        ImageUtils.loadPic1(homeModel.getBanner().getImg(), banner);
        // Same pending-service request as onRefresh, but totals is cleared only once the reply is
        // in, just before the new adapter is set: the reloaded orders replace the list, and the
        // rows shown meanwhile stay in the adapter that the list holds.
        requestMesseage1("app/informat/pend/wait/service", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("status").equals("1")) {
                        ServiceModel model = new Gson().fromJson(object.toString(), ServiceModel.class);
                        totals.clear();
                        setService1(model);
                    } else {
                        showToast("请求失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // closePic and stopRefresh sit outside the try, so they run even when the status
                // is not "1" or parsing throws.
                closePic();
                mListview.stopRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] arr = {"id", "name"};
        // Subtracts 2 from the list position to get the totals index, skipping the rows that come
        // before the data, so position 2 maps to totals[0].
        Object[] obj = {totals.get(position - 2).get_id(), totals.get(position - 2).getUname()};
        jump(getActivity(), DemandActivity.class, arr, obj, null);
    }

    @Override
    public void onRefresh() {
        // totals is cleared before the request is sent, so the reply's orders are appended to an
        // empty list. The rows already on screen still refer to this list while the request is in
        // flight.
        totals.clear();
        requestMesseage1("app/informat/pend/wait/service", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("status").equals("1")) {
                        ServiceModel model = new Gson().fromJson(object.toString(), ServiceModel.class);
                        setService1(model);
                    } else {
                        showToast("请求失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                closePic();
                mListview.stopRefresh();
            }
        });
    }

    /**
     * Appends the reply's orders to totals and installs a new adapter over totals on every call,
     * instead of updating an existing adapter.
     */
    private void setService1(ServiceModel model) {
        List<ServiceModel.OrderBean> list = model.getOrder();
        for (int i = 0; i < list.size(); i++) {
            totals.add(list.get(i));
        }
        MyAdapter adapter1 = new MyAdapter(getActivity(), totals) {
            @Override
            protected void builderData(ViewHolder viewHo, Object obj, int position) {
                ServiceModel.OrderBean bean = (ServiceModel.OrderBean) obj;
                viewHo.setText(R.id.timeall, bean.getCtime());
                viewHo.setText(R.id.textservice, bean.getUname());
                viewHo.setText(R.id.textpay, bean.getPrice() + "");
                viewHo.setImageUrl(R.id.image, bean.getImg());
                // An empty coupon hides the discount row, "0" shows "免费", and any other value is
                // shown as it stands.
                if (bean.getCoupon().equals(""))
                    viewHo.setVisibility(R.id.lldiscount, View.GONE);
                else {
                    if (bean.getCoupon().equals("0")) {
                        viewHo.setText(R.id.disconunt, "免费");
                    } else {
                        viewHo.setText(R.id.disconunt, bean.getCoupon() + "");
                    }
                    viewHo.setVisibility(R.id.lldiscount, View.VISIBLE);

                }
                viewHo.setText(R.id.texttime, bean.getExpireat());
            }

            @Override
            public int builderView(LayoutInflater inflater) {
                return R.layout.adapter_service1;
            }
        };
        mListview.setAdapter(adapter1);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner:
                // Opens the banner link only once the home reply is in and its URL is neither null
                // nor empty.
                if (homeModel != null && homeModel.getBanner().getUrl() != null && !homeModel.getBanner().getUrl().equals("")) {
                    jump(getActivity(), YzjWebviewActivity.class, new String[]{"url"}, new Object[]{homeModel.getBanner().getUrl()}, null);
                }
                break;
            case R.id.rltManager://服务管理
                jump(getActivity(), ServieceManagerActivity.class, null, null, null);
                break;
            // The tuoke and yeji entries both open PerformanceActivity.
            case R.id.rlttuoke://拓客管理
                jump(getActivity(), PerformanceActivity.class, null, null, null);
                break;
            case R.id.rltyeji://业绩统计
                jump(getActivity(), PerformanceActivity.class, null, null, null);
                break;
        }
    }


    private void setBegin() {
        // Sends the text of getcode as "code". The panel only changes from the reply: "0" stores
        // hassure "yes" and moves on to judgeInfo, "-1" stores "no" and shows the error panel, and
        // any other result changes nothing.
        requestMesseage1("app/tication/tication/confirm", TotalUtils.createMap(new String[]{"code"}, new Object[]{getText(getcode)}), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("status").equals("1")) {
                        if (object.getString("results").equals("0")) {//验证成功
                            Hawk.put("hassure", "yes");
                            judgeInfo();
                        } else if (object.getString("results").equals("-1")) {//验证失败
                            showToast("认证错误");
                            Hawk.put("hassure", "no");
                            mRlterror.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast("请求失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This check runs right after the request is sent, not when the reply arrives. It restores
        // the panel from the stored hassure: null or anything other than "yes" shows the
        // code-entry panel.
        if (isNetworkProblem) {
            if (Hawk.get("hassure") == null) {
                mScrollView.setVisibility(View.VISIBLE);
                rltTwo.setVisibility(View.GONE);
            } else if (Hawk.get("hassure").toString().equals("yes")) {
                mScrollView.setVisibility(View.GONE);
                rltTwo.setVisibility(View.VISIBLE);
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                rltTwo.setVisibility(View.GONE);
            }
        }
    }

    //判断信息
    private void judgeInfo() {
        requestMesseage1("app/informat/personal/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("status").equals("1")) {
                        String results = object.getString("results");
                        // A results value of "1" loads the order list, "0" asks the user to
                        // complete their profile first, and anything else shows a server-error
                        // toast.
                        if (results.equals("1")) {
                            //导入首页
                            mScrollView.setVisibility(View.GONE);
                            rltTwo.setVisibility(View.VISIBLE);
                            setData();
                        } else if (results.equals("0")) {
                            mDialog = new CommonDialog("您将使用“风格诊断师”的功能会使用到您的信息哦，请先完善再使用！", getActivity(), sureClick);
                        } else {
                            showToast("后台错误");
                        }
                    } else {
                        showToast("请求失败");
                    }
                    // closePic sits inside the try, so it is skipped if reading the reply throws.
                    closePic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the data every time the fragment becomes visible again, not when it is
            // hidden.
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the code sureClick uses. Since sureClick is only reachable from mDialog, mDialog
        // exists by the time this runs.
        if (requestCode == 1002) {
            mDialog.dismiss1();
            requestMesseage("wx/user/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    try {
                        if (object.getString("status").equals("1")) {
                            ZhuYeModel zhuYeModel = new Gson().fromJson(object.toString(), ZhuYeModel.class);
                            // Stores the refreshed profile values as strings, so later checks such
                            // as initData's compare against "0" or "1".
                            Hawk.put("pagekey", zhuYeModel.getPerson().getHas_page_key() + "");
                            Hawk.put("perfect", zhuYeModel.getPerson().getMsg_perfect() + "");
                            Hawk.put("id", zhuYeModel.getPerson().get_id() + "");
                            //得到msg_perfect 的值 1 则直接导跳到风格诊断页面
                            if (zhuYeModel.getPerson().getMsg_perfect() == 1 && Hawk.get("hassure").toString().equals("yes")) {
                                mScrollView.setVisibility(View.GONE);
                                rltTwo.setVisibility(View.VISIBLE);
                            }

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

    /**
     * Long-pressing mYscode saves the yscode drawable through TotalUtils.saveImage. Returning
     * false reports the long press as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yscode);
        TotalUtils.saveImage(getActivity(), bitmap);
        return false;
    }
}
