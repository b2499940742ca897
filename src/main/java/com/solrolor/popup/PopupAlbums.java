/*
 * Shows a full-screen popup listing the user's Facebook photo albums, so the user can pick one and
 * open its photos in a PopupDetailsAlbum. Albums come from a list passed in, or from the
 * web-service cache. If neither holds any albums, they are loaded in two stages of Graph API
 * requests: first the album list, then one photo request per album. Once every per-album request
 * has answered, the albums with photos are shown and cached. The choose flag records whether the
 * popup closed because an album was picked; the dismiss listener reads it to decide whether to
 * call IRespond.afterDismiss.
 */
package com.solrolor.popup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.BaseActivity;
import com.solrolor.objects.photo.AlbumObjects;
import com.solrolor.objects.photo.ListPhotosAlbum;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.Log;
import com.solrolor.utils.Utils;
import com.solrolor.utils.WebServiceCacheUtil;
import com.solrolor.views.LoadingImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PopupAlbums extends PopupWindow {

    private View layout;
    private ListView listAlbums;
    private ListAlbumsAdapter listAlbumsAdapter;
    private List<AlbumObjects> listAlbumObjects;
    private Activity mActivity;
    private IRespond respond;
    private boolean isAvatar;
    /**
     * True only between an album tap and the resulting dismiss; it stops afterDismiss from firing
     * when the popup closes to open an album.
     */
    private boolean choose = false;
    /**
     * Counts answered per-album photo requests, whether or not they succeeded. It starts at 0 and
     * is only incremented, so one instance tracks a single load.
     */
    private int lenghtAlbums = 0;
    private ProgressDialog dialogGetAlbums;
    /**
     * Filled by the Dagger graph in the constructor, so it is set before any listener can report
     * through it.
     */
    @Inject MetricsReporter metricsReporter;

    public PopupAlbums(final Activity mActivity, final View layout, final boolean nIsAvatar, final IRespond nRespond) {
        this(mActivity, layout, nIsAvatar, nRespond, null);
    }

    public PopupAlbums(final Activity mActivity, final View layout, final boolean nIsAvatar, final IRespond nRespond,
                       final List<AlbumObjects> cacheListAlbumObjects) {
        super(mActivity);
        // Injection runs first so that metricsReporter is ready for the listeners that initView
        // registers.
        Application.get(mActivity).inject(this);
        this.mActivity = mActivity;
        this.layout = layout;
        this.isAvatar = nIsAvatar;
        setContentView(layout);
        setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // A list passed by the caller takes priority over the cached Facebook response; if both
        // are null or empty, initView loads from the Graph API instead.
        initView(cacheListAlbumObjects == null ? WebServiceCacheUtil.getFacebookAlbumsResponse() : cacheListAlbumObjects);
        this.setOutsideTouchable(false);
        // respond is assigned after initView, but it is only read from click and dismiss
        // callbacks, which run later.
        this.respond = nRespond;
    }

    /**
     * Turns the album list into listAlbumObjects. Albums are added in the order their photo
     * requests answer, not the order they were requested, and albums with no photos are dropped.
     * For example, with three albums where one is empty, the third callback to arrive sees the
     * counter reach 3 and shows a list of two albums.
     */
    private void handleAlbums(List<AlbumObjects> nAlbumObjectsList) {
        try {
            listAlbumObjects = new ArrayList<>();
            final List<AlbumObjects> albumObjectsList = nAlbumObjectsList;
            // With no albums there are no callbacks to reach the count, so the empty list is shown
            // at once, which also closes the progress dialog.
            if (albumObjectsList.size() > 0) {
                for (final AlbumObjects objects : albumObjectsList) {
                    // Appends the localized photo word to the count in place, so the saved cache
                    // already holds the suffixed text; cached albums bypass this method and are
                    // not suffixed again.
                    objects.numberPhoto = objects.numberPhoto + " " + mActivity.getString(R.string.camera_text_photo);
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "link, source, url");
                    GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(),
                            "/" + objects.id + "/photos", parameters, HttpMethod.GET,
                            new GraphRequest.Callback() {
                                public void onCompleted(GraphResponse response) {
                                    // Counted before the response is checked, so failed or empty
                                    // responses still move the counter toward the album total.
                                    lenghtAlbums++;
                                    if (response != null && response.getJSONObject() != null) {
                                        try {
                                            List<ListPhotosAlbum> listPhotos = new Gson().fromJson(response.getJSONObject().toString(),
                                                    ListPhotosAlbum.PhotosAlbums.class).getAlbums();
                                            // Add to List
                                            if (listPhotos != null && listPhotos.size() > 0) {
                                                // The first photo's source becomes the album's
                                                // thumbnail, and the whole photo list is kept for
                                                // the details popup.
                                                objects.avatar = listPhotos.get(0).source;
                                                objects.listPhotosAlbum = listPhotos;
                                                listAlbumObjects.add(objects);
                                            }
                                        } catch (Exception e) {
                                            Log.e("solrolor", e);
                                        }
                                    }
                                    // Fill to ListView once every album has answered
                                    if (lenghtAlbums == albumObjectsList.size()) {
                                        // Runs once, when the last of the albums has answered, and
                                        // closes the progress dialog.
                                        fillListView();
                                        // Save to Webservice Cache
                                        WebServiceCacheUtil.saveFacebookAlbumsResponse(listAlbumObjects);
                                    }
                                }
                            });
                    GraphRequest.executeBatchAsync(request);
                }
            } else {
                fillListView();
            }
        } catch (Exception e) {
            Log.e("solrolor", e);
        }
        // Registers the back and dismiss listeners again; each set call replaces the listener from
        // the earlier call.
        setListener();
    }

    /**
     * init View
     */
    private void initView(final List<AlbumObjects> cacheListAlbumObjects) {
        listAlbums = layout.findViewById(R.id.listAlbums);
        // A non-empty cached list is shown without any network request or progress dialog.
        if (cacheListAlbumObjects != null && cacheListAlbumObjects.size() > 0) {
            // Use Data Cached
            listAlbumObjects = cacheListAlbumObjects;
            fillListView();
        } else {
            if (mActivity != null) {
                dialogGetAlbums = new ProgressDialog(mActivity);
                dialogGetAlbums.setMessage(mActivity.getString(R.string.alert_get_json));
                dialogGetAlbums.setCanceledOnTouchOutside(false);
                dialogGetAlbums.show();
            }
            // get List Album from Facebook
            if (AccessToken.getCurrentAccessToken() != null) {
                Bundle parameters = new Bundle();
                parameters.putString("fields", "name, count");
                // The first stage requests the album names and photo counts; on success the parsed
                // list goes to handleAlbums, which starts the second stage.
                GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(),
                        "me/albums", parameters, HttpMethod.GET,
                        new GraphRequest.Callback() {
                            public void onCompleted(GraphResponse response) {
                                try {
                                    if (response != null && response.getJSONObject() != null) {
                                        try {
                                            List<AlbumObjects> albumObjectsList = new Gson().fromJson(response.getJSONObject().toString(),
                                                    AlbumObjects.ListAlbumObjects.class).getAlbumObjects();
                                            // Fill List Album Objects
                                            handleAlbums(albumObjectsList);
                                        } catch (Exception e) {
                                            Log.e("solrolor", e);
                                            // A parse failure, a null response or an unexpected
                                            // exception each end in getAlbumError, which closes
                                            // the popup.
                                            getAlbumError();
                                        }
                                    } else {
                                        getAlbumError();
                                    }
                                } catch (Exception e) {
                                    Log.e("solrolor", e);
                                    getAlbumError();
                                }
                            }

                        });

                GraphRequest.executeBatchAsync(request);
            } else {
                // Without a current Facebook access token nothing is requested and the popup
                // closes with an error toast.
                Log.d("solrolor", "session closed");
                getAlbumError();
            }
        }
        // set Listener
        setListener();
    }

    /**
     * Closes the progress dialog, tells the user loading failed, and dismisses with choose false,
     * so the dismiss listener calls respond.afterDismiss if it has been registered.
     */
    private void getAlbumError() {
        dissmissDialogGetAlbums();
        if (mActivity != null)
            Toast.makeText(mActivity, mActivity.getString(R.string.getDataFailed), Toast.LENGTH_SHORT)
                    .show();
        choose = false;
        dismiss();
    }

    /**
     * fill data to listview
     */
    private void fillListView() {
        // Builds a new adapter over the current list; the adapter keeps that list object itself.
        listAlbumsAdapter = new ListAlbumsAdapter(mActivity, listAlbumObjects);
        listAlbums.setAdapter(listAlbumsAdapter);
        dissmissDialogGetAlbums();
    }

    /**
     * dissmiss dialog get album
     */
    private void dissmissDialogGetAlbums() {
        // Safe to call whether or not a dialog was created; the dialog only exists when albums had
        // to be loaded.
        if (dialogGetAlbums != null && dialogGetAlbums.isShowing())
            dialogGetAlbums.dismiss();
    }

    /**
     * set listener
     */
    private void setListener() {
        // imgBack
        View imgBack = layout.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing choose makes the dismiss listener notify respond.afterDismiss.
                choose = false;

                metricsReporter.reportLeaveScreen(Event.EventScreen.FACEBOOK_GALLERY);

                dismiss();
            }
        });
        // on Dismiss
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs on every dismiss, whether from the back view, an album tap or a loading error,
            // and reports leaving the gallery screen each time.
            public void onDismiss() {
                metricsReporter.reportLeaveScreen(Event.EventScreen.FACEBOOK_GALLERY);

                if (!choose)
                    respond.afterDismiss();
            }
        });
    }

    /**
     * class listview album
     */
    public class ListAlbumsAdapter extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater;
        private List<AlbumObjects> listAlbumObjects;

        /**
         * The list passed in is the same object the popup fills, so the adapter shows whatever
         * that list holds when the view is drawn.
         */
        public ListAlbumsAdapter(final Activity mActivity, List<AlbumObjects> lisAlbumObjects) {
            this.activity = mActivity;
            this.listAlbumObjects = lisAlbumObjects;
            this.inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return listAlbumObjects.size();
        }

        public Object getItem(int position) {
            return listAlbumObjects.get(position);
        }

        /**
         * Positions double as ids, so ids are only stable while the list does not change.
         */
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View nView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and keep their child views in a ViewHolder tag; recycled
            // rows reuse the tag to skip findViewById.
            if (nView == null) {
                nView = inflater.inflate(R.layout.item_album, null);
                viewHolder = new ViewHolder();
                // init view
                viewHolder.avatarAlbum = nView.findViewById(R.id.avatarAlbum);
                viewHolder.nameAlbum = nView.findViewById(R.id.nameAlbum);
                viewHolder.countPhoto = nView.findViewById(R.id.countPhoto);
                nView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) nView.getTag();
            }
            // Guards against a position past the end of the list; the row is then returned without
            // new text.
            if (position < listAlbumObjects.size()) {
                final AlbumObjects itemAlbumObjects = listAlbumObjects.get(position);
                viewHolder.nameAlbum.setText(itemAlbumObjects.name);
                viewHolder.nameAlbum.setSelected(true);
                viewHolder.countPhoto.setText(itemAlbumObjects.numberPhoto);
                // The thumbnail URL is only set when it is not blank.
                if (!Utils.isBlank(itemAlbumObjects.avatar)) {
                    viewHolder.avatarAlbum.setUrl(itemAlbumObjects.avatar);
                }
            }
            nView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Marks the dismiss as a pick so afterDismiss is not called; the details popup
                    // gets the same respond and passes the chosen image on through it.
                    choose = true;
                    dismiss();
                    View popupDetailsAlbumView = inflater.inflate(R.layout.popup_details_album, null);
                    // The details popup receives the whole list with the tapped position, not just
                    // the tapped album.
                    PopupDetailsAlbum popupDetailsAlbum = new PopupDetailsAlbum(mActivity, popupDetailsAlbumView, listAlbumObjects,
                            position, isAvatar, respond);
                    popupDetailsAlbum.setAnimationStyle(android.R.style.Animation_InputMethod);
                    popupDetailsAlbum.showAtLocation(popupDetailsAlbumView, Gravity.BOTTOM, 0, 0);
                    // save popup show
                    BaseActivity mActivityCast = (BaseActivity) mActivity;
                    // The host Activity must be a BaseActivity, otherwise the cast throws
                    // ClassCastException; the activity stores the details popup as its current
                    // popup.
                    mActivityCast.setMyPopupWindow(popupDetailsAlbum);
                }
            });
            return nView;
        }

        private class ViewHolder {
            LoadingImageView avatarAlbum;
            TextView nameAlbum;
            TextView countPhoto;
        }
    }

}
