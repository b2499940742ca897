/*
 * Holds typed references to six views of a layout: a header FrameLayout, three MyTextView texts, a
 * RippleButton for skip and a VoiceTaglineLayout. A subclass finds these views in the inflated
 * tree and passes them to the protected constructor, which stores each one in a public final
 * field.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.view.newswipe.voicetagline.VoiceTaglineLayout;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentRegisterUserVoiceTaglineBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final MyTextView messageTextView;
    @NonNull
    public final MyTextView permissionText;
    @NonNull
    public final RippleButton skipTextView;
    @NonNull
    public final MyTextView titleTextView;
    @NonNull
    public final VoiceTaglineLayout voiceTaglineLayout;

    /**
     * The parameters follow the alphabetical order of the field names. messageTextView,
     * permissionText and titleTextView all share the MyTextView type, so swapping their arguments
     * still compiles but binds the wrong views.
     */
    protected FragmentRegisterUserVoiceTaglineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      FrameLayout header, MyTextView messageTextView, MyTextView permissionText,
                                                      RippleButton skipTextView, MyTextView titleTextView,
                                                      VoiceTaglineLayout voiceTaglineLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.messageTextView = messageTextView;
        this.permissionText = permissionText;
        this.skipTextView = skipTextView;
        this.titleTextView = titleTextView;
        this.voiceTaglineLayout = voiceTaglineLayout;
    }
}
