/*
 * Shows one order's face-feature assessment and lets the user set an outline and a texture for
 * five features before saving. initData fetches the order by the "id" extra. Gson fills model for
 * the profile part (avatar, description, remark, two photos, preferred style), while the raw
 * order_info object in jsonObject drives the five feature rows. Tapping a row opens
 * FaceDetailActivity with a request code from 1000 to 1004, and onActivityResult writes the
 * returned codes into that row's labels. The on-screen labels are the only store of the current
 * choices: setNexts reads them back, turns them into 0/1/2 codes, posts them and then moves on to
 * ProposeHairActivity.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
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
import cn.pelnorio.beautyassistant.commonactivity.ShowbigpicActivity;
import cn.pelnorio.beautyassistant.commonactivity.YzjWebviewActivity;
import cn.pelnorio.beautyassistant.third.adapter.FaceImgaeAdapter;
import cn.pelnorio.beautyassistant.third.model.FaceJudgeModel;
import cn.pelnorio.beautyassistant.uicomponent.CircleImageView;
import cn.pelnorio.beautyassistant.utils.TotalUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The five feature rows are, in order, face, eye, nose, mouse and lower_jaw. View fields without a
 * suffix belong to face, and suffixes 1 to 4 belong to the other four rows in that order.
 */
public class FaceJudgeActivity extends BaseActivity {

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
    @Bind(R.id.gridview)
    GridView mGridview;
    @Bind(R.id.description)
    TextView mDescription;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.blue_icon)
    ImageView mBlueIcon;
    @Bind(R.id.avator)
    CircleImageView mAvator;
    @Bind(R.id.auth_text)
    TextView mAuthText;
    @Bind(R.id.auth_line)
    ImageView mAuthLine;
    @Bind(R.id.auth_vet_line9)
    View mAuthVetLine9;
    @Bind(R.id.supplement)
    TextView mSupplement;
    @Bind(R.id.type)
    TextView mType;
    @Bind(R.id.textView5)
    TextView mTextView5;
    @Bind(R.id.icon)
    ImageView mIcon;
    @Bind(R.id.texttype)
    TextView mTexttype;
    /**
     * Outline label of the face row. It holds "曲", "中" or "直" once judged and "未" before that.
     * setNexts parses this exact text, so changing these labels also changes what gets saved.
     */
    @Bind(R.id.lunkuo)
    TextView mLunkuo;
    @Bind(R.id.auth_vet_line)
    View mAuthVetLine;
    @Bind(R.id.zhigang)
    TextView mZhigang;
    /**
     * Texture label of the face row, holding "柔", "中" or "硬", or "未" when not judged. Note that
     * "中" is used by both the outline and the texture labels.
     */
    @Bind(R.id.feel)
    TextView mFeel;
    /**
     * Status label of the face row. It shows "未判断" in the accent colour until the row is judged,
     * then "已判断" in grey.
     */
    @Bind(R.id.state)
    TextView mState;
    @Bind(R.id.righticon)
    ImageView mRighticon;
    @Bind(R.id.icon1)
    ImageView mIcon1;
    @Bind(R.id.texttype1)
    TextView mTexttype1;
    @Bind(R.id.lunkuo1)
    TextView mLunkuo1;
    @Bind(R.id.auth_vet_line1)
    View mAuthVetLine1;
    @Bind(R.id.zhigang1)
    TextView mZhigang1;
    @Bind(R.id.feel1)
    TextView mFeel1;
    @Bind(R.id.state1)
    TextView mState1;
    @Bind(R.id.righticon1)
    ImageView mRighticon1;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.icon2)
    ImageView mIcon2;
    @Bind(R.id.texttype2)
    TextView mTexttype2;
    @Bind(R.id.lunkuo2)
    TextView mLunkuo2;
    @Bind(R.id.auth_vet_line2)
    View mAuthVetLine2;
    @Bind(R.id.zhigang2)
    TextView mZhigang2;
    @Bind(R.id.feel2)
    TextView mFeel2;
    @Bind(R.id.state2)
    TextView mState2;
    @Bind(R.id.righticon2)
    ImageView mRighticon2;
    @Bind(R.id.icon3)
    ImageView mIcon3;
    @Bind(R.id.texttype3)
    TextView mTexttype3;
    @Bind(R.id.lunkuo3)
    TextView mLunkuo3;
    @Bind(R.id.auth_vet_line3)
    View mAuthVetLine3;
    @Bind(R.id.zhigang3)
    TextView mZhigang3;
    @Bind(R.id.feel3)
    TextView mFeel3;
    @Bind(R.id.state3)
    TextView mState3;
    @Bind(R.id.righticon3)
    ImageView mRighticon3;
    @Bind(R.id.icon4)
    ImageView mIcon4;
    @Bind(R.id.texttype4)
    TextView mTexttype4;
    @Bind(R.id.lunkuo4)
    TextView mLunkuo4;
    @Bind(R.id.auth_vet_line4)
    View mAuthVetLine4;
    @Bind(R.id.zhigang4)
    TextView mZhigang4;
    @Bind(R.id.feel4)
    TextView mFeel4;
    @Bind(R.id.state4)
    TextView mState4;
    @Bind(R.id.righticon4)
    ImageView mRighticon4;
    @Bind(R.id.nexts)
    TextView mNexts;

    /**
     * Holds the whole first reply as parsed by Gson. It stays null until a reply with status "1"
     * is handled.
     */
    private FaceJudgeModel model;
    /**
     * Holds exactly two URLs: the face photo at index 0 and the life photo at index 1. The grid
     * and the big-picture viewer both index into this list.
     */
    private List<String> imagelists;
    /**
     * Order id taken from the launching intent. It is sent as need_id in both requests and is
     * appended to the detail page path.
     */
    private String id;
    /**
     * Raw order_info object from the first reply. Each of the five feature keys holds either an
     * empty string for a feature not yet judged, or an object with outline and texture codes.
     */
    private JSONObject jsonObject;
    /**
     * Stays null until setData runs. onViewClicked checks it before any row tap, because every row
     * jump reads the face photo from it.
     */
    private FaceJudgeModel.OrderInfoBean bean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_facejudge;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    /**
     * mGridview has no adapter until setData runs, so no item can be tapped before imagelists
     * exists. The tapped position indexes imagelists directly.
     */
    @Override
    protected void initListener() {
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FaceJudgeActivity.this,ShowbigpicActivity.class);
                // The cast holds because setData always creates imagelists as an ArrayList, which
                // implements Serializable.
                intent.putExtra("showlist", (Serializable) imagelists);
                intent.putExtra("position",position);
                intent.putExtra("from","yzj");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading indicator is shown before the request is sent, and closePic in the response
        // listener hides it again.
        setTitle("五官诊断");
        loadPic();
        id = getIntent().getStringExtra("id");
        requestMesseage1("app/zd/first", TotalUtils.createMap(new String[]{"need_id"}, new Object[]{id}), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    // Only status "1" counts as success. Any other status shows the "请求失败" toast
                    // and leaves the rows as the layout defines them.
                    if (object.getString("status").equals("1")) {
                        jsonObject = object.getJSONObject("order_info");
                        // Gson parses the whole reply, not just order_info. setData reaches the
                        // order fields through getOrder_info.
                        model = new Gson().fromJson(object.toString(),FaceJudgeModel.class);
                        // setData runs before setFaceResult. That way bean, the photos and the
                        // profile text are already in place if setFaceResult throws on a missing
                        // feature key, and the rows stay clickable.
                        setData();
                        setFaceResult();
                    } else {
                        toast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // closePic sits outside the try, so the indicator closes after success, after a
                // non-"1" status and after any exception inside the try.
                closePic();
            }
        });
    }
    /**
     * Fills the profile part of the screen from order_info and stores bean, which the row taps
     * depend on.
     */
    private void setData(){
        bean = model.getOrder_info();

        ImageLoader.getInstance().displayImage(bean.getHeadimgurl(), mAvator);
        //设置病情描述
        mDescription.setText(bean.getNeed_info());
        //设置补充说明
        mSupplement.setText(bean.getRemark());
        //设置gridview
        imagelists = new ArrayList<>();
        // The order of these two adds fixes the positions that grid taps report: 0 is the face
        // photo and 1 is the life photo.
        imagelists.add(bean.getFace_img());
        imagelists.add(bean.getLife_img());
        mGridview.setAdapter(new FaceImgaeAdapter(FaceJudgeActivity.this, imagelists));
        //设置偏好风格
        String str = "偏好显示TA可能喜欢<font color='#41cec7'>" + bean.getBeauty() + "</font>风格";
        // Html.fromHtml renders the font tag, so only the style name shows in the #41cec7 accent
        // colour. The value from getBeauty is inserted as is, so any markup it contains is
        // rendered too.
        mType.setText(Html.fromHtml(str));

    }
    /**
     * Handles all eight tappable ids that the binder wires up. The five row ids each open the
     * detail screen for one feature.
     */
    @OnClick({R.id.nexts, R.id.detail, R.id.textView4, R.id.llone, R.id.lltwo, R.id.llthree, R.id.llfour, R.id.llfive})
    public void onViewClicked(View view) {
        // The feature rows need the order's face photo, which comes with the first reply.
        if (bean == null && view.getId() != R.id.textView4 && view.getId() != R.id.nexts) {
            return;
        }
        // Only the row cases read bean. The textView4 and nexts cases use only id and the labels,
        // which is why the guard above lets them through before the first reply.
        switch (view.getId()) {
            case R.id.textView4:
                // Opens the order's detail page inside the web view using the order id. No request
                // code is passed, so nothing is expected back in onActivityResult.
                jump(YzjWebviewActivity.class, new String[]{"url"}, new Object[]{"/app/zd/detailed/" + id},null);
                break;
            case R.id.nexts:
                setNexts();
                break;
            case R.id.llone:
                // Example: if the face row was loaded as outline "0" and texture "2", mLunkuo
                // reads "曲" and mFeel reads "硬", and both labels are sent as extras. Unjudged rows
                // show "未", which is also non-empty. The two-extra form is used only while a label
                // is still empty.
                if(!getText(mLunkuo).equals("") && !getText(mFeel).equals("")){
                    // 1000 is the value onActivityResult matches to update the face row. The other
                    // rows use 1001 to 1004 in the same order, and each number must stay paired
                    // with its row on both sides.
                    jump(FaceDetailActivity.class, new String[]{"name", "image", "outline", "texture"}, new Object[]{"脸型", bean.getFace_img(), getText(mLunkuo), getText(mFeel) }, 1000);
                }else {
                    jump(FaceDetailActivity.class, new String[]{"name","image"}, new Object[]{"脸型",bean.getFace_img()},1000);

                }
                break;
            case R.id.lltwo:
                if(!getText(mLunkuo1).equals("") && !getText(mFeel1).equals("")){
                    // Same pattern for the eye row, with request code 1001 matched in
                    // onActivityResult.
                    jump(FaceDetailActivity.class, new String[]{"name", "image", "outline", "texture"}, new Object[]{"眼睛", bean.getFace_img(), getText(mLunkuo1), getText(mFeel1) }, 1001);

                }else {
                    jump(FaceDetailActivity.class, new String[]{"name","image"}, new Object[]{"眼睛",bean.getFace_img()},1001);
                }
                break;
            case R.id.llthree:
                if(!getText(mLunkuo2).equals("") && !getText(mFeel2).equals("")){
                    // Same pattern for the nose row, with request code 1002.
                    jump(FaceDetailActivity.class, new String[]{"name", "image", "outline", "texture"}, new Object[]{"鼻子", bean.getFace_img(), getText(mLunkuo2), getText(mFeel2) }, 1002);

                }else {
                    jump(FaceDetailActivity.class, new String[]{"name","image"}, new Object[]{"鼻子",bean.getFace_img()},1002);

                }
                break;
            case R.id.llfour:
                if(!getText(mLunkuo3).equals("") && !getText(mFeel3).equals("")){
                    // Same pattern for the mouse row, with request code 1003.
                    jump(FaceDetailActivity.class, new String[]{"name", "image", "outline", "texture"}, new Object[]{"嘴巴", bean.getFace_img(), getText(mLunkuo3), getText(mFeel3) }, 1003);

                }else {
                    jump(FaceDetailActivity.class, new String[]{"name","image"}, new Object[]{"嘴巴",bean.getFace_img()},1003);
                }
                break;
            case R.id.llfive:
                if(!getText(mLunkuo4).equals("") && !getText(mFeel4).equals("")){
                    // Same pattern for the lower_jaw row, with request code 1004.
                    jump(FaceDetailActivity.class, new String[]{"name", "image", "outline", "texture"}, new Object[]{"下颌", bean.getFace_img(), getText(mLunkuo4), getText(mFeel4) }, 1004);

                }else {
                    jump(FaceDetailActivity.class, new String[]{"name","image"}, new Object[]{"下颌",bean.getFace_img()},1004);
                }
                break;
        }
    }

    /**
     * Reads the five rows' labels and turns them back into codes, giving "0"/"1"/"2" for outline
     * and for texture. The result is posted as one JSON object keyed by feature, so the saved
     * values round-trip through setFaceResult on the next load.
     */
    private void setNexts() {
        try {
            JSONObject firstobject = new JSONObject();
            // The loop with one branch per index is equivalent to five blocks run in order: i=0
            // face, 1 eye, 2 nose, 3 mouse, 4 lower_jaw.
            for (int i = 0; i < 5; i++) {
                if (i == 0) {
                    JSONObject object = new JSONObject();
                    // A code is written only when the label matches one of the three known values.
                    // An unjudged row showing "未" therefore contributes an empty object for its
                    // feature.
                    if (getText(mLunkuo).equals("曲")) {
                        object.put("outline", "0");
                    } else if (getText(mLunkuo).equals("中")) {
                        object.put("outline", "1");
                    } else if (getText(mLunkuo).equals("直")) {
                        object.put("outline", "2");
                    }
                    // Example: mLunkuo "曲" with mFeel "硬" produces {"outline":"0","texture":"2"}
                    // under "face".
                    if (getText(mFeel).equals("柔")) {
                        object.put("texture", "0");
                    } else if (getText(mFeel).equals("中")) {
                        object.put("texture", "1");
                    } else if (getText(mFeel).equals("硬")) {
                        object.put("texture", "2");
                    }
                    // These feature keys are the same ones setFaceResult reads from order_info, so
                    // renaming a key on one side alone breaks the round-trip.
                    firstobject.put("face", object);
                } else if (i == 1) {
                    JSONObject object = new JSONObject();
                    if (getText(mLunkuo1).equals("曲")) {
                        object.put("outline", "0");
                    } else if (getText(mLunkuo1).equals("中")) {
                        object.put("outline", "1");
                    } else if (getText(mLunkuo1).equals("直")) {
                        object.put("outline", "2");
                    }
                    if (getText(mFeel1).equals("柔")) {
                        object.put("texture", "0");
                    } else if (getText(mFeel1).equals("中")) {
                        object.put("texture", "1");
                    } else if (getText(mFeel1).equals("硬")) {
                        object.put("texture", "2");
                    }
                    firstobject.put("eye", object);
                } else if (i == 2) {
                    JSONObject object = new JSONObject();
                    if (getText(mLunkuo2).equals("曲")) {
                        object.put("outline", "0");
                    } else if (getText(mLunkuo2).equals("中")) {
                        object.put("outline", "1");
                    } else if (getText(mLunkuo2).equals("直")) {
                        object.put("outline", "2");
                    }
                    if (getText(mFeel2).equals("柔")) {
                        object.put("texture", "0");
                    } else if (getText(mFeel2).equals("中")) {
                        object.put("texture", "1");
                    } else if (getText(mFeel2).equals("硬")) {
                        object.put("texture", "2");
                    }
                    firstobject.put("nose", object);
                } else if (i == 3) {
                    JSONObject object = new JSONObject();
                    if (getText(mLunkuo3).equals("曲")) {
                        object.put("outline", "0");
                    } else if (getText(mLunkuo3).equals("中")) {
                        object.put("outline", "1");
                    } else if (getText(mLunkuo3).equals("直")) {
                        object.put("outline", "2");
                    }
                    if (getText(mFeel3).equals("柔")) {
                        object.put("texture", "0");
                    } else if (getText(mFeel3).equals("中")) {
                        object.put("texture", "1");
                    } else if (getText(mFeel3).equals("硬")) {
                        object.put("texture", "2");
                    }
                    // "mouse" is spelled exactly as setFaceResult reads it for this row, so the
                    // saved value lands under the key the load path expects.
                    firstobject.put("mouse", object);
                } else if (i == 4) {
                    JSONObject object = new JSONObject();
                    if (getText(mLunkuo4).equals("曲")) {
                        object.put("outline", "0");
                    } else if (getText(mLunkuo4).equals("中")) {
                        object.put("outline", "1");
                    } else if (getText(mLunkuo4).equals("直")) {
                        object.put("outline", "2");
                    }
                    if (getText(mFeel4).equals("柔")) {
                        object.put("texture", "0");
                    } else if (getText(mFeel4).equals("中")) {
                        object.put("texture", "1");
                    } else if (getText(mFeel4).equals("硬")) {
                        object.put("texture", "2");
                    }
                    firstobject.put("lower_jaw", object);
                }
            }
            // The whole feature object is sent as a single JSON string in the "wuguan" parameter,
            // alongside need_id.
            Map<String, String> map = TotalUtils.createMap(new String[]{"wuguan", "need_id"}, new Object[]{firstobject.toString(), id});
            requestMesseage1("app/zd/firstsave", map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    try {
                        if (object.getString("status").equals("1")) {
                            // On success the user moves on, and the same need_id is carried into
                            // ProposeHairActivity.
                            jump(ProposeHairActivity.class,new String[]{"need_id"},new Object[]{id},null);
                        } else {
                            toast("请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches JSONException from the put calls. If one is thrown, nothing is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, for example when the detail screen closes without setting a result,
        // the row keeps its previous labels.
        if(data != null){
            String outline = data.getStringExtra("outline");
            String texture = data.getStringExtra("texture");
            // The request code picks the row. Example: code 1002 with outline "2" and texture "0"
            // sets mLunkuo2 to "直" and mFeel2 to "柔", and marks that row judged.
            if (requestCode == 1000) {
                if (outline.equals("0")) {
                    setTexts(mLunkuo, "曲");
                } else if (outline.equals("1")) {
                    setTexts(mLunkuo, "中");
                } else if (outline.equals("2")) {
                    setTexts(mLunkuo, "直");
                }
                if (texture.equals("0")) {
                    setTexts(mFeel, "柔");
                } else if (texture.equals("1")) {
                    setTexts(mFeel, "中");
                } else if (texture.equals("2")) {
                    setTexts(mFeel, "硬");
                }
                // Applies the same judged styling that setFaceResult uses (grey status, dark
                // labels), so a row looks identical whether its values came from the server or
                // from the detail screen.
                setTexts(mState, "已判断");
                setTextColor(mState, Color.parseColor("#C1C1C1"));
                setTextColor(mLunkuo, Color.parseColor("#333333"));
                setTextColor(mFeel, Color.parseColor("#333333"));
            } else if (requestCode == 1001) {
                if (outline.equals("0")) {
                    setTexts(mLunkuo1, "曲");
                } else if (outline.equals("1")) {
                    setTexts(mLunkuo1, "中");
                } else if (outline.equals("2")) {
                    setTexts(mLunkuo1, "直");
                }
                if (texture.equals("0")) {
                    setTexts(mFeel1, "柔");
                } else if (texture.equals("1")) {
                    setTexts(mFeel1, "中");
                } else if (texture.equals("2")) {
                    setTexts(mFeel1, "硬");
                }
                setTexts(mState1, "已判断");
                setTextColor(mState1, Color.parseColor("#C1C1C1"));
                setTextColor(mLunkuo1, Color.parseColor("#333333"));
                setTextColor(mFeel1, Color.parseColor("#333333"));
            } else if (requestCode == 1002) {
                if (outline.equals("0")) {
                    setTexts(mLunkuo2, "曲");
                } else if (outline.equals("1")) {
                    setTexts(mLunkuo2, "中");
                } else if (outline.equals("2")) {
                    setTexts(mLunkuo2, "直");
                }
                if (texture.equals("0")) {
                    setTexts(mFeel2, "柔");
                } else if (texture.equals("1")) {
                    setTexts(mFeel2, "中");
                } else if (texture.equals("2")) {
                    setTexts(mFeel2, "硬");
                }
                setTexts(mState2, "已判断");
                setTextColor(mState2, Color.parseColor("#C1C1C1"));
                setTextColor(mLunkuo2, Color.parseColor("#333333"));
                setTextColor(mFeel2, Color.parseColor("#333333"));
            } else if (requestCode == 1003) {
                if (outline.equals("0")) {
                    setTexts(mLunkuo3, "曲");
                } else if (outline.equals("1")) {
                    setTexts(mLunkuo3, "中");
                } else if (outline.equals("2")) {
                    setTexts(mLunkuo3, "直");
                }
                if (texture.equals("0")) {
                    setTexts(mFeel3, "柔");
                } else if (texture.equals("1")) {
                    setTexts(mFeel3, "中");
                } else if (texture.equals("2")) {
                    setTexts(mFeel3, "硬");
                }
                setTexts(mState3, "已判断");
                setTextColor(mState3, Color.parseColor("#C1C1C1"));
                setTextColor(mLunkuo3, Color.parseColor("#333333"));
                setTextColor(mFeel3, Color.parseColor("#333333"));
            } else if (requestCode == 1004) {
                if (outline.equals("0")) {
                    setTexts(mLunkuo4, "曲");
                } else if (outline.equals("1")) {
                    setTexts(mLunkuo4, "中");
                } else if (outline.equals("2")) {
                    setTexts(mLunkuo4, "直");
                }
                if (texture.equals("0")) {
                    setTexts(mFeel4, "柔");
                } else if (texture.equals("1")) {
                    setTexts(mFeel4, "中");
                } else if (texture.equals("2")) {
                    setTexts(mFeel4, "硬");
                }
                setTexts(mState4, "已判断");
                setTextColor(mState4, Color.parseColor("#C1C1C1"));
                setTextColor(mLunkuo4, Color.parseColor("#333333"));
                setTextColor(mFeel4, Color.parseColor("#333333"));
            }
        }

    }

    /**
     * For each feature key in order_info, an empty string marks the row unjudged with "未"
     * placeholders. Otherwise the row's outline and texture codes become labels. A missing key or
     * a value that is neither "" nor an object throws JSONException up to initData's catch, which
     * leaves later rows as the layout defines them.
     */
    private void  setFaceResult() throws JSONException {
        //设置face
        if (jsonObject.get("face").toString().equals("")){
            // Placeholders are grey and the status uses the accent colour, the reverse of the
            // judged styling, so unjudged rows stand out.
            setTexts(mLunkuo,"未");
            setTexts(mFeel,"未");
            setTexts(mState,"未判断");
            setTextColor(mState,Color.parseColor("#41CEC7"));
            setTextColor(mLunkuo,Color.parseColor("#C1C1C1"));
            setTextColor(mFeel,Color.parseColor("#C1C1C1"));

        }else{
            // The codes are read through toString, so the numeric 0 and the string "0" both match
            // the comparisons below.
            String outline = jsonObject.getJSONObject("face").get("outline").toString();
            String texture = jsonObject.getJSONObject("face").get("texture").toString();
            // A code outside "0" to "2" leaves that label unchanged, yet the row's status still
            // switches to "已判断" below.
            if (outline.equals("0")){
                setTexts(mLunkuo,"曲");
            }else if (outline.equals("1")){
                setTexts(mLunkuo,"中");
            }else if (outline.equals("2")){
                setTexts(mLunkuo,"直");
            }

            if (texture.equals("0")){
                setTexts(mFeel,"柔");
            }else if (texture.equals("1")){
                setTexts(mFeel,"中");
            }else if (texture.equals("2")){
                setTexts(mFeel,"硬");
            }

            setTexts(mState,"已判断");
            setTextColor(mState,Color.parseColor("#C1C1C1"));
            setTextColor(mLunkuo,Color.parseColor("#333333"));
            setTextColor(mFeel,Color.parseColor("#333333"));

        }
        //设置eye
        if (jsonObject.get("eye").toString().equals(""))
        {
            setTexts(mLunkuo1,"未");
            setTexts(mFeel1,"未");
            setTexts(mState1,"未判断");
            setTextColor(mState1,Color.parseColor("#41CEC7"));
            setTextColor(mLunkuo1,Color.parseColor("#C1C1C1"));
            setTextColor(mFeel1,Color.parseColor("#C1C1C1"));

        }else{
            // Eye row: the same handling as face, writing into the suffix-1 views.
            String outline = jsonObject.getJSONObject("eye").get("outline").toString();
            String texture = jsonObject.getJSONObject("eye").get("texture").toString();
            if (outline.equals("0")){
                setTexts(mLunkuo1,"曲");
            }else if (outline.equals("1")){
                setTexts(mLunkuo1,"中");
            }else if (outline.equals("2")){
                setTexts(mLunkuo1,"直");
            }

            if (texture.equals("0")){
                setTexts(mFeel1,"柔");
            }else if (texture.equals("1")){
                setTexts(mFeel1,"中");
            }else if (texture.equals("2")){
                setTexts(mFeel1,"硬");
            }

            setTexts(mState1,"已判断");
            setTextColor(mState1,Color.parseColor("#C1C1C1"));
            setTextColor(mLunkuo1,Color.parseColor("#333333"));
            setTextColor(mFeel1,Color.parseColor("#333333"));

        }

        //设置nose
        if (jsonObject.get("nose").toString().equals("")){
            setTexts(mLunkuo2,"未");
            setTexts(mFeel2,"未");
            setTexts(mState2,"未判断");
            setTextColor(mState2,Color.parseColor("#41CEC7"));
            setTextColor(mLunkuo2,Color.parseColor("#C1C1C1"));
            setTextColor(mFeel2,Color.parseColor("#C1C1C1"));
        }else{
            // Nose row: the same handling, writing into the suffix-2 views.
            String outline = jsonObject.getJSONObject("nose").get("outline").toString();
            String texture = jsonObject.getJSONObject("nose").get("texture").toString();
            if (outline.equals("0")){
                setTexts(mLunkuo2,"曲");
            }else if (outline.equals("1")){
                setTexts(mLunkuo2,"中");
            }else if (outline.equals("2")){
                setTexts(mLunkuo2,"直");
            }

            if (texture.equals("0")){
                setTexts(mFeel2,"柔");
            }else if (texture.equals("1")){
                setTexts(mFeel2,"中");
            }else if (texture.equals("2")){
                setTexts(mFeel2,"硬");
            }

            setTexts(mState2,"已判断");
            setTextColor(mState2,Color.parseColor("#C1C1C1"));
            setTextColor(mLunkuo2,Color.parseColor("#333333"));
            setTextColor(mFeel2,Color.parseColor("#333333"));

        }

        //设置mouse
        if (jsonObject.get("mouse").toString().equals("")){
            setTexts(mLunkuo3,"未");
            setTexts(mFeel3,"未");
            setTexts(mState3,"未判断");
            setTextColor(mState3,Color.parseColor("#41CEC7"));
            setTextColor(mLunkuo3,Color.parseColor("#C1C1C1"));
            setTextColor(mFeel3,Color.parseColor("#C1C1C1"));

        }else{
            // Mouth row, stored under the "mouse" key, writing into the suffix-3 views.
            String outline = jsonObject.getJSONObject("mouse").get("outline").toString();
            String texture = jsonObject.getJSONObject("mouse").get("texture").toString();
            if (outline.equals("0")){
                setTexts(mLunkuo3,"曲");
            }else if (outline.equals("1")){
                setTexts(mLunkuo3,"中");
            }else if (outline.equals("2")){
                setTexts(mLunkuo3,"直");
            }

            if (texture.equals("0")){
                setTexts(mFeel3,"柔");
            }else if (texture.equals("1")){
                setTexts(mFeel3,"中");
            }else if (texture.equals("2")){
                setTexts(mFeel3,"硬");
            }

            setTexts(mState3,"已判断");
            setTextColor(mState3,Color.parseColor("#C1C1C1"));
            setTextColor(mLunkuo3,Color.parseColor("#333333"));
            setTextColor(mFeel3,Color.parseColor("#333333"));

        }

        //设置lower_jaw
        if (jsonObject.get("lower_jaw").toString().equals("")) {
            setTexts(mLunkuo4,"未");
            setTexts(mFeel4,"未");
            setTexts(mState4,"未判断");
            setTextColor(mState4,Color.parseColor("#41CEC7"));
            setTextColor(mLunkuo4,Color.parseColor("#C1C1C1"));
            setTextColor(mFeel4,Color.parseColor("#C1C1C1"));

        }else{
            // Lower-jaw row, the last of the five, writing into the suffix-4 views.
            String outline = jsonObject.getJSONObject("lower_jaw").get("outline").toString();
            String texture = jsonObject.getJSONObject("lower_jaw").get("texture").toString();
            if (outline.equals("0")){
                setTexts(mLunkuo4,"曲");
            }else if (outline.equals("1")){
                setTexts(mLunkuo4,"中");
            }else if (outline.equals("2")){
                setTexts(mLunkuo4,"直");
            }

            if (texture.equals("0")){
                setTexts(mFeel4,"柔");
            }else if (texture.equals("1")){
                setTexts(mFeel4,"中");
            }else if (texture.equals("2")){
                setTexts(mFeel4,"硬");
            }

            setTexts(mState4,"已判断");
            setTextColor(mState4,Color.parseColor("#C1C1C1"));
            setTextColor(mLunkuo4,Color.parseColor("#333333"));
            setTextColor(mFeel4,Color.parseColor("#333333"));

        }


    }

}
