// Stand-in for com.zhy:flowlayout-lib (TagFlowLayout): no registry here serves it.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：子 View 由 {@link TagAdapter#getView} 生成；点击某个标签时，
 * 把这个 View 本身和它的位置报告给 {@link OnTagClickListener}。选中状态由调用方自己处理。
 */
public class TagFlowLayout extends FlowLayout {

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        /** 返回值表示是否已处理；这里不再做其他处理，因此忽略。 */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /** 清空旧标签，按适配器重新生成全部标签。 */
    public void setAdapter(TagAdapter adapter) {
        // Unlike the library, tags are added directly, with no checkable wrapper view and no
        // selection tracking; a click only reaches the listener.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
