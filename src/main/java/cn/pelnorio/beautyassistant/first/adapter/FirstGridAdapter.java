/*
 * Builds grid cells from a list of GridModel items plus one extra final cell. Each item cell shows
 * a shortened title, a loaded image and one of two badges. The final cell hides the item layout
 * and shows a second layout instead. getCount and getView agree that the index equal to
 * list.size() is that extra cell.
 */
package cn.pelnorio.beautyassistant.first.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.first.model.GridModel;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.ToolUtil;

import java.util.List;

public class FirstGridAdapter extends BaseAdapter {
    private List<GridModel> list;
    private Context mContext;

    public FirstGridAdapter(Context context, List<GridModel> list) {
        mContext = context;
        this.list = list;
    }

    // One extra trailing cell after the list items
    @Override
    public int getCount() {
        // A null list gives zero cells, so getView is never asked to index into it.
        if (list != null) {
            return list.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed for any position, so callers that need the model must index the
        // list themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView, so no recycled view carries
        // visibility from another position.
        View view = LinearLayout.inflate(mContext, R.layout.adapter_fristgrid, null);
        LinearLayout llall = (LinearLayout) view.findViewById(R.id.llAll);
        LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.llTwo);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        ImageView imagevip = (ImageView) view.findViewById(R.id.imagevip);
        TextView title = (TextView) view.findViewById(R.id.title);
        // With 4 items, positions 0 to 3 are item cells and position 4 is the extra cell.
        if (position != list.size()) {
            llall.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            // The title is passed to ToolUtil.cutStrEl with a limit of 10.
            title.setText(ToolUtil.cutStrEl(list.get(position).getTitle(),10));
            ImageUtils.loadPic(list.get(position).getImage() + "!fw300", imageView);
            // Only a level exactly equal to "3" shows the imagevip badge; every other level shows
            // the icon instead.
            if (list.get(position).getLevel().equals("3")) {
                imagevip.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.VISIBLE);
            }
        } else {
            llall.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
