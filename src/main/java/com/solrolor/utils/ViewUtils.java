/*
 * Collects view helpers: visibility setters that accept several views at once, recursive enabling
 * of a view tree, and a drag start that picks the method by API level.
 */
package com.solrolor.utils;

import android.content.ClipData;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /**
     * Visible when the condition holds, gone otherwise.
     */
    public static void setVisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void setInvisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped, so callers can pass views that may be absent.
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Enables or disables every view below the group, at any depth.
     */
    public static void enableContentChildView(ViewGroup group, boolean enabled) {
        // This walks depth-first. The group itself keeps its own enabled state, and only its
        // descendants change.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                enableContentChildView((ViewGroup) child, enabled);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder) {
        // View.startDragAndDrop exists from API 24 (N). Older releases use the deprecated
        // startDrag with the same arguments, no local state and no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(data, shadowBuilder, null, 0);
        } else {
            view.startDrag(data, shadowBuilder, null, 0);
        }
    }
}
