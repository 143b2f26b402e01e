/*
 * Custom view that draws a row of stars from one shared star path and fills each star in
 * proportion to the rating. The path is built once in the constructor from starSize. onMeasure
 * sizes the view from starCount. onDraw paints every star with the empty paint, then clips and
 * paints the fill. onTouchEvent turns a touch x into a whole-star rating through setStarMark,
 * which clamps the value and redraws.
 */
package cn.pelnorio.beautyassistant.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：画 starCount 颗星，评分以内的部分填满（可以是半颗）。
 * isTouch 为 true 时用户点按或滑动来打分（整颗星）。
 */
public class StarBar extends View {

    /**
     * 星星的个数
     */
    public int starCount = 5;
    /**
     * 是否允许用户点按打分
     */
    public boolean isTouch = false;

    /**
     * Current rating, kept within 0..starCount by setStarMark; a fractional part fills part of one
     * star.
     */
    private float starMark;
    private final int starSize;
    private final int starSpacing;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Star edge and gap are fixed in density-independent units, so at density 2 a star is 32
        // px wide with 8 px gaps.
        starSize = (int) (16 * density);
        starSpacing = (int) (4 * density);
        mFillPaint.setColor(Color.parseColor("#FFB400"));
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        buildStarPath();
    }

    /**
     * 设置评分，超出 0 ~ starCount 的值取边界
     */
    public void setStarMark(float mark) {
        // Clamps against the starCount in effect now, so set starCount before the mark; assigning
        // starCount itself neither remeasures nor redraws.
        starMark = Math.max(0, Math.min(mark, starCount));
        invalidate();
    }

    /**
     * 以 (0,0) 为左上角、边长 starSize 的五角星
     */
    private void buildStarPath() {
        float r = starSize / 2f;
        float inner = r * 0.4f;
        // Ten vertices alternate between the outer radius r and an inner radius of 0.4 r, starting
        // straight up at -90 degrees and stepping 36 degrees; every point is offset by r so the
        // star fits the starSize square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with five stars and no padding: 5 * 32 + 4 * 8 = 192 px wide and 32
        // px tall, after which resolveSize applies the parent's constraints.
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + Math.max(starCount - 1, 0) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            int save = canvas.save();
            // save and restoreToCount undo this translate and the clip below for each star, so
            // offsets never accumulate.
            canvas.translate(getPaddingLeft() + i * (starSize + starSpacing), getPaddingTop());
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Portion of star i that the rating covers, from 0 to 1: with starMark 3.5, star 3
            // gets 0.5 and only its left half is filled, while star 4 gets 0.
            float fill = Math.min(Math.max(starMark - i, 0), 1);
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouch) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns a slot of starSize + starSpacing, and rounding up counts the slot the
            // finger is in: x = 85 with 40 px slots gives ceil(2.125) = 3.
            setStarMark((float) Math.ceil(x / (starSize + starSpacing)));
            // Touches at or left of the content edge give 0 or less, which is raised to a one-star
            // minimum.
            if (starMark < 1) {
                setStarMark(1);
            }
        }
        // Returning true claims the gesture, so later MOVE and UP events keep arriving.
        return true;
    }
}
