/*
 * Static helpers that build and show themed AlertDialogs. Most public overloads fill in defaults,
 * such as an OK button text, null listeners and cancelable true, and pass through the private
 * showAlert variants. These all end in the sixteen-parameter showAlert, which sets only the
 * non-null parts on a builder using MyDialogTheme. That builder goes to customize, which creates
 * and shows the dialog, then restyles its message and buttons with fonts from the assets. When
 * asked, customize also takes over the positive button's click. The multiple-choice and
 * single-choice helpers build their dialogs separately and skip customize, so they keep default
 * styling.
 */
package com.solrolor.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.solrolor.utils.AlertDialogBuilderUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;

public class AlertDialogUtils {

	/**
	 * useClick becomes discardClickEvents in customize, and the dialog is cancelable.
	 */
	public static void showAlertWithoutTitle(final Context context, final String message, final String primaryString, final DialogInterface.OnClickListener primaryListener,
											 final String secondaryString, final DialogInterface.OnClickListener secondaryListener, final boolean useClick) {
		showAlert(context, null, message, primaryString, primaryListener, secondaryString, secondaryListener, useClick, null, null, null, true);
	}

	/**
	 * A false cancellable stops the back key and outside taps from closing the dialog, so
	 * onCancelListener is not called through them.
	 */
	public static void showAlertWithoutTitle(final Context context, final String message, final String primaryString, final DialogInterface.OnClickListener primaryListener,
											 final String secondaryString, final DialogInterface.OnClickListener secondaryListener, final boolean useClick, final boolean cancellable, final DialogInterface.OnCancelListener onCancelListener) {
		showAlert(context, null, message, primaryString, primaryListener, secondaryString, secondaryListener, useClick, null, null, null, cancellable, onCancelListener);
	}

	public static void showAlertWithoutTitle(final Context context, final String message, final String primaryString, final DialogInterface.OnClickListener primaryListener,
											 final String secondaryString, final DialogInterface.OnClickListener secondaryListener) {
		// The positive button keeps its standard behavior of closing the dialog when tapped.
		showAlertWithoutTitle(context, message, primaryString, primaryListener, secondaryString, secondaryListener, false);
	}

	public static void showAlertWithoutTitle(final Context context, final String message, final String primaryString,
											 final DialogInterface.OnClickListener primaryListener) {
		// With a null secondary text, no negative button is added.
		showAlertWithoutTitle(context, message, primaryString, primaryListener, null, null);
	}

	public static void showAlertWithoutTitle(final Context context, final String message) {
		// A null listener means the OK button only closes the dialog.
		showAlertWithoutTitle(context, message, context.getString(R.string.ok), null);
	}

	public static void showAlertWithoutTitle(final Context context, @StringRes final int messageRes) {
		showAlertWithoutTitle(context, context.getString(messageRes));
	}

	public static void showAlertWithoutTitle(final Context context, @StringRes final int messageRes, @StringRes final int primaryStringRes, final DialogInterface.OnClickListener primaryListener,
											 @StringRes final int secondaryStringRes, final DialogInterface.OnClickListener secondaryListener) {
		// A null context shows nothing. Each string id below must resolve, or getString throws.
		if (context == null) {
			return;
		}
		showAlertWithoutTitle(context, context.getString(messageRes), context.getString(primaryStringRes), primaryListener,
				context.getString(secondaryStringRes), secondaryListener);
	}

	/**
	 * Shows alert with custom dialog buttons and title
	 */
	public static void showAlertWithTitle(final Context context, final String title, final String message, final String primaryString, final DialogInterface.OnClickListener primaryListener,
										  final String secondaryString, final DialogInterface.OnClickListener secondaryListener, final boolean useCustomClick, final boolean cancellable,
										  final DialogInterface.OnCancelListener onCancelListener) {
		// A null title is skipped, so the dialog shows no title area.
		showAlert(context, title, message, primaryString, primaryListener, secondaryString, secondaryListener, useCustomClick, null, null, null, cancellable, onCancelListener);
	}

