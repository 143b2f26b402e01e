/*
 * Fragment that shows banner ImageViews in a ViewPager, with dot indicators and optional timed
 * paging. onCreateView must run before setData, setWheel or setIndicatorCenter, since these use
 * the pager, the indicator layout and the handler created there. setData wires the clicks, dots
 * and adapter. The page listener keeps the dots in step and calls wrap whenever scrolling settles.
 * wheelRunnable reschedules itself on the handler until setWheel(false) or onDestroyView removes
 * it, and realIndex maps every page to its ad index.
 */
package cn.pelnorio.beautyassistant.utils.myViewPager;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pelnorio.beautyassistant.R;

import java.util.List;

/**
 * 广告轮播。循环模式下 views 的首尾是补位页（最后一张、全部、第一张），
 * 真实的第 i 张在第 i+1 页；停在补位页时无动画地跳到它对应的真实页。
 */
public class CycleViewPager extends Fragment {

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    private List<ImageView> mViews;
    private List<ADInfo> mInfos;
    private ImageCycleViewListener mListener;
    private boolean isCycle;
    private boolean isWheel;
    /**
     * Auto-scroll delay in milliseconds; a new value takes effect from the next scheduled run.
     */
    private int time = 5000;
    private CycleViewPagerHandler handler;
    /**
     * Tracked so the auto-scroll can skip a tick while the user is dragging.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * 自动翻到下一页，手指拖动时跳过这一次
     */
    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isWheel || mViews == null || mViews.size() <= 1 || mViewPager == null) {
                return;
            }
            // During a drag the page is left alone, but the next tick is still scheduled.
            if (mScrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                wrap();
                // Example with three ads in cycle mode, which gives five views: from page 3 the
                // pager moves to page 4, the trailing padding page, and when scrolling settles
                // wrap jumps to page 1. Outside cycle mode, the modulo takes the last page back to
                // page 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size(), true);
            }
            handler.postDelayed(this, time);
        }
    };

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int pagerPosition, View imageView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cycle_viewpager, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.cycle_view_pager);
        mIndicatorLayout = (LinearLayout) view.findViewById(R.id.cycle_indicator);
        handler = new CycleViewPagerHandler(getActivity());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots follow the real ad, so a padding page lights the dot of the ad it copies.
                showIndicator(realIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Jumping only once scrolling is idle lets the slide onto a padding page
                    // finish before the silent switch.
                    wrap();
                }
            }
        });
        return view;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setData(List<ImageView> views, List<ADInfo> infos, ImageCycleViewListener listener) {
        mViews = views;
        mInfos = infos;
        mListener = listener;
        // Listeners are set on every view, padding views included, and each reports the ad it
        // stands for.
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = realIndex(position);
                    if (mListener != null && index >= 0) {
                        // In cycle mode the reported position is the page of the real ad (index +
                        // 1), not the padding page's own position.
                        mListener.onImageClick(mInfos.get(index), isCycle ? index + 1 : index, v);
                    }
                }
            });
        }
        // 指示点，每个真实页一个
        mIndicatorLayout.removeAllViews();
        // Dots are 6 dp squares with a 3 dp margin on each side, one per ADInfo rather than one
        // per view.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            mIndicatorLayout.addView(dot);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                // The same ImageView objects are handed out again when pages are recreated, so
                // each one is detached from any old parent before it is added.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Cycle mode starts on page 1, the first real ad; with two or fewer views the pager starts
        // on page 0.
        mViewPager.setCurrentItem(isCycle && views.size() > 2 ? 1 : 0, false);
        showIndicator(realIndex(mViewPager.getCurrentItem()));
    }

    /**
     * 开启/关闭自动轮播
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Removing any pending run first keeps repeated calls from stacking several runnables.
        handler.removeCallbacks(wheelRunnable);
        if (wheel) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    /**
     * 自动轮播的间隔（毫秒）
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setIndicatorCenter() {
        mIndicatorLayout.setGravity(Gravity.CENTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Stops the timer so it no longer pages a destroyed view.
            handler.removeCallbacks(wheelRunnable);
        }
    }

    /**
     * 页码对应的真实广告下标，循环模式下补位页对应首尾两张
     */
    private int realIndex(int position) {
        // -1 means there are no ads, and the click listener ignores it.
        if (mInfos == null || mInfos.isEmpty()) {
            return -1;
        }
        int n = mInfos.size();
        if (isCycle) {
            // Shifts by one and wraps around: with three ads, page 0 gives 2, page 2 gives 1 and
            // page 4 gives 0, and the added n keeps the result non-negative for page 0.
            return ((position - 1) % n + n) % n;
        }
        // Without cycling, pages beyond the ad list map to the last ad.
        return Math.min(position, n - 1);
    }

    /**
     * 停在补位页时跳到它代表的真实页
     */
    private void wrap() {
        // Two or fewer views cannot hold padding pages around a real one.
        if (!isCycle || mViews == null || mViews.size() <= 2) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        if (current == 0) {
            // Example with five views: page 0 copies the last ad, whose real page is 3, and page 4
            // copies the first ad, whose real page is 1.
            mViewPager.setCurrentItem(mViews.size() - 2, false);
        } else if (current == mViews.size() - 1) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private void showIndicator(int index) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // Each dot gets a fresh oval drawable, so changing one dot's color never affects
            // another.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicatorLayout.getChildAt(i).setBackground(dot);
        }
    }
}
