/*
 * Dialog that shows at the bottom of the screen with an optional title, a list of option rows and
 * an optional negative button. makeSheet stores the content in fields, and onCreate builds the
 * views from those fields before pinning the window to the bottom. Tapping any row or the negative
 * button dismisses the dialog and then reports the choice to the DialogInterface.OnClickListener,
 * with either the row index or BUTTON_NEGATIVE.
 */
package com.solrolor.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;

import java.util.List;

public class BottomSheet extends Dialog {
    private String mTitle;
    private String[] mPositiveOptions;
    private String mNegativeOption;
    private OnClickListener onClickListener;
    private View mainLayout;

    public BottomSheet(final Context context) {
        super(context, R.style.BottomSheet_Dialog);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built from the fields set by makeSheet, so changing them after the dialog has
        // been shown has no effect.
        init(getContext());

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        // Reads layout_width from the dialog's theme and falls back to MATCH_PARENT when the theme
        // does not set it; the array is recycled in finally even if the read throws.
        final TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.layout_width});
        try {
            params.width = a.getLayoutDimension(0, ViewGroup.LayoutParams.MATCH_PARENT);
        } finally {
            a.recycle();
        }
        getWindow().setAttributes(params);
    }

    @SuppressLint("InflateParams")
    private void init(final Context context) {
        final View v = View.inflate(getContext(), R.layout.bottom_sheet, null);
        mainLayout = v.findViewById(R.id.contentLayout);
        setContentView(v);
        final View titleLayout = mainLayout.findViewById(R.id.titleLayout);
        // A null title hides the whole title area rather than showing an empty row.
        if (mTitle == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            final TextView tvTitle = mainLayout.findViewById(R.id.tvTitle);
            tvTitle.setText(mTitle);
        }
        final TextView tvNegativeOption = mainLayout.findViewById(R.id.negativeOption);
        if (mNegativeOption == null) {
            tvNegativeOption.setVisibility(View.GONE);
        } else {
            tvNegativeOption.setText(mNegativeOption);
            UiUtils.setHorizontalTracking(tvNegativeOption, 0.5f);
            tvNegativeOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The sheet is dismissed before the callback runs, so the listener always sees
                    // a sheet that is already closing.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(BottomSheet.this, BUTTON_NEGATIVE);
                    }

                }
            });
        }

        final LinearLayout positiveOptionsLayout = mainLayout.findViewById(R.id.positiveOptionsLayout);
        if (mPositiveOptions != null && mPositiveOptions.length > 0) {
            int index = 0;
            for (final String option : mPositiveOptions) {
                final View view = View.inflate(context, R.layout.bottom_sheet_item, null);
                final TextView tvOption = view.findViewById(R.id.text);
                tvOption.setText(option);
                UiUtils.setHorizontalTracking(tvOption, 0.5f);
                // Each row's tag is its zero-based position, and it becomes the which argument;
                // with options {"Edit", "Delete"}, tapping Delete reports 1.
                tvOption.setTag(index);
                tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        dismiss();
                        // A missing or non-Integer tag still dismisses the sheet but skips the
                        // callback.
                        if (tvOption.getTag() == null) {
                            return;
                        }
                        if (!(tvOption.getTag() instanceof Integer)) {
                            return;
                        }
                        final int index = (int) tvOption.getTag();
                        if (onClickListener != null) {
                            onClickListener.onClick(BottomSheet.this, index);
                        }
                    }
                });
                index++;
                positiveOptionsLayout.addView(view);
            }
        }
    }

    /**
     * The factory stores the content before onCreate so that init can read it; title, options,
     * negative option and listener may each be null.
     */
    public static BottomSheet makeSheet(@NonNull final Context context, final String title,
                                        final String[] positiveOptions, final String negativeOption,
                                        final OnClickListener onClickListener) {
        final BottomSheet bottomSheet = new BottomSheet(context);
        bottomSheet.mTitle = title;
        bottomSheet.mPositiveOptions = positiveOptions;
        bottomSheet.mNegativeOption = negativeOption;
        bottomSheet.onClickListener = onClickListener;
        return bottomSheet;
    }

    public static BottomSheet makeSheet(@NonNull final Context context, final String title,
                                        final List<String> positiveOptions, final String negativeOption,
                                        final OnClickListener onClickListener) {
        final String[] array;
        // A null list becomes an empty array, which leaves the options area empty.
        if (positiveOptions == null) {
            array = new String[0];
        } else {
            array = new String[positiveOptions.size()];
            positiveOptions.toArray(array);
        }
        return makeSheet(context, title, array, negativeOption, onClickListener);
    }
}
