/*
 * Screen built from the activity_surplus_hair layout. It overrides BaseActivity's hooks to supply
 * that layout id, bind the annotated fields through ButterKnife and set a fixed title, and it
 * handles taps on two of its views.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SurplusHairActivity extends BaseActivity {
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
    @Bind(R.id.gridview)
    GridView mGridview;
    @Bind(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.llAdd)
    LinearLayout mLlAdd;
    @Bind(R.id.refresh1)
    LinearLayout mRefresh1;
    @Bind(R.id.nexts)
    TextView mNexts;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_surplus_hair;
    }

    @Override
    protected void initViews() {
        // ButterKnife.bind(this) finds the generated SurplusHairActivity$$ViewBinder and fills
        // every @Bind field, so no field can be used before this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTitle("修饰补充");
    }

    @OnClick({R.id.refresh1, R.id.nexts})
    public void onViewClicked(View view) {
        // Both ids reach this method through the binder's listeners, and the switch on getId picks
        // the branch for the view that was tapped.
        switch (view.getId()) {
            case R.id.refresh1:
                break;
            case R.id.nexts:
                break;
        }
    }
}
