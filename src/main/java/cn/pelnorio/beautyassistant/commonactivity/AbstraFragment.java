/*
 * Abstract support Fragment whose subclasses must provide a layout id and bind one list item into
 * a ViewHolder.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import cn.pelnorio.beautyassistant.utils.listviewUtils.ViewHolder;

public abstract class AbstraFragment extends Fragment {

    protected abstract int bindView(LayoutInflater inflater);
    protected abstract void bindData(ViewHolder helper, Object item, int position);
}
