/*
 * Static helpers that drive a LineChart in two steps: initChart gives it a line color and empty
 * entry and label lists, then notifyDataSetChanged hands over new values and x labels. Both end
 * with invalidate, so each change is drawn on the next frame without waiting for another redraw.
 */
package cn.pelnorio.beautyassistant.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩页 7 天订单折线图。
 */
public class ChartUtils {

    /** 图表样式：主题色折线，先不带数据。 */
    public static void initChart(Context context, LineChart chart) {
        chart.setColor(Color.parseColor("#41cec7"));
        chart.setData(new ArrayList<Entry>(), new ArrayList<String>());
        chart.invalidate();
    }

    /** 换上每天的订单数（x 为第几天）和对应的日期标签，并重画。 */
    public static void notifyDataSetChanged(Context context, LineChart chart, List<Entry> values,
                                            List<String> xLabels) {
        chart.setData(values, xLabels);
        chart.invalidate();
    }
}
