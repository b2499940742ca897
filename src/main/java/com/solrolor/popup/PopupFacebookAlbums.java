/*
 * Full-screen blurred picker that lists the user's Facebook albums, pages through a chosen album's
 * photos in a three-column grid, and posts the tapped photo's URL on the bus as a CropImageEvent
 * before closing. Albums come from WebServiceCacheUtil when cached, otherwise from a Graph API
 * me/albums request whose result is then cached. A ViewFlipper switches between the album list and
 * the photo grid, and back from the grid returns to the list. The scroll listener, the album click
 * handler and the response callback share keyAfter, isLoadingPhotos, currentAlbum and
 * photosRequestId, and stale responses are dropped by id.
 */
package com.solrolor.popup;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.dialog.BaseBlurDialogFragment;
import com.solrolor.objects.photo.FacebookAlbum;
import com.solrolor.objects.photo.FacebookAlbumResponse;
import com.solrolor.objects.photo.Photo;
import com.solrolor.objects.photo.PhotoListResponse;
import com.solrolor.utils.Utils;
import com.solrolor.utils.WebServiceCacheUtil;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.stackview.ScreenUtil;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PopupFacebookAlbums extends BaseBlurDialogFragment {

    private ProgressBar progressBar;
    private ViewFlipper viewFlipper;
    private RecyclerView albumsListView;
    private RecyclerView photosGridView;
    private TextView tvTitle;
    private PhotosAdapter photosAdapter;

    /**
     * Raw list of FacebookAlbum items; it stays null until the cache or the download fills it.
     */
    private List facebookAlbums;
    /**
     * The album being paged; the scroll listener reuses it to fetch further pages.
     */
    private FacebookAlbum currentAlbum;
    /**
     * Set when a photo request is sent and cleared when its current response arrives, so scrolling
     * cannot fire a second request meanwhile.
     */
    private boolean isLoadingPhotos;
    /**
     * Cursor for the next photo page. Null means the next request fetches the first page, or that
     * no further page exists.
     */
    private String keyAfter;
    /**
     * Number of the latest photo request. Responses from older requests are ignored.
     */
    private int photosRequestId;

    @Inject
    BusProvider bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the bus field, which handleImageFromFacebook needs when a photo is tapped.
        Application.get(getActivity()).inject(this);
    }

    @Override
    protected void setupView(View view) {
        ViewGroup root = view.findViewById(R.id.root);
        // The root is stripped of padding and forced to at least screen width and height so the
        // popup fills the display.
        root.setPadding(0, 0, 0, 0);
        int widthScreen = ScreenUtil.getWidthScreen(getActivity());
        int screenHeight = ScreenUtil.getScreenHeight(getActivity());
        root.setMinimumWidth(widthScreen);
        root.setMinimumHeight(screenHeight);
        root.requestLayout();
        root.invalidate();

        tvTitle = view.findViewById(R.id.tvDialogTitle);
        viewFlipper = view.findViewById(R.id.fb_albums_view_flipper);
        progressBar = view.findViewById(R.id.progress_bar);
        albumsListView = view.findViewById(R.id.listAlbums);
        albumsListView.setHasFixedSize(true);
        albumsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        photosGridView = view.findViewById(R.id.gridAlbums);
        photosGridView.setHasFixedSize(true);
        // Three columns match the width/3 cell size used by PhotosAdapter.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        photosGridView.setLayoutManager(gridLayoutManager);
        photosGridView.setClipToPadding(false);
        photosGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int itemCount = gridLayoutManager.getItemCount();
                int currentLastItem = gridLayoutManager.findLastVisibleItemPosition();
                // load the next page once the last visible item is within 15 items of the end
                int numberOfItemsShouldBeBefore = 15 + currentLastItem;

                // Example: with 60 items and item 46 the last visible, 46 + 15 = 61 ≥ 60, so the
                // next page loads. At item 40, 55 < 60, so nothing loads. A null keyAfter stops
                // paging.
                if ((!isLoadingPhotos) && (itemCount <= numberOfItemsShouldBeBefore) && keyAfter != null) {
                    loadAlbumPhotos(currentAlbum);
                }
            }
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A cached album list skips the network entirely.
        facebookAlbums = WebServiceCacheUtil.getFacebookAlbumsResponse();
        if (facebookAlbums == null) {
            downloadAlbumsFromFacebook();
        } else {
            fillListView();
        }
    }

    @Override
    public boolean processOnBackPressed() {
        // Back is consumed only while the grid is showing: it flips to the album list and restores
        // the title. Otherwise the base class decides.
        if (viewFlipper != null && viewFlipper.getCurrentView() == photosGridView) {
            viewFlipper.setInAnimation(getActivity(), R.anim.anim_slide_in_right);
            viewFlipper.setOutAnimation(getActivity(), R.anim.anim_slide_out_right);
            viewFlipper.showPrevious();
            tvTitle.setText(R.string.albums);
            return true;
        } else {
            return super.processOnBackPressed();
        }
    }

    private void downloadAlbumsFromFacebook() {
        // Without a logged-in Facebook token, the popup shows an error and closes.
        if (AccessToken.getCurrentAccessToken() != null) {
            Bundle params = new Bundle();
            // Requests only the fields the album rows display: name, photo count and cover photo.
            params.putString("fields", "name, photo_count, cover_photo{id, source}");
            final GraphRequest meRequest = new GraphRequest(AccessToken.getCurrentAccessToken(),
                    "me/albums",
                    params,
                    HttpMethod.GET,
                    new GraphRequest.Callback() {
                        public void onCompleted(GraphResponse response) {
                            // The progress bar is hidden whatever the outcome.
                            progressBar.setVisibility(View.GONE);
                            if (response != null && response.getJSONObject() != null) {
                                try {
                                    Gson gson = new Gson();
                                    // A response that Gson cannot map lands in the catch block,
                                    // which shows the error and closes the popup.
                                    FacebookAlbumResponse fbalbumResponse = gson.fromJson(response
                                            .getJSONObject()
                                            .toString(), FacebookAlbumResponse.class);
                                    handleAlbums(fbalbumResponse.albums);
                                } catch (Exception e) {
                                    Timber.e(e);
                                    showErrorAndDismiss();
                                }
                            } else {
                                showErrorAndDismiss();
                            }
                        }
                    });
            List<GraphRequest> list = new LinkedList<>();
            list.add(meRequest);
            GraphRequest.executeBatchAsync(list);
        } else {
            showErrorAndDismiss();
        }
    }

    private void loadAlbumPhotos(final FacebookAlbum album) {
        // The flag and current album are set before the request goes out, so the scroll listener
        // is blocked at once.
        isLoadingPhotos = true;
        currentAlbum = album;
        // The pre-increment gives each request a fresh id, which the callback compares against the
        // latest one.
        final int requestId = ++photosRequestId;
        Bundle params = new Bundle();
        params.putString("fields", "source");
        // Photos are fetched in pages of up to 50.
        params.putString("limit", "50");
        if (keyAfter != null) {
            params.putString("after", keyAfter);
        }
        final GraphRequest meRequest = new GraphRequest(AccessToken.getCurrentAccessToken(),
                "/" + album.id + "/photos",
                params,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        // A newer request has started, for example after another album was opened,
                        // so this response is dropped. isLoadingPhotos is left for the newer
                        // request to clear.
                        if (requestId != photosRequestId) {
                            return;
                        }
                        isLoadingPhotos = false;
                        progressBar.setVisibility(View.GONE);
                        if (response != null && response.getJSONObject() != null) {
                            try {
                                Gson gson = new Gson();
                                PhotoListResponse photoResponse = gson.fromJson(response.getJSONObject().toString(), PhotoListResponse.class);
                                // album.photos is replaced by this page only; the adapter
                                // accumulates earlier pages.
                                album.photos = photoResponse.photos;
                                if (photosAdapter == null) {
                                    photosAdapter = new PhotosAdapter(getActivity(), album.photos);
                                    photosGridView.setAdapter(photosAdapter);
                                } else {
                                    // keyAfter is still null only for an album's first page, so
                                    // the previous album's photos are cleared before appending.
                                    if (keyAfter == null) {
                                        photosAdapter.clear();
                                    }
                                    photosAdapter.addAll(album.photos);
                                    photosAdapter.notifyDataSetChanged();
                                }
                                // The cursor is kept only when paging offers a next link and an
                                // after cursor, and fewer photos than album.count were received.
                                // For example, a page of 50 from an album of 120 keeps it.
                                if (photoResponse.paging != null
                                        && photoResponse.paging.next != null
                                        && photoResponse.paging.cursors != null
                                        && photoResponse.paging.cursors.after != null
                                        && album.photos.size() < album.count) {
                                    keyAfter = photoResponse.paging.cursors.after;
                                } else {
                                    keyAfter = null;
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                                // Any failure clears the cursor, so scrolling stops requesting
                                // more pages.
                                keyAfter = null;
                            }
                        } else {
                            keyAfter = null;
                        }
                    }
                });
        List<GraphRequest> list = new LinkedList<>();
        list.add(meRequest);
        GraphRequest.executeBatchAsync(list);
    }

    private void showErrorAndDismiss() {
        // The toast is shown only while the activity is alive; the popup closes in every case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toast.makeText(getActivity(), getString(R.string.can_not_get_data), Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_facebook_albums;
    }

    class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder> {

        private final Context context;
        private final List albums;

        AlbumsAdapter(Context context, List albumList) {
            this.context = context;
            this.albums = albumList;
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_albums, parent, false);
            int widthScreen = ScreenUtil.getWidthScreen(context);
            // Each row is forced to the full screen width.
            view.setLayoutParams(new RecyclerView.LayoutParams(widthScreen, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AlbumViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            final FacebookAlbum album = (FacebookAlbum) albums.get(position);
            holder.nameAlbum.setText(album.name);
            // For example, a count of 12 shows "12" followed by the localized photo label.
            holder.countPhoto.setText(album.count + " " + context.getString(R.string.photo));
            if (album.coverPhoto != null && !Utils.isBlank(album.coverPhoto.source)) {
                holder.avatarAlbum.setUrl(album.coverPhoto.source);
            }
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class AlbumViewHolder extends RecyclerView.ViewHolder {
            LoadingImageView avatarAlbum;
            TextView nameAlbum;
            TextView countPhoto;

            AlbumViewHolder(View v) {
                super(v);
                avatarAlbum = v.findViewById(R.id.avatarAlbum);
                nameAlbum = v.findViewById(R.id.nameAlbum);
                countPhoto = v.findViewById(R.id.countPhoto);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An album tap switches to the grid, shows progress, and empties the
                        // previous album's photos so they are not visible while loading. It then
                        // resets the cursor so the first page is fetched.
                        viewFlipper.setInAnimation(context, R.anim.anim_slide_in_left);
                        viewFlipper.setOutAnimation(context, R.anim.anim_slide_out_left);
                        viewFlipper.showNext();

                        progressBar.setVisibility(View.VISIBLE);
                        if (photosAdapter != null) {
                            photosAdapter.clear();
                            photosAdapter.notifyDataSetChanged();
                        }
                        FacebookAlbum album = (FacebookAlbum) albums.get(getAdapterPosition());
                        tvTitle.setText(album.name);

                        keyAfter = null;
                        loadAlbumPhotos(album);
                    }
                });

            }
        }

    }

    class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder> {

        private final Context context;
        private final List photos;

        PhotosAdapter(Context context, List photoList) {
            this.context = context;
            this.photos = photoList;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_albums_detail, parent, false);
            int widthScreen = ScreenUtil.getWidthScreen(context);
            // Cells are squares one third of the screen width; a 1080 px screen gives 360 px.
            int size = widthScreen / 3;
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The cast requires the frame's parent to be a LinearLayout. The frame is inset to a
            // third of the width minus 8; 1080 px gives 352 px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.frame.getLayoutParams();
            int width = metrics.widthPixels / 3 - 8;
            int height = metrics.widthPixels / 3 - 8;
            params.width = width;
            params.height = height;
            holder.frame.setLayoutParams(params);
            Photo photo = (Photo) photos.get(position);
            holder.image.setUrl(photo.source);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * addAll and clear change the list passed to the constructor, so callers must notify the
         * adapter afterwards.
         */
        public void addAll(List newPhotos) {
            photos.addAll(newPhotos);
        }

        public void clear() {
            photos.clear();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            View frame;
            LoadingImageView image;

            PhotoViewHolder(View v) {
                super(v);
                frame = v.findViewById(R.id.frame);
                image = v.findViewById(R.id.imgAlbums);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a photo hands it on and closes the popup.
                        handleImageFromFacebook((Photo) photos.get(getAdapterPosition()));
                    }
                });
            }
        }
    }

    private void handleAlbums(List facebookAlbums) {
        try {
            // The list is stored and cached so that reopening the popup skips the network. Errors
            // are only logged, which leaves the popup open.
            this.facebookAlbums = facebookAlbums;
            WebServiceCacheUtil.saveFacebookAlbumsResponse(facebookAlbums);
            fillListView();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void fillListView() {
        progressBar.setVisibility(View.GONE);
        // A new adapter wraps the shared album list each time.
        AlbumsAdapter adapter = new AlbumsAdapter(getActivity(), facebookAlbums);
        albumsListView.setAdapter(adapter);
    }

    private void handleImageFromFacebook(Photo photo) {
        // Bus subscribers receive the photo's source URL parsed as a Uri.
        bus.post(new CropImageEvent(Uri.parse(photo.source)));
        dismiss();
    }

    /**
     * Event that carries the URI of the photo the user picked.
     */
    public static class CropImageEvent {
        public Uri uri;

        CropImageEvent(Uri uri) {
            this.uri = uri;
        }
    }
}
