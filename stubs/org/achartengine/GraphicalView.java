// Stand-in for org.achartengine.GraphicalView (AChartEngine), which can't be had.
// Not the real library: a small line chart. Each series is drawn as a line in its renderer's colour,
// with round markers when the renderer has a point style and each point's value above it when the
// renderer displays chart values, scaled to the X/Y range of all the data and to the view less the
// renderer's margins and a legend line. Grid lines (vertical at each X value, horizontal at the
// Y labels) when the renderer shows them; the Y labels, evenly spaced over the Y range, in the left
// margin; the series titles in their colours as a legend below the plot. No axes or X labels are
// drawn: the app turns both off.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Range of all points of all series.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        Set<Double> xs = new TreeSet<>();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                xs.add(series.getX(i));
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX) {
            return; // no points
        }
        // A single value gets a range of 1 around it, so it is drawn in the middle.
        if (minX == maxX) {
            minX -= 0.5;
            maxX += 0.5;
        }
        if (minY == maxY) {
            minY -= 0.5;
            maxY += 0.5;
        }

        int[] m = renderer.getMargins(); // top, left, bottom, right
        float left = m[1];
        float top = m[0];
        float width = getWidth() - m[1] - m[3];
        float legend = renderer.getLegendTextSize() * 1.5f; // one line under the bottom margin
        float height = getHeight() - m[0] - m[2] - legend;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(renderer.getGridColor());
        if (renderer.isShowGridX()) {
            for (double x : xs) {
                float px = left + (float) ((x - minX) / (maxX - minX)) * width;
                canvas.drawLine(px, top, px, top + height, paint);
            }
        }
        Paint.Align align = renderer.getYLabelsAlign();
        paint.setTextSize(renderer.getLabelsTextSize());
        paint.setTextAlign(align);
        int yLabels = renderer.getYLabels();
        double step = yLabels > 1 ? (maxY - minY) / (yLabels - 1) : 0;
        for (int i = 0; i < yLabels; i++) {
            double y = minY + i * step;
            float py = top + height - (float) ((y - minY) / (maxY - minY)) * height;
            if (renderer.isShowGridY()) {
                paint.setColor(renderer.getGridColor());
                canvas.drawLine(left, py, left + width, py, paint);
            }
            // Whole numbers for steps of 1 or more; in the left margin as aligned, moved right
            // where the margin is too narrow for the label.
            String label = format(step >= 1 ? Math.round(y) : y);
            float w = paint.measureText(label);
            float labelX = align == Paint.Align.LEFT ? 0
                    : align == Paint.Align.RIGHT ? Math.max(left, w) : Math.max(left, w) / 2;
            paint.setColor(renderer.getLabelsColor());
            canvas.drawText(label, labelX, py + paint.getTextSize() / 3, paint);
        }

        // Series and renderers are paired by index.
        int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
            paint.setColor(r.getColor());
            paint.setStrokeWidth(r.getLineWidth());

            float[] px = new float[series.getItemCount()];
            float[] py = new float[series.getItemCount()];
            for (int i = 0; i < px.length; i++) {
                px[i] = left + (float) ((series.getX(i) - minX) / (maxX - minX)) * width;
                py[i] = top + height - (float) ((series.getY(i) - minY) / (maxY - minY)) * height;
            }

            paint.setStyle(Paint.Style.STROKE);
            for (int i = 1; i < px.length; i++) {
                canvas.drawLine(px[i - 1], py[i - 1], px[i], py[i], paint);
            }

            float radius = Math.max(3, r.getLineWidth());
            if (r.getPointStyle() != null) {
                paint.setStyle(r.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                for (int i = 0; i < px.length; i++) {
                    canvas.drawCircle(px[i], py[i], radius, paint);
                }
            }

            if (r.isDisplayChartValues()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(r.getChartValuesTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < px.length; i++) {
                    canvas.drawText(format(series.getY(i)), px[i], py[i] - radius - 4, paint);
                }
            }
        }

        // The legend: a short line and the title of each series, in its colour, left to right.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(renderer.getLegendTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        float x = left, baseline = getHeight() - legend / 3;
        for (int s = 0; s < count; s++) {
            String title = dataset.getSeriesAt(s).getTitle();
            paint.setColor(renderer.getSeriesRendererAt(s).getColor());
            canvas.drawRect(x, baseline - legend / 3, x + legend, baseline - legend / 3 + 4, paint);
            canvas.drawText(title, x + legend * 1.2f, baseline, paint);
            x += legend * 2 + paint.measureText(title);
        }
    }

    /** A value to at most two decimals, without a trailing ".0". */
    private static String format(double value) {
        double rounded = Math.round(value * 100) / 100.0;
        return rounded == (long) rounded ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }
}
