/*
 * Lets the user grade a named feature, shown as an image, on two scales: outline through choose0
 * to choose2 and texture through choose3 to choose5. Each tap goes through changeColor, which
 * highlights the chosen button in its group of three and records its index as "0", "1" or "2" in
 * the outline or texture field. Values passed in the intent preselect buttons the same way.
 * Tapping the image opens it in ShowbigpicActivity, and nexts returns both codes to the caller
 * with RESULT_OK once both are set.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.commonactivity.ShowbigpicActivity;
import cn.pelnorio.beautyassistant.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetailActivity extends BaseActivity {


    @Bind(R.id.textView6)
    TextView mTextView6;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.choose0)
    TextView mChoose0;
    @Bind(R.id.choose1)
    TextView mChoose1;
    @Bind(R.id.choose2)
    TextView mChoose2;
    @Bind(R.id.choose3)
    TextView mChoose3;
    @Bind(R.id.choose4)
    TextView mChoose4;
    @Bind(R.id.choose5)
    TextView mChoose5;
    @Bind(R.id.nexts)
    TextView mNexts;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_face_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    /**
     * Image reference from the intent, kept so the click handler can hand it to the large-picture
     * viewer.
     */
    private String image;

    /**
     * Selected outline code, "0" to "2". It and texture stay null until a button in the group is
     * chosen, which is what nexts checks.
     */
    private String outline;
    private String texture;

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        ImageUtils.loadPic1(image, mImage);
        setTitle(name + "判断");
        mTextView6.setText("请判断TA的" + name + "轮廓和质感");
        // These locals shadow the fields: they hold the incoming labels, while changeColor writes
        // the numeric codes into the fields. For example, outline "中" leads to changeColor(1),
        // which sets the field outline to "1" and highlights choose1.
        String outline = getIntent().getStringExtra("outline");
        String texture = getIntent().getStringExtra("texture");
        // Texture is examined only inside this check, so a caller that passes outline must also
        // pass texture. A label matching none of the three cases selects nothing.
        if (outline != null) {
            if (outline.equals("曲")) {
                changeColor(0);
            } else if (outline.equals("中")) {
                changeColor(1);
            } else if (outline.equals("直")) {
                changeColor(2);
            }
            if (texture.equals("柔")) {
                changeColor(3);
            } else if (texture.equals("中")) {
                changeColor(4);
            } else if (texture.equals("硬")) {
                changeColor(5);
            }
        }

    }


    @OnClick({R.id.image, R.id.choose0, R.id.choose1, R.id.choose2, R.id.choose3, R.id.choose4, R.id.choose5, R.id.nexts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                // The viewer takes a list and a start position, so the single image is wrapped in
                // a one-element list and shown at position 0; ArrayList is Serializable, which
                // lets it travel as an extra.
                List<String> listPics = new ArrayList<String>();
                listPics.add(image);
                Intent intent = new Intent(this, ShowbigpicActivity.class);
                intent.putExtra("showlist", (Serializable) listPics);
                intent.putExtra("position", 0);
                intent.putExtra("from", "yzj");
                startActivity(intent);
                break;
            case R.id.choose0:
                changeColor(0);
                break;
            case R.id.choose1:
                changeColor(1);
                break;
            case R.id.choose2:
                changeColor(2);
                break;
            case R.id.choose3:
                changeColor(3);
                break;
            case R.id.choose4:
                changeColor(4);
                break;
            case R.id.choose5:
                changeColor(5);
                break;
            case R.id.nexts:
                // Both groups need a choice; otherwise a toast asks for one and the screen stays
                // open.
                if (texture != null && outline != null) {
                    Intent data = new Intent();
                    data.putExtra("texture", texture);
                    data.putExtra("outline", outline);
                    // setResult runs before finish so the caller's result callback receives both
                    // codes.
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    toast("请选择轮廓或质感");
                }

                break;
        }
    }

    /**
     * Positions 0 to 2 belong to the outline group and 3 to 5 to the texture group. The chosen
     * button gets ashape_blue_solid with white text, its two siblings get ashape_blue_ff_solid
     * with #41cec7 text, and the other group is left unchanged. The stored code is the position
     * within its group, so position 4 stores texture "1". Any other position changes nothing.
     */
    private void changeColor(int position) {
        //曲中直
        if (position == 0) {
            outline = "0";
            mChoose0.setBackgroundResource(R.drawable.ashape_blue_solid);
            mChoose1.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose2.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose0.setTextColor(Color.parseColor("#ffffff"));
            mChoose1.setTextColor(Color.parseColor("#41cec7"));
            mChoose2.setTextColor(Color.parseColor("#41cec7"));
        } else if (position == 1) {
            outline = "1";
            mChoose0.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose1.setBackgroundResource(R.drawable.ashape_blue_solid);
            mChoose2.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose0.setTextColor(Color.parseColor("#41cec7"));
            mChoose1.setTextColor(Color.parseColor("#ffffff"));
            mChoose2.setTextColor(Color.parseColor("#41cec7"));
        } else if (position == 2) {
            outline = "2";
            mChoose0.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose1.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose2.setBackgroundResource(R.drawable.ashape_blue_solid);
            mChoose0.setTextColor(Color.parseColor("#41cec7"));
            mChoose1.setTextColor(Color.parseColor("#41cec7"));
            mChoose2.setTextColor(Color.parseColor("#ffffff"));

        } else if (position == 3) {
            //柔中硬
            texture = "0";
            mChoose3.setBackgroundResource(R.drawable.ashape_blue_solid);
            mChoose4.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose5.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose3.setTextColor(Color.parseColor("#ffffff"));
            mChoose4.setTextColor(Color.parseColor("#41cec7"));
            mChoose5.setTextColor(Color.parseColor("#41cec7"));
        } else if (position == 4) {
            texture = "1";
            mChoose3.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose4.setBackgroundResource(R.drawable.ashape_blue_solid);
            mChoose5.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose3.setTextColor(Color.parseColor("#41cec7"));
            mChoose4.setTextColor(Color.parseColor("#ffffff"));
            mChoose5.setTextColor(Color.parseColor("#41cec7"));
        } else if (position == 5) {
            texture = "2";
            mChoose3.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose4.setBackgroundResource(R.drawable.ashape_blue_ff_solid);
            mChoose5.setBackgroundResource(R.drawable.ashape_blue_solid);
            mChoose3.setTextColor(Color.parseColor("#41cec7"));
            mChoose4.setTextColor(Color.parseColor("#41cec7"));
            mChoose5.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
