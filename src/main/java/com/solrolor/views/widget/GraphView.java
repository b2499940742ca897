/*
 * Draws an animated line chart of timed values: a dashed series, and a solid series with a filled
 * area beneath it, colored bubbles and a marker image at its first drawn point. The data setters
 * store and sort the lists and reset max to -1. The next onDraw then only computes scale factors
 * from the data and the view size, reorders both lists newest first and starts a one-second
 * animator. Each animation tick moves currentIndex forward and invalidates, and later onDraw calls
 * convert points up to that index into pixels and join them with smooth cubic curves.
 */
package com.solrolor.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solrolor.view.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Every x position comes from PointData.getFormattedPoint, which reads the shared static startX
 * and offset. Each onDraw pass first copies this view's own plotStartX into startX so several
 * instances can share them.
 */
public class GraphView extends View {

    /**
     * This is static so that PointData can read it. Each GraphView copies its own start time here before drawing.
     */
    private static long startX;
    /**
     * Earliest time across both series, captured during setup and restored to startX on every
     * later frame.
     */
    private long plotStartX;
    /**
     * A value of -1 makes the next onDraw rerun setup.
     */
    private int max = -1;
    /**
     * Orders PointData newest first, so index 0 of each list is the latest time and lands at the
     * left edge.
     */
    private DescendingComparator descendingComparator;
    /**
     * Fill paint whose color is reset to each bubble's color before that bubble is drawn.
     */
    private Paint generic;

    /**
     * These resource lookups run as field initializers, after super(context), so getResources is
     * already usable.
     */
    private int dashedColor = getResources().getColor(R.color.graph_dashed_line_color);
    private int solidColor = getResources().getColor(R.color.graph_solid_color);
    private int solidColorResults = getResources().getColor(R.color.neutral_6);
    private int dashWidth = getResources().getDimensionPixelSize(R.dimen.graph_dash_width);
    private Paint dashedPaint;
    private Paint solidPaint;
    private Paint filledPaint;
    private int width;
    private int height;
    private List<PointData> dashedPlotData = new ArrayList<>();
    private List<PointData> solidPlotData = new ArrayList<>();
    private LinearInterpolator interpolator = new LinearInterpolator();
    private float factorX;
    private float factorY;
    private ValueAnimator graphAnimator;

    /**
     * Highest list index drawn so far, set from the animator's value; runs from 0 up to the longer
     * list's size minus 1.
     */
    private int currentIndex = 0;

    private List<Point> dashedPoints = new ArrayList<>();
    private List<Point> solidPoints = new ArrayList<>();
    private List<GraphBubbleIndicator> colorDots = new ArrayList<>();

    /**
     * Keyed by PointData.time; indicators whose key matches a drawn solid point are placed on that
     * point.
     */
    private HashMap<Integer, Set<GraphBubbleIndicator>> coloredBubbleTimeToIndicatorMap = new HashMap<>();

    private int coloredDotRadiusMatches = getResources().getDimensionPixelSize(R.dimen.colored_dots_radius_matches);
    private int coloredDotRadiusRequests = getResources().getDimensionPixelSize(R.dimen.colored_dots_radius_request);

    private Drawable boostStartedIndicator;
    private int boostStartedIndicatorRadius = getResources().getDimensionPixelSize(R.dimen.boost_started_indicator_radius);
    private Point boostStartedPoint = null;
    /**
     * Space in pixels above the chart, four times the marker radius, added to every y so the top
     * value sits below the marker; static because PointData reads it.
     */
    private static int offset;
    /**
     * Index shift used at setup: solidDataStartPlotTime becomes this value minus
     * solidDataStartTime.
     */
    private int boostingWindow = 6;
    private boolean resultMode = false;

    /**
     * List index where solid drawing begins; overwritten during each setup pass.
     */
    private int solidDataStartPlotTime = -1;
    private int solidDataStartTime = -1;

    public GraphView(Context context) {
        super(context);
        init(null);
    }

    private void obtainStyling(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Timber.d(toString());
    }