	/**
	 * Shows alert with custom dialog buttons and title
	 */
	public static void showAlertWithTitle(final Context context,
										  final String title,
										  final CharSequence message,
										  final String primaryString,
										  final DialogInterface.OnClickListener primaryButtonListener,
										  final String secondaryString,
										  final DialogInterface.OnClickListener secondaryButtonListener,
										  final boolean useCustomClick) {
		// Passes CharSequence messages through unchanged, so styled text keeps its spans in the
		// message view.
		showAlert(context, title, message, primaryString, primaryButtonListener, secondaryString, secondaryButtonListener, useCustomClick, null, null, null, true);
	}

	/**
	 * Show alert with dialog buttons
	 */
	public static void showAlertWithTitle(final Context context,
										  final String title,
										  final CharSequence message,
										  final String primaryString,
										  final DialogInterface.OnClickListener primaryButtonListener,
										  final String secondaryString,
										  final DialogInterface.OnClickListener secondaryButtonListener) {
		// useCustomClick is false, so tapping the positive button closes the dialog.
		showAlertWithTitle(context, title, message, primaryString, primaryButtonListener, secondaryString, secondaryButtonListener, false);
	}

	/**
	 * Shows alert with click listener only
	 */
	public static void showAlertWithTitle(final Context context,
										  final String title,
										  final CharSequence message,
										  final String primaryString,
										  final DialogInterface.OnClickListener primaryListener) {
		// A null secondary text adds no negative button.
		showAlertWithTitle(context, title, message, primaryString, primaryListener, null, null);
	}

	/**
	 * Show neutral alert with title
	 */
	public static void showAlertWithTitle(Context context, String title, String message) {
		// OK button with no listener, so it only closes the dialog.
		showAlertWithTitle(context, title, message, context.getString(R.string.ok), null);
	}

	/**
	 * Show neutral alert with title
	 */
	public static void showAlertWithTitle(final Context context,
										  @StringRes final int titleRes,
										  @StringRes final int messageRes) {
		showAlertWithTitle(context, context.getString(titleRes), context.getString(messageRes));
	}

	/**
	 * Show alert with custom dialog buttons and title
	 */
	public static void showAlertWithTitle(final Context context,
										  @StringRes final int titleRes,
										  @StringRes final int messageRes,
										  @StringRes final int primaryStringRes,
										  final DialogInterface.OnClickListener primaryButtonListener,
										  @StringRes final int secondaryStringRes,
										  final DialogInterface.OnClickListener secondaryButtonListener,
										  final boolean cancelable) {
		// Uses the standard button handling, and no cancel listener is set.
		showAlertWithTitle(context, context.getString(titleRes), context.getString(messageRes), context.getString(primaryStringRes), primaryButtonListener,
				context.getString(secondaryStringRes), secondaryButtonListener, false, cancelable, null);
	}

	/**
	 * Show default alert with custom items
	 */
	public static void showDefaultAlertWithMultipleChoice(final Context context,
														  @StringRes final int titleRes, @StringRes final int messageRes,
														  final DialogInterface.OnClickListener primaryDialogListener,
														  final ListAdapter listAdapter, final DialogInterface.OnClickListener items) {
		// This builder comes from AlertDialogBuilderUtils and does not pass through customize, so
		// fonts and sizes stay at the theme defaults.
		final AlertDialog.Builder builder = AlertDialogBuilderUtils.providesThemedBuilderCompat(context);

		// The adapter is added only when both it and its listener are present.
		if (listAdapter != null && items != null) {
			builder.setAdapter(listAdapter, items);
		}
		builder.setTitle(context.getString(titleRes));
		builder.setPositiveButton(context.getString(R.string.ok), primaryDialogListener);
		builder.setCancelable(true);

		builder.create().show();
	}

