/*
 * Per-row cache of child views used by MyAdapter, with chainable setters that find each view by id
 * through the cache and then set text, an image or visibility.
 */
package cn.pelnorio.beautyassistant.utils.listviewUtils;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.utils.ImageUtils;

/**
 * 一行的控件缓存：按 id 找到的控件只查找一次。
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    private View getView(int id) {
        // The first lookup for an id calls findViewById and stores the result, and later lookups
        // read it from the SparseArray.
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    /**
     * Casts the view to TextView, so the id must name a TextView or a subclass.
     */
    public ViewHolder setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    /**
     * 图片地址是完整的 URL（设计师服务器返回的）
     */
    public ViewHolder setImageUrl(int id, String url) {
        // loadPic1 adds no host prefix, so relative paths are not completed here.
        ImageUtils.loadPic1(url, (ImageView) getView(id));
        return this;
    }

    public ViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}