    /**
     * The only constructor passes null, so obtainStyling returns at once and no XML attributes are
     * read.
     */
    private void init(AttributeSet attrs) {
        obtainStyling(attrs);

        dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedPaint.setDither(true);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(dashedColor);
        dashedPaint.setStrokeWidth(dashWidth);
        dashedPaint.setStrokeCap(Paint.Cap.SQUARE);
        // Dash pattern of 16 pixels drawn then 16 skipped.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{16, 16}, 0));

        solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solidPaint.setDither(true);
        solidPaint.setColor(solidColor);
        solidPaint.setStrokeWidth(dashWidth);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeJoin(Paint.Join.ROUND);
        solidPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the joins of the solid stroke with a 10 pixel radius.
        solidPaint.setPathEffect(new CornerPathEffect(10));

        filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(solidColor);

        generic = new Paint(Paint.ANTI_ALIAS_FLAG);
        generic.setStyle(Paint.Style.FILL);

        descendingComparator = new DescendingComparator();
        // Needs boostStartedIndicatorRadius to be set, which happens in its field initializer
        // before init runs.
        offset = boostStartedIndicatorRadius * 4;
        boostStartedIndicator = getResources().getDrawable(R.drawable.ic_boost_started_indicator);
    }

    /**
     * Both fields get the same value, but onDraw setup later replaces solidDataStartPlotTime with
     * boostingWindow minus this time.
     */
    public void setSolidDataPlotStartTime(int solidDataPlotStartTime){
        this.solidDataStartPlotTime = solidDataPlotStartTime;
        this.solidDataStartTime = solidDataPlotStartTime;
    }

    public void setResultMode(boolean isResultMode) {
        this.resultMode = isResultMode;
        invalidate();
    }

    /**
     * Does not invalidate; the new window applies at the next setup pass, after new data resets
     * max.
     */
    public void setBoostingWindow(int boostingWindow) {
        this.boostingWindow = boostingWindow;
    }

    /**
     * The given list is held by reference and sorted in place, first ascending here and later
     * newest first by onDraw.
     */
    public void setDashedLineData( List<PointData> dashedPlotData) {
        this.dashedPlotData = dashedPlotData;

        Collections.sort(dashedPlotData);
        // Forces onDraw to rerun setup, recomputing scales and restarting the animation.
        max = -1;
        invalidate();
    }

    public void setSolidLineData(List<PointData> solidPlotData) {
        this.solidPlotData = solidPlotData;

        Collections.sort(solidPlotData);
        max = -1;
        invalidate();
    }

    public void setGraphBubbleIndicatorMap(HashMap<Integer, Set<GraphBubbleIndicator>> graphBubbleIndicatorMap) {
        this.coloredBubbleTimeToIndicatorMap = graphBubbleIndicatorMap;
        invalidate();
    }

    /**
     * Equality and hash use only color, so a Set of indicators holds at most one per color
     * whatever its type or point.
     */
    public static class GraphBubbleIndicator {
        public static int TYPE_MATCH = 0;
        public static int TYPE_REQUEST = 1;

        /**
         * Pixel position, assigned by onDraw from the solid point whose time matches the map key.
         */
        Point point;
        public int type = TYPE_MATCH;
        public int color;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GraphBubbleIndicator dotIndicator = (GraphBubbleIndicator) o;

            return color == dotIndicator.color;

        }

