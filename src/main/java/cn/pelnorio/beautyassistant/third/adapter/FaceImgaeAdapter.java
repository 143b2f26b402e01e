/*
 * Maps a list of image URLs onto cells of a list or grid. Each cell is an ImageView 100dp high
 * that is created once and reused when the view is recycled, and every cell loads its URL through
 * ImageUtils.loadPic1.
 */
package cn.pelnorio.beautyassistant.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pelnorio.beautyassistant.utils.ImageUtils;

import java.util.List;

/**
 * 图片网格：每格一张图，地址是完整的 URL。
 */
public class FaceImgaeAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> urls;

    public FaceImgaeAdapter(Context mContext, List<String> urls) {
        this.mContext = mContext;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cell is requested.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always ImageViews made below, so the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // 100dp converted to pixels: a density of 2.0 gives 200px.
            int height = (int) (100 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs on every bind, recycled views included, so the image always matches the current
        // position.
        ImageUtils.loadPic1(urls.get(position), imageView);
        return imageView;
    }
}
