/*
 * Feeds a RecyclerView from one of two bean lists, chosen by whichever constructor was called,
 * plus one trailing extra cell. Binding fills the image, a shortened title, the type and a small
 * icon that differs per list. On each bind it also reports a code to the CallBackListener that
 * depends on the list and the position. Clicks on a cell go through its ViewHolder to the
 * OnRecyclerViewItemClickListener set with setOnItemClickListener. That listener must be set
 * before holders are created, because each holder keeps the one it was built with.
 */
package cn.pelnorio.beautyassistant.first.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.first.model.FristModel;
import cn.pelnorio.beautyassistant.utils.CallBackListener;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.ToolUtil;
import cn.pelnorio.beautyassistant.utils.listviewUtils.OnRecyclerViewItemClickListener;

import java.util.List;

public class RecylAdapter extends RecyclerView.Adapter<RecylAdapter.ViewHolder> {
    private List<FristModel.IndexDataBean.NewVipListBean> lists0;
    private List<FristModel.IndexDataBean.RecVipListBean> lists1;
    private Context mContext;
    private CallBackListener callBackListener;
    private LayoutInflater mInflater;
    /**
     * Handed to each ViewHolder in onCreateViewHolder, so changing it later does not reach holders
     * that already exist.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * Takes the new-items list and leaves lists1 null, so only the lists0 branch runs.
     */
    public RecylAdapter(Context context, List<FristModel.IndexDataBean.NewVipListBean> lists0, CallBackListener callBackListener) {
        mInflater = LayoutInflater.from(context);
        this.lists0 = lists0;
        this.callBackListener = callBackListener;
    }

    /**
     * The swapped parameter order tells this overload apart; it leaves lists0 null, so the lists1
     * branch runs.
     */
    public RecylAdapter(List<FristModel.IndexDataBean.RecVipListBean> lists1, Context context, CallBackListener callBackListener) {
        mInflater = LayoutInflater.from(context);
        this.lists1 = lists1;
        this.callBackListener = callBackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.adapter_vip, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, mOnItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // lists0 is checked first; each constructor sets only one of the two lists.
        if (lists0 != null) {
            // position == lists0.size() is the trailing extra cell, which sets no tag and shows
            // llTwo.
            if (position != lists0.size()) {
                // Tags the item view with its bean, so code that gets the clicked view can read
                // the bean from it.
                viewHolder.itemView.setTag(lists0.get(position));
                // Both visibilities are set on every bind because a recycled holder may still hold
                // the other state.
                viewHolder.llall.setVisibility(View.VISIBLE);
                viewHolder.llTwo.setVisibility(View.GONE);
                ImageUtils.loadPic(lists0.get(position).getImg() + "!fw300", viewHolder.image);
                viewHolder.title.setText(ToolUtil.cutStrEl(lists0.get(position).getTitle(), 16));
                viewHolder.type.setText(lists0.get(position).getType());
                viewHolder.smallicon.setBackgroundResource(R.drawable.home_icon_new);
            } else {
                viewHolder.llall.setVisibility(View.GONE);
                viewHolder.llTwo.setVisibility(View.VISIBLE);
            }
            // Fires on every bind, the extra cell included. With 3 items, positions 0 to 2 report
            // 2 and position 3, the extra cell, reports 0.
            if (position > 2) {
                callBackListener.callbackListener(0);
            } else {
                callBackListener.callbackListener(2);
            }
        } else if (lists1 != null) {
            if (position != lists1.size()) {
                viewHolder.itemView.setTag(lists1.get(position));
                viewHolder.llall.setVisibility(View.VISIBLE);
                viewHolder.llTwo.setVisibility(View.GONE);
                ImageUtils.loadPic(lists1.get(position).getImg() + "!fw300", viewHolder.image);
                viewHolder.title.setText(ToolUtil.cutStrEl(lists1.get(position).getTitle(), 16));
                viewHolder.type.setText(lists1.get(position).getType());
                viewHolder.smallicon.setBackgroundResource(R.drawable.home_icon_hot);
            } else {
                viewHolder.llall.setVisibility(View.GONE);
                viewHolder.llTwo.setVisibility(View.VISIBLE);
            }
            // Same rule as for lists0, but it reports 1 past position 2 and 3 otherwise.
            if (position > 2) {
                callBackListener.callbackListener(1);
            } else {
                callBackListener.callbackListener(3);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Uses the same list order as onBindViewHolder, so the count and the bound data always
        // come from one list.
        if (lists0 != null) {
            return lists0.size() + 1;
        } else if (lists1 != null) {
            return lists1.size() + 1;
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Caches the cell's views once per holder and passes clicks on the whole cell on to the
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView title;
        public TextView type;
        ImageView smallicon;
        LinearLayout llall;
        RelativeLayout llTwo;
        private OnRecyclerViewItemClickListener listener;

        public ViewHolder(View view, OnRecyclerViewItemClickListener listener) {
            super(view);
            this.listener = listener;
            llall = (LinearLayout) view.findViewById(R.id.llAll);
            llTwo = (RelativeLayout) view.findViewById(R.id.llTwo);
            title = (TextView) view.findViewById(R.id.title);
            type = (TextView) view.findViewById(R.id.type);
            smallicon = (ImageView) view.findViewById(R.id.smallicon);
            image = (ImageView) view.findViewById(R.id.image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the holder's current adapter position; a click on the extra cell reports
                // a position equal to the list size.
                listener.onItemClick(v, getPosition());
            }

        }
    }
}
