// Stand-in for org.achartengine.chart.PointStyle (AChartEngine), which can't be had.
// Not the real library: only the marker shape the app uses.
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