        @Override
        public int hashCode() {
            return color;
        }
    }

    /**
     * Implements raw Comparable; the Object overload casts and delegates, so mixing in another
     * type throws ClassCastException.
     */
    public static class PointData implements Comparable {
        public int value;
        public int time;

        @Override
        public int compareTo(Object o) {
            return compareTo((PointData) o);
        }

        public int compareTo(PointData other) {
            // Ascending order by time
            return (this.time > other.time) ? 1 : (this.time == other.time) ? 0 : -1;
        }

        /**
         * Maps the latest time to x = 0 and the earliest to x = width. With width 1000, startX 0,
         * endX 10 and factorX 100, time 7 gives 1000 - 700 = 300. For y, value max gives offset
         * and value 0 gives height + offset, the full view height.
         */
        public Point getFormattedPoint(int height, int width, float factorX, float factorY) {
            Point result = new Point();
            result.y = height - (int) (value * factorY) + offset;
            result.x =  (int) (width - ((time - startX) * factorX));

            Timber.e("formatted output for value,time = %s,%s is %s:%s", value, time, result.y, result.x);
            return result;
        }

        public PointData() {
        }

        @Override
        public String toString() {
            return "PointData{" +
                    "value=" + value +
                    ", time=" + time +
                    '}';
        }
    }

    private int originalHeight;

    /**
     * The animator runs from 0 to 3 * (size - 1), so dividing by 3 and rounding up gives an index;
     * animated value 4 gives 4 / 3 = 1.33, ceiled to 2.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float value = 1.0f * (float) valueAnimator.getAnimatedValue();
            // three animation steps per data point
            value = value * 1.0f / 3;
            double temp = Math.ceil(value);
            currentIndex = (int) temp;
            Timber.d("current Index = %s", currentIndex);
            invalidate();
        }
    };

    /**
     * Sizes the run by the longer series. With one point the range is 0 to 0 and currentIndex
     * stays 0.
     */
    private void startAnimation() {
        List<PointData> seriesOfNumberData = dashedPlotData.size() > solidPlotData.size() ? dashedPlotData : solidPlotData;
        int size = seriesOfNumberData.size();
        Timber.d("Size of max list = %s", size);

        // A new animator with its own listener is created on every setup pass.
        graphAnimator = ValueAnimator.ofFloat(0, 3 * (size - 1));
        graphAnimator.setInterpolator(interpolator);
        graphAnimator.setDuration(1000);
        graphAnimator.addUpdateListener(animatorUpdateListener);
        graphAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until at least one list has data.
        if (dashedPlotData == null && solidPlotData == null) return;
        if (dashedPlotData.size() == 0 && solidPlotData.size() == 0) return;

        // Setup pass: only computes scales, resorts the lists and starts the animator, then
        // returns without drawing; animator ticks trigger the drawing frames.
        if (max == -1) {
            int maxSolidY = 0;
            int maxDashedY = 0;

            List<PointData> seriesOfNumberData = dashedPlotData.size() > solidPlotData.size() ? dashedPlotData : solidPlotData;
            // Walks up to the longer list's length, guarding each index, so lists of unequal size
            // are both scanned fully.
            for (int i = 0; i < seriesOfNumberData.size(); i++) {
                if(i<dashedPlotData.size()) {
                    maxDashedY = dashedPlotData.get(i).value > maxDashedY ? dashedPlotData.get(i).value : maxDashedY;
                }
                if(i<solidPlotData.size()){
                    maxSolidY = solidPlotData.get(i).value>maxSolidY?solidPlotData.get(i).value: maxSolidY;
                }
            }
            Timber.d("max solid Y = %s", maxSolidY);
            Timber.d("max dashed Y = %s", maxDashedY);

            max = maxDashedY > maxSolidY ? maxDashedY : maxSolidY;

            // When every value is 0, max stays 0 and each later frame returns at the check below,
            // until a setter resets max.
            if(max == 0) return;

            // Both lists are sorted by ascending time here, so index 0 holds the earliest time
            // and the last index holds the latest. An empty list counts as time 0 on both ends.
            Collections.sort(dashedPlotData);
            Collections.sort(solidPlotData);
            long minSolidX = solidPlotData.size() == 0 ? 0 : solidPlotData.get(0).time;
            long minDashedX = dashedPlotData.size() == 0 ? 0 :dashedPlotData.get(0).time;
            Timber.d("min solid X = %s", minSolidX);
            Timber.d("min dashed X= %s", minDashedX);
            // Takes the smaller of the two earliest times; an empty list contributes 0.
            startX = minDashedX >= minSolidX ? minSolidX:minDashedX ;
            plotStartX = startX;

            long maxDashedX = dashedPlotData.size() == 0 ? 0 :dashedPlotData.get(dashedPlotData.size() - 1).time;
            long maxSolidX = solidPlotData.size() == 0? 0: solidPlotData.get(solidPlotData.size() - 1).time;

            long endX = maxDashedX > maxSolidX ? maxDashedX: maxSolidX;
            Timber.d("max solid X = %s", maxSolidX);
            Timber.d("max dashed X= %s", maxDashedX);
            Timber.d("startX,endX,diff = %s, %s, %s", startX, endX, endX - startX);

            width = getWidth();
            originalHeight = getHeight();
            // leave room at the top for the boost indicator
            height = getHeight() - offset;

            Timber.d("width, offsetted height, original height = %s, %s, %s", width, height, getHeight());
            Timber.d("max dashed, max solid = %s, %s", maxDashedY, maxSolidY);
            // With view height 300 and offset 40, height is 260; max 130 gives factorY 2, so a
            // value of 65 sits 130 pixels above the bottom.
            factorY = 1.0f * height / max;
            factorX = 1.0f * width / (endX - startX);
            Timber.d("factorX,factorY = %s, %s", factorX, factorY);

            dashedPoints.clear();
            solidPoints.clear();

            // With boostingWindow 6 and a start time of 2 this is 4, so solid drawing starts at
            // the fifth newest point.
            solidDataStartPlotTime = this.boostingWindow - solidDataStartTime;
            Timber.d("solid data start plotting from = %s", solidDataStartPlotTime);
            // From here on index 0 is the newest point, so drawing grows from the left edge
            // rightward as currentIndex rises.
            Collections.sort(dashedPlotData, descendingComparator);
            Collections.sort(solidPlotData, descendingComparator);
            startAnimation();
            return;
        }
        if (max == 0) return;
        startX = plotStartX;


         // Solid line, fill and bubbles appear only once the animation reaches the solid start
         // index.
         if(currentIndex >= solidDataStartPlotTime) {
            solidPoints.clear();
            // Bubble positions are rebuilt each frame from the solid points drawn in this frame.
            colorDots.clear();
            for (int i = solidDataStartPlotTime; i <= currentIndex && i < solidPlotData.size(); i++) {
                PointData pointData = solidPlotData.get(i);
                Point currPoint = pointData.getFormattedPoint(height, width, factorX, factorY);
                if(coloredBubbleTimeToIndicatorMap.get(pointData.time) != null) {
                    Set<GraphBubbleIndicator> dotIndicators = coloredBubbleTimeToIndicatorMap.get(pointData.time);
                    for (GraphBubbleIndicator dot : dotIndicators) {
                        dot.point = currPoint;
                        colorDots.add(dot);
                    }
                }
                solidPoints.add(currPoint);
            }

            if(solidPoints.size() > 0) {
                // This local int shadows the static time field; it holds pixel x of the first and
                // last drawn solid points.
                int startX = (int) solidPoints.get(0).x;
                int endX = (int) solidPoints.get(solidPoints.size() - 1).x;

                Path curvePath = getCurvedPath(solidPoints);
                Path filledPath = new Path();
                filledPath.addPath(curvePath);
                // Drops from the last point to the view's bottom edge and back along it, closing
                // an area under the curve.
                filledPath.lineTo(endX, height + offset);
                filledPath.lineTo(startX, height + offset);
                filledPath.close();

                // Result mode switches both the stroke and fill paints to the results color.
                if(this.resultMode){
                    solidPaint.setColor(solidColorResults);
                    filledPaint.setColor(solidColorResults);
                }

                // The fill is drawn before the stroke so the curve stays visible on top.
                drawFilledPath(canvas, filledPath);

                canvas.drawPath(curvePath, solidPaint);
            }

            if(solidPoints.size() > 0 ) {
                // The first drawn solid point is where the marker image goes; it is kept across
                // frames.
                boostStartedPoint = solidPoints.get(0);
            }
        }

        dashedPoints.clear();
        // The dashed series always starts at index 0, unlike the solid series.
        for(int i =0 ;i <= currentIndex && i < dashedPlotData.size(); i++){
            PointData pointData = dashedPlotData.get(i);
            dashedPoints.add(pointData.getFormattedPoint(height, width, factorX, factorY));
        }

        canvas.drawPath(getCurvedPath(dashedPoints), dashedPaint);

        for(GraphBubbleIndicator dot : colorDots){
            generic.setColor(dot.color);
            // Match bubbles use the match radius and every other type uses the request radius.
            if(dot.type == GraphBubbleIndicator.TYPE_MATCH){
                canvas.drawCircle(dot.point.x, dot.point.y, coloredDotRadiusMatches, generic);
            }else {
                canvas.drawCircle(dot.point.x, dot.point.y, coloredDotRadiusRequests, generic);
            }
        }

        if(boostStartedPoint != null && !resultMode) {
            // Marker bounds are a square of side twice the radius centered on the point.
            int l = (int) boostStartedPoint.x - boostStartedIndicatorRadius;
            int t = (int) boostStartedPoint.y - boostStartedIndicatorRadius;
            int r = (int) boostStartedPoint.x + boostStartedIndicatorRadius;
            int b = (int) boostStartedPoint.y + boostStartedIndicatorRadius;

            // Shifts the square up when it would cross the bottom of the full view height.
            if(b > originalHeight){
                t = t - (b - originalHeight);
                b = originalHeight;
            }

            // Shifts the square left when it would cross the right edge.
            if(r > width){
                l = l - (r - width);
                r = width;
            }

            // Pins the square to the left edge, resetting its width to twice the radius.
            if(l <= 0){
                l = 0;
                r = boostStartedIndicatorRadius*2;
            }

            boostStartedIndicator.setBounds(l, t, r, b);
            boostStartedIndicator.draw(canvas);
        }
    }

    /**
     * dx and dy hold the tangent written by getCurvedPath and are part of equals and hashCode.
     */
    static class Point {
        float x;
        float y;
        float dx, dy;

        @Override
        public String toString() {
            return x+", "+y;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Point point = (Point) o;

            if (Float.compare(point.x, x) != 0) return false;
            if (Float.compare(point.y, y) != 0) return false;
            if (Float.compare(point.dx, dx) != 0) return false;
            return Float.compare(point.dy, dy) == 0;

        }

        @Override
        public int hashCode() {
            // Both zero signs compare equal to +0.0f, so either zero contributes 0 to the hash.
            int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
            result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
            result = 31 * result + (dx != +0.0f ? Float.floatToIntBits(dx) : 0);
            result = 31 * result + (dy != +0.0f ? Float.floatToIntBits(dy) : 0);
            return result;
        }
    }

    /**
     * Writes each point's tangent as one fifth of the span to its neighbors and then links
     * consecutive points with cubic Bezier segments. With x values 0, 100 and 200, the middle
     * point gets dx 40 and the ends get dx 20. An empty list yields an empty path; a single point
     * yields only a moveTo.
     */
    private Path getCurvedPath(List<Point> pointList) {
        Path curvedLine = new Path();

        if (pointList.size() > 1) {
            for (int i = 0; i < pointList.size(); i++) {
                // start
                Point point0 = pointList.get(i);
                // End points have one neighbor, so they use the one-sided difference; interior
                // points use next minus previous.
                if (i == 0) {
                    // current & next
                    Point point1 = pointList.get(i + 1);
                    point0.dx = ((point1.x - point0.x) / 5);
                    point0.dy = ((point1.y - point0.y) / 5);
                } else if (i == pointList.size() - 1) {
                    // current & previous
                    Point pointPrevious = pointList.get(i - 1);
                    point0.dx = ((point0.x - pointPrevious.x) / 5);
                    point0.dy = ((point0.y - pointPrevious.y) / 5);
                } else {
                    // previous & next
                    Point pointPrevious = pointList.get(i - 1);
                    Point pointNext = pointList.get(i + 1);
                    point0.dx = ((pointNext.x - pointPrevious.x) / 5);
                    point0.dy = ((pointNext.y - pointPrevious.y) / 5);
                }

            }
        }

        for (int i = 0; i < pointList.size(); i++) {
            Point point0 = pointList.get(i);
            if (i == 0) {
                curvedLine.moveTo(point0.x, point0.y);
            } else {
                Point point1 = pointList.get(i - 1);
                // Control points sit one tangent past the previous point and one tangent before
                // the current one, so adjacent segments share a direction at each point.
                curvedLine.cubicTo(point1.x + point1.dx, point1.y + point1.dy, point0.x - point0.dx, point0.y - point0.dy, point0.x, point0.y);
            }
        }

        return curvedLine;
    }

    protected void drawFilledPath(Canvas canvas, Path path) {
        // clipPathSupported returns true, so the area is filled by clipping to the path and
        // painting the whole clip region.
        if (clipPathSupported()) {
            int save = canvas.save();
            canvas.clipPath(path);
            if(this.resultMode){
                canvas.drawColor(solidColorResults);
            }else {
                canvas.drawColor(solidColor);
            }

            // Restores the saved state so the clip does not limit later drawing.
            canvas.restoreToCount(save);
        } else {
            canvas.drawPath(path, filledPaint);
        }
    }

    /**
     * Returns the held list itself, which onDraw reorders newest first after setup.
     */
    public List<PointData> getDashedPlotData(){
        return this.dashedPlotData;
    }

    public List<PointData> getSolidPlotData(){
        return this.solidPlotData;
    }

    private boolean clipPathSupported() {
        return true;
    }

    private class DescendingComparator implements Comparator<PointData> {
        @Override
        public int compare(PointData obj1, PointData obj2) {

            int value2 = obj2.time;
            int value1 = obj1.time ;
            if (value1 > value2) {
                return -1;
            } else if (value1 < value2) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
