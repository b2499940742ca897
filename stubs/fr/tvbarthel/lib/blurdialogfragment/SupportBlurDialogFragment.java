// Stand-in for fr.tvbarthel.blurdialogfragment's SupportBlurDialogFragment (not served, and
// support-library based): an AndroidX DialogFragment that lays a blurred copy of the activity's
// screen behind the dialog while it shows.
package fr.tvbarthel.lib.blurdialogfragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

/**
 * The library blurs in a background task with a stack blur; here a box blur of the downscaled
 * screen runs on the main thread in onStart.
 */
public class SupportBlurDialogFragment extends DialogFragment {
    private int blurRadius = 8;
    private float downScaleFactor = 4f;
    private ImageView blurView;

    public void setBlurRadius(int radius) {
        blurRadius = radius;
    }

    public void setDownScaleFactor(float factor) {
        downScaleFactor = factor;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (blurView != null || getActivity() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        int width = (int) (decor.getWidth() / downScaleFactor);
        int height = (int) (decor.getHeight() / downScaleFactor);
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.scale(1 / downScaleFactor, 1 / downScaleFactor);
        decor.draw(canvas);
        blurView = new ImageView(getActivity());
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(blur(screen, blurRadius));
        decor.addView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (blurView != null) {
            ((ViewGroup) blurView.getParent()).removeView(blurView);
            blurView = null;
        }
    }

    /**
     * Box blur, once along the rows and once along the columns.
     */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        average(pixels, rows, height, width, width, 1, radius);
        average(rows, pixels, width, height, 1, width, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void average(int[] in, int[] out, int lines, int length, int lineStride, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int pixel = in[base + k * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
                int n = to - from + 1;
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
