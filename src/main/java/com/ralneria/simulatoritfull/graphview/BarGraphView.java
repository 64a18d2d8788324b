/*
 * Draws each series of the parent GraphView as vertical bars, using the indexes that
 * visibleIndexes returns. Each series is scaled against its own largest shown value and spread
 * over the full width, so several series overlap. A series with no shown points is skipped.
 */
package com.ralneria.simulatoritfull.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * One bar per shown value, side by side, its height in proportion to the largest shown value,
 * in the colour of its style.
 */
public class BarGraphView extends GraphView {
    private final Paint paint = new Paint();

    public BarGraphView(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GraphViewSeries s : series) {
            List<Integer> shown = visibleIndexes(s.values);
            if (shown.isEmpty())
                continue;
            // Because max starts at 0, a series whose values are all zero or negative leaves max
            // at 0, and every bar then gets height 0.
            double max = 0;
            for (int i : shown)
                max = Math.max(max, s.values[i].valueY);
            float width = (float) getWidth() / shown.size();
            // An eighth of each slot stays empty on each side. For example, 8 values on a 400 px
            // view give 50 px slots with 37.5 px wide bars.
            float gap = width / 8;
            for (int n = 0; n < shown.size(); n++) {
                int i = shown.get(n);
                // For example, valueY 30 with max 60 on a 200 px high view gives a 100 px bar that
                // rises from the bottom edge.
                float height = max > 0 ? (float) (getHeight() * s.values[i].valueY / max) : 0;
                paint.setColor(s.styles[i].color);
                canvas.drawRect(n * width + gap, getHeight() - height, (n + 1) * width - gap, getHeight(), paint);
            }
        }
    }
}
