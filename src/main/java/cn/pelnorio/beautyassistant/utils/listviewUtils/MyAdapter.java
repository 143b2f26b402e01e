/*
 * Base adapter that handles view recycling, so subclasses supply only a layout and the binding
 * code. getView inflates a row from builderView only when no recycled view is given and attaches a
 * new ViewHolder as its tag. On every call it then passes the holder, the item and its position to
 * builderData.
 */
package cn.pelnorio.beautyassistant.utils.listviewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：子类给出行布局（builderView）并把一项数据填进行里（builderData）。
 * 复用的行保留上一次的控件状态。
 */
public abstract class MyAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<?> mList;

    public MyAdapter(Context context, List<?> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * @return 行布局的资源 id
     */
    public abstract int builderView(LayoutInflater inflater);

    protected abstract void builderData(ViewHolder viewHolder, Object item, int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested from getItem or getView.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // builderView runs once per newly inflated row, not once per bind; inflating against
            // the parent without attaching keeps the row's layout params.
            convertView = mInflater.inflate(builderView(mInflater), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps whatever builderData set last time, so builderData must set
            // every text and visibility it ever changes.
            holder = (ViewHolder) convertView.getTag();
        }
        builderData(holder, getItem(position), position);
        return convertView;
    }
}
