package com.ralneria.simulatoritfull.graphview;

/**
 * The points of one series, each drawn in the style of the same index.
 */
public class GraphViewSeries {

    public static class GraphViewSeriesStyle {
        public final int color;
        public final int thickness;

        public GraphViewSeriesStyle(int color, int thickness) {
            this.color = color;
            this.thickness = thickness;
        }
    }

    final String description;
    final GraphViewSeriesStyle[] styles;
    final GraphView.GraphViewData[] values;

    public GraphViewSeries(String description, GraphViewSeriesStyle[] styles, GraphView.GraphViewData[] values) {
        this.description = description;
        this.styles = styles;
        this.values = values;
    }
}
