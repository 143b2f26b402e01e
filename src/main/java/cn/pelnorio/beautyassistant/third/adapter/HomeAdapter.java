/*
 * Adapter that shows a list of ThirdHome.OrderBean entries, one row per order. getView inflates
 * adapter_yzj_item only for new rows and caches the child views in a ViewHolder stored as the
 * row's tag. It then fills those views from the order at the requested position.
 */
package cn.pelnorio.beautyassistant.third.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.third.model.ThirdHome;
import cn.pelnorio.beautyassistant.utils.ImageUtils;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    List<ThirdHome.OrderBean> orders;
    private Context mContext;

    public HomeAdapter(Context mContext, List<ThirdHome.OrderBean> orders) {
        this.mContext = mContext;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked to index into it.
        return orders == null ? 0 : orders.size();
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
        ViewHolder viewHolder;
        // A row is inflated only when there is none to recycle; a reused row takes its holder from
        // the tag and skips the findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_yzj_item, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.textservice = (TextView) convertView.findViewById(R.id.textservice);
            viewHolder.texttime = (TextView) convertView.findViewById(R.id.texttime);
            viewHolder.textpay1 = (TextView) convertView.findViewById(R.id.textpay1);
            viewHolder.rltrefresh = (RelativeLayout) convertView.findViewById(R.id.rltrefresh);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ThirdHome.OrderBean bean = orders.get(position);
        viewHolder.textservice.setText(bean.getUname());
        viewHolder.texttime.setText(bean.getExpireat());
        viewHolder.textpay1.setText(bean.getPrice() + "");
        ImageUtils.loadPic1(bean.getImg(), viewHolder.image);
        // Only the last row shows rltrefresh: with three orders, position 2 equals size minus 1
        // and is VISIBLE, while positions 0 and 1 are GONE. The visibility is set on every call
        // because recycled rows keep their old visibility.
        viewHolder.rltrefresh.setVisibility(position == orders.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView textservice;
        TextView texttime;
        TextView textpay1;
        RelativeLayout rltrefresh;
    }
}
