/*
 * Walks a window's view tree and reports layout faults as readable strings. faults starts collect
 * at the root, and collect recurses through every child. For each view, collect uses place to get
 * its drawn rectangle and hit to find which clickable view a tap at its centre reaches. It uses
 * within and inScroller to excuse ancestors, descendants and scrolled content. When the system
 * property screens.dir is set, dump writes a PNG of the window and an indented view list ending
 * with the faults; the static count numbers these files across all calls.
 */
package com.solrolor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a user sees of a screen: its shown views that the code uses (those with an id), and where each lies. */
public final class Screens {

    private Screens() {
    }

    /** The faults of the window's shown views: 0 px, off the window or covered where a finger taps. */
    public static List<String> faults(View window) {
        List<String> faults = new ArrayList<>();
        // collect runs first so that the text dump can list the faults it found.
        collect(window, window, faults);
        String dir = System.getProperty("screens.dir");
        if (dir != null) {
            // An empty indent is what makes dump write the two files rather than append one line.
            dump(window, window, "", new StringBuilder(), faults);
        }
        return faults;
    }

    /**
     * Returning here also skips the subtree, so nothing under an unshown or fully transparent view
     * is checked, not even list rows.
     */
    private static void collect(View window, View view, List<String> faults) {
        if (!view.isShown() || view.getAlpha() == 0) {
            return;
        }
        // An empty text or a group with nothing shown in it shows nothing at any size.
        boolean blank = view instanceof TextView && ((TextView) view).getText().length() == 0 && !view.isClickable() || empty(view);
        // Views without an id, or blank ones, skip only these three checks; the list-row check and
        // the recursion below still run for them.
        if (view.getId() != View.NO_ID && !blank) {
            Rect at = place(view);
            String name = name(view);
            // A view in a scroller or pager may lie beyond its viewport; it is checked where it shows whole.
            Rect shows = new Rect();
            // For example, a 100x40 button scrolled half out of its scroller shows 100x20, so
            // whole is false.
            boolean whole = view.getGlobalVisibleRect(shows) && shows.width() == view.getWidth() && shows.height() == view.getHeight();
            // A zero size is reported alone, as for example "Button#ok is 0x48 px"; the position
            // and cover checks are not tried.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if ((view.isClickable() || !(view instanceof ViewGroup)) && !inScroller(view) && (at.left < 0 || at.top < 0 || at.right > window.getWidth() || at.bottom > window.getHeight())) {
                faults.add(name + " lies off the window at " + at.toShortString());
            } else if (view.isClickable() && view.isEnabled() && (whole || !inScroller(view))) {
                View hit = hit(window, at.centerX(), at.centerY());
                // No clickable view at the point is no fault. The view itself, a clickable child
                // in it, or an ancestor that takes its clicks do not count as covering it.
                if (hit != null && !within(hit, view) && !within(view, hit)) {
                    faults.add(name + " is covered by " + name(hit) + " where a finger taps it");
                }
            }
        }
        // Every shown row is checked, with or without an id. A row wider or taller than its list
        // is a fault.
        if (view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView) {
            View list = (View) view.getParent();
            if (view.getWidth() > list.getWidth() || view.getHeight() > list.getHeight()) {
                faults.add(name(view) + " in " + name(list) + " is " + view.getWidth() + "x" + view.getHeight() + " px, larger than its list");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(window, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /**
     * Counts as empty when GONE, or when a group has no children or only empty ones. Leaves that
     * are not GONE, including INVISIBLE ones, and list views even with no children never count as
     * empty.
     */
    private static boolean empty(View view) {
        if (view.getVisibility() == View.GONE) {
            return true;
        }
        if (!(view instanceof ViewGroup) || view instanceof AbsListView || view instanceof RecyclerView) {
            return false;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (!empty(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The view that a tap at this point of the window reaches: the top clickable one under it. */
    private static View hit(View view, int x, int y) {
        if (!view.isShown() || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // List.sort is stable, so children with equal z keep their order. Walking backwards
            // then tries the highest z first, and within equal z the later child first.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view reached by neither kind of click falls through, letting a clickable view below it
        // in its parent be found.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * The walk starts at the view itself, so a view is within itself. It ends at the first parent
     * that is not a View.
     */
    private static boolean within(View view, View ancestor) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean inScroller(View view) {
        // The walk starts at the parent, so a scroll view itself is not counted as inside a
        // scroller.
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at instanceof ScrollView || at instanceof NestedScrollView || at instanceof HorizontalScrollView
                    || at instanceof RecyclerView || at instanceof AbsListView || at instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** Where the view lies in the window, as drawn (moved, scaled). */
    private static Rect place(View view) {
        Matrix matrix = new Matrix();
        // The matrix folds in the translation, scale and rotation of the view and every ancestor.
        // mapRect then gives the bounding box: a 100 px wide view at x 0 with scaleX 0.5 about its
        // default centre pivot maps to 25..75.
        view.transformMatrixToGlobal(matrix);
        RectF at = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(at);
        return new Rect(Math.round(at.left), Math.round(at.top), Math.round(at.right), Math.round(at.bottom));
    }

    private static String name(View view) {
        // A view without an id is named by its class alone, for example "FrameLayout".
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }

    // Development only: -Dscreens.dir=DIR writes each checked window's picture and view list.
    private static int count;

    private static void dump(View window, View view, String indent, StringBuilder out, List<String> faults) {
        if (indent.isEmpty()) {
            // count is raised before use, so the first files of a run are "1-" plus the context's
            // class name, with .png and .txt.
            String file = System.getProperty("screens.dir") + "/" + (++count) + "-" + window.getContext().getClass().getSimpleName();
            try (FileOutputStream png = new FileOutputStream(file + ".png")) {
                Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(picture));
                picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            } catch (Exception e) {
                // Write errors are rethrown unchecked, so faults declares no checked exception.
                throw new RuntimeException(e);
            }
            // The root is listed with one space of indent; each level below adds one more.
            dump(window, view, " ", out, faults);
            out.append("FAULTS:\n");
            for (String fault : faults) {
                out.append("  ").append(fault).append('\n');
            }
            try (FileOutputStream text = new FileOutputStream(file + ".txt")) {
                text.write(out.toString().getBytes());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        // One line per view: its name and drawn rectangle, then GONE or INVISIBLE, clickable, and
        // alpha only when they apply, and the text in quotes for a TextView.
        out.append(indent).append(name(view)).append(' ').append(place(view).toShortString())
                .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                .append(view.isClickable() ? " clickable" : "").append(view.getAlpha() == 1 ? "" : " alpha " + view.getAlpha())
                .append(view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "").append('\n');
        // Children of a group that is GONE or INVISIBLE are not listed.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(window, ((ViewGroup) view).getChildAt(i), indent + " ", out, faults);
            }
        }
    }
}
