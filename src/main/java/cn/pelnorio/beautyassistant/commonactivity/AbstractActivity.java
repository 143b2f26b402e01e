/*
 * Base activity that fixes the start-up order. onCreate sets the layout from setContentViewId,
 * then calls initViews, initData and initListener in turn. Data setup can therefore use views
 * found earlier, and listeners are attached last. Subclasses must also supply the list-binding
 * hooks bindView and bindData, which onCreate does not call.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;

/**
 * Activity基类 创建布局，初始化布局，初始化数据
 */

public abstract class AbstractActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewId());
        initViews();
        initData();
        initListener();
    }

    /**
     * activity布局资源id
     */
    protected abstract int setContentViewId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();
    protected abstract void initListener();
    /**
     * bind view （ListView）
     */
    protected abstract int bindView(LayoutInflater inflater);

    /**
     * bind data (ListView)
     */
    protected abstract void bindData(ViewHolder helper, Object item, int position);
}
