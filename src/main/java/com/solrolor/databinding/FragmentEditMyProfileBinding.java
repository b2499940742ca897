/*
 * Holds typed references to a profile editing layout. These are titled text views for age, gender,
 * height and name; a tagline edit text with a remaining-count view; a voice tagline layout;
 * containers for info and questions; a text view; and an answer button. The generated subclass
 * passes bindings[0], the layout's root, as container, so that field is the root view itself. All
 * fields are assigned once by the constructor and never change.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.view.newswipe.voicetagline.VoiceTaglineMeLayout;
import com.solrolor.views.MyEditText;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;
import com.solrolor.views.TitledTextView;

public abstract class FragmentEditMyProfileBinding extends ViewDataBinding {

    @NonNull
    public final TitledTextView ageTitledTextView;

    @NonNull
    public final RippleButton btnAnswer;

    /**
     * Receives the root slot of the bindings array rather than a child view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TitledTextView genderTitledTextView;

    @NonNull
    public final TitledTextView heightTitledTextView;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout layoutQuestions;

    @NonNull
    public final TitledTextView nameTitledTextView;

    @NonNull
    public final MyEditText taglineEditText;

    @NonNull
    public final MyTextView taglineRemainingTextView;

    @NonNull
    public final MyTextView tvMoreAboutMyself;

    @NonNull
    public final VoiceTaglineMeLayout voiceTaglineMeLayout;

    /**
     * Arguments arrive in alphabetical order of field name, and the subclass must match it. Four
     * TitledTextView and three LinearLayout parameters share types, so a swap among them still
     * compiles.
     */
    protected FragmentEditMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TitledTextView ageTitledTextView,
            RippleButton btnAnswer, LinearLayout container, TitledTextView genderTitledTextView, TitledTextView heightTitledTextView,
            LinearLayout infoContainer, LinearLayout layoutQuestions, TitledTextView nameTitledTextView, MyEditText taglineEditText,
            MyTextView taglineRemainingTextView, MyTextView tvMoreAboutMyself, VoiceTaglineMeLayout voiceTaglineMeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageTitledTextView = ageTitledTextView;
        this.btnAnswer = btnAnswer;
        this.container = container;
        this.genderTitledTextView = genderTitledTextView;
        this.heightTitledTextView = heightTitledTextView;
        this.infoContainer = infoContainer;
        this.layoutQuestions = layoutQuestions;
        this.nameTitledTextView = nameTitledTextView;
        this.taglineEditText = taglineEditText;
        this.taglineRemainingTextView = taglineRemainingTextView;
        this.tvMoreAboutMyself = tvMoreAboutMyself;
        this.voiceTaglineMeLayout = voiceTaglineMeLayout;
    }

}
