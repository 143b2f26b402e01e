/*
 * Screen that lists service orders fetched from the app/informat/pend/wait/service endpoint in a
 * pull-to-refresh XListView. Two views switch the list between two adapters. initData starts the
 * request each time it runs, including on every pull-down refresh. When a response has status "1",
 * Gson parses it into model, and setService1 builds adapter1 from its orders and puts it on the
 * list. adapter2 is created in initData from a local list and is shown only when rlthasservice is
 * tapped.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.third.model.ServiceModel;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.listviewUtils.MyAdapter;
import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;
import cn.pelnorio.beautyassistant.utils.xlistview.XListView;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ServieceManagerActivity extends BaseActivity {

    @Bind(R.id.right_title)
    TextView mRightTitle;
    @Bind(R.id.conversation_title)
    TextView mConversationTitle;
    @Bind(R.id.backImg)
    ImageView mBackImg;
    @Bind(R.id.conversation_back)
    RelativeLayout mConversationBack;
    @Bind(R.id.mytext)
    TextView mMytext;
    @Bind(R.id.next)
    TextView mNext;
    @Bind(R.id.llNext)
    LinearLayout mLlNext;
    @Bind(R.id.detail)
    LinearLayout mDetail;
    @Bind(R.id.base_frameLayout)
    FrameLayout mBaseFrameLayout;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.selecdone)
    View mSelecdone;
    @Bind(R.id.rltnoservice)
    RelativeLayout mRltnoservice;
    @Bind(R.id.selecdtwo)
    View mSelecdtwo;
    @Bind(R.id.rlthasservice)
    RelativeLayout mRlthasservice;
    @Bind(R.id.group_tiao)
    View mGroupTiao;
    @Bind(R.id.expandlist)
    XListView listview;
    /**
     * adapter1 shows the orders from the latest successful response, and adapter2 backs the second
     * view. The list shows whichever one setService1 or onViewClicked set last.
     */
    private MyAdapter adapter1,adapter2;
    /**
     * Holds the latest parsed response; each successful request replaces it rather than merging
     * into it.
     */
    private ServiceModel model;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_service_manager;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        // Pulling down loads the services again. They come in one page, so there is no more to load.
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The lookup searches only inside the list's own view tree, so the lines view must belong
        // to XListView's layout, or findViewById returns null here.
        listview.findViewById(R.id.lines).setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        setTitle("服务管理");

        // The progress shown here, and a pull-down refresh, end only inside the response listener,
        // after both the status check and any caught exception.
        loadPic();
        requestMesseage1("app/informat/pend/wait/service", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {


            @Override
            public void onResponse(JSONObject object) {
                try {
                    // getString throws if status is absent, which lands in the catch. It converts
                    // a numeric status to text, so a JSON number 1 also matches "1".
                    if (object.getString("status").equals("1")) {
                        // The whole response object, not a nested field, is mapped onto
                        // ServiceModel, so its fields take their values from top-level JSON keys.
                        model = new Gson().fromJson(object.toString(), ServiceModel.class);
                        setService1();
                    } else {
                        toast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closePic();
                listview.stopRefresh();
            }
        });          //数据请求然后刷新adapter

        List<String> list = new ArrayList<>();
        for(int i = 0;i<10;i++){
            list.add("fdsfs");
        }
        // A new instance is made on each initData call, so after a refresh a tap on rlthasservice
        // shows the newest one.
        adapter2 = new MyAdapter(this, list) {
            @Override
            protected void builderData(ViewHolder viewHo, Object obj, int position) {

            }

            @Override
            public int builderView(LayoutInflater inflater) {
                return R.layout.adapter_service2;
            }
        };
    }

    private void setService1() {
        // Each success builds a fresh adapter around the new order list and sets it on listview at
        // once, replacing adapter2 if that one was showing.
        List<ServiceModel.OrderBean> lists = model.getOrder();
        adapter1 = new MyAdapter(this, lists) {

            @Override
            protected void builderData(ViewHolder viewHo, Object obj, int position) {
                ServiceModel.OrderBean bean=(ServiceModel.OrderBean)obj;
                viewHo.setText(R.id.timeall,bean.getCtime());
                viewHo.setText(R.id.textservice,bean.getUname());
                // Concatenating with "" turns the price into text for setText, whatever its
                // declared type.
                viewHo.setText(R.id.textpay,bean.getPrice()+"");
                viewHo.setImageUrl(R.id.image,bean.getImg());
                // The coupon decides the discount row. An empty string hides it, and "0" shows the
                // fixed text 免费 (free). Any other value, such as "5", is shown as it is.
                if (bean.getCoupon().equals("")){
                    viewHo.setVisibility(R.id.lldiscount,View.GONE);
                }else {
                    if (bean.getCoupon().equals("0")){
                        viewHo.setText(R.id.disconunt,"免费");
                    }else{
                        viewHo.setText(R.id.disconunt,bean.getCoupon()+"");
                    }
                    viewHo.setVisibility(R.id.lldiscount,View.VISIBLE);
                }

                viewHo.setText(R.id.texttime,bean.getExpireat());
            }

            @Override
            public int builderView(LayoutInflater inflater) {
                return R.layout.adapter_service1;
            }
        };
        listview.setAdapter(adapter1);
    }



    @OnClick({R.id.rltnoservice, R.id.rlthasservice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rltnoservice:
                listview.setAdapter(adapter1);
                break;
            case R.id.rlthasservice:
                listview.setAdapter(adapter2);
                break;
        }
    }
}
