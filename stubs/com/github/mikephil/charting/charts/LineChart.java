// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its LineData: each set as a line (optionally filled) with circles, the axes with grid lines and labels, and
 * the highlighted entry with a highlight line and the marker view. Touch: a tap (if enabled) or a drag highlights the
 * entry nearest the finger; every gesture is reported to the OnChartGestureListener. There is no zoom or pan, and
 * the description and legend are not drawn.
 */
public class LineChart extends View {
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mHighlightPerTapEnabled = true;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private final ComponentBase mDescription = new ComponentBase();
    private final ComponentBase mLegend = new ComponentBase();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Transformer mLeftTransformer = new Transformer();
    private final Transformer mRightTransformer = new Transformer();
    private final LineChartRenderer mRenderer = new LineChartRenderer();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private OnChartGestureListener mGestureListener;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private float mDownX, mDownY;
    private boolean mDragging;
    private final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mLastGesture = ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
            // A tap always sets a highlight here, even on the entry that is already highlighted;
            // in the library, a tap on the highlighted entry clears the highlight instead.
            if (mHighlightPerTapEnabled) highlightTouch(e);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mLastGesture = ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartDoubleTapped(e);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartGesture.LONG_PRESS;
            if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mLastGesture = ChartGesture.FLING;
            if (mGestureListener != null) mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }
    });

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** The stand-in has no zoom, so scaling stays off whatever is set. */
    public void setScaleEnabled(boolean enabled) {}

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setExtraLeftOffset(float offsetDp) {
        mExtraLeft = offsetDp;
    }

    public void setExtraTopOffset(float offsetDp) {
        mExtraTop = offsetDp;
    }

    public void setExtraRightOffset(float offsetDp) {
        mExtraRight = offsetDp;
    }

    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottom = offsetDp;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public LineChartRenderer getRenderer() {
        return mRenderer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
    }

    /** Drops the data (and highlight); the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public Transformer getTransformer(AxisDependency which) {
        prepare();
        return which == AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    /** Highlights the entry of data set dataSetIndex nearest to x; an index out of range clears the highlight. */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSets().size()) {
            highlightValue(null);
            return;
        }
        Entry closest = null;
        for (Entry e : set(dataSetIndex).mEntries) {
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) closest = e;
        }
        highlightValue(closest == null ? null : new Highlight(closest.getX(), closest.getY(), dataSetIndex));
    }

    /** Sets the highlighted entry; null clears it. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    private LineDataSet set(int index) {
        return (LineDataSet) mData.getDataSets().get(index);
    }

    private void highlightTouch(MotionEvent e) {
        // Only data set 0 and the left axis are searched, by x alone; the library instead picks
        // the closest entry across all data sets, measured in pixels and limited to a maximum
        // highlight distance.
        highlightValue((float) getTransformer(AxisDependency.LEFT).getValuesByTouchPoint(e.getX(), e.getY()).x, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                mLastGesture = ChartGesture.NONE;
                if (mGestureListener != null) mGestureListener.onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    mLastGesture = ChartGesture.DRAG;
                    highlightTouch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
                break;
            default:
                break;
        }
        return true;
    }

    /** Works out each axis's range and the plot area (the view less the extra offsets and the axis labels). */
    private void prepare() {
        if (mData == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ILineDataSet s : mData.getDataSets()) {
            for (Entry e : ((LineDataSet) s).mEntries) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
        }
        // The x range comes only from the data and the space values, and any setAxisMinimum or
        // setAxisMaximum on the x axis is ignored here; the library uses those values as the axis
        // ends.
        xMin -= mXAxis.mSpaceMin;
        xMax += mXAxis.mSpaceMax;
        if (xMin == xMax) {
            xMin -= 1;
            xMax += 1;
        }
        setRanges(mLeftTransformer, mAxisLeft, AxisDependency.LEFT, xMin, xMax);
        setRanges(mRightTransformer, mAxisRight, AxisDependency.RIGHT, xMin, xMax);
        float gap = 5 * mDensity;
        float left = mExtraLeft * mDensity + labelWidth(mAxisLeft, mLeftTransformer, gap);
        float right = getWidth() - mExtraRight * mDensity - labelWidth(mAxisRight, mRightTransformer, gap);
        float xLabels = 0;
        if (mXAxis.isEnabled() && mXAxis.mDrawLabels) {
            textPaint(mXAxis);
            xLabels = mPaint.descent() - mPaint.ascent() + gap;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = mExtraTop * mDensity + (bottom ? 0 : xLabels);
        float bottomEdge = getHeight() - mExtraBottom * mDensity - (bottom ? xLabels : 0);
        mLeftTransformer.mContent.set(left, top, right, bottomEdge);
        mRightTransformer.mContent.set(left, top, right, bottomEdge);
    }

    private void setRanges(Transformer t, YAxis axis, AxisDependency which, float xMin, float xMax) {
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet s : mData.getDataSets()) {
            if (((LineDataSet) s).getAxisDependency() != which) continue;
            for (Entry e : ((LineDataSet) s).mEntries) {
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // A side with no data sets gets the range 0 to 1 here; the library instead gives that axis
        // the data range of the other side.
        if (yMin > yMax) {
            yMin = 0;
            yMax = 1;
        }
        // No padding is added here; by default the library's y axes extend the data range by 10%
        // at the top and 10% at the bottom, unless a custom minimum or maximum is set.
        if (axis.mCustomAxisMin != null) yMin = axis.mCustomAxisMin;
        if (axis.mCustomAxisMax != null) yMax = axis.mCustomAxisMax;
        if (yMin >= yMax) yMax = yMin + 1;
        t.mXMin = xMin;
        t.mXMax = xMax;
        t.mYMin = yMin;
        t.mYMax = yMax;
    }

    private float labelWidth(YAxis axis, Transformer t, float gap) {
        if (!axis.isEnabled() || !axis.mDrawLabels) return 0;
        textPaint(axis);
        float width = 0;
        for (float v : labelValues(axis, t.mYMin, t.mYMax)) width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(v)));
        return width + gap;
    }

    /** Forced: exactly labelCount values from min to max. Otherwise round steps (1, 2, 5 x 10^n) inside the range. */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = Math.max(1, axis.mLabelCount);
        if (axis.mForceLabels) {
            for (int i = 0; i < count; i++) values.add(count == 1 ? min : min + i * (max - min) / (count - 1));
            return values;
        }
        double interval = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.round(interval / magnitude) * magnitude;
        if (interval / magnitude > 5) interval = 10 * magnitude;
        for (double v = Math.ceil(min / interval) * interval; v <= max; v += interval) values.add((float) v + 0f); // + 0f: no -0
        return values;
    }

    private void textPaint(ComponentBase component) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(component.mTextColor);
        mPaint.setTextSize(component.mTextSize * mDensity);
    }

    private void line(Canvas canvas, int color, float widthDp, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthDp * mDensity);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSets().isEmpty()) {
            if (!mNoDataText.isEmpty()) {
                textPaint(mDescription);
                // The no-data text uses the highlight colour and the description's text size here;
                // the library draws it in its own orange, rgb(247, 189, 51), at 12dp.
                mPaint.setColor(HIGHLIGHT_COLOR);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        prepare();
        RectF content = mLeftTransformer.mContent;
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightTransformer, false);
        drawXAxis(canvas, content);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(mDensity);
            canvas.drawRect(content, mPaint);
        }
        for (ILineDataSet s : mData.getDataSets()) drawDataSet(canvas, (LineDataSet) s);
        if (mHighlight != null && mHighlight.getDataSetIndex() < mData.getDataSets().size()) drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer t, boolean left) {
        if (!axis.isEnabled()) return;
        RectF c = t.mContent;
        for (float v : labelValues(axis, t.mYMin, t.mYMax)) {
            float y = (float) t.getPixelForValues(t.mXMin, v).y;
            if (axis.mDrawGridLines) line(canvas, axis.mGridColor, axis.mGridLineWidth, c.left, y, c.right, y);
            if (axis.mDrawLabels) {
                textPaint(axis);
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getFormattedLabel(v), left ? c.left - 5 * mDensity : c.right + 5 * mDensity,
                        y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            }
        }
        float x = left ? c.left : c.right;
        if (axis.mDrawAxisLine) line(canvas, axis.mAxisLineColor, axis.mAxisLineWidth, x, c.top, x, c.bottom);
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        Transformer t = mLeftTransformer;
        for (float v : labelValues(mXAxis, t.mXMin, t.mXMax)) {
            float x = (float) t.getPixelForValues(v, t.mYMin).x;
            if (mXAxis.mDrawGridLines) line(canvas, mXAxis.mGridColor, mXAxis.mGridLineWidth, x, c.top, x, c.bottom);
            if (mXAxis.mDrawLabels) {
                textPaint(mXAxis);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mXAxis.getFormattedLabel(v), x,
                        bottom ? c.bottom + 5 * mDensity - mPaint.ascent() : c.top - 5 * mDensity - mPaint.descent(), mPaint);
            }
        }
        float y = bottom ? c.bottom : c.top;
        if (mXAxis.mDrawAxisLine) line(canvas, mXAxis.mAxisLineColor, mXAxis.mAxisLineWidth, c.left, y, c.right, y);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.mEntries.isEmpty()) return;
        Transformer t = set.getAxisDependency() == AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
        float[] points = new float[set.mEntries.size() * 2];
        Path path = new Path();
        for (int i = 0; i < set.mEntries.size(); i++) {
            MPPointD p = t.getPixelForValues(set.mEntries.get(i).getX(), set.mEntries.get(i).getY());
            points[2 * i] = (float) p.x;
            points[2 * i + 1] = (float) p.y;
            if (i == 0) path.moveTo(points[0], points[1]);
            else path.lineTo(points[2 * i], points[2 * i + 1]);
        }
        Paint paint = mRenderer.getPaintRender();
        if (set.mDrawFilled) {
            Path fill = new Path(path);
            // The fill always runs down to the bottom edge of the plot; the library's default fill
            // formatter stops at y = 0 when the set has values on both sides of zero.
            fill.lineTo(points[points.length - 2], t.mContent.bottom);
            fill.lineTo(points[0], t.mContent.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.mFillColor);
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.mColor);
        paint.setStrokeWidth(set.mLineWidth * mDensity);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.mEntries.size(); i++) {
            float x = points[2 * i], y = points[2 * i + 1];
            paint.setColor(set.mCircleColor);
            canvas.drawCircle(x, y, set.mCircleRadius * mDensity, paint);
            if (set.mDrawCircleHole) {
                paint.setColor(set.mCircleHoleColor);
                canvas.drawCircle(x, y, set.mCircleHoleRadius * mDensity, paint);
            }
            // Value labels are drawn for every entry at a fixed 9dp here; the library draws no
            // value labels once the chart holds 100 or more entries, which is its default maximum
            // visible count.
            if (set.mDrawValues) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.mColor);
                mPaint.setTextSize(9 * mDensity);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(ValueFormatter.DEFAULT.getAxisLabel(set.mEntries.get(i).getY(), null), x,
                        y - set.mCircleRadius * mDensity - 2 * mDensity, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        LineDataSet set = set(mHighlight.getDataSetIndex());
        Transformer t = set.getAxisDependency() == AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
        MPPointD p = t.getPixelForValues(mHighlight.getX(), mHighlight.getY());
        line(canvas, HIGHLIGHT_COLOR, 0.5f, (float) p.x, t.mContent.top, (float) p.x, t.mContent.bottom);
        line(canvas, HIGHLIGHT_COLOR, 0.5f, t.mContent.left, (float) p.y, t.mContent.right, (float) p.y);
        if (mMarker == null) return;
        for (Entry e : set.mEntries) {
            if (e.getX() == mHighlight.getX()) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, (float) p.x, (float) p.y);
                return;
            }
        }
    }
}
