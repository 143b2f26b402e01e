// Stand-in for com.github.PhilJay:MPAndroidChart (LineChart): no registry here serves it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单折线图：把各点按 x 顺序连成折线，点上标出 y 值，x 轴下方写标签
 * （第 n 个标签写在 x = n 处）。y 轴从 0 到最大值。
 */
public class LineChart extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Entry> mValues = new ArrayList<>();
    private List<String> mLabels = new ArrayList<>();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mAxisPaint.setColor(Color.LTGRAY);
        mAxisPaint.setStrokeWidth(density);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        setColor(Color.BLUE);
    }

    /** 折线和点的颜色。 */
    public void setColor(int color) {
        // MPAndroidChart's LineChart has no setColor of its own; there the line colour is set on a
        // LineDataSet.
        mLinePaint.setColor(color);
    }

    /** 换上新的点和 x 轴标签；调用方随后 invalidate() 重画。 */
    public void setData(List<Entry> values, List<String> labels) {
        // MPAndroidChart's setData takes a LineData object; this stub takes raw entries and label
        // strings, and copies both lists.
        mValues = values == null ? new ArrayList<Entry>() : new ArrayList<>(values);
        mLabels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getTextSize();
        float left = getPaddingLeft() + textHeight;
        float right = getWidth() - getPaddingRight() - textHeight;
        float top = getPaddingTop() + textHeight * 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
        if (mValues.isEmpty()) {
            return;
        }

        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (Entry e : mValues) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
        }
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > 0 ? maxY : 1;

        // x 轴标签
        for (int i = 0; i < mLabels.size(); i++) {
            if (i < minX || i > maxX) {
                continue;
            }
            float px = left + (i - minX) / spanX * (right - left);
            canvas.drawText(String.valueOf(mLabels.get(i)), px, bottom + textHeight * 1.5f, mTextPaint);
        }

        // 折线、点和数值
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < mValues.size(); i++) {
            Entry e = mValues.get(i);
            float px = left + (e.getX() - minX) / spanX * (right - left);
            float py = bottom - e.getY() / spanY * (bottom - top);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, px, py, mLinePaint);
            }
            canvas.drawCircle(px, py, mLinePaint.getStrokeWidth() * 1.5f, mLinePaint);
            float y = e.getY();
            String text = y == (int) y ? String.valueOf((int) y) : String.valueOf(y);
            canvas.drawText(text, px, py - textHeight * 0.6f, mTextPaint);
            prevX = px;
            prevY = py;
        }
    }
}
