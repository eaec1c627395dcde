package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HILang;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry serves. The real view renders
 * its options with Highcharts JS in a WebView; this one keeps the options it is given and draws them on its
 * Canvas: the title, column series as bars (grouped side by side, overlapping, or stacked to 100% with
 * stacking "percent"), pie series as slices, any other type as lines, and the x-axis categories.
 *
 * Setters take the value, getters return what was set; HIPlotOptions.getSeries() starts with an empty series.
 */
public class HIChartView extends View {
    private static final int[] PALETTE = {0xFF7CB5EC, 0xFF434348, 0xFF90ED7D, 0xFFF7A35C, 0xFF8085E9, 0xFFF15C80};

    /** Language options (e.g. the thousands separator) for the chart's number formatting. */
    public HILang lang;

    private HIOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HIChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HIOptions getOptions() {
        return options;
    }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (options == null) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float textSize = Math.max(10f, Math.min(w, h) / 16f);
        paint.setTextSize(textSize);
        // When no title text is set, this stub draws no title. Highcharts instead shows its
        // default "Chart title" text.
        if (options.getTitle() != null && options.getTitle().getText() != null
                && !options.getTitle().getText().isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(options.getTitle().getText(), left, top + textSize, paint);
            top += textSize * 1.5f;
            h -= textSize * 1.5f;
        }
        List<? extends HISeries> series = options.getSeries();
        if (series == null || series.isEmpty() || w <= 0 || h <= 0) {
            return;
        }
        HIChart chart = options.getChart();
        String type = chart != null && chart.getType() != null ? chart.getType() : "line";
        if ("pie".equals(type)) {
            // Only the first series is drawn as a pie here, while Highcharts draws every pie
            // series of the chart.
            drawPie(canvas, series.get(0), left, top, w, h);
        } else {
            drawCartesian(canvas, series, "column".equals(type), left, top, w, h - textSize * 1.5f, textSize);
        }
    }

    private void drawPie(Canvas canvas, HISeries pie, float left, float top, float w, float h) {
        List<?> data = pie.getData();
        if (data == null) {
            return;
        }
        double total = 0;
        for (Object point : data) {
            total += Math.max(0, valueOf(point));
        }
        if (total <= 0) {
            return;
        }
        float d = Math.min(w, h);
        RectF oval = new RectF(left + (w - d) / 2, top + (h - d) / 2, left + (w + d) / 2, top + (h + d) / 2);
        float start = -90f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.size(); i++) {
            float sweep = (float) (360.0 * Math.max(0, valueOf(data.get(i))) / total);
            paint.setColor(colorOf(data.get(i), pie.getColor(), i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    private void drawCartesian(Canvas canvas, List<? extends HISeries> series, boolean columns, float left, float top,
                               float w, float h, float textSize) {
        HISeries columnOptions = null;
        HIPlotOptions plotOptions = options.getPlotOptions();
        if (plotOptions != null) {
            columnOptions = plotOptions.getColumn();
        }
        // Only "percent" stacking is drawn stacked in this stub. Highcharts also stacks columns
        // with "normal", which this stub draws as grouped or overlapping bars instead.
        boolean percent = columnOptions != null && "percent".equals(columnOptions.getStacking());
        boolean grouped = !percent && (columnOptions == null || columnOptions.getGrouping() == null
                || columnOptions.getGrouping());
        int points = 0;
        for (HISeries s : series) {
            if (s.getData() != null) {
                points = Math.max(points, s.getData().size());
            }
        }
        if (points == 0) {
            return;
        }
        double max = 0;
        double min = 0;
        for (int p = 0; p < points; p++) {
            for (HISeries s : series) {
                double v = pointValue(s, p);
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        if (percent) {
            max = 100;
            min = 0;
        }
        if (max == min) {
            max = min + 1;
        }
        float zeroY = top + (float) (h * max / (max - min));
        float slot = w / points;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, zeroY, left + w, zeroY, paint);
        float[] lastX = new float[series.size()];
        float[] lastY = new float[series.size()];
        for (int p = 0; p < points; p++) {
            double sum = 0;
            for (HISeries s : series) {
                sum += Math.abs(pointValue(s, p));
            }
            float stackTop = zeroY;
            for (int i = 0; i < series.size(); i++) {
                HISeries s = series.get(i);
                double v = pointValue(s, p);
                paint.setColor(colorOf(null, s.getColor() != null ? s.getColor()
                        : columnOptions != null ? columnOptions.getColor() : null, i));
                float x0 = left + slot * p + slot * 0.1f;
                float barW = slot * 0.8f;
                if (!columns) {
                    float y = zeroY - (float) (h * v / (max - min));
                    float x = x0 + barW / 2;
                    if (p > 0) {
                        paint.setStrokeWidth(3f);
                        canvas.drawLine(lastX[i], lastY[i], x, y, paint);
                    }
                    lastX[i] = x;
                    lastY[i] = y;
                } else if (percent) {
                    float height = sum == 0 ? 0 : (float) (h * Math.abs(v) / sum);
                    canvas.drawRect(x0, stackTop - height, x0 + barW, stackTop, paint);
                    stackTop -= height;
                } else {
                    if (grouped) {
                        barW = barW / series.size();
                        x0 += barW * i;
                    }
                    float y = zeroY - (float) (h * v / (max - min));
                    canvas.drawRect(x0, Math.min(y, zeroY), x0 + barW, Math.max(y, zeroY), paint);
                }
            }
        }
        List<HIXAxis> xAxis = options.getXAxis();
        List<?> categories = xAxis != null && !xAxis.isEmpty() ? xAxis.get(0).getCategories() : null;
        if (categories != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(textSize * 0.8f);
            for (int p = 0; p < Math.min(points, categories.size()); p++) {
                String label = String.valueOf(categories.get(p));
                float tw = paint.measureText(label);
                canvas.drawText(label, left + slot * p + (slot - tw) / 2, top + h + textSize * 1.2f, paint);
            }
        }
    }

    private static double pointValue(HISeries s, int p) {
        List<?> data = s.getData();
        return data == null || p >= data.size() ? 0 : valueOf(data.get(p));
    }

    /** A point is a number or a map with "y" (and optionally "name" and "color"). */
    private static double valueOf(Object point) {
        if (point instanceof Map) {
            point = ((Map<?, ?>) point).get("y");
        }
        return point instanceof Number ? ((Number) point).doubleValue() : 0;
    }

    private static int colorOf(Object point, HIColor seriesColor, int index) {
        if (point instanceof Map && ((Map<?, ?>) point).get("color") instanceof String) {
            return HIColor.initWithHexValue((String) ((Map<?, ?>) point).get("color")).toArgb();
        }
        if (seriesColor != null) {
            return seriesColor.toArgb();
        }
        return PALETTE[index % PALETTE.length];
    }
}
