/*
 * Lets the user pick an app to share either a profile (mode 0) or an invite, gets a share link,
 * then opens the chosen app with a plain-text message. onCreate reads the intent extras and shows
 * a dialog whose grid lists apps that accept plain-text sends. Tapping one creates a
 * BranchCreateListener, which receives the link callback and, as a Handler, also ends the activity
 * after a 30 second timeout. In profile mode a PublicUrlRetriever first resolves the photo URL's
 * redirect off the main thread before HandleShareProfile is called. The listener holds the
 * activity only weakly, and the activity clears its own reference on back or destroy.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.controller.HandleShareProfile;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.SharedPreferenceUtils;
import com.toast.ToastMaker;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShareActivity extends Activity {

	/**
	 * Replaced on every grid tap and set to null on back or destroy, so a late PublicUrlRetriever
	 * result takes the error branch instead of starting a share.
	 */
	private BranchCreateListener mListener;
	private Dialog shareDialog;
	private ProgressBar mWaitBar;

	@Inject
    ProfileManager profileManager;
	@Inject
    MetricsReporter metricsReporter;
	/*to understand whether we are sharing profile (0) or invite*/
	private int mMode;

	/**
	 * mId is required only in profile mode; mName falls back to an empty string; mPhotoUrl is
	 * handed to PublicUrlRetriever.
	 */
	private String mId, mName, mPhotoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application.get(this).inject(this);

		if(getIntent() == null) {
			Timber.d("no intent return back");
			finish();
			return;
		}

		try {
			mMode = getIntent().getIntExtra("extra_mode", 0);
			mId = getIntent().getStringExtra("extra_user_id");

			// Invite mode needs no id from the intent because it uses the signed-in profile's id
			// when a target is tapped.
			if(mMode == 0 && mId == null) {
				Timber.d("user id to share is null");
				finish();
				return;
			}

			mPhotoUrl = getIntent().getStringExtra("extra_photo_url");
			mName = getIntent().getStringExtra("extra_name");
			if(mName == null) {
				mName = "";
			}
		} catch(NumberFormatException nfe) {
			Timber.d(nfe);
			finish();
			return;
		}

		setContentView(R.layout.activity_share);
		// Must be set before the dialog is shown, because the click handler makes the wait bar
		// visible.
		mWaitBar = findViewById(R.id.waitBar);
		showShareDialog();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mListener = null;
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mListener = null;
	}

	/**
	 * Show a dialog to pick an app to share with
	 */
	private void showShareDialog() {
		Intent intentToShareWith;

		/*because we need to rise Branch service, we gotta share plain text now*/
		intentToShareWith = new Intent(android.content.Intent.ACTION_SEND);
		intentToShareWith.setType("text/plain");
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intentToShareWith, PackageManager.MATCH_DEFAULT_ONLY);

		// Filters out one package, then refills resInfo in place so the adapter sees only the
		// remaining apps.
		List<ResolveInfo> tempList = new ArrayList<>();
		for (ResolveInfo info : resInfo) {
			//don't allow to send through facebook messenger
			if(!info.activityInfo.packageName.equals("com.facebook.orca")) {
				tempList.add(info);
			}
		}
		resInfo.clear();
		resInfo.addAll(tempList);

		LayoutInflater inflater = LayoutInflater.from(this);
		final View content = inflater.inflate(R.layout.share_dialog, null, false);
		((TextView) content.findViewById(R.id.title)).setText(getString(R.string.invitation_title, getString(R.string.app_name)));
		GridView gridView = content.findViewById(R.id.share_list);
		// The adapter tags each cell with its ResolveInfo, which the click handler below reads
		// back.
		gridView.setAdapter(new ShareAdapter(resInfo, ShareActivity.this));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long millis) {

				if (view.getTag() != null && view.getTag() instanceof ResolveInfo) {

					final ResolveInfo info = (ResolveInfo) view.getTag();

					// Built before the link request so it can be passed to HandleShareProfile and
					// given the channel label.
					mListener = new BranchCreateListener(ShareActivity.this, metricsReporter, info, mMode);

					if(mMode == 0) {
						// Runs the redirect lookup in the background; the callback arrives on the
						// main thread through onPostExecute.
						new PublicUrlRetriever(new PublicUrlRetriever.OnUrlRetrieverListener() {
							@Override
							public void onUrlRetrieved(String url, ResolveInfo info) {
								// The url is null when no photo URL extra was given, because the
								// lookup then fails and returns its null input.
								if(url != null && mListener != null) {
									// The app's visible label is the channel, used both for the
									// share call and for the metrics report.
									String channel = info.loadLabel(getPackageManager()).toString();
									mListener.channel = channel;
									new HandleShareProfile().shareProfile(ShareActivity.this, mId, url, mName, mListener, channel);
								} else {
									//something went wrong, just return back
									ToastMaker.makeToast(ShareActivity.this, getString(R.string.toast_error), ToastMaker.DURATION.LONG);
									finish();
								}
							}
						}, info).execute(mPhotoUrl);

					} else {
						String channel = info.loadLabel(getPackageManager()).toString();
						mListener.channel = channel;
						// The numeric user id is turned into a string by appending an empty
						// string.
						new HandleShareProfile().shareInvite(ShareActivity.this, profileManager.getSolrolorProfile().getUserId() + "", mListener, channel);
					}
					// Starts a 30000 ms timeout right away, so in profile mode it also covers the
					// redirect lookup; onLinkCreate removes it, otherwise handleMessage cancels
					// and finishes.
					mListener.sendEmptyMessageDelayed(0, 30000);
					mWaitBar.setVisibility(View.VISIBLE);

					// Hides the picker so only the wait bar stays on screen while the link is
					// made.
					if(shareDialog.isShowing()) {
						shareDialog.dismiss();
					}
				}
			}
		});

		shareDialog = new Dialog(ShareActivity.this);
		// Must come before setContentView, since window features can't be requested after content
		// is set.
		shareDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Back or a touch outside cancels the dialog, which ends the activity with nothing shared.
		shareDialog.setOnCancelListener(dialog -> finish());
		shareDialog.setCancelable(true);
		shareDialog.setContentView(content);
		shareDialog.setCanceledOnTouchOutside(true);
		ShareActivity.this.shareDialog.show();
	}

	/**
	 * Static and holding the activity through a WeakReference, so a pending timeout message does
	 * not keep a destroyed activity alive.
	 */
	private static class BranchCreateListener extends Handler implements Branch.BranchLinkCreateListener {
		private final WeakReference mActivity;
		private final MetricsReporter metricsReporter;
		private final ResolveInfo info;
		private final int mode;
		/**
		 * Filled in by the click handler before the link is requested; reported with 1 on success
		 * and 0 on error.
		 */
		String channel;

		BranchCreateListener(ShareActivity activity, MetricsReporter metricsReporter, ResolveInfo info, int mode) {
			mActivity = new WeakReference<>(activity);
			this.metricsReporter = metricsReporter;
			this.info = info;
			this.mode = mode;
		}

		@Override
		public void onLinkCreate(String url, BranchError error) {
			// Cancels the pending timeout so it cannot finish the activity after a link result has
			// arrived.
			removeCallbacksAndMessages(null);
			// If the activity is already gone or finishing, nothing is shown or reported.
			if(mActivity.get() != null && ((ShareActivity) mActivity.get()).isFinishing()) {
				return;
			}
			// Success starts the chosen app, reports 1 and finishes; an error shows a toast,
			// reports 0 and finishes with RESULT_CANCELED.
			if(error == null && mActivity.get() != null) {
				Timber.i("got  Branch link to share: %s", url);
				shareWithClient(info, url);
				metricsReporter.reportInvitationSentEvent(channel, 1);
				((ShareActivity) mActivity.get()).finish();
			} else if(error != null && mActivity.get() != null) {
				Timber.e(error.getMessage());
				ToastMaker.makeToast((Context) mActivity.get(), ((ShareActivity) mActivity.get()).getString(R.string.toast_error), ToastMaker.DURATION.LONG);

				metricsReporter.reportInvitationSentEvent(channel, 0);
				((ShareActivity) mActivity.get()).setResult(RESULT_CANCELED);
				((ShareActivity) mActivity.get()).finish();
			}
		}

		@Override
		public void handleMessage(Message msg) {
			// Reached only when the 30 second message was not removed by onLinkCreate.
			Activity activity = (Activity) mActivity.get();
			if (activity != null) {
				Timber.d("timed out");
				// timed out, cancel and close
				activity.setResult(RESULT_CANCELED);
				activity.finish();
			}
		}

		/**
		 * Sends only to the chosen package; profile mode joins message and link with a newline,
		 * invite mode with " - " and also stores a flag that friends were invited.
		 */
		private void shareWithClient(ResolveInfo info, String url) {
			Intent intentStart = new Intent(android.content.Intent.ACTION_SEND);
			intentStart.setType("text/plain");
			intentStart.setPackage(info.activityInfo.packageName);
			if(mode == 0) {
				intentStart.putExtra(android.content.Intent.EXTRA_TEXT,
						((ShareActivity) mActivity.get()).getString(R.string.invitation_message, ((ShareActivity) mActivity.get()).getString(R.string.app_name))
								+ "\n" + url);
				intentStart.putExtra(android.content.Intent.EXTRA_SUBJECT,
						((ShareActivity) mActivity.get()).getString(R.string.invitation_message, ((ShareActivity) mActivity.get()).getString(R.string.app_name)));
			} else {
				intentStart.putExtra(android.content.Intent.EXTRA_TEXT,
						((ShareActivity) mActivity.get()).getString(R.string.invite_friends_message, ((ShareActivity) mActivity.get()).getString(R.string.app_name))
								+ " - " + url);
				intentStart.putExtra(android.content.Intent.EXTRA_SUBJECT,
						((ShareActivity) mActivity.get()).getString(R.string.invite_friends_title, ((ShareActivity) mActivity.get()).getString(R.string.app_name)));

				//set the flag that we invited friends
				SharedPreferenceUtils.saveBooleanValue((Context) mActivity.get(), "already_invited_friends", true);
			}
			
			((ShareActivity) mActivity.get()).startActivityForResult(intentStart, 170001);
		}
	}

	/**
	 * Inner class so it can use the activity's layouts; getView reuses recycled cells when the
	 * grid passes one in.
	 */
	private class ShareAdapter extends BaseAdapter{

		private final List list;
		private final Context context;

		ShareAdapter(List list, Context context){
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public ResolveInfo getItem(int i) {
			return (ResolveInfo) list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			if(view == null) {
				view =View.inflate(context, R.layout.share_item, null);
			}

			ResolveInfo item = getItem(i);

			//Load the icon from the resolveinfo and set it
			ImageView icon = view.findViewById(R.id.app_icon);
			TextView text = view.findViewById(R.id.app_name);
			text.setText(item.loadLabel(context.getPackageManager()).toString());
			icon.setImageDrawable(item.loadIcon(context.getPackageManager()));
			// The click listener treats only cells whose tag is a ResolveInfo as a share target.
			view.setTag(item);

			return view;
		}
	}

	/**
	 * Resolves the redirect target (Location header) of the given URL;
	 * falls back to the given URL if it can't be resolved.
	 */
	private static class PublicUrlRetriever extends AsyncTask<String, Void, String> {
		interface OnUrlRetrieverListener {
			void onUrlRetrieved(String url, ResolveInfo info);
		}

		public OnUrlRetrieverListener listener;
		public ResolveInfo info;

		PublicUrlRetriever(OnUrlRetrieverListener listener, ResolveInfo info) {
			this.listener = listener;
			this.info = info;
		}

		@Override
		protected String doInBackground(String... urls) {
			// Only the first argument is used; execute is given exactly one URL.
			String urlToCall = urls[0];

			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(urlToCall).openConnection();
				// With redirects off, the first response's Location header can be read; if it is
				// missing, new URL throws MalformedURLException, an IOException, and the input URL
				// is returned unchanged.
				conn.setInstanceFollowRedirects(false);
				URL url = new URL(conn.getHeaderField("Location"));
				urlToCall = url.toString();
			} catch (IOException e) {
				Timber.e(e);
			}
			return urlToCall;
		}

		@Override
		protected void onPostExecute(String url) {
			// Runs on the main thread, so the listener may touch views and start activities.
			listener.onUrlRetrieved(url, info);
		}
	}
}
