/*
 * Full-screen popup window that shows the photos of one album in a grid and lets the user pick
 * one. A tapped cell sends the photo's source URI to respond.cropImage, clears the shared back
 * flag and dismisses. The dismiss listener then reads back to choose between reopening the album
 * list (PopupAlbums) and clearing the activity's current popup before calling
 * respond.afterDismiss. back starts true, so any dismissal other than a photo pick returns to the
 * album list. Thumbnails load by posting each cell's URL to its LoadingImageView on the UI thread.
 */
package com.solrolor.popup;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.activity.BaseActivity;
import com.solrolor.common.R;
import com.solrolor.multithreading.ConcurrentAsyncTask;
import com.solrolor.objects.photo.AlbumObjects;
import com.solrolor.objects.photo.ListPhotosAlbum;
import com.solrolor.utils.Utils;
import com.solrolor.views.LoadingImageView;

import java.util.List;

public class PopupDetailsAlbum extends PopupWindow {
    private View layout;
    private GridView gridViewGallery;
    private boolean isAvatar;
    private List<AlbumObjects> listAlbumObjects;
    private Activity mActivity;
    private IRespond respond;
    private ImageAdapter imageAdapter;
    /**
     * Public, so code holding the popup can set it before dismissing to choose which branch the
     * dismiss listener takes.
     */
    public boolean back = true;

    /**
     * Requires layout to contain fullWidthGridView, btnBack and nameAlbum, and activity to be a
     * BaseActivity once the popup is dismissed; layout must be set before initView, which looks up
     * children through it.
     */
    public PopupDetailsAlbum(Activity activity, View layout, AlbumObjects albumObjects, boolean isAvatar, IRespond respond) {
        super(activity);
        this.mActivity = activity;
        this.layout = layout;
        this.isAvatar = isAvatar;
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.respond = respond;
        initView(albumObjects);
        setAdapter(albumObjects);
        setOutsideTouchable(false);
    }

    /**
     * Throws IndexOutOfBoundsException when posListAlbums is outside listAlbumObjects. The list is
     * stored after delegation, which is enough because it is only read when the popup is dismissed
     * back to PopupAlbums; with the other constructor it stays null and PopupAlbums receives null.
     */
    public PopupDetailsAlbum(Activity activity, View layout, List<AlbumObjects> listAlbumObjects, int posListAlbums, boolean isAvatar, IRespond respond) {
        this(activity, layout, listAlbumObjects.get(posListAlbums), isAvatar, respond);
        this.listAlbumObjects = listAlbumObjects;
    }

    private void initView(AlbumObjects albumObjects) {
        gridViewGallery = layout.findViewById(R.id.fullWidthGridView);
        // Lets grid cells draw into the grid's padding instead of being clipped at it.
        gridViewGallery.setClipToPadding(false);

        layout.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupDetailsAlbum.this.back = true;
                dismiss();
            }
        });

        ((TextView) layout.findViewById(R.id.nameAlbum)).setText(albumObjects.name);
        ((TextView) layout.findViewById(R.id.nameAlbum)).setSelected(true);
        // Runs on every dismissal, including the one from btnBack and the one from a photo pick.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (PopupDetailsAlbum.this.back) {
                    showPopupAlbum(isAvatar);
                } else {
                    ((BaseActivity) mActivity).setMyPopupWindow(null);
                    respond.afterDismiss();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void showPopupAlbum(boolean isAvatar) {
        // Builds the album list in a freshly inflated layout, shows it at the bottom, and then
        // registers it as the activity's current popup in place of this one.
        LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInflater.inflate(R.layout.popup_lvsmg_album, null);
        PopupAlbums popupAlbums = new PopupAlbums(mActivity, layout, isAvatar, respond, listAlbumObjects);
        popupAlbums.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupAlbums.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        ((BaseActivity) mActivity).setMyPopupWindow(popupAlbums);
    }

    private void setAdapter(final AlbumObjects albumObjects) {
        // Activity.runOnUiThread runs the block at once when already on the UI thread, as in the
        // constructor, and posts it otherwise.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                imageAdapter = new ImageAdapter(mActivity, albumObjects.listPhotosAlbum);
                gridViewGallery.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    class LoadImageAsyncTask extends ConcurrentAsyncTask<Void, Void, Void> {
        String path;
        LoadingImageView image;
        Context context;

        public LoadImageAsyncTask(Context context, String path, LoadingImageView image) {
            this.context = context;
            this.path = path;
            this.image = image;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // doInBackground does no loading itself; it only posts setUrl to the UI thread, and
            // skips that when no activity is held.
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        image.setUrl(path);
                    }
                });
            }
            return null;
        }
    }

    public class ImageAdapter extends BaseAdapter {
        private List<ListPhotosAlbum> mlistAlbums;
        private LayoutInflater mInflater;
        private Context mContext;

        public ImageAdapter(Context mContext, List<ListPhotosAlbum> mlistAlbums) {
            this.mlistAlbums = mlistAlbums;
            this.mContext = mContext;
            this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mlistAlbums.size();
        }

        @Override
        public Object getItem(int position) {
            return mlistAlbums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mInflater.inflate(R.layout.view_items, null);
            final LoadingImageView imgAlbum = view.findViewById(R.id.imageView);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            LinearLayout.LayoutParams lp_Main = (LinearLayout.LayoutParams) view.findViewById(R.id.albums_question_layout_gridview).getLayoutParams();
            // Each cell is a square a third of the screen width minus 8 px; on a 1080 px wide
            // screen that is 1080 / 3 - 8 = 352 px per side.
            lp_Main.height = displaymetrics.widthPixels / 3 - 8;
            lp_Main.width = displaymetrics.widthPixels / 3 - 8;
            view.findViewById(R.id.albums_question_layout_gridview).setLayoutParams(lp_Main);
            final ListPhotosAlbum item = mlistAlbums.get(position);
            // Cells whose source Utils.isBlank rejects get no load task and keep whatever the
            // inflated LoadingImageView shows.
            if (!Utils.isBlank(item.source)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new LoadImageAsyncTask(mActivity, item.source, imgAlbum).executeConcurrently();
                    }
                });
            }


            view.setOnClickListener(new View.OnClickListener()

            {
                @Override
                public void onClick(View v) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleImageFromFacebook(item);
                        }
                    });
                }
            });
            return view;
        }
    }

    //handle-image--------------------------------------------------------------
    private void handleImageFromFacebook(ListPhotosAlbum item) {
        // back is set false before dismiss so that the dismiss listener, which dismiss invokes,
        // takes the afterDismiss branch instead of reopening the album list.
        respond.cropImage(Uri.parse(item.source));
        back = false;
        dismiss();
    }
    //end-handle-image-----------------------------------------------------------

}
