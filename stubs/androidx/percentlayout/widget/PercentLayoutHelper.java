// Stand-in for androidx.percentlayout (androidx.percentlayout:percentlayout, not served):
// sizes and margins given as fractions of the parent's size. A layout's
// app:layout_widthPercent, layout_heightPercent and layout_margin(Left|Top|Right|Bottom)Percent
// are read by name, as "50%".
package androidx.percentlayout.widget;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        // The sizes from the layout, put back after each layout pass.
        private boolean applied;
        private int width;
        private int height;
        private final int[] margins = new int[4];

        void apply(ViewGroup.MarginLayoutParams params, int parentWidth, int parentHeight) {
            if (!applied) {
                applied = true;
                width = params.width;
                height = params.height;
                margins[0] = params.leftMargin;
                margins[1] = params.topMargin;
                margins[2] = params.rightMargin;
                margins[3] = params.bottomMargin;
            }
            if (widthPercent >= 0) {
                params.width = Math.round(parentWidth * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(parentHeight * heightPercent);
            }
            if (leftMarginPercent >= 0) {
                params.leftMargin = Math.round(parentWidth * leftMarginPercent);
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(parentHeight * topMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                params.rightMargin = Math.round(parentWidth * rightMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(parentHeight * bottomMarginPercent);
            }
        }

        void restore(ViewGroup.MarginLayoutParams params) {
            if (!applied) {
                return;
            }
            applied = false;
            params.width = width;
            params.height = height;
            // Only the four absolute margins come back here; the library also restores the start
            // and end margins.
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
    }

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /**
     * Takes no Context and reads raw attribute strings by name, where the library reads styled
     * fractions; layout_marginPercent, the start and end margins and aspectRatio are not read
     * here.
     */
    public static PercentLayoutInfo getPercentLayoutInfo(AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (!name.endsWith("Percent") || value == null || value.indexOf('%') < 0) {
                continue;
            }
            float fraction = Float.parseFloat(value.substring(0, value.indexOf('%'))) / 100f;
            switch (name) {
                case "layout_widthPercent": info.widthPercent = fraction; break;
                case "layout_heightPercent": info.heightPercent = fraction; break;
                case "layout_marginLeftPercent": info.leftMarginPercent = fraction; break;
                case "layout_marginTopPercent": info.topMarginPercent = fraction; break;
                case "layout_marginRightPercent": info.rightMarginPercent = fraction; break;
                case "layout_marginBottomPercent": info.bottomMarginPercent = fraction; break;
                default: break;
            }
        }
        return info;
    }

    /**
     * Left and right are fractions of the parent's width, top and bottom of its height.
     */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo().apply((ViewGroup.MarginLayoutParams) params, parentWidth, parentHeight);
            }
        }
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo().restore((ViewGroup.MarginLayoutParams) params);
            }
        }
    }
}