	/**
	 * setItems in the helper shows a plain list. Tapping an item calls the listener with its index
	 * and closes the dialog.
	 */
	public static void showAlertWithSingleChoice(final Context context, final String title, final String[] items, final DialogInterface.OnClickListener radioButtonClickListener, final boolean cancellable) {
		showAlert(context, title, items, radioButtonClickListener, cancellable);
	}

	/**
	 * Shows alert with custom view
	 *
	 * @param context              context
	 * @param titleRes             the title resource id
	 * @param customView           custom view you want to display
	 * @param primaryButtonStrRes  primary button string resource
	 * @param primaryButtonListner primary button click listener
	 */
	public static void showAlertWithCustomView(Context context, @StringRes int titleRes, View customView,
											   @StringRes int primaryButtonStrRes, DialogInterface.OnClickListener primaryButtonListner) {
		// The message is null, so the custom view is the dialog's only content under the title.
		showAlert(context, context.getString(titleRes), null, context.getString(primaryButtonStrRes),
				primaryButtonListner, null, null, false, null, null, customView, true);
	}

	/**
	 * Shows alert with custom view
	 *
	 * @param context                 context
	 * @param title                   the title string
	 * @param customView              custom view you want to display
	 * @param primaryButtonStrRes     primary button string resource
	 * @param primaryButtonListener   primary button click listener
	 * @param secondaryButtonStrRes   secondary button string resource
	 * @param secondaryButtonListener secondary button click listener
	 */
	public static void showAlertWithCustomView(Context context, String title, View customView,
											   @StringRes int primaryButtonStrRes, DialogInterface.OnClickListener primaryButtonListener,
											   @StringRes int secondaryButtonStrRes, DialogInterface.OnClickListener secondaryButtonListener) {
		// Both button texts are resolved here, so both ids must be valid.
		showAlert(context, title, null, context.getString(primaryButtonStrRes),
				primaryButtonListener, context.getString(secondaryButtonStrRes), secondaryButtonListener, false, null, null,
				customView, true);
	}

	//region Private helpers
	private static void showAlert(final Context context, final String title, final CharSequence message,
								  final String primaryString, final DialogInterface.OnClickListener primaryButtonListener,
								  final String secondaryString, final DialogInterface.OnClickListener secondaryButtonListener,
								  final boolean useCustomClick, final ListAdapter listAdapter, final DialogInterface.OnClickListener items, final View customView,
								  final boolean cancellable) {

		showAlert(context, title, message, primaryString, primaryButtonListener, secondaryString, secondaryButtonListener,
				useCustomClick, listAdapter, items, customView, null, null, null, cancellable, null);
	}

	/**
	 * Calls with a String message and a cancel listener select this overload.
	 */
	private static void showAlert(final Context context, final String title, final String message,
								  final String primaryString, final DialogInterface.OnClickListener primaryButtonListener,
								  final String secondaryString, final DialogInterface.OnClickListener secondaryButtonListener,
								  final boolean useCustomClick, final ListAdapter listAdapter, final DialogInterface.OnClickListener items, final View customView,
								  final boolean cancellable, final DialogInterface.OnCancelListener onCancelListener) {

		showAlert(context, title, message, primaryString, primaryButtonListener, secondaryString, secondaryButtonListener,
				useCustomClick, listAdapter, items, customView, null, null, null, cancellable, onCancelListener);
	}

	/**
	 * Builds a title-and-items dialog with no buttons, and skips customize.
	 */
	private static void showAlert(final Context context, final String title, final String[] items, final DialogInterface.OnClickListener radioButtonClickListener, final boolean cancellable) {

		AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyDialogTheme);

		if (title != null) {
			alert.setTitle(title);
		}

		if (items != null) {
			alert.setItems(items, radioButtonClickListener);
		}

