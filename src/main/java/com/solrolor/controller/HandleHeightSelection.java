/*
 * Shows a dialog with a number picker for a height between 100 and 200, and reports the picked
 * value to an optional listener when OK is pressed.
 */
package com.solrolor.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.solrolor.R;
import com.solrolor.views.AlertDialogUtils;

public class HandleHeightSelection {

    public void selectHeight(Context context, int currentHeight, final OnHeightSelectedListener onHeightSelectedListener) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_height_selection, null);
        final NumberPicker numberPicker = dialogLayout.findViewById(R.id.number_picker);
        numberPicker.setMinValue(100);
        numberPicker.setMaxValue(200);
        // Zero or a negative value means no height is set yet, so the picker starts at 150;
        // NumberPicker clamps other values outside 100 to 200 to that range.
        numberPicker.setValue(currentHeight <= 0 ? 150 : currentHeight);
        // Stops scrolling from wrapping 200 round to 100.
        numberPicker.setWrapSelectorWheel(false);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onHeightSelectedListener != null) {
                    onHeightSelectedListener.onHeightSelected(numberPicker.getValue());
                }
            }
        };

        AlertDialogUtils.showAlertWithCustomView(context, R.string.height, dialogLayout, R.string.ok, listener);
    }

    public interface OnHeightSelectedListener {

        void onHeightSelected(int height);

    }

}
