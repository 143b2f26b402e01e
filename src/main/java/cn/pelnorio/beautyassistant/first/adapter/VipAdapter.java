/*
 * A BaseAdapter for list-style views that follows the same rules as the RecyclerView adapter. It
 * uses the same layout, picks one of two lists by constructor, adds one trailing extra cell and
 * sends the same callback codes. Images for the new-items list load through ImageUtils.loadPic.
 * Images for the recommended list load through the ImageLoader singleton, using an address built
 * with a fixed host prefix. Each getView call inflates a new view.
 */
package cn.pelnorio.beautyassistant.first.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.first.model.FristModel;
import cn.pelnorio.beautyassistant.utils.CallBackListener;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.ToolUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VipAdapter extends BaseAdapter {
    private List<FristModel.IndexDataBean.NewVipListBean> lists0;
    private List<FristModel.IndexDataBean.RecVipListBean> lists1;
    private Context mContext;
    private CallBackListener callBackListener;

    public VipAdapter(Context context, List<FristModel.IndexDataBean.NewVipListBean> lists0, CallBackListener callBackListener) {
        mContext = context;
        this.lists0 = lists0;
        this.callBackListener = callBackListener;
    }

    public VipAdapter(List<FristModel.IndexDataBean.RecVipListBean> lists1, Context context, CallBackListener callBackListener) {
        mContext = context;
        this.lists1 = lists1;
        this.callBackListener = callBackListener;
    }

    @Override
    public int getCount() {
        // lists0 wins if set; with neither list set the count is 0, so getView is never called.
        if (lists0 != null) {
            return lists0.size() + 1;
        } else if (lists1 != null) {
            return lists1.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every position, so positions must be mapped to beans
        // through the lists.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view each time and ignores convertView, so visibility and icon never
        // carry over from another position.
        View view = LinearLayout.inflate(mContext, R.layout.adapter_vip, null);
        LinearLayout llall = (LinearLayout) view.findViewById(R.id.llAll);
        RelativeLayout llTwo = (RelativeLayout) view.findViewById(R.id.llTwo);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView type = (TextView) view.findViewById(R.id.type);
        ImageView smallicon = (ImageView) view.findViewById(R.id.smallicon);
        if (lists0 != null) {
            // position == lists0.size() marks the trailing extra cell, which shows llTwo instead
            // of item content.
            if (position != lists0.size()) {
                llall.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ImageUtils.loadPic(lists0.get(position).getImg() + "!fw300", imageView);
                title.setText(ToolUtil.cutStrEl(lists0.get(position).getTitle(), 16));
                type.setText(lists0.get(position).getType());
                smallicon.setBackgroundResource(R.drawable.home_icon_new);
            } else {
                llall.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
            }
            // Runs on every getView call, and a list view may call getView again for the same
            // position, so a code can be reported more than once. Position 5 reports 0 and
            // position 1 reports 2.
            if (position > 2) {
                callBackListener.callbackListener(0);
            } else {
                callBackListener.callbackListener(2);
            }
        } else if (lists1 != null) {
            if (position != lists1.size()) {
                llall.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                // Unlike the lists0 branch, the bean's img is joined after a fixed host prefix,
                // then the same suffix is added before display.
                ImageLoader.getInstance().displayImage("http://images.example/" + lists1.get(position).getImg() + "!fw300", imageView);
                title.setText(ToolUtil.cutStrEl(lists1.get(position).getTitle(), 16));
                type.setText(lists1.get(position).getType());
                smallicon.setBackgroundResource(R.drawable.home_icon_hot);
            } else {
                llall.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
            }
            // The recommended list reports 1 past position 2 and 3 for positions 0 to 2, the extra
            // cell included.
            if (position > 2) {
                callBackListener.callbackListener(1);
            } else {
                callBackListener.callbackListener(3);
            }
        }

        return view;
    }
}
