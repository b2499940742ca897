/*
 * A dialog anchored to the bottom of the screen that shows a title, one row per option and a
 * cancel row, and reports which one was tapped to a DialogInterface.OnClickListener. makeSheet
 * only stores the title, options, cancel text and listener; onCreate builds the views from them.
 * These values must therefore be set before the dialog is first shown, and changing them later
 * does not redraw anything. Every tap dismisses the sheet before calling the listener with either
 * the option index or BUTTON_NEGATIVE.
 */
package com.solrolor.views.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrolor.view.R;

import java.util.List;

public class BottomSheet extends Dialog {
    private String                          mTitle;
    private String[]                        mPositiveOptions;
    private String                          mNegativeOption;
    /**
     * The listener type is the DialogInterface.OnClickListener that Dialog inherits, so callers
     * receive this sheet and a `which` value.
     */
    private OnClickListener                 onClickListener;
    private View mainLayout;

    public BottomSheet(@NonNull Context context) {
        super(context, R.style.BottomSheet_Dialog);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        final TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.layout_width});
        try {
            wlp.width = a.getLayoutDimension(0, WindowManager.LayoutParams.MATCH_PARENT);
        } finally {
            a.recycle();
        }
        window.setAttributes(wlp);
    }

    private void init(final Context context) {
        final View view = View.inflate(getContext(), R.layout.bottom_sheet, null);
        mainLayout = view.findViewById(R.id.contentLayout);
        setContentView(view);

        final View titleLayout = mainLayout.findViewById(R.id.titleLayout);
        // A null title hides the whole title row, while an empty string still shows that row.
        if(mTitle == null){
            titleLayout.setVisibility(View.GONE);
        } else {
            ((TextView)mainLayout.findViewById(R.id.tvTitle)).setText(mTitle);

        }

        final TextView negativeOption = mainLayout.findViewById(R.id.negativeOption);
        // With a null cancel text this row is hidden, so the listener can never receive
        // BUTTON_NEGATIVE.
        if(mNegativeOption == null){
            negativeOption.setVisibility(View.GONE);
        } else {
            negativeOption.setText(mNegativeOption);
            negativeOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(onClickListener != null) {
                        onClickListener.onClick(BottomSheet.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }

        final LinearLayout positiveOptionsLayout = mainLayout.findViewById(R.id.positiveOptionsLayout);
        // Rows are added in array order, and each one carries its index. With options
        // ["Edit","Delete"], tapping Delete reports 1. A null or empty array leaves the layout
        // with no option rows.
        if(mPositiveOptions != null && mPositiveOptions.length > 0) {
            int index = 0;
            for (String positiveOption : mPositiveOptions) {
                View optionView = View.inflate(context, R.layout.bottom_sheet_item, null);
                final TextView tvOption = optionView.findViewById(R.id.text);
                tvOption.setText(positiveOption);
                // the tag carries the option index reported to the listener
                tvOption.setTag(index);
                tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet is already dismissed when the listener runs. If the tag is
                        // missing or is not an Integer, the callback is skipped.
                        dismiss();
                        if (tvOption.getTag() != null && tvOption.getTag() instanceof Integer) {
                            int which = (int) tvOption.getTag();
                            if (onClickListener != null) {
                                onClickListener.onClick(BottomSheet.this, which);
                            }
                        }
                    }
                });
                index++;

                positiveOptionsLayout.addView(optionView);
            }
        }
    }

    public static BottomSheet makeSheet(Context context, String title, List<String> positiveOptions, String cancelButton, OnClickListener onClickListener){
        String[] positiveItems;
        // A null list becomes an empty array, so no option rows are shown. toArray fills the
        // presized array in list order.
        if (positiveOptions == null) {
            positiveItems = new String[]{};
        } else {
            positiveItems = new String[positiveOptions.size()];
            positiveOptions.toArray(positiveItems);
        }
        return makeSheet(context, title, positiveItems, cancelButton, onClickListener);
    }

    /**
     * Only creates the sheet and stores the values; the caller still has to show it, and onCreate
     * then builds the views.
     */
    public static BottomSheet makeSheet(Context context, String title, String[] positiveOptions, String cancelButton, OnClickListener onClickListener){
        BottomSheet bottomSheet = new BottomSheet(context);
        bottomSheet.mTitle = title;
        bottomSheet.mPositiveOptions = positiveOptions;
        bottomSheet.mNegativeOption = cancelButton;
        bottomSheet.onClickListener = onClickListener;
        return bottomSheet;
    }
}
