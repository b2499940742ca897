/*
 * Routes taps on links in a TextView. spanAt turns the touch point into a text offset and picks
 * the URLSpan there. intentFor chooses an activity for that span's URL, and onTouchEvent starts
 * it. Any tap not handled this way goes to LinkMovementMethod.
 */
package com.solrolor.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.solrolor.activity.MainActivity;
import com.solrolor.activity.WebActivity;
import com.solrolor.utils.SchemeUtil;

/**
 * Link handling for chat texts: a tapped link in the app's own scheme opens MainActivity with the
 * link as intent data and a web link opens the in-app browser. Other links (mail, phone, map) go
 * to the system as usual.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    /**
     * Used only to build intents; the activity is started from the tapped widget's own context.
     */
    private final Context context;

    public CustomLinkMovementMethod(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the finger-up event is intercepted, so down and move events still reach
        // LinkMovementMethod. Returning true on a handled up event keeps the span's default click
        // from also firing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            URLSpan span = spanAt(widget, buffer, event);
            if (span != null) {
                Intent intent = intentFor(span.getURL());
                if (intent != null) {
                    widget.getContext().startActivity(intent);
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private Intent intentFor(String url) {
        if (SchemeUtil.startsWith(url)) {
            return new Intent(context, MainActivity.class).setData(Uri.parse(url));
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return new Intent(context, WebActivity.class).putExtra("key_url", url);
        }
        return null;
    }

    private URLSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates to layout coordinates. For example, a touch at x 50 with 12 px
        // of left padding and 8 px of horizontal scroll gives x = 50 - 12 + 8 = 46.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // The layout is null until the view has been laid out, so no span can be found yet.
        if (layout == null) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
