/*
 * Shows a received gift that has no sender: its capitalised name, its image, optionally greyed,
 * and a close button. onCreate reads the gift and two display flags from the arguments, and
 * onCreateDialog inflates the layout and fills it through setupView, so the gift must be present
 * by then. The origin flag is read with the sender-list dialog's key, so callers set it the same
 * way for both dialogs.
 */
package com.solrolor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RippleButton;

import javax.inject.Inject;

/**
 * When user taps on the gift which has no-sender.
 */
public class PopupGiftWithoutSender extends DialogFragment {
    public static String EXTRA_RECEIVED_GIFT = "EXTRA_RECEIVED_GIFT";
    public static String EXTRA_SHOW_GIFT_IMAGE_IN_GREY = "EXTRA_SHOW_GIFT_IMAGE_IN_GREY";

    @Inject
    GiftsManager giftsManager;

    private ReceivedGiftItem receivedGiftItem;
    private boolean showGiftImageInGrey;
    private boolean isFromMyGifts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
        if (getArguments() == null) {
            dismiss();
            return;
        }

        if (getArguments().containsKey(EXTRA_RECEIVED_GIFT)) {
            receivedGiftItem = getArguments().getParcelable(EXTRA_RECEIVED_GIFT);
        }
        // The grey image is the default when the flag is absent, while the origin flag defaults to
        // false.
        showGiftImageInGrey = getArguments().getBoolean(EXTRA_SHOW_GIFT_IMAGE_IN_GREY, true);

        isFromMyGifts = getArguments().getBoolean(PopupGiftSenderList.EXTRA_IS_FROM_MY_GIFTS, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_NoActionBar);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_gift_no_sender, null);
        setupView(layout);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }


    public void setupView(View layout) {

        TextView title = layout.findViewById(R.id.title);
        String receivedGiftName = receivedGiftItem.name;
        // A name like "rose" is shown as "Rose"; at least one character is needed.
        String giftNameCaptilized = receivedGiftName.substring(0, 1).toUpperCase() + receivedGiftName.substring(1);
        title.setText(giftNameCaptilized);

        LoadingImageView loadingImageView = layout.findViewById(R.id.img_gift);
        loadingImageView.setUrl(receivedGiftItem.imageUrl, false, showGiftImageInGrey);

        View closeButton = layout.findViewById(R.id.back_to_my_gifts);
        // The close label is only replaced when opened from the user's own gifts; otherwise the
        // layout's own text stays.
        if (isFromMyGifts) {
            ((RippleButton) closeButton).setText(R.string.back_to_my_gifts);
        }
        closeButton.setOnClickListener(v -> dismiss());

    }
}
