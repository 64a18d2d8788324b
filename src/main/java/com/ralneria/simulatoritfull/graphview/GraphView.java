package com.ralneria.simulatoritfull.graphview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart of data series over an x range, the viewport. Subclasses draw the points that
 * visibleIndexes picks.
 */
public abstract class GraphView extends View {

    /**
     * One point of a series.
     */
    public static class GraphViewData {
        public final double valueX;
        public final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }

    protected final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
    private double viewportStart;
    /**
     * 0 means no viewport: every point is shown.
     */
    private double viewportSize;

    /**
     * The title is not drawn.
     */
    public GraphView(Context context, String title) {
        super(context);
    }

    public void addSeries(GraphViewSeries newSeries) {
        series.add(newSeries);
        invalidate();
    }

    public void setViewPort(double start, double size) {
        viewportStart = start;
        viewportSize = size;
        invalidate();
    }

    /**
     * Indexes of the points inside the viewport, and of the nearest point beyond each of its
     * edges, so that the chart reaches both edges.
     */
    protected List<Integer> visibleIndexes(GraphViewData[] values) {
        List<Integer> result = new ArrayList<Integer>();
        if (viewportSize == 0) {
            for (int i = 0; i < values.length; i++)
                result.add(i);
            return result;
        }
        double end = viewportStart + viewportSize;
        int before = -1;
        int after = -1;
        for (int i = 0; i < values.length; i++) {
            double x = values[i].valueX;
            if (x < viewportStart) {
                if (before < 0 || x > values[before].valueX)
                    before = i;
            } else if (x > end) {
                if (after < 0 || x < values[after].valueX)
                    after = i;
            } else
                result.add(i);
        }
        if (before >= 0)
            result.add(0, before);
        if (after >= 0)
            result.add(after);
        return result;
    }
}
