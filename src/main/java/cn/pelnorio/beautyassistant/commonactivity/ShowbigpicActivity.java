/*
 * Shows the images from the showlist extra in a swipeable pager, one full-screen ImageView per
 * page, starting at the page given by position. The pager creates a page when it needs it and
 * removes it when it scrolls out. Tapping any image finishes the activity.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：extras showlist（图片地址）、position（起始页）、from（"yzj" 为完整地址，否则为主服务器图片路径）；点图片返回
 */
public class ShowbigpicActivity extends BaseActivity {

    /**
     * Never null after initData: a missing extra becomes an empty list, and the pager then shows
     * no pages.
     */
    private List<String> mList;
    /**
     * Decided once, from the from extra, and used for every page.
     */
    private boolean mFullUrl;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_showbigpic;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        mList = (List<String>) getIntent().getSerializableExtra("showlist");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mFullUrl = "yzj".equals(getIntent().getStringExtra("from"));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as returned from instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowbigpicActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (mFullUrl) {
                    ImageUtils.loadPic1(mList.get(position), imageView);
                } else {
                    ImageUtils.loadPic(mList.get(position), imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container here; the pager keeps only the returned
                // object.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added.
                container.removeView((View) object);
            }
        });
        // Set after the adapter, once the page count is known; ViewPager clamps an out-of-range
        // position to the nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
