/*
 * Holds typed references to every view of a region-picker layout, so callers can reach each view
 * as a field instead of looking it up by id. The class only stores views.
 * FragmentRegionSelectionBindingImpl finds them in the inflated tree and passes them to the
 * protected constructor. After that, each public final field keeps the same view for the life of
 * the binding. Of the 38 fields, 30 are RadioButton options, 1 is the RadioGroup regionRadioGroup,
 * and the rest are the dialog's close control, title, done button, hint pieces, logo and
 * container.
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

/**
 * Extending ViewDataBinding gives this class the rebind scheduling, root-view association and
 * mapBindings helper that the Impl subclass relies on.
 */
public abstract class FragmentRegionSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final Button done;
    @NonNull
    public final ImageView hint;
    /**
     * hintContainer is the androidx CardView, not a platform widget, so the cardview library must
     * be on the classpath for this class to load.
     */
    @NonNull
    public final CardView hintContainer;
    /**
     * The 30 RadioButton fields all share one type. Because of that, the compiler cannot tell them
     * apart when they are passed positionally, which the constructor below depends on.
     */
    @NonNull
    public final RadioButton radioBrazil;
    @NonNull
    public final RadioButton radioCanada;
    @NonNull
    public final RadioButton radioCe;
    @NonNull
    public final RadioButton radioEu;
    @NonNull
    public final RadioButton radioFrance;
    @NonNull
    public final RadioButton radioHongKong;
    @NonNull
    public final RadioButton radioIndia;
    @NonNull
    public final RadioButton radioIndonesia;
    @NonNull
    public final RadioButton radioItaly;
    @NonNull
    public final RadioButton radioJapan;
    @NonNull
    public final RadioButton radioKuwait;
    @NonNull
    public final RadioButton radioLatinAmerica;
    @NonNull
    public final RadioButton radioLebanon;
    @NonNull
    public final RadioButton radioMalaysia;
    @NonNull
    public final RadioButton radioMexico;
    @NonNull
    public final RadioButton radioPhilippines;
    @NonNull
    public final RadioButton radioRandom;
    @NonNull
    public final RadioButton radioSaudiArabia;
    @NonNull
    public final RadioButton radioSe;
    @NonNull
    public final RadioButton radioSee;
    @NonNull
    public final RadioButton radioSingapore;
    @NonNull
    public final RadioButton radioSouthKorea;
    @NonNull
    public final RadioButton radioSpain;
    @NonNull
    public final RadioButton radioTaiwan;
    @NonNull
    public final RadioButton radioThailand;
    @NonNull
    public final RadioButton radioTurkey;
    @NonNull
    public final RadioButton radioUnitedEmirates;
    @NonNull
    public final RadioButton radioUnitedStates;
    @NonNull
    public final RadioButton radioVietnam;
    @NonNull
    public final RadioButton radioWu;
    @NonNull
    public final ImageView regionLogo;
    /**
     * The current choice is read through RadioGroup's own API, such as getCheckedRadioButtonId,
     * which returns -1 when none of its buttons is checked. Comparing the result with the ids of
     * the radio fields tells which option is selected.
     */
    @NonNull
    public final RadioGroup regionRadioGroup;

    /**
     * The parameters follow the alphabetical order of the field names, from close to
     * regionRadioGroup. The Impl must pass arguments in exactly this order. Swapping two
     * RadioButton arguments, say radioCe and radioEu, still compiles, but it silently binds each
     * field to the other button.
     */
    protected FragmentRegionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView close, RelativeLayout container, TextView dialogTitle, Button done,
                                             ImageView hint, CardView hintContainer, RadioButton radioBrazil,
                                             RadioButton radioCanada, RadioButton radioCe, RadioButton radioEu,
                                             RadioButton radioFrance, RadioButton radioHongKong, RadioButton radioIndia,
                                             RadioButton radioIndonesia, RadioButton radioItaly, RadioButton radioJapan,
                                             RadioButton radioKuwait, RadioButton radioLatinAmerica, RadioButton radioLebanon,
                                             RadioButton radioMalaysia, RadioButton radioMexico, RadioButton radioPhilippines,
                                             RadioButton radioRandom, RadioButton radioSaudiArabia, RadioButton radioSe,
                                             RadioButton radioSee, RadioButton radioSingapore, RadioButton radioSouthKorea,
                                             RadioButton radioSpain, RadioButton radioTaiwan, RadioButton radioThailand,
                                             RadioButton radioTurkey, RadioButton radioUnitedEmirates,
                                             RadioButton radioUnitedStates, RadioButton radioVietnam, RadioButton radioWu,
                                             ImageView regionLogo, RadioGroup regionRadioGroup) {
        // The base constructor must run first. _localFieldCount sizes the base class's table of
        // observed fields, and the Impl passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored exactly as received. A null passed in would not fail here; it
        // would fail only at the caller's first use of that field.
        this.close = close;
        this.container = container;
        this.dialogTitle = dialogTitle;
        this.done = done;
        this.hint = hint;
        this.hintContainer = hintContainer;
        // The RadioButton assignments keep the same alphabetical order as the parameters. When
        // adding a region, the field, the parameter and the assignment must all go in at the
        // matching position.
        this.radioBrazil = radioBrazil;
        this.radioCanada = radioCanada;
        this.radioCe = radioCe;
        this.radioEu = radioEu;
        this.radioFrance = radioFrance;
        this.radioHongKong = radioHongKong;
        this.radioIndia = radioIndia;
        this.radioIndonesia = radioIndonesia;
        this.radioItaly = radioItaly;
        this.radioJapan = radioJapan;
        this.radioKuwait = radioKuwait;
        this.radioLatinAmerica = radioLatinAmerica;
        this.radioLebanon = radioLebanon;
        this.radioMalaysia = radioMalaysia;
        this.radioMexico = radioMexico;
        this.radioPhilippines = radioPhilippines;
        this.radioRandom = radioRandom;
        this.radioSaudiArabia = radioSaudiArabia;
        this.radioSe = radioSe;
        this.radioSee = radioSee;
        this.radioSingapore = radioSingapore;
        this.radioSouthKorea = radioSouthKorea;
        this.radioSpain = radioSpain;
        this.radioTaiwan = radioTaiwan;
        this.radioThailand = radioThailand;
        this.radioTurkey = radioTurkey;
        this.radioUnitedEmirates = radioUnitedEmirates;
        this.radioUnitedStates = radioUnitedStates;
        this.radioVietnam = radioVietnam;
        this.radioWu = radioWu;
        this.regionLogo = regionLogo;
        this.regionRadioGroup = regionRadioGroup;
    }
}
