/*
 * Shows a performance summary screen. initData sends one request, and its listener parses the JSON
 * reply into model; setData then copies that record into text views, five progress bars and a line
 * chart. setData runs only after a reply whose status is the string "1"; any other status shows a
 * toast. loadPic and closePic bracket the request.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.third.model.PerformanceModel;
import cn.pelnorio.beautyassistant.utils.ChartUtils;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

import com.android.volley.Response;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PerformanceActivity extends BaseActivity {

  @Bind(R.id.right_title) TextView mRightTitle;
  @Bind(R.id.conversation_title) TextView mConversationTitle;
  @Bind(R.id.backImg) ImageView mBackImg;
  @Bind(R.id.conversation_back) RelativeLayout mConversationBack;
  @Bind(R.id.mytext) TextView mMytext;
  @Bind(R.id.next) TextView mNext;
  @Bind(R.id.llNext) LinearLayout mLlNext;
  @Bind(R.id.detail) LinearLayout mDetail;
  @Bind(R.id.base_frameLayout) FrameLayout mBaseFrameLayout;
  @Bind(R.id.line) View mLine;
  @Bind(R.id.text) TextView mText;
  @Bind(R.id.text0) TextView mText0;
  @Bind(R.id.text1) TextView mText1;
  @Bind(R.id.text2) TextView mText2;
  @Bind(R.id.text3) TextView mText3;
  @Bind(R.id.right) ImageView mRight;
  @Bind(R.id.pingj) TextView mPingj;
  @Bind(R.id.right1) ImageView mRight1;
  @Bind(R.id.pingj1) TextView mPingj1;
  @Bind(R.id.percent) TextView mPercent;
  @Bind(R.id.chart) LineChart mChart;
  @Bind(R.id.comments) TextView mComments;
  @Bind(R.id.means) TextView mMeans;
  @Bind(R.id.prices) TextView mPrices;
  @Bind(R.id.hs) ProgressBar mHs;
  @Bind(R.id.hs1) ProgressBar mHs1;
  @Bind(R.id.hs2) ProgressBar mHs2;
  @Bind(R.id.hs3) ProgressBar mHs3;
  @Bind(R.id.hs4) ProgressBar mHs4;
  @Bind(R.id.user_count) TextView mUserCount;
  @Bind(R.id.timeout_count) TextView mTimeoutCount;
  @Bind(R.id.amount) TextView mAmount;
  @Bind(R.id.wx_user_count) TextView mWxUserCount;
  @Bind(R.id.percent1) TextView mPercent1;
  @Bind(R.id.percent2) TextView mPercent2;
  @Bind(R.id.percent3) TextView mPercent3;
  @Bind(R.id.percent4) TextView mPercent4;
  @Bind(R.id.percent5) TextView mPercent5;
  @Bind(R.id.excuse) LinearLayout mExcuse;

  /**
   * Null until a successful reply is parsed; setData reads it without a null check, so it is only
   * called from that success branch.
   */
  private PerformanceModel model;

  Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  @Override protected int setContentViewId() {
    return R.layout.activity_performance;
  }

  @Override protected void initViews() {
    ButterKnife.bind(this);
  }

  @Override protected void initData() {
    mExcuse.setVisibility(View.VISIBLE);
    loadPic();
    setTitle("业绩");
    requestMesseage1("app/informat/yj", TotalUtils.createNullMap(),
        new Response.Listener<JSONObject>() {
          @Override public void onResponse(JSONObject object) {
            try {
              // getString throws a JSONException when status is absent; that goes to the catch, so
              // no toast is shown, only a stack trace.
              if (object.getString("status").equals("1")) {
                model = new Gson().fromJson(object.toString(), PerformanceModel.class);

                setData();
              } else {
                toast("请求失败");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            // Placed after the try/catch so it runs whether the status check, the parsing or the
            // display step failed with an Exception.
            closePic();
          }
        });
  }

  private void setData() {
    PerformanceModel.AchievementInfoBean bean = model.getAchievement_info();
    mComments.setText("共" + bean.getPraise_count() + "人已评价");
    mMeans.setText("" + bean.getStar());
    mPrices.setText("" + bean.getPrice());

    PerformanceModel.AchievementInfoBean.StarDicBean starDicBean = bean.getStar_dic();

    mHs.setMax(100);
    mHs1.setMax(100);
    mHs2.setMax(100);
    mHs3.setMax(100);
    mHs4.setMax(100);

    // The star values go straight into bars capped at 100, so they are treated as percentages: a
    // star_3 of 40 fills the third bar to 40 and reads "40%".
    mHs.setProgress(starDicBean.getStar_1());
    mHs1.setProgress(starDicBean.getStar_2());
    mHs2.setProgress(starDicBean.getStar_3());
    mHs3.setProgress(starDicBean.getStar_4());
    mHs4.setProgress(starDicBean.getStar_5());

    mPercent1.setText(starDicBean.getStar_1() + "%");
    mPercent2.setText(starDicBean.getStar_2() + "%");
    mPercent3.setText(starDicBean.getStar_3() + "%");
    mPercent4.setText(starDicBean.getStar_4() + "%");
    mPercent5.setText(starDicBean.getStar_5() + "%");
    // Prefixing an empty string turns each value into text, so a numeric value is never passed to
    // setText(int), which would treat it as a string resource id.
    mPercent.setText("" + bean.getRanking());
    mUserCount.setText("" + bean.getUser_count());
    mTimeoutCount.setText("" + bean.getTimeout_count());
    mWxUserCount.setText("" + bean.getWx_user_count());
    mAmount.setText("" + bean.getAmount());

    List<Integer> integerList = model.getAchievement_info().getEveday_order_list();

    List<Entry> values = new ArrayList<>();

    // Takes exactly the first seven daily counts as points with x as the day index: [3, 5, ...]
    // gives (0, 3), (1, 5) and so on. A shorter list throws IndexOutOfBoundsException, which
    // reaches the listener's catch after the text views are already filled.
    for (int i = 0; i < 7; i++) {
      values.add(new Entry(i, integerList.get(i)));
    }
    List<String> lists = model.getAchievement_info().getEveday_list();
    // The chart is set up first, then handed the seven points together with the eveday_list
    // strings.
    ChartUtils.initChart(this, mChart);
    ChartUtils.notifyDataSetChanged(this, mChart, values, lists);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so any layout the base class installs there is in place before
    // the ids are looked up.
    ButterKnife.bind(this);
  }
}
