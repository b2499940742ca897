/*
 * Shows a confirmation dialog before a gift is sent to a friend. The custom layout is inflated and
 * filled with the gift's name, price and image, then shown with send and cancel buttons. On send,
 * the credit balance supplied by the caller is checked. A priced gift the balance cannot cover
 * goes to the insufficient-points flow; otherwise the checkbox preference is stored and the gift
 * manager sends the gift. Cancel only stores the checkbox state.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.solrolor.api.thrift.Gift;
import com.solrolor.common.R;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.MyTextView;
import com.solrolor.views.OneTouchGiftView;

public class HandleSendQuickGift {
    public HandleSendQuickGift() {
    }

    public void sendQuickGift(final Activity context, final GiftsManager giftsManager, final SubscriptionManager subscriptionManager, final MainConfigManager mainConfigManager, final Gift gift, final int creditBalance, final long friendId, final String friendName, final String friendImageUrl) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View layout = layoutInflater.inflate(R.layout.dialog_send_quick_gift, null);
        final MyTextView messageTextView = (MyTextView) layout.findViewById(R.id.textViewQuickGiftMessage);
        final OneTouchGiftView giftImage = (OneTouchGiftView) layout.findViewById(R.id.imageViewGift);
        final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.checkboxDoNotShowAgain);

        final DialogInterface.OnClickListener positiveOnclickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A free gift (price 0) always passes. For example, price 50 with a balance of 30
                // opens the insufficient-points flow, and the checkbox state is not saved on that
                // path.
                if (gift.price > 0 && creditBalance < gift.price) {
                    new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, mainConfigManager, context);
                } else {
                    SharedPreferenceUtils.setDoNotShowQuickGiftDialog(context, checkBox.isChecked());
                    // The long friendId is cast to int here, and the final flag is true exactly
                    // when the gift costs nothing.
                    giftsManager.sendQuickGift(gift.giftId, (int) friendId, friendName, friendImageUrl,gift.price == 0);
                }
            }
        };
        final DialogInterface.OnClickListener negativeOnclickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferenceUtils.setDoNotShowQuickGiftDialog(context, checkBox.isChecked());
            }
        };

        // The gift name fills both the first and third format arguments, with the friend name
        // second and the price fourth.
        messageTextView.setText(context.getString(R.string.quick_gift_confirm_message, gift.name, friendName, gift.name, gift.price));
        giftImage.setUrl(gift.imageUrl);
        AlertDialogUtils.showAlertWithCustomView(context, null, layout, R.string.quick_gift_send, positiveOnclickListener, R.string.cancel, negativeOnclickListener);
    }
}
