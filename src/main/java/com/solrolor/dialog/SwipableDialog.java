/*
 * Base class for the popups: it builds a Dialog whose content is a screen-sized FrameLayout
 * wrapping the subclass layout, and forwards touches on that wrapper to a SwipableViewHelper built
 * with this dialog as its SwipableViewInterface. Subclasses supply the layout id and fill in views
 * in setupView, which runs while the dialog is being created. The dialog is cancelable and closes
 * on a touch outside it, and the default left and right exits just dismiss it.
 */
package com.solrolor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.solrolor.R;
import com.solrolor.controller.SwipableViewHelper;
import com.solrolor.views.stackview.ScreenUtil;

import kotlin.jvm.functions.Function0;

public abstract class SwipableDialog extends DialogFragment implements SwipableViewHelper.SwipableViewInterface {
    private View swipableView;
    private SwipableViewHelper swipableViewHelper;
    protected Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        dialog = new Dialog(getActivity(), getThemeResource());

        FrameLayout parenView = (FrameLayout) inflater.inflate(R.layout.swipable_dialog_layout, null);
        // Because a root is passed, inflate attaches the subclass layout to parenView and returns
        // parenView itself, so swipableView and the touch target are the same FrameLayout.
        swipableView = inflater.inflate(getLayoutResourceId(), parenView);
        swipableView.setOnTouchListener(null);

        swipableViewHelper = new SwipableViewHelper(this);
        parenView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The helper's return value tells Android whether it consumed the touch event.
                return swipableViewHelper.onTouchEvent(event);
            }
        });

        initParentView(parenView);
        // This runs after onCreate, so subclasses that inject their fields in onCreate can use
        // them here.
        setupView(swipableView);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(parenView);

        return dialog;
    }

    protected int getThemeResource() {
        return R.style.BlurDialogTheme;
    }

    /**
     * Removes the padding of the parent view and sizes it to at least the screen size.
     */
    protected void initParentView(View parentView) {
        parentView.setPadding(0, 0, 0, 0);
        // Setting the minimum size to the screen's width and height makes the wrapper cover the
        // whole screen.
        int width = ScreenUtil.getWidthScreen(getActivity());
        int height = ScreenUtil.getScreenHeight(getActivity());
        parentView.setMinimumWidth(width);
        parentView.setMinimumHeight(height);
        parentView.requestLayout();
        parentView.invalidate();
    }

    @Override
    public void onLeftExit() {
        // Subclasses override the exits to add metrics and listener calls.
        dialog.dismiss();
    }

    @Override
    public void onRightExit() {
        dialog.dismiss();
    }

    @Override
    public View getSwipableView() {
        return swipableView;
    }

    /**
     * swipableViewHelper is only created in onCreateDialog, so this must be called after the
     * dialog exists.
     */
    public void setOnDragDistanceZeroCallback(Function0 callback) {
        swipableViewHelper.setOnDragDistanceZeroCallback(callback);
    }

    public abstract void setupView(View view);
    public abstract int getLayoutResourceId();


}