		alert.setCancelable(cancellable);
		alert.create().show();
	}

	/**
	 * The multi-choice arguments are always null from the callers above, so only the title,
	 * message, adapter, buttons, custom view and cancel settings can take effect.
	 */
	private static AlertDialog showAlert(Context context,
										 String title,
										 CharSequence message,
										 String primaryButtonStr,
										 DialogInterface.OnClickListener primaryButtonListener,
										 String secondaryButtonStr,
										 DialogInterface.OnClickListener secondaryButtonListener,
										 boolean discardClickEvents,
										 ListAdapter listAdapter,
										 DialogInterface.OnClickListener items,
										 View customView, String[] multiclickItems, boolean[] isSelected,
										 DialogInterface.OnMultiChoiceClickListener multiChoiceEvent,
										 boolean canCancelable, DialogInterface.OnCancelListener onCancelListener) {

		AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyDialogTheme);

		if (message != null) {
			alert.setMessage(message);
		}

		if (listAdapter != null && items != null) {
			alert.setAdapter(listAdapter, items);
		}

		if (title != null) {
			alert.setTitle(title);
		}

		if (primaryButtonStr != null) {
			alert.setPositiveButton(primaryButtonStr, primaryButtonListener);
		}

		if (secondaryButtonStr != null) {
			alert.setNegativeButton(secondaryButtonStr, secondaryButtonListener);
		}

		if (customView != null) {
			alert.setView(customView);
		}

		if (multiclickItems != null) {
			alert.setMultiChoiceItems(multiclickItems, isSelected, multiChoiceEvent);
		}

		if (onCancelListener != null) {
			alert.setOnCancelListener(onCancelListener);
		}

		// Applied after the cancel listener is set. When false, the listener cannot fire through
		// the back key or outside taps.
		alert.setCancelable(canCancelable);

		// Callers ignore the returned dialog.
		return customize(alert, discardClickEvents, primaryButtonListener);
	}

	private static AlertDialog customize(AlertDialog.Builder builder,
										 boolean discardClickEvents,
										 DialogInterface.OnClickListener positiveButtonOnClickListener) {
		// show() must come first: before the dialog is shown, its message view and buttons are not
		// created, so the lookups below would find nothing.
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();

		TextView message = alertDialog.findViewById(android.R.id.message);
		Resources resources = alertDialog.getContext().getResources();
		// Both typefaces are loaded from asset paths held in string resources each time a dialog
		// is shown.
		final Typeface sfproTextMedium = Typeface.createFromAsset(alertDialog.getContext().getApplicationContext().getAssets(), resources.getString(R.string.font_sf_pro_medium));
		final Typeface sfproTextBold = Typeface.createFromAsset(alertDialog.getContext().getApplicationContext().getAssets(), resources.getString(R.string.font_sf_pro_bold));

		if (message != null) {
			message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			message.setTypeface(sfproTextMedium);
		}

		final Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
		final Button negativeButton = alertDialog.getButton(Dialog.BUTTON_NEGATIVE);

		// Hands the shown message text and its view to UiUtils after the font is applied.
		UiUtils.setSpannedTextWithImageIfApplicable(message.getText().toString(), message);

		customizeButton(positiveButton, resources, sfproTextBold);
		customizeButton(negativeButton, resources, sfproTextBold);

		// Setting a View click listener after show replaces the dialog's own handler, which closes
		// it. The dialog then stays open, and the given listener runs with BUTTON_POSITIVE and
		// must close the dialog itself if needed.
		if (discardClickEvents && positiveButton != null) {
			positiveButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					if (positiveButtonOnClickListener != null) {
						positiveButtonOnClickListener.onClick(alertDialog, Dialog.BUTTON_POSITIVE);
					}
				}
			});
		}

		return alertDialog;
	}

	private static void customizeButton(final Button button,
										final Resources resources,
										final Typeface sfProTextRegular) {

		// A null button is skipped. Otherwise the text becomes 12 sp in the typeface passed in,
		// which is the bold face from customize.
		if (button == null) {
			return;
		}

		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		button.setTypeface(sfProTextRegular);
	}
	//endregion
}
