// Stand-in for org.achartengine.GraphicalView (AChartEngine), which can't be had.
// Not the real library: a small line chart. Each series is drawn as a line in its renderer's colour,
// with round markers when the renderer has a point style, scaled to the X/Y range of all the data
// and to the view less the renderer's margins.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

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
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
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
        float height = getHeight() - m[0] - m[2];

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

            if (r.getPointStyle() != null) {
                paint.setStyle(r.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                float radius = Math.max(3, r.getLineWidth());
                for (int i = 0; i < px.length; i++) {
                    canvas.drawCircle(px[i], py[i], radius, paint);
                }
            }
        }
    }
}
