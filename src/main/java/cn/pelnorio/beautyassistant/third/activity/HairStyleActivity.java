/*
 * Shows a hairstyle library screen: a grid of entries from mList and two header rows, rltOne and
 * rltTwo, that each open a drop-down list popup over a translucent overlay. onViewClicked records
 * in clickOne which row was tapped, and showListPopup, its row adapter, item listener and dismiss
 * listener all read that flag to pick the label, arrow icon and Hawk key. The chosen entry is
 * stored in Hawk under firstpopposition or secondpopposition so that reopening a popup marks it,
 * and onDestroy clears both keys.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.third.adapter.FaceImgaeAdapter;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.listviewUtils.MyAdapter;
import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型库
 */

public class HairStyleActivity extends BaseActivity {


    @Bind(R.id.right_title)
    TextView mRightTitle;
    @Bind(R.id.textalpa)
    TextView textalpa;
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
    @Bind(R.id.llgrid)
    RelativeLayout llgrid;
    @Bind(R.id.base_frameLayout)
    FrameLayout mBaseFrameLayout;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.text0)
    TextView mText0;
    @Bind(R.id.rltOne)
    RelativeLayout mRltOne;
    @Bind(R.id.text1)
    TextView mText1;
    @Bind(R.id.rltTwo)
    RelativeLayout mRltTwo;
    @Bind(R.id.gridview)
    GridView mGridview;
    @Bind(R.id.down1)
    ImageView mDown1;
    @Bind(R.id.down2)
    ImageView mDown2;
    @Bind(R.id.text)
    TextView mText;
    /**
     * Seven strings filled in initData; the same list backs the grid and both popups.
     */
    private List<String> mList;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_no_proposehair;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Html.fromHtml turns the two font tags into color spans, so only those two phrases show
        // in #41cec7.
        String text = "请先选择<font color='#41cec7'>风格分类</font>和<font color='#41cec7'>发型长度</font>";

        mText.setText(Html.fromHtml(text));
    }

    @Override
    protected void initData() {
        setTitle("发型库");
        // Builds five entries, fdsfs0 to fdsfs4, then adds two more, for seven in all.
        mList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mList.add("fdsfs" + i);
        }
        mList.add("教科书的飞");
        mList.add("教科");
        mGridview.setAdapter(new FaceImgaeAdapter(this, mList));
    }

    /**
     * True when rltOne opened the current popup, false for rltTwo. The popup's callbacks read the
     * field when they fire, not a copy taken when the popup opened.
     */
    private boolean clickOne = false;

    @OnClick({R.id.rltOne, R.id.rltTwo})
    public void onViewClicked(View view) {
        // The flag is set before showListPopup because that method picks the anchor row and arrow
        // from it.
        switch (view.getId()) {
            case R.id.rltOne:
                clickOne = true;
                showListPopup(mList);
                break;
            case R.id.rltTwo:
                clickOne = false;
                showListPopup(mList);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑框底层弹出一级pop
     *
     * @param list
     */
    private void showListPopup(final List<String> list) {
        //获取屏幕的相关指标
        DisplayMetrics dm = TotalUtils.getDisplayMetrics(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_listview, null);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is half the screen, e.g. 540 px on a 1080 px wide display; parms.height is
        // WRAP_CONTENT, so the height follows the list's content.
        final PopupWindow popupWindow = new PopupWindow(view, dm.widthPixels / 2, parms.height);
        popupWindow.setFocusable(true);
        // A focusable window with a background can receive outside touches and the back key, which
        // lets it close without a row being chosen.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Swaps the arrow to fxk_icon_zk while open. The dismiss listener swaps it back to
        // fxk_icon_zd.
        if (clickOne) {
            popupWindow.showAsDropDown(mRltOne, 0, 0);
            mDown1.setBackgroundResource(R.drawable.fxk_icon_zk);
        } else {
            mDown2.setBackgroundResource(R.drawable.fxk_icon_zk);
            popupWindow.showAsDropDown(mRltTwo, 0, 0);
        }
        // textalpa works as a translucent overlay while the popup is shown. Closing the popup hides
        // it again.
        textalpa.setVisibility(View.VISIBLE);
        textalpa.setAlpha(0.7f);
        // Lightens the popup content itself, separately from the overlay alpha above.
        view.setAlpha(0.9f);

        ListView listview = (ListView) view.findViewById(R.id.listview);
        MyAdapter myAdapter = new MyAdapter(HairStyleActivity.this, list) {
            @Override
            protected void builderData(ViewHolder viewHo, Object obj, int position) {
                // The divider R.id.view is hidden on the first row and shown on the last; for a
                // one-item list the second check runs last, so the divider shows.
                if (position == 0) {
                    viewHo.setVisibility(R.id.view, View.GONE);
                }
                if (position == list.size() - 1) {
                    viewHo.setVisibility(R.id.view, View.VISIBLE);
                }
                viewHo.setText(R.id.text0, list.get(position).toString());
                // Marks with rithticon the row whose text equals the value saved for this popup.
                // With nothing saved, or an empty string as left by onDestroy, row 0 is marked;
                // e.g. after picking fdsfs3, reopening marks row 3 only. A saved value matching no
                // row marks none.
                if (clickOne) {
                    if (Hawk.get("firstpopposition") != null && !Hawk.get("firstpopposition").toString().equals("")) {
                        String intpostion = Hawk.get("firstpopposition");
                        if (intpostion.equals(list.get(position))) {
                            viewHo.setVisibility(R.id.rithticon, View.VISIBLE);
                        } else {
                            viewHo.setVisibility(R.id.rithticon, View.GONE);
                        }
                    } else {
                        if (position == 0) {
                            viewHo.setVisibility(R.id.rithticon, View.VISIBLE);
                        } else {
                            viewHo.setVisibility(R.id.rithticon, View.GONE);
                        }
                    }
                } else {
                    if (Hawk.get("secondpopposition") != null && !Hawk.get("secondpopposition").toString().equals("")) {
                        String intpostion = Hawk.get("secondpopposition");
                        if (intpostion.equals(list.get(position))) {
                            viewHo.setVisibility(R.id.rithticon, View.VISIBLE);
                        } else {
                            viewHo.setVisibility(R.id.rithticon, View.GONE);
                        }
                    } else {
                        if (position == 0) {
                            viewHo.setVisibility(R.id.rithticon, View.VISIBLE);
                        } else {
                            viewHo.setVisibility(R.id.rithticon, View.GONE);
                        }
                    }
                }
            }

            @Override
            public int builderView(LayoutInflater inflater) {
                return R.layout.adapter_dialog_listview;
            }
        };
        listview.setAdapter(myAdapter);
        //条目的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the pick in the row's label and saves the text, not the position, so
                // builderData can compare it with list entries next time.
                if (clickOne) {
                    mText0.setText(list.get(position));
                    Hawk.put("firstpopposition", list.get(position));
                } else {
                    Hawk.put("secondpopposition", list.get(position));
                    mText1.setText(list.get(position));
                }
                // Dismissing runs the dismiss listener, which resets the arrow and hides the
                // overlay.
                popupWindow.dismiss();
            }
        });
        // However the popup closes (a row, a touch outside or the back key), the arrow and the
        // overlay are restored.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时恢复箭头并隐藏遮罩
                if (clickOne) {
                    mDown1.setBackgroundResource(R.drawable.fxk_icon_zd);
                } else {
                    mDown2.setBackgroundResource(R.drawable.fxk_icon_zd);
                }
                textalpa.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both keys to empty strings makes the next visit mark row 0 in each popup, since
        // builderData treats an empty value as no selection.
        Hawk.put("secondpopposition", "");
        Hawk.put("firstpopposition", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the @Bind fields and attaches the onViewClicked listeners on this activity's
        // views.
        ButterKnife.bind(this);
    }
}
