package com.ralneria.simulatoritfull.graphview;

/**
 * Callback that returns a color int for each graph data point.
 */
public interface ValueDependentColor {

    public int get(GraphView.GraphViewData data);
}
