/*
 * Wraps the grid's adapter so that header rows come before the caller's items, shifting every item
 * position by the number of header cells. Headers must be added first; setAdapter then builds the
 * wrapper, which reads the current header list and column count on each call. Each header's own
 * cell returns a wrapper that measures itself at the grid's full inner width. The other cells of
 * its row are invisible fillers of matching height, disabled and holding no data. Item calls go to
 * the wrapped adapter with the header cells subtracted.
 */
package com.solrolor.views.headergridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header rows above the items. Each header fills a whole row, so it takes as many
 * positions as the grid has columns: with three columns and one header the first item is at
 * position 3. Only the first position of a header row holds the header; the others are empty.
 */
public class HeaderGridView extends GridView {

    /**
     * view is the full-width wrapper, not the caller's view; data is what getItem returns at the
     * header's cell; isSelectable decides isEnabled there.
     */
    private static final class Header {
        final View view;
        final Object data;
        final boolean isSelectable;

        Header(View view, Object data, boolean isSelectable) {
            this.view = view;
            this.data = data;
            this.isSelectable = isSelectable;
        }
    }

    /**
     * Order of addition is row order: header i fills positions i × columns through i × columns +
     * columns − 1.
     */
    private final List<Header> headers = new ArrayList<>();

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called before setAdapter.
     */
    public void addHeaderView(View view, Object data, boolean isSelectable) {
        // Wrapping happens in setAdapter, so a header added afterwards would never reach the
        // grid's adapter.
        if (getAdapter() != null) {
            throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
        }
        // The view is wrapped so it can span the grid's width rather than one column.
        FrameLayout row = new FullWidthFrameLayout(getContext());
        row.addView(view);
        headers.add(new Header(row, data, isSelectable));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers, or a null adapter, the adapter is passed straight through unwrapped.
        if (!headers.isEmpty() && adapter != null) {
            super.setAdapter(new HeaderViewGridAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    private int columns() {
        int columns = getNumColumns();
        // A non-positive count is treated as one column, so the header arithmetic never divides by
        // zero.
        return columns > 0 ? columns : 1;
    }

    /**
     * Lays the header out across the whole grid, past its one-column cell.
     */
    private class FullWidthFrameLayout extends FrameLayout {

        FullWidthFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Grid width minus its horizontal padding, for example 720 − 16 − 16 = 688, forced
            // EXACTLY whatever column width the grid offered.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private class HeaderViewGridAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        HeaderViewGridAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        private int headerPositions() {
            // For example, two headers over three columns take positions 0 to 5.
            return headers.size() * columns();
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return headerPositions() + adapter.getCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Filler cells are disabled, so not every position is enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int headerPositions = headerPositions();
            if (position < headerPositions) {
                // With three columns, position 3 is header 1's own cell and may be enabled;
                // positions 4 and 5 are fillers and never are.
                return position % columns() == 0 && headers.get(position / columns()).isSelectable;
            }
            return adapter.isEnabled(position - headerPositions);
        }

        @Override
        public Object getItem(int position) {
            int headerPositions = headerPositions();
            if (position < headerPositions) {
                return position % columns() == 0 ? headers.get(position / columns()).data : null;
            }
            return adapter.getItem(position - headerPositions);
        }

        @Override
        public long getItemId(int position) {
            int headerPositions = headerPositions();
            if (position >= headerPositions) {
                return adapter.getItemId(position - headerPositions);
            }
            // Every header-row cell, the header's own and the fillers, reports id -1.
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerPositions = headerPositions();
            if (position < headerPositions) {
                Header header = headers.get(position / columns());
                if (position % columns() == 0) {
                    return header.view;
                }
                // The empty cells of a header row take the header's height, so the row lines up.
                View filler = convertView != null ? convertView : new View(parent.getContext());
                filler.setVisibility(INVISIBLE);
                // Uses the header's current height, which is 0 until the header has been laid out.
                filler.setMinimumHeight(header.view.getHeight());
                return filler;
            }
            return adapter.getView(position - headerPositions, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            int headerPositions = headerPositions();
            if (position < headerPositions) {
                // Header rows are not recycled with item views.
                return position % columns() == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getViewTypeCount();
            }
            return adapter.getItemViewType(position - headerPositions);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public boolean isEmpty() {
            // Reports empty only when both the wrapped adapter and the header list are empty.
            return adapter.isEmpty() && headers.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so its change notifications reach the grid.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
