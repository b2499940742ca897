// Stand-in for com.github.florent37:viewtooltip (not served): a bubble with an arrow, holding a
// custom view, laid over the activity next to a target view. It draws no shadow.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library, nothing here animates: the bubble shows at once, and removeNow or
 * clickToHide takes it away at once, while the library fades it in and out by default; text
 * content and display or hide listeners are absent too, so content comes only from customView.
 */
public class ViewTooltip {

    /**
     * The library's Position also has LEFT; here a tooltip can sit only above, right of or below
     * its target.
     */
    public enum Position { TOP, RIGHT, BOTTOM }

    public enum ALIGN { START, CENTER, END }

    private final Activity activity;
    private final TooltipView tooltipView;

    private ViewTooltip(Activity activity, View target) {
        this.activity = activity;
        this.tooltipView = new TooltipView(activity, target);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip position(Position position) {
        tooltipView.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        tooltipView.align = align;
        return this;
    }

    public ViewTooltip customView(View view) {
        tooltipView.removeAllViews();
        tooltipView.addView(view);
        return this;
    }

    public ViewTooltip color(int color) {
        tooltipView.paint.setColor(color);
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        tooltipView.setOnClickListener(clickToHide ? v -> tooltipView.removeNow() : null);
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        tooltipView.contentPadding = new int[]{left, top, right, bottom};
        return this;
    }

    public ViewTooltip corner(int corner) {
        tooltipView.corner = corner;
        return this;
    }

    public ViewTooltip duration(long duration) {
        tooltipView.duration = duration;
        return this;
    }

    public ViewTooltip distanceWithView(int distance) {
        tooltipView.distance = distance;
        return this;
    }

    public ViewTooltip arrowSourceMargin(int margin) {
        tooltipView.arrowSourceMargin = margin;
        return this;
    }

    public ViewTooltip arrowTargetMargin(int margin) {
        tooltipView.arrowTargetMargin = margin;
        return this;
    }

    public ViewTooltip arrowHeight(int height) {
        tooltipView.arrowHeight = height;
        return this;
    }

    public ViewTooltip arrowWidth(int width) {
        tooltipView.arrowWidth = width;
        return this;
    }

    public ViewTooltip withShadow(boolean withShadow) {
        return this;
    }

    public TooltipView show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        tooltipView.applyPadding();
        tooltipView.setVisibility(View.INVISIBLE);
        root.addView(tooltipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tooltipView.post(tooltipView::place);
        return tooltipView;
    }

    public static class TooltipView extends FrameLayout {
        private final View target;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        Position position = Position.TOP;
        ALIGN align = ALIGN.CENTER;
        int[] contentPadding = new int[4];
        int corner;
        long duration;
        int distance;
        int arrowSourceMargin;
        int arrowTargetMargin;
        int arrowHeight;
        int arrowWidth;
        // Where the arrow tip sits along the side facing the target.
        private float arrowCenter;
        private final Runnable remover = this::removeNow;

        TooltipView(Context context, View target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
        }

        public void removeNow() {
            removeCallbacks(remover);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        void applyPadding() {
            setPadding(contentPadding[0] + (position == Position.RIGHT ? arrowHeight : 0),
                    contentPadding[1] + (position == Position.BOTTOM ? arrowHeight : 0),
                    contentPadding[2],
                    contentPadding[3] + (position == Position.TOP ? arrowHeight : 0));
        }

        void place() {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            int width = getWidth();
            int height = getHeight();
            float x;
            float y;
            if (position == Position.RIGHT) {
                x = location[0] + target.getWidth() + distance;
                y = aligned(location[1], target.getHeight(), height);
            } else {
                x = aligned(location[0], target.getWidth(), width);
                y = position == Position.TOP ? location[1] - height - distance : location[1] + target.getHeight() + distance;
            }
            View root = (View) getParent();
            x = Math.max(0, Math.min(x, root.getWidth() - width));
            setTranslationX(x);
            setTranslationY(y);
            float targetCenter = position == Position.RIGHT
                    ? location[1] + target.getHeight() / 2f - y
                    : location[0] + target.getWidth() / 2f - x;
            float side = position == Position.RIGHT ? height : width;
            float min = corner + arrowSourceMargin + arrowWidth / 2f;
            arrowCenter = Math.max(min, Math.min(targetCenter, side - corner - arrowTargetMargin - arrowWidth / 2f));
            setVisibility(View.VISIBLE);
            invalidate();
            if (duration > 0) {
                postDelayed(remover, duration);
            }
        }

        private float aligned(int targetStart, int targetSize, int size) {
            switch (align) {
                case START:
                    return targetStart;
                case END:
                    return targetStart + targetSize - size;
                default:
                    return targetStart + (targetSize - size) / 2f;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float half = arrowWidth / 2f;
            path.reset();
            if (position == Position.TOP) {
                path.addRoundRect(new RectF(0, 0, w, h - arrowHeight), corner, corner, Path.Direction.CW);
                triangle(arrowCenter - half, h - arrowHeight, arrowCenter + half, h - arrowHeight, arrowCenter, h);
            } else if (position == Position.BOTTOM) {
                path.addRoundRect(new RectF(0, arrowHeight, w, h), corner, corner, Path.Direction.CW);
                triangle(arrowCenter - half, arrowHeight, arrowCenter + half, arrowHeight, arrowCenter, 0);
            } else {
                path.addRoundRect(new RectF(arrowHeight, 0, w, h), corner, corner, Path.Direction.CW);
                triangle(arrowHeight, arrowCenter - half, arrowHeight, arrowCenter + half, 0, arrowCenter);
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();
        }
    }
}
