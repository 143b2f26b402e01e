/*
 * Starts HomeActivity with the tag extra as soon as initData runs, then finishes itself, so this
 * page never stays on screen.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.content.Intent;

import cn.pelnorio.beautyassistant.HomeActivity;
import cn.pelnorio.beautyassistant.R;

/**
 * 中转页：打开首页的“我的”页签后关闭自己
 */
public class NullAcitivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_null;
    }

    @Override
    protected void initData() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("tag", "yes");
        // 回到已有的首页（重建后按 tag 打开“我的”），不再叠一层首页
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing right after the start takes this page off the back stack.
        finish();
    }
}
