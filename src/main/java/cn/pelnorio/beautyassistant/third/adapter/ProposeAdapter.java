/*
 * Adapter for a fixed two-row rating list, where each row is a name label with a StarBar score
 * chosen from constants by position.
 */
package cn.pelnorio.beautyassistant.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.uicomponent.StarBar;

import java.util.List;

public class ProposeAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> lists;
    public ProposeAdapter(Context mContext, List<String> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // The row count is fixed at two, matching the two positions that getView knows how to
        // fill.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View inflate = LinearLayout.inflate(mContext, R.layout.adapter_hair_suggest, null);
        TextView name = (TextView) inflate.findViewById(R.id.name);
        StarBar starBar = (StarBar) inflate.findViewById(R.id.starBar);
        // Position 0 gets the first label with a mark of 4 and position 1 the second label with a
        // mark of 5. Any other position would keep the layout's defaults.
        if (position == 0) {
            name.setText("时尚度");
            starBar.setStarMark(4);
        } else if (position == 1) {
            name.setText("匹配度");
            starBar.setStarMark(5);
        }
        return inflate;
    }
}
