/*
 * Shows a hairstyle recommendation screen. setContentViewId supplies the layout, initViews binds
 * the widget fields, and initData fills two face grids and then calls setFaceResult. initData
 * relies on initViews having run first, because it uses the bound fields. setFaceResult fills a
 * list and a tag flow layout from five labels. Its click listener keeps selectedTags, an ordered
 * list of at most three tags, and mirrors it into mLlAdd. onViewClicked opens other screens for
 * three of the clickable views.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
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
import cn.pelnorio.beautyassistant.third.adapter.FaceImgaeAdapter;
import cn.pelnorio.beautyassistant.third.adapter.ProposeAdapter;
import cn.pelnorio.beautyassistant.uicomponent.MyListView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐发型
 */
public class ProposeHairActivity extends BaseActivity {

    /**
     * Each annotated field is filled by the generated binder from the id in its annotation and
     * cleared on unbind. Each field's type must match the widget in activity_proposehair.
     */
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
    @Bind(R.id.textView6)
    TextView mTextView6;
    @Bind(R.id.auth_line)
    ImageView mAuthLine;
    @Bind(R.id.auth_vet_line)
    View mAuthVetLine;
    @Bind(R.id.changeone)
    TextView mChangeone;
    @Bind(R.id.rltrefresshone)
    RelativeLayout mRltrefresshone;
    @Bind(R.id.rltchageone)
    RelativeLayout mRltchageone;
    @Bind(R.id.auth_line1)
    ImageView mAuthLine1;
    @Bind(R.id.auth_vet_line1)
    View mAuthVetLine1;
    @Bind(R.id.changeone1)
    TextView mChangeone1;
    @Bind(R.id.rltrefresshtwo)
    RelativeLayout mRltrefresshtwo;
    @Bind(R.id.rltchageone1)
    RelativeLayout mRltchageone1;
    @Bind(R.id.icon1)
    ImageView mIcon1;
    @Bind(R.id.icontext)
    TextView mIcontext;
    @Bind(R.id.resetsuggset)
    TextView mResetsuggset;
    @Bind(R.id.gridview)
    GridView mGridview;
    @Bind(R.id.listview)
    MyListView mListview;
    @Bind(R.id.choose)
    TextView mChoose;
    @Bind(R.id.nexts)
    TextView mNexts;
    @Bind(R.id.icon2)
    ImageView mIcon2;
    @Bind(R.id.icontext1)
    TextView mIcontext1;
    @Bind(R.id.resetsuggset1)
    TextView mResetsuggset1;
    @Bind(R.id.gridview1)
    GridView mGridview1;
    @Bind(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.llAdd)
    LinearLayout mLlAdd;
    @Bind(R.id.suggestno)
    LinearLayout mSuggestno;
    @Bind(R.id.suggestyes)
    LinearLayout mSuggestyes;
    @Bind(R.id.chooseno)
    TextView mChooseno;
    @Bind(R.id.nosuggestno)
    LinearLayout mNosuggestno;
    @Bind(R.id.nosuggestyes)
    LinearLayout mNosuggestyes;

    /**
     * The tag click listener reads labels from this list by position. Both lists stay null until
     * setFaceResult runs.
     */
    private List<String> tags;
    /**
     * Tags currently chosen, in the order they were picked; the click listener caps the list at
     * three entries.
     */
    private List<String> selectedTags;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_proposehair;
    }

    @Override
    protected void initViews() {
        // Fills every @Bind field and attaches the @OnClick handler through the generated binder
        // for this class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        setTitle("推荐发型");
        //脸型
        List<String> list = new ArrayList<>();
        // Five identical entries give each grid five cells. Both grids get their own adapter over
        // the same list instance.
        for (int i = 0; i < 5; i++){
            list.add("fdsfs");
        }
        mGridview.setAdapter(new FaceImgaeAdapter(ProposeHairActivity.this,list));
        mGridview1.setAdapter(new FaceImgaeAdapter(ProposeHairActivity.this,list));

        setFaceResult();
    }

    private void setFaceResult(){
        //标签
        List<String> list = new ArrayList<>();
        // Builds the five labels 标签0 to 标签4, which are shared by the list adapter and the flow
        // layout adapter.
        for (int i =0;i<5;i++){
            list.add("标签"+i);
        }
        ProposeAdapter adapter = new ProposeAdapter(ProposeHairActivity.this,list);
        mListview.setAdapter(adapter);

        // Inflates one TextView per label from adapter_itme_tag. It passes mFlowlayout as parent
        // with attach set to false, so layout params are resolved while the flow layout adds the
        // view itself. The label is also stored as the view's tag.
        mFlowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ProposeHairActivity.this).
                        inflate(R.layout.adapter_itme_tag, mFlowlayout, false);
                tv.setTag(s);
                tv.setText(s);
                return tv;
            }
        });

        //标签点击事件
        tags = new ArrayList<>();
        selectedTags = new ArrayList<>();

        // The click listener indexes this list by the clicked position, so it needs as many
        // entries as the flow layout shows, five here.
        tags.add("dfdsf");
        tags.add("1111");
        tags.add("dfd222sf");
        tags.add("yytr");
        tags.add("dfdtete222sf");

        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                TextView textview = (TextView) view.findViewById(R.id.name);

                // Membership is tested by searching the list's printed form for the label. On a
                // hit, the tag is removed and gets the unselected look, ashape_blue_ff_solid with
                // #41cec7 text.
                if (selectedTags.toString().contains(tags.get(position))) {
                    selectedTags.remove(tags.get(position));
                    view.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
                    textview.setTextColor(Color.parseColor("#41cec7"));
                } else {
                    // The cap is three. With three tags already picked, a further click only shows
                    // a toast and keeps that tag unselected. For example, after picking positions
                    // 0, 1 and 2, tapping 3 leaves selectedTags unchanged at size 3.
                    if (selectedTags.size() == 3) {
                        ProposeHairActivity.this.toast("只能选三个");
                        view.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
                        textview.setTextColor(Color.parseColor("#41cec7"));
                    } else {
                        // The selected look is ashape_blue_line with white text. The label is
                        // appended, so the order of picks is kept.
                        view.setBackgroundResource(R.drawable.ashape_blue_line);
                        textview.setTextColor(Color.parseColor("#ffffff"));
                        selectedTags.add(tags.get(position));
                    }
                }

                // Rebuilt on every click so the row shows exactly selectedTags in pick order; picking
                // positions 0, 2, 1 and then 2 again leaves "dfdsf" then "1111".
                mLlAdd.removeAllViews();
                for (int k = 0; k < selectedTags.size(); k++) {
                    TextView text = new TextView(ProposeHairActivity.this);
                    text.setTextColor(Color.parseColor("#999999"));
                    text.setText(selectedTags.get(k));
                    mLlAdd.addView(text);
                }
                return false;
            }
        });

    }


    /**
     * Receives clicks from the four listed ids through the binder's debounced listeners and
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.choose, R.id.chooseno, R.id.nexts, R.id.rltrefresshtwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case opens another screen through jump, and only the target class differs
            // between them.
            case R.id.nexts:
                jump(OtherProposeActivity.class,null,null,null);
                break;
            case R.id.choose:
                jump(ProposeHairActivity2.class,null,null,null);
                break;
            case R.id.chooseno:
                jump(HairStyleActivity.class,null,null,null);
                break;
        }
    }
}
