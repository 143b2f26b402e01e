/*
 * ListView with pull-down refresh and pull-up load-more, both driven from onTouchEvent and
 * measured in raw screen Y. While the first row is showing and no refresh is running, downward
 * moves grow the header and are consumed. Releasing past mRefreshHeight holds the header open and
 * calls onRefresh, and the header stays open until stopRefresh resets it. Otherwise, an UP after
 * an upward drag longer than mRefreshHeight, with the last row visible, calls onLoadMore.
 */
package cn.pelnorio.beautyassistant.utils.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;

/**
 * 下拉刷新的 ListView。构造时加上自己的头部（xlistview_header，总是第 0 行）：
 * 列表在顶部时向下拖，头部随手指变高，超过刷新高度松手即调用 onRefresh，
 * 直到 stopRefresh 收起。已到底部时向上拖并松手调用 onLoadMore。
 */
public class XListView extends ListView {

    /**
     * 拖动距离与头部增高的比例
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListener;
    private View mHeaderContent;
    private TextView mHintView;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    /**
     * True from the refresh callback until stopRefresh; it blocks new pulls in the meantime.
     */
    private boolean mRefreshing;
    /**
     * -1 marks that no gesture is in progress; it is reset on UP and CANCEL.
     */
    private float mLastY = -1;
    private float mStartY = -1;
    /**
     * Set when a move changed the header, so the release is handled as a pull rather than a list
     * gesture.
     */
    private boolean mPulling;
    private int mRefreshHeight;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        super(context);
        initHeader(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader(context);
    }

    private void initHeader(Context context) {
        View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        mHeaderContent = header.findViewById(R.id.xlistview_header_content);
        mHintView = (TextView) header.findViewById(R.id.xlistview_header_hint);
        // Release threshold of 60 dp, which is 120 px at density 2; during a refresh the header
        // also stays open at this height.
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Added as a non-selectable header, so it cannot be clicked as a row.
        addHeaderView(header, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /**
     * 刷新结束，收起头部
     */
    public void stopRefresh() {
        mRefreshing = false;
        setVisibleHeight(0);
    }

    private int getVisibleHeight() {
        // The visible height is the header content's layout height, which the pull code sets
        // directly.
        return mHeaderContent.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContent.getLayoutParams();
        // Negative heights from upward moves are clamped to 0, which collapses the header.
        params.height = Math.max(height, 0);
        mHeaderContent.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mStartY = mLastY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Handles a move with no recorded DOWN by starting the drag from this point.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                    mStartY = mLastY;
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    mPulling = true;
                    // The header grows slower than the finger moves: a 90 px move adds 90 / 1.8 =
                    // 50 px.
                    setVisibleHeight((int) (getVisibleHeight() + deltaY / OFFSET_RADIO));
                    mHintView.setText(getVisibleHeight() > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
                    // The event is consumed, so the list does not scroll while the header changes.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // Total drag since DOWN; a negative value means the finger moved up.
                float dragged = mStartY == -1 ? 0 : ev.getRawY() - mStartY;
                mLastY = -1;
                mStartY = -1;
                if (mPulling) {
                    mPulling = false;
                    // Only a real UP can start a refresh; a CANCEL or a short pull collapses the
                    // header.
                    if (up && getVisibleHeight() > mRefreshHeight) {
                        mRefreshing = true;
                        setVisibleHeight(mRefreshHeight);
                        mHintView.setText("正在刷新...");
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setVisibleHeight(0);
                    }
                    // 这次拖动是下拉，不能当作点了某一行
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The copy keeps the event's position but carries the CANCEL action, and it is
                    // recycled once the ListView has handled it.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // Example at density 2: moving from y 800 to y 600 gives dragged = -200, which is
                // beyond the 120 px threshold, so onLoadMore fires if the last row is visible.
                if (up && mEnablePullLoad && mListener != null && -dragged > mRefreshHeight
                        && getLastVisiblePosition() == getCount() - 1) {
                    mListener.onLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
