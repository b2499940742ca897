/*
 * Runs the screen where a user manages five profile photo slots. Slot 0 is the avatar and slots 1
 * to 4 show the profile's extra photos. A new photo comes from the camera, the gallery or an album
 * popup, passes through the cropper, is written as a JPEG and handed to ProfileManager for upload.
 * The fragment then reacts to Otto bus events and an RxJava profile stream to refresh the slots.
 * Swaps and deletes come from a bottom sheet, settings events, or drag and drop onto the avatar or
 * a floating delete bar. Flags such as uploadingAvatar, uploadNoFaceAvatarPhoto and avatarRemoved
 * carry state from a request to the later event that completes it.
 */
package com.solrolor.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.UserProfileRegisterEditActivity;
import com.solrolor.api.RestConnector;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.bus.UIPhotoUploadEvent;
import com.solrolor.common.api.json.response.GetProfileResponse;
import com.solrolor.controller.OnProfileUpdatedListener;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginMatched;
import com.solrolor.popup.PopupFacebookAlbums;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.InvisibilityReason;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.PhotoSelectionItem;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.EditPhotoLayout;
import com.solrolor.views.bottomsheet.BottomSheet;
import com.solrolor.views.stackview.ScreenUtil;
import com.squareup.otto.Subscribe;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.toast.ToastMaker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

import timber.log.Timber;

/**
 * Slot index n maps to entry n-1 of the profile photo array whenever ProfileManager is called. For
 * example, slot 3 shows photos[2], and deleting it calls deletePhoto(2).
 */
public class EditMyPhotosFragment extends BaseFragment implements EditPhotoLayout.OnPhotoRatingUpdatedListener {

    public static final String TAG = EditMyPhotosFragment.class.getSimpleName();

    ConfigManager configManager;
    RestConnector restConnector;
    ProfileManager profileManager;
    List photoSelectionItems;
    RatePhotoManager ratePhotoManager;
    MetricsReporter metricsReporter;
    private EditPhotoLayout editPhotoLayout1;
    private EditPhotoLayout editPhotoLayout2;
    private EditPhotoLayout editPhotoLayout3;
    private EditPhotoLayout editPhotoLayout4;
    private EditPhotoLayout editPhotoLayout5;

    /**
     * Set by showUploadPhotoDialog from the tapped slot. uploadCroppedImage reads it later, after
     * the picker and cropper round trips, to choose between uploadAvatar and uploadPhoto.
     */
    private boolean uploadingAvatar;
    /**
     * Set when an upload starts while the avatar is flagged as having no face. The next profile
     * update then refreshes user data, and handlePhotoChanged promotes photo slot 1 to avatar and
     * clears the flag.
     */
    private boolean uploadNoFaceAvatarPhoto = false;
    /**
     * Shown only while a remote image is fetched for cropping. Whether it is still showing also
     * decides if the cropper opens once the image is saved.
     */
    private ProgressDialog mLoadProgressDialog;
    /**
     * Progress dialog for delete, swap and upload requests. hideProgressDialog closes it when the
     * profile update or a failed upload event arrives.
     */
    private ProgressDialog dialog;
    private LinearLayout smallPhotosLayout;
    private boolean isInRegistrationPhase = false;

    private boolean multiplePhotosAvailable = false;

    private OnProfileUpdatedListener onProfileUpdatedListener;

    private EditPhotoLayout.OnButtonClickListener onButtonClickLister;

    /**
     * Content URI of the file the camera app writes into. The camera result is read from this
     * field, not from the returned intent.
     */
    private Uri currentCaptureFilename;

    /**
     * The default -1 is handed to the avatar slot until setProfileRating supplies a value.
     */
    private int profileRating = -1;

    /**
     * Read from ConfigManager in onCreate and forced off during registration. It gates both rating
     * lookups in this fragment.
     */
    private boolean enabledPhotoRatings;

    /**
     * Holds the profile subscriptions. It is cleared in onPause and filled again by observeProfile
     * in onResume.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * draggedView and dragClipData are captured in showDragOptions and read by the drag listener
     * and by handleDragEnd.
     */
    private View draggedView;
    private ClipData dragClipData;
    private ImageView deleteOption;
    private ViewGroup deleteContainerParent;
    private ViewGroup deleteContainer;
    /**
     * Set from an upload event's "deleted" extra. On the next profile update it triggers removal
     * of the last photo entry.
     */
    private boolean avatarRemoved = false;

    public EditMyPhotosFragment() {
    }

    public static EditMyPhotosFragment newInstance() {
        EditMyPhotosFragment fragment = new EditMyPhotosFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The registration flag comes only from the fragment arguments. Without them the fragment
        // behaves as the normal edit screen.
        if (getArguments() != null && getArguments().containsKey("EXTRA_IS_IN_REGISTRATION_PHASE")) {
            isInRegistrationPhase = getArguments().getBoolean("EXTRA_IS_IN_REGISTRATION_PHASE");
        }

        mLoadProgressDialog = new ProgressDialog(getActivity());
        mLoadProgressDialog.setMessage(getString(R.string.loading));
        mLoadProgressDialog.setCanceledOnTouchOutside(false);
        // Cancelable by the back button. A cancelled dialog stops cropImage from opening the
        // cropper once a remote image finishes saving.
        mLoadProgressDialog.setCancelable(true);
        mLoadProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        enabledPhotoRatings = configManager.getEnablePhotoRating();

        // Ratings are never enabled during registration, whatever the config says.
        if (isInRegistrationPhase) {
            enabledPhotoRatings = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_edit_my_photos, container, false /* attachToRoot */);

        // setupUI must run before fillUI, because fillUI writes into the slot views that setupUI
        // looks up.
        setupUI(rootView);
        fillUI();

        return rootView;
    }

