/*
 * Exposes the gender selection layout's views as typed fields. These are a radio group with both,
 * female and male radio buttons; a done button; close, logo and hint images; a hint card
 * container; a title; and an inner relative layout container. The generated subclass finds each
 * view and passes it once into these final fields.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGenderSelectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final Button done;

    @NonNull
    public final ImageView genderLogo;

    @NonNull
    public final RadioGroup genderRadioGroup;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final CardView hintContainer;

    @NonNull
    public final RadioButton radioButtonBoth;

    @NonNull
    public final RadioButton radioButtonFemale;

    @NonNull
    public final RadioButton radioButtonMale;

    /**
     * Parameters are in alphabetical order. The three RadioButton and three ImageView parameters
     * share types, so passing them in the wrong positions compiles but swaps views.
     */
    protected FragmentGenderSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
            RelativeLayout container, TextView dialogTitle, Button done, ImageView genderLogo, RadioGroup genderRadioGroup,
            ImageView hint, CardView hintContainer, RadioButton radioButtonBoth, RadioButton radioButtonFemale, RadioButton radioButtonMale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.container = container;
        this.dialogTitle = dialogTitle;
        this.done = done;
        this.genderLogo = genderLogo;
        this.genderRadioGroup = genderRadioGroup;
        this.hint = hint;
        this.hintContainer = hintContainer;
        this.radioButtonBoth = radioButtonBoth;
        this.radioButtonFemale = radioButtonFemale;
        this.radioButtonMale = radioButtonMale;
    }

}
