package com.ralneria.simulatoritfull.graphview;

/**
 * The points of one series, each drawn in the style of the same index; the description is not
 * shown.
 */
public class GraphViewSeries {

    /**
     * A bar is filled in its colour, so the line thickness is not used.
     */
    public static class GraphViewSeriesStyle {
        public final int color;

        public GraphViewSeriesStyle(int color, int thickness) {
            this.color = color;
        }
    }

    final GraphViewSeriesStyle[] styles;
    final GraphView.GraphViewData[] values;

    public GraphViewSeries(String description, GraphViewSeriesStyle[] styles, GraphView.GraphViewData[] values) {
        this.styles = styles;
        this.values = values;
    }
}