    private void setupUI(View rootView) {

        // One listener is shared by all five slots; each slot reports its own index, set further
        // down.
        onButtonClickLister = new EditPhotoLayout.OnButtonClickListener() {
            @Override
            public void onUploadClick(int index) {
                // The upload targets the avatar when the avatar slot is tapped, or when the
                // profile has no avatar yet. So a first photo added from any slot becomes the
                // avatar.
                showUploadPhotoDialog((index == 0 || profileManager.getSolrolorProfile().getAvatar() == null));
            }

            @Override
            public void onAvatarClick(final int index) {
                // Only extra photo slots get the options sheet; tapping the avatar slot does
                // nothing here.
                if (index > 0) {

                    String[] items = new String[]{
                            getString(R.string.set_as_profile_photo),
                            getString(R.string.remove_photo)
                    };

                    String cancelText = getString(R.string.profile_edit_cancel);

                    BottomSheet.makeSheet(getContext(), null, items, cancelText, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // which follows the item order above: 0 promotes the slot to avatar
                            // and 1 deletes it. The cancel button matches neither case and does
                            // nothing.
                            switch (which) {
                                case 0:
                                    handleSwapPhoto(index, null);
                                    break;

                                case 1:
                                    handleDeletePhoto(index, null);
                                    break;
                            }
                        }
                    }).show();
                }
            }
        };

        editPhotoLayout1 = rootView.findViewById(R.id.edit_photo_1);

        ViewGroup.LayoutParams imageLayoutParams = editPhotoLayout1.getLayoutParams();
        if (imageLayoutParams != null) {
            // Inside UserProfileRegisterEditActivity the avatar gets a fixed height. Elsewhere it
            // fills the screen height minus the small-photo row and a margin.
            if (getActivity() instanceof UserProfileRegisterEditActivity) {
                imageLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.normal_my_avatar_height);
            } else {
                final int widthScreen = ScreenUtil.getScreenHeight(getContext());
                final int widthContainerSmallImages = ScreenUtil.getWidthScreen(getContext());
                final int marginAvatarViewVertical = getResources().getDimensionPixelSize(R.dimen.avatar_layout_vertical_margin);

                // The small-photo row is a quarter of the screen width tall, so the avatar takes
                // the rest of the height. Example: height 1920 (held in widthScreen), width 1080
                // and margin 48 give 1920 - 270 - 48 = 1602 px.
                imageLayoutParams.height = widthScreen - (widthContainerSmallImages / 4) - marginAvatarViewVertical;
            }

            editPhotoLayout1.setLayoutParams(imageLayoutParams);
        }
        smallPhotosLayout = rootView.findViewById(R.id.smallPhotosLayout);
        smallPhotosLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is set once, on the first layout pass,
                // when the real width is known.
                smallPhotosLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int layoutWidth = smallPhotosLayout.getWidth();

                ViewGroup.LayoutParams layoutParams = smallPhotosLayout.getLayoutParams();
                // Four slots share the row, so a row 1000 px wide gets a height of 250 px.
                layoutParams.height = layoutWidth / 4;
                smallPhotosLayout.setLayoutParams(layoutParams);
            }
        });

        editPhotoLayout1.setAvatar(true);

        editPhotoLayout2 = rootView.findViewById(R.id.edit_photo_2);
        editPhotoLayout3 = rootView.findViewById(R.id.edit_photo_3);
        editPhotoLayout4 = rootView.findViewById(R.id.edit_photo_4);
        editPhotoLayout5 = rootView.findViewById(R.id.edit_photo_5);

        // Indexes identify slots in the click and drag callbacks. Index 0 must stay the avatar
        // because the delete and swap handlers subtract one to reach the photo array.
        editPhotoLayout1.setIndex(0);
        editPhotoLayout2.setIndex(1);
        editPhotoLayout3.setIndex(2);
        editPhotoLayout4.setIndex(3);
        editPhotoLayout5.setIndex(4);

        editPhotoLayout1.setOnButtonClickListener(onButtonClickLister);
        editPhotoLayout2.setOnButtonClickListener(onButtonClickLister);
        editPhotoLayout3.setOnButtonClickListener(onButtonClickLister);
        editPhotoLayout4.setOnButtonClickListener(onButtonClickLister);
        editPhotoLayout5.setOnButtonClickListener(onButtonClickLister);

        editPhotoLayout1.setInRegistrationMode(isInRegistrationPhase);
        editPhotoLayout2.setInRegistrationMode(isInRegistrationPhase);
        editPhotoLayout3.setInRegistrationMode(isInRegistrationPhase);
        editPhotoLayout4.setInRegistrationMode(isInRegistrationPhase);
        editPhotoLayout5.setInRegistrationMode(isInRegistrationPhase);

        editPhotoLayout1.setOnPhotoRatingUpdatedListener(this);
        editPhotoLayout2.setOnPhotoRatingUpdatedListener(this);
        editPhotoLayout3.setOnPhotoRatingUpdatedListener(this);
        editPhotoLayout4.setOnPhotoRatingUpdatedListener(this);
        editPhotoLayout5.setOnPhotoRatingUpdatedListener(this);
        // Only the avatar slot is given the profile rating.
        editPhotoLayout1.setProfileRating(profileRating);

        if (!isInRegistrationPhase) {
            // The minimum-photo hint is kept only during registration.
            rootView.findViewById(R.id.tvUploadMin1Photo).setVisibility(View.GONE);
        }
    }

    /**
     * Clears all slots before fillUI paints them again, so slots whose photos were removed do not
     * keep old images.
     */
    private void reset() {
        Timber.d("RESET");
        editPhotoLayout1.reset();
        editPhotoLayout2.reset();
        editPhotoLayout3.reset();
        editPhotoLayout4.reset();
        editPhotoLayout5.reset();
    }

    private void fillUI() {
        // Returns before touching any slot when no profile is loaded; the slots then stay as they
        // are.
        if (profileManager == null || profileManager.getSolrolorProfile() == null) {
            return;
        }

        SolrolorProfile profile = profileManager.getSolrolorProfile();

        if (profile.getAvatar() != null) {
            editPhotoLayout1.setImageUrl(profile.getAvatar(), profile.getAvatarId());
            editPhotoLayout1.setTag(profile.getAvatar());

            // A URL that checkImageUrl rejects (null or empty) clears the slot that was just
            // filled.
            if (!checkImageUrl(profile.getAvatar())) {
                editPhotoLayout1.reset();
            }

            // Only the avatar and the first extra photo are added to the unlocked rating URLs.
            SharedPreferenceUtils.addUnlockedPhotoRatingUrl(getContext(), profile.getAvatar());
        }

        GetProfileResponse.Profile.Image[] photos = profile.getPhotos();

        if (photos != null) {

            // multiplePhotosAvailable is true exactly when the array has at least one entry; a
            // null array counts as none.
            if (photos.length == 0) {
                multiplePhotosAvailable = false;
            }

            if (photos.length > 0) {

                multiplePhotosAvailable = true;

                // photos[0] to photos[3] go to slots 2 to 5 in order; entries after the fourth are
                // not shown.
                editPhotoLayout2.setImageUrl(photos[0].url, photos[0].id);
                editPhotoLayout2.setTag(photos[0].url);

                if (!checkImageUrl(photos[0].url)) {
                    editPhotoLayout2.reset();
                }

                SharedPreferenceUtils.addUnlockedPhotoRatingUrl(getContext(), photos[0].url);
            }

            if (photos.length > 1) {
                editPhotoLayout3.setImageUrl(photos[1].url, photos[1].id);
                editPhotoLayout3.setTag(photos[1].url);

                if (!checkImageUrl(photos[1].url)) {
                    editPhotoLayout3.reset();
                }
            }

            if (photos.length > 2) {
                editPhotoLayout4.setImageUrl(photos[2].url, photos[2].id);
                editPhotoLayout4.setTag(photos[2].url);

                if (!checkImageUrl(photos[2].url)) {
                    editPhotoLayout4.reset();
                }
            }

            if (photos.length > 3) {
                editPhotoLayout5.setImageUrl(photos[3].url, photos[3].id);
                editPhotoLayout5.setTag(photos[3].url);

                if (!checkImageUrl(photos[3].url)) {
                    editPhotoLayout5.reset();
                }
            }
        } else {
            multiplePhotosAvailable = false;
        }

        // Only the extra slots get the fragment reference and dragging, so they can call
        // showDragOptions. The avatar is a drop target, not a drag source.
        editPhotoLayout2.setFragment(this);
        editPhotoLayout3.setFragment(this);
        editPhotoLayout4.setFragment(this);
        editPhotoLayout5.setFragment(this);

        editPhotoLayout2.enableDragging();
        editPhotoLayout3.enableDragging();
        editPhotoLayout4.enableDragging();
        editPhotoLayout5.enableDragging();

        if (enabledPhotoRatings) {
            // Ids are read back from the slots in slot order, avatar first, so the rating lookup
            // matches what is displayed.
            String[] photoIds = new String[5];

            photoIds[0] = editPhotoLayout1.getPhotoId();
            photoIds[1] = editPhotoLayout2.getPhotoId();
            photoIds[2] = editPhotoLayout3.getPhotoId();
            photoIds[3] = editPhotoLayout4.getPhotoId();
            photoIds[4] = editPhotoLayout5.getPhotoId();

            ratePhotoManager.retrieveHighestRatedPhotoModel(profileManager.getSolrolorProfile().getUserId(), photoIds);
        }
    }

    /**
     * Returns false for a missing profile, a null URL or an empty URL. A URL without the user id
     * in text form is only logged, not rejected. With id 42, ".../42/a.jpg" passes silently, while
     * ".../7/b.jpg" logs an error but still returns true.
     */
    private boolean checkImageUrl(String imgUrl) {

        if (profileManager.getSolrolorProfile() == null) {
            return false;
        }

        if (imgUrl == null) {
            return false;
        }

        if (!imgUrl.contains(profileManager.getSolrolorProfile().getUserId() + "")) {
            Timber.e("Not My photo : my id : %s but image : %s", profileManager.getSolrolorProfile().getUserId(), imgUrl);
        }

        return !imgUrl.isEmpty();
    }

    /**
     * Shows the bottom sheet of photo sources and records whether the chosen image should replace
     * the avatar.
     */
    public void showUploadPhotoDialog(boolean isForAvatar) {

            if (photoSelectionItems == null) {
                if (Utils.hasCamera()) {
                    photoSelectionItems = new ArrayList();
                    photoSelectionItems.add(new PhotoSelectionItem(0, getString(R.string.profile_edit_camera)));
                    photoSelectionItems.add(new PhotoSelectionItem(1, getString(R.string.profile_edit_photos)));
                    if (profileManager.isFBVerified()) {
                        photoSelectionItems.add(new PhotoSelectionItem(2, getString(R.string.profile_edit_facebook)));
                    }
                    photoSelectionItems.add(new PhotoSelectionItem(3, getString(R.string.profile_edit_cancel)));
                } else {
                    photoSelectionItems = new ArrayList();
                    photoSelectionItems.add(new PhotoSelectionItem(1, getString(R.string.profile_edit_photos)));
                    if (profileManager.isFBVerified()) {
                        photoSelectionItems.add(new PhotoSelectionItem(2, getString(R.string.profile_edit_facebook)));
                    }
                    photoSelectionItems.add(new PhotoSelectionItem(3, getString(R.string.profile_edit_cancel)));
                }
            }

            uploadingAvatar = isForAvatar;

            // Rows are camera (only if the device has one), then gallery, then the album source
            // for verified accounts only. Cancel is a separate button.
            List<String> list = new ArrayList<>();

            if (Utils.hasCamera()) {
                list.add(getString(R.string.profile_edit_camera));
            }
            list.add(getString(R.string.profile_edit_photos));
            if (profileManager.isFBVerified()) {
                list.add(getString(R.string.profile_edit_facebook));
            }

            String cancelText = getString(R.string.profile_edit_cancel);

            BottomSheet.makeSheet(getContext(), null, list, cancelText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Without a camera the sheet starts at the gallery row, so non-negative
                    // positions shift up by one to reuse the same cases; position 0 becomes case 1
                    // (gallery). Negative codes such as BUTTON_NEGATIVE pass through unchanged.
                    if (!Utils.hasCamera() && which >= 0) {
                        which++;
                    }
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;

                        case 0:
                            metricsReporter.reportButtonPress("editPhotoCamera");
                            requestCameraPermission();
                            break;

                        case 1:
                            metricsReporter.reportButtonPress("editPhotoGallery");
                            requestGalleryPermission();
                            break;

                        case 2:
                            metricsReporter.reportButtonPress("editPhotoFacebook");
                            showPopupAlbum();
                            break;
                    }

                }
            }).show();
    }

    /**
     * Opens an image picker through the host activity with request code 3, which onActivityResult
     * sends to the cropper. If no app can handle the pick intent, nothing happens.
     */
    public void selectPhotoFromGallery() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(photoPickerIntent, 0);

        if (resInfoList != null && resInfoList.size() > 0) {
            getActivity().startActivityForResult(photoPickerIntent, 3);
        }
    }

    /**
     * Asks for no runtime permission; it only skips the picker when the activity is finishing.
     */
    private void requestGalleryPermission() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        selectPhotoFromGallery();
    }

    /**
     * Requests CAMERA under request code 68 and opens the camera once the permission is granted.
     */
    private void requestCameraPermission() {
        askPermission(Manifest.permission.CAMERA)
                .setPermissionResult(new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        takePictureFromCamera();
                    }

                    @Override
                    public void permissionNotGranted() {
                        // After a denial, shouldShowRequestPermissionRationale returns false when
                        // the system will no longer prompt. The user is then offered the app
                        // settings screen; otherwise the denial passes silently.
                        if (!getActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            AlertDialogUtils.showAlertWithoutTitle(getActivity(),
                                    R.string.permission_camera_required,
                                    R.string.dialog_option_update_settings,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            openPermissionSettings();
                                        }
                                    }, R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                })
                .requestPermission(68);
    }

    /**
     * Creates an empty JPEG in app storage and exposes it through FileProvider, using the package
     * name as authority, so the camera app can write into it. Request 4 then crops
     * currentCaptureFilename.
     */
    private void takePictureFromCamera() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        File file = createCaptureFilename();
        if (file != null) {
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            currentCaptureFilename =
                    FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);

            List<ResolveInfo> resolvedIntentActivities =
                    getActivity().getPackageManager().queryIntentActivities(photoIntent, 0);

            if (resolvedIntentActivities != null && resolvedIntentActivities.size() > 0) {
                // Only the package of the first resolved camera app gets read and write access to
                // the URI; the intent itself carries no grant flags.
                String packageName = resolvedIntentActivities.get(0).activityInfo.packageName;

                getActivity().grantUriPermission(packageName, currentCaptureFilename,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentCaptureFilename);
                getActivity().startActivityForResult(photoIntent, 4);
            }
        }
    }

    /**
     * Opens this app's system details page, where the camera permission can be switched on.
     */
    private void openPermissionSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * onCropImageEvent handles the popup's CropImageEvent type, so album picks end up in the same
     * crop path.
     */
    private void showPopupAlbum() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        PopupFacebookAlbums popupFacebookAlbums = new PopupFacebookAlbums();
        popupFacebookAlbums.show(getActivity().getSupportFragmentManager(), "popup_facebook_album");
    }

    /**
     * Returns a new file named capture_<yyyyMMdd_HHmmss>_<random>.jpg in a capture folder under
     * the app files directory. createTempFile adds the random part, so two captures in the same
     * second do not collide. On IOException it returns null, and takePictureFromCamera then does
     * nothing.
     */
    private File createCaptureFilename() {
        File filename = null;
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "capture_" + timestamp + "_";
        File storageDir = getActivity().getFilesDir();
        try {
            File directoryDir = new File(storageDir, "capture");
            if (!directoryDir.exists()) {
                // mkdir is enough here because getFilesDir already creates the parent directory.
                directoryDir.mkdir();
            }
            filename = File.createTempFile(imageFileName, ".jpg", directoryDir);
        } catch (IOException e) {
        }
        return filename;
    }

    @Subscribe
    public void onCropImageEvent(PopupFacebookAlbums.CropImageEvent event) {
        cropImage(event.uri);
    }

    /**
     * Remote http or https URIs are first downloaded with Glide and saved as a local PNG before
     * cropping. Other URIs go straight to the cropper, and a null URI is ignored.
     */
    private void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }

        if (uri.getScheme().startsWith("http")) {
            // Dismissing first means the dialog is shown fresh even if an earlier download left it
            // on screen.
            if (mLoadProgressDialog.isShowing()) {
                mLoadProgressDialog.dismiss();
            }

            mLoadProgressDialog.show();

            Glide.with(this).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Only bitmaps with a positive width and height are saved.
                    if (resource != null && resource.getHeight() > 0 && resource.getWidth() > 0) {
                        // The save runs on the thread pool executor, so it can run beside other
                        // AsyncTasks. Its result comes back on the main thread through
                        // onPostExecute.
                        new SaveBitmapTask(new SaveBitmapTaskListener() {
                            @Override
                            public void savedSuccessfully(Uri bitmapUri) {
                                // If the user cancelled the loading dialog during the download or
                                // save, it is no longer showing and the cropper is not opened.
                                if (mLoadProgressDialog.isShowing()) {
                                    mLoadProgressDialog.dismiss();

                                    openCropperActivity(bitmapUri);
                                }
                            }

                            @Override
                            public void savingFailed() {
                                mLoadProgressDialog.dismiss();

                                ToastMaker.makeToast(getActivity(), getString(R.string.photo_crop_error), ToastMaker.DURATION.MEDIUM);
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable placeholder) {
                    ToastMaker.makeToast(getActivity(), getString(R.string.photo_crop_error), ToastMaker.DURATION.MEDIUM);
                }
            });

        } else {
            openCropperActivity(uri);
        }
    }

    /**
     * Starts the cropper from the host activity with guidelines and auto zoom. Its result arrives
     * in onActivityResult and is read with CropImage.getActivityResult.
     */
    private void openCropperActivity(Uri bitmapUri) {
        CropImage.activity(bitmapUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAutoZoomEnabled(true)
                .start(getActivity());
    }

    @Subscribe
    public void onProfileUpdated(ProfileManager.ProfileUpdated event) {
        Timber.d("onProfileUpdated");
        hideProgressDialog();
        if (avatarRemoved) {
            avatarRemoved = false;
            Bundle data = new Bundle();
            data.putBoolean("swapped_deleted", true);
            if (profileManager.getSolrolorProfile().getPhotos() != null) {
                // Slot index photos.length maps to entry length-1, the last one; with 3 photos,
                // handleDeletePhoto(3) deletes photos[2]. The "swapped_deleted" bundle goes along
                // to the delete call.
                handleDeletePhoto(profileManager.getSolrolorProfile().getPhotos().length, data);
                if (ActivityUtils.isNotFinishing(getActivity())) {
                    new SolrolorSnackbar(getActivity()).showPhotoUploadedAfterNoFaceAvatar();
                }
            }
        } else if (uploadNoFaceAvatarPhoto) {
            // Downloads user data again so the profile stream emits, which lets handlePhotoChanged
            // promote the new photo. The result itself is ignored and errors are only logged.
            disposable.add(profileManager
                    .downloadUserDataRx()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::ignoreResult, Timber::e));
        } else {
            reset();
            fillUI();
        }
    }

    /**
     * Sink for Rx results whose value is not needed.
     */
    private void ignoreResult(Object... result) {
    }

    @Subscribe
    public void onPhotoUploadEvent(UIPhotoUploadEvent event) {
        // On success the profile is downloaded again, and the fragment waits for ProfileUpdated.
        // The upload's "deleted" extra decides whether that update also removes a photo.
        if (event.isSuccess()) {
            avatarRemoved = false;
            if (event.getUserData() != null) {
                avatarRemoved = event.getUserData().getBoolean("deleted", false);
            }
            profileManager.downloadUserData();
        } else {
            hideProgressDialog();

            String errorText = getString(R.string.btn_try_again);

            // Only the FILE_SIZE_EXCEEDED error gets its own message; any other failure shows the
            // try-again text.
            if ("FILE_SIZE_EXCEEDED".equals(event.getErrorMessage())) {
                errorText = getString(R.string.photo_upload_failed_file_size);
            }

            Utils.showToast(getActivity(), errorText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 100 returns while this fragment is hidden, a SlidingTabsFragment parent
        // switches to the profile tab.
        if (requestCode == 100) {
            if (!isVisible()) {
                if (getParentFragment() != null && getParentFragment() instanceof SlidingTabsFragment) {
                    ((SlidingTabsFragment) getParentFragment()).showMyProfile();
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            // Request 3 is the gallery pick, and its data URI goes to the cropper. Any failure,
            // such as a null intent, is only logged.
            if (requestCode == 3) {
                try {
                    Uri imageUri = data.getData();
                    cropImage(imageUri);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else if (requestCode == 4) {
                // Request 4 is the camera; the image sits in the file whose URI was stored before
                // launch.
                if (currentCaptureFilename != null) {
                    cropImage(currentCaptureFilename);
                }
            } else if (requestCode == 203 && data != null) {
                CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
                Uri localfileUri = activityResult.getUri();

                localfileUri.toString();

                Bitmap loadedImage = null;

                try {
                    FileInputStream inputStream = new FileInputStream(new File(localfileUri.getPath()));
                    loadedImage = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                onCroppedComplete(loadedImage);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result for any request removes the fixed-name crop file from the save
            // directory if it exists.
            File sourceFile = new File(Utils.getSaveDirectory(getActivity()), Utils.fileNameCrop);
            if (sourceFile.exists()) {
                sourceFile.delete();
            }
        }
    }

    /**
     * Writes the cropped bitmap as a quality-100 JPEG to profile_uploads/photo-<millis>.jpg in the
     * cache directory, then starts the upload. A write error is logged and nothing is uploaded.
     */
    private void onCroppedComplete(Bitmap loadedImage) {
        if (loadedImage == null) {
            return;
        }
        File directory = new File(getActivity().getCacheDir(), "profile_uploads");
        if (!directory.exists()) {
            directory.mkdir();
        }

        String fileName = "photo-" + System.currentTimeMillis() + ".jpg";
        File file = new File(directory, fileName);

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);
            loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            Timber.e(e, "failed saving image");
            return;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Timber.e(e, "Failed to close output stream");
                }
            }
        }

        uploadCroppedImage(file);
    }

    /**
     * Callbacks from SaveBitmapTask, called on the main thread from onPostExecute.
     */
    private interface SaveBitmapTaskListener {
        void savedSuccessfully(Uri url);

        void savingFailed();
    }

    /**
     * Writes the bitmap as PNG to a fixed name in the app files directory, overwriting the
     * previous file on every run. The bitmap stays Glide's, which recycles or reuses it.
     */
    private static class SaveBitmapTask extends AsyncTask<Bitmap, Void, Boolean> {
        /**
         * A fixed name, so onPostExecute can find the file again by name.
         */
        private final String filename = "cropped_bitmap.png";
        private final SaveBitmapTaskListener listener;

        public SaveBitmapTask(SaveBitmapTaskListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            Bitmap bmp = params[0];

            try {
                // The static task reaches storage through the application context, so it holds no
                // reference to the fragment or activity.
                FileOutputStream fileOutputStream = Application.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean runListener) {
            super.onPostExecute(runListener);

            // A cancelled task deletes the file it may have written and calls neither callback.
            if (isCancelled()) {
                File file = Application.getContext().getFileStreamPath(filename);
                if (file != null) {
                    file.delete();
                }
                return;
            }

            if (runListener) {
                // The listener gets a file URI pointing to the saved PNG in the app files
                // directory.
                Uri bitmapUri = Uri.fromFile(Application.getContext().getFileStreamPath(filename));

                if (listener != null) {
                    listener.savedSuccessfully(bitmapUri);
                }
            } else {
                if (listener != null) {
                    listener.savingFailed();
                }
            }
        }
    }

    /**
     * Turns a slot index into a photo array index by subtracting one, so slot 1 deletes photos[0].
     * It shows the deleting dialog and passes the optional bundle to ProfileManager. Without a
     * profile it does nothing.
     */
    private void handleDeletePhoto(int index, Bundle bundle) {
        if (profileManager.getSolrolorProfile() != null) {
            showProgressDialog(0);
            profileManager.deletePhoto(index - 1, "photo", bundle);
        }
    }

    /**
     * Promotes a slot to avatar using photo entry index-1 and shows the swapping dialog. The
     * bundle overload is used only when extra data, such as the "deleted" flag, is given.
     */
    private void handleSwapPhoto(int index, Bundle data) {

        if (profileManager.getSolrolorProfile() != null) {
            showProgressDialog(1);

            if (data != null) {
                profileManager.setPhotoAtIndexAsAvatar(index - 1, data);
            } else {
                profileManager.setPhotoAtIndexAsAvatar(index - 1);
            }
        }
    }

    /**
     * Shows the loading dialog, then uploads as avatar or as an extra photo, as chosen when the
     * source sheet opened. If the current avatar has no face, the flag set here makes the next
     * profile update promote the new photo.
     */
    public void uploadCroppedImage(File filePath) {

        showProgressDialog(2);

        if (profileAvatarHasNoFace(profileManager.getSolrolorProfile())) {
            uploadNoFaceAvatarPhoto = true;
        }

        if (uploadingAvatar) {
            profileManager.uploadAvatar(filePath);
        } else {
            profileManager.uploadPhoto(filePath);
        }
    }

    /**
     * Clears the reference even if the dialog was already gone, so the next showProgressDialog
     * builds a new one.
     */
    private void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    // 0 = deleting, 1 = swapping, anything else = loading profile
    private void showProgressDialog(int resultCode) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        // A dialog already on screen is kept with its message; a new one is made only when none is
        // showing. For example, a swap started during a delete still shows the deleting text.
        if (dialog == null || !dialog.isShowing()) {
            hideProgressDialog();

            FragmentActivity activity = getActivity();

            if (ActivityUtils.isFinishing(activity)) {
                return;
            }

            String message;
            if (resultCode == 0) {
                message = activity.getString(R.string.deleting);
            } else if (resultCode == 1) {
                message = activity.getString(R.string.swapping);
            } else {
                message = activity.getString(R.string.dialog_load_profile);
            }

            dialog = new ProgressDialog(getActivity());
            // The dialog returned by Utils.showProgressDialog is the one kept in the field.
            dialog = Utils.showProgressDialog(getActivity(), message);
        }
    }

    /**
     * Public entry point that fills the slots from the current profile without resetting them
     * first.
     */
    public void redrawViews() {
        this.fillUI();
    }

    @Subscribe
    public void onSettingsButtonClickEvent(SettingsButtonClickEvent event) {
        if (event == null) {
            return;
        }

        // Type 9 only shows an alert. Type 7 removes the photo in the slot given by event.data,
        // and type 8 promotes that slot to avatar.
        if (event.getType() == 9) {
            AlertDialogUtils.showAlertWithTitle(getActivity(), R.string.profile, R.string.cannot_delete_error);
        } else if (event.getType() == 7) {

            // Removal is refused when getPhotosCount(true) reports one photo or fewer.
            if (profileManager.getSolrolorProfile().getPhotosCount(true) <= 1) {
                return;
            }

            // Removing slot 0, the avatar, is done by promoting slot 1 with the "deleted" flag;
            // any other slot is deleted directly.
            if ((int) event.data == 0) {

                Bundle data = new Bundle();
                data.putBoolean("deleted", true);

                handleSwapPhoto(1, data);
            } else {
                handleDeletePhoto((int) event.data, null);
            }
        } else if (event.getType() == 8) {
            handleSwapPhoto((int) event.data, null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Slots are initialized on resume and released on pause, in step with the subscription
        // lifecycle.
        editPhotoLayout1.initialize();
        editPhotoLayout2.initialize();
        editPhotoLayout3.initialize();
        editPhotoLayout4.initialize();
        editPhotoLayout5.initialize();

        // Subscribes again after onPause cleared the previous subscription.
        observeProfile();
    }

    @Override
    public void onPause() {
        // clear, unlike dispose, cancels the current subscriptions but keeps the container usable
        // for the next onResume.
        disposable.clear();
        super.onPause();
        editPhotoLayout1.release();
        editPhotoLayout2.release();
        editPhotoLayout3.release();
        editPhotoLayout4.release();
        editPhotoLayout5.release();

    }

    public void setOnProfileUpdatedListener(OnProfileUpdatedListener onProfileUpdatedListener) {
        this.onProfileUpdatedListener = onProfileUpdatedListener;
    }

    /**
     * Called when a drag starts in an extra slot. It highlights the avatar, adds a floating delete
     * bar at the bottom of the activity's content view, and registers drop listeners on both. The
     * clip data is kept for handleDragEnd.
     */
    public void showDragOptions(View dragView, ClipData data) {
        draggedView = dragView;
        dragClipData = data;
        editPhotoLayout1.showHighLight();

        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        deleteContainerParent = (ViewGroup) getActivity()
                .getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);

        deleteContainer = (ViewGroup) inflater.inflate(R.layout.floating_delete_option_layout, deleteContainerParent, false);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        deleteContainer.setLayoutParams(params);

        deleteOption = deleteContainer.findViewById(R.id.delete_photo);
        deleteOption.setColorFilter(getResources()
                .getColor(R.color.white));

        deleteContainerParent.addView(deleteContainer);

        // The flag tells each listener which target it serves: true for the delete bar, false for
        // the avatar.
        deleteContainer.setOnDragListener(new PhotoDragEventListener(true));
        editPhotoLayout1.setOnDragListener(new PhotoDragEventListener(false));

        bounceDeleteButton();
    }

    /**
     * Returns true for every event so the view keeps receiving the drag through to the drop. The
     * work is posted to a view's message queue instead of being done inside the callback.
     */
    private class PhotoDragEventListener implements View.OnDragListener {
        private final boolean listeningDragToDelete;

        private PhotoDragEventListener(boolean listeningDragToDelete) {
            this.listeningDragToDelete = listeningDragToDelete;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DROP:
                    // A drop on the delete bar deletes the dragged photo; a drop on the avatar
                    // promotes it.
                    deleteContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            handleDragEnd(listeningDragToDelete);
                        }
                    });
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    // On drag end the highlight is reset, the delete bar removed and the dragged
                    // view made visible again, whether or not a drop happened on a target.
                    draggedView.post(new Runnable() {
                        @Override
                        public void run() {
                            editPhotoLayout1.resetHighLight();
                            removeShowDeleteOption();

                            draggedView.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
            }
            return true;
        }
    }

    private void removeShowDeleteOption() {
        deleteContainerParent.removeView(deleteContainer);
    }

    /**
     * Shrinks the icon by 0.3 on each axis over 100 ms, from 1.0 to 0.7 at normal scale.
     */
    private void scaleDownDeleteOption() {
        deleteOption.animate().scaleXBy(-0.3f)
                .scaleYBy(-0.3f)
                .setDuration(100)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    /**
     * Plays the bounce animation resource on the delete icon, using the interpolator from
     * FragmentInstructionLoginMatched. Returns early if the bar has not been built yet.
     */
    private void bounceDeleteButton() {
        if (deleteOption == null) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

        FragmentInstructionLoginMatched.BounceInterpolator interpolator =
                new FragmentInstructionLoginMatched.BounceInterpolator(0.2, 20.0);
        animation.setInterpolator(interpolator);

        deleteOption.startAnimation(animation);
    }

    private void handleDragEnd(boolean isDragToDeleted) {
        editPhotoLayout1.resetHighLight();
        deleteOption.setColorFilter(getResources()
                .getColor(R.color.white));
        // The clip text has the form "<url>#<slot index>". For "a.jpg#2" the index is 2, so a
        // delete removes photos[1].
        String[] clipString = dragClipData.getItemAt(0)
                .getText()
                .toString()
                .split("#");
        int index = Integer.parseInt(clipString[1]);
        Timber.d("url,index = %s,%s", clipString[0], index);
        if (isDragToDeleted) {
            scaleDownDeleteOption();
            // remove position
            handleDeletePhoto(index, null);
        } else {
            // drop to avatar
            handleSwapPhoto(index, null);
        }
        // The bar is removed here and again on drag end; it belongs to this single drag.
        removeShowDeleteOption();
    }

    @Subscribe
    public void onRatingReceived(RatePhotoManager.RetrievePhotoRatingResult event) {

    }

    /**
     * After photo ids change places, ratings are fetched again with the slots' current ids, avatar
     * first.
     */
    @Subscribe
    public void onPhotoRatingsSwapped(RatePhotoManager.SwapPhotoIdResult event) {
        if (event.isSuccess() && enabledPhotoRatings) {

            String[] photoIds = new String[5];

            photoIds[0] = editPhotoLayout1.getPhotoId();
            photoIds[1] = editPhotoLayout2.getPhotoId();
            photoIds[2] = editPhotoLayout3.getPhotoId();
            photoIds[3] = editPhotoLayout4.getPhotoId();
            photoIds[4] = editPhotoLayout5.getPhotoId();

            ratePhotoManager.retrieveHighestRatedPhotoModel(profileManager.getSolrolorProfile().getUserId(), photoIds);
        }
    }

    /**
     * Stores the rating so setupUI can use it if the view does not exist yet; otherwise it goes
     * straight to the avatar slot.
     */
    public void setProfileRating(int rating) {
        profileRating = rating;
        if (editPhotoLayout1 != null) {
            editPhotoLayout1.setProfileRating(profileRating);
        }
    }

    /**
     * Does nothing before the view exists.
     */
    public void animateProfileRating() {
        if (editPhotoLayout1 != null) {
            editPhotoLayout1.animateProfileRating();
        }
    }

    /**
     * On each profile emission, on the main thread, it first checks for a pending no-face upload
     * and then refreshes the no-face labels.
     */
    private void observeProfile() {
        disposable.add(
                profileManager.solrolorProfileRx()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnNext(solrolorProfile -> {
                            handlePhotoChanged(solrolorProfile);
                            handleInvisibilityReason(solrolorProfile);
                        })
                        .subscribe()
        );
    }

    private void handlePhotoChanged(@NonNull SolrolorProfile solrolorProfile) {
        // Runs once per pending upload: the flag is cleared before slot 1 is promoted, so later
        // emissions do not swap again. The "deleted" extra matches the key that onPhotoUploadEvent
        // reads to set avatarRemoved.
        if (uploadNoFaceAvatarPhoto && solrolorProfile.getPhotosCount(false) > 0) {
            uploadNoFaceAvatarPhoto = false;

            Bundle data = new Bundle();
            data.putBoolean("deleted", true);

            handleSwapPhoto(1, data);
        }
    }

    /**
     * All five slots get the same label state, taken from the avatar's invisibility reason.
     */
    private void handleInvisibilityReason(@NonNull SolrolorProfile solrolorProfile) {
        boolean noAvatarFaceFound = profileAvatarHasNoFace(solrolorProfile);
        editPhotoLayout1.showNoFaceAvatarLabel(noAvatarFaceFound);
        editPhotoLayout2.showNoFaceAvatarLabel(noAvatarFaceFound);
        editPhotoLayout3.showNoFaceAvatarLabel(noAvatarFaceFound);
        editPhotoLayout4.showNoFaceAvatarLabel(noAvatarFaceFound);
        editPhotoLayout5.showNoFaceAvatarLabel(noAvatarFaceFound);
    }

    /**
     * True only when the profile lists NO_FACE_ON_AVATAR among its invisibility reasons; a null
     * list counts as false.
     */
    private boolean profileAvatarHasNoFace(@NonNull SolrolorProfile solrolorProfile) {
        return solrolorProfile.getInvisibilityReasons() != null
                && solrolorProfile.getInvisibilityReasons().contains(InvisibilityReason.NO_FACE_ON_AVATAR);
    }
}
