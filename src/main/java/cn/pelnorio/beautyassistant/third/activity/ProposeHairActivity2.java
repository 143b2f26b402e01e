/*
 * Screen with star bars, two tag flow layouts and three images sized from the screen width;
 * tapping otheradd opens SurplusHairActivity. It extends BaseActivity, giving the layout id
 * through setContentViewId and its setup through initViews and initData. initViews calls
 * ButterKnife.bind before it reads any @Bind field. Taps on otheradd and refresh2 reach
 * onViewClicked through the listeners set by the ViewBinder.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import cn.pelnorio.beautyassistant.uicomponent.StarBar;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class ProposeHairActivity2 extends BaseActivity {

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
    @Bind(R.id.icon1)
    ImageView mIcon1;
    @Bind(R.id.icontext)
    TextView mIcontext;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.blue_icon)
    ImageView mBlueIcon;
    @Bind(R.id.starBar)
    StarBar mStarBar;
    @Bind(R.id.refresh)
    LinearLayout mRefresh;
    @Bind(R.id.starBar1)
    StarBar mStarBar1;
    @Bind(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.llAdd)
    LinearLayout mLlAdd;
    @Bind(R.id.refresh1)
    LinearLayout mRefresh1;
    @Bind(R.id.starBar2)
    StarBar mStarBar2;
    @Bind(R.id.flowlayout2)
    TagFlowLayout mFlowlayout2;
    @Bind(R.id.llAdd2)
    LinearLayout mLlAdd2;
    @Bind(R.id.refresh2)
    LinearLayout mRefresh2;
    @Bind(R.id.otheradd)
    LinearLayout mOtheradd;
    @Bind(R.id.nexts)
    TextView mNexts;
    @Bind(R.id.leftimage)
    ImageView mLeftimage;
    @Bind(R.id.topimage)
    ImageView mTopimage;
    @Bind(R.id.bottomimage)
    ImageView mBottomimage;
    @Bind(R.id.rltImage)
    RelativeLayout rltImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews calls bind as well; each call reassigns the same fields to the views found at
        // that moment.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_proposehair2;
    }

    @Override
    protected void initViews() {

        ButterKnife.bind(this);
        // The first star bar gets a mark of 3 and has its public starCount field written directly.
        // The other two bars only get their isTouch field set.
        mStarBar.setStarMark(3);
        mStarBar.starCount = 3;
        mStarBar1.isTouch = true;
        mStarBar2.isTouch = true;

        // Size the images relative to the screen width
        DisplayMetrics metrics = TotalUtils.getDisplayMetrics(this);
        // Each image is made square from the screen width. Multiplying before dividing keeps the
        // ratio, since 43 / 68 alone would truncate to 0 in integer math. On a 1080 px wide screen
        // this gives 1080 * 43 / 68 = 682 px.
        ViewGroup.LayoutParams para = mLeftimage.getLayoutParams();
        para.height = metrics.widthPixels * 43 / 68;
        para.width = metrics.widthPixels * 43 / 68;
        // Passing the changed params back through setLayoutParams makes the view request a new
        // layout with the new size.
        mLeftimage.setLayoutParams(para);

        // Top and bottom images share the 21/68 ratio. On a 1080 px screen each is 1080 * 21 / 68
        // = 333 px, so the two together (666 px) come a little short of the left image's 682 px.
        ViewGroup.LayoutParams para1 = mTopimage.getLayoutParams();
        para1.height = metrics.widthPixels * 21 / 68;
        para1.width = metrics.widthPixels * 21 / 68;
        mTopimage.setLayoutParams(para1);

        ViewGroup.LayoutParams para2 = mBottomimage.getLayoutParams();
        para2.height = metrics.widthPixels * 21 / 68;
        para2.width = metrics.widthPixels * 21 / 68;
        mBottomimage.setLayoutParams(para2);


    }

    @Override
    protected void initData() {
        setTitle("推荐发型");
    }


    @OnClick({R.id.otheradd, R.id.refresh2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.otheradd:
                // Opens SurplusHairActivity through BaseActivity's jump, passing null for its
                // other three arguments.
                jump(SurplusHairActivity.class, null, null, null);
                break;
            case R.id.refresh2:
                break;
        }
    }
}
