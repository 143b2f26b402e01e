/*
 * Shows the activity_other_propose layout and sets the screen title, supplying both through the
 * layout-id and initData hooks of BaseActivity.
 */
package cn.pelnorio.beautyassistant.third.activity;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;

/**
 * 打理搭配建议
 */

public class OtherProposeActivity extends BaseActivity {
    @Override
    protected int setContentViewId() {
        return R.layout.activity_other_propose;
    }

    @Override
    protected void initData() {
        setTitle("打理搭配建议");
    }
}
