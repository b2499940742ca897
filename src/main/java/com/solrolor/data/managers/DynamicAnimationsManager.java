/*
 * Downloads animation JSON text by identifier, together with an optional set of bitmaps, and
 * caches both in synchronized maps. `loadAnimation` skips identifiers that are loading or already
 * cached. On the io scheduler it fetches each bitmap and then the JSON, stores the result (null on
 * failure) and tells the listener. Bitmaps are keyed by the text after their last '/' and kept
 * with a spare copy, so `getAnimationBitmap` can replace one that has been recycled.
 */
package com.solrolor.data.managers;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.solrolor.common.Application;
import com.solrolor.common.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class DynamicAnimationsManager {

    interface OnDynamicAnimationLoadedListener {
        void onDynamicAnimationLoaded(boolean success);
    }

    /**
     * Identifiers being fetched. Together with the keys in `animationJsons`, this stops duplicate
     * loads. A failed load stores a null value, so that identifier is not fetched again.
     */
    private List loadingAnimations = Collections.synchronizedList(new ArrayList());
    private Map animationJsons = Collections.synchronizedMap(new HashMap());
    private Map animationBitmaps = Collections.synchronizedMap(new HashMap());
    /**
     * Spare copies of each bitmap, used when the copy in `animationBitmaps` has been recycled.
     */
    private Map animationBitmapsBackup = Collections.synchronizedMap(new HashMap());

    public void loadAnimation(final String identifier, final String[] bitmaps, OnDynamicAnimationLoadedListener _listener) {

        // The check and the add share the list's lock, so two callers cannot both start the same
        // identifier.
        synchronized (loadingAnimations) {
            if (loadingAnimations.contains(identifier) || animationJsons.containsKey(identifier)) {
                return;
            }

            loadingAnimations.add(identifier);
        }

        final String url = identifier;
        final OnDynamicAnimationLoadedListener listener = _listener;

        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws IOException, InterruptedException, ExecutionException {

                if (bitmaps != null) {
                    // Bitmaps load one after another before the JSON. If any bitmap throws,
                    // `onError` runs and the JSON is not fetched.
                    for (final String url : bitmaps) {
                        loadAnimationBitmap(url);
                    }
                }

                // The identifier itself is used as the source of the JSON text.
                return NetworkUtils.getStringFromInputStream(url);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        // Removing the identifier from the loading list again in `onComplete` has
                        // no further effect.
                        animationJsons.put(url, data);
                        loadingAnimations.remove(url);

                        if (listener != null) {
                            listener.onDynamicAnimationLoaded(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Storing null marks a failure, so `getAnimationJson` returns null both
                        // for failed and never-loaded identifiers.
                        animationJsons.put(url, null);
                        loadingAnimations.remove(url);

                        if (listener != null) {
                            listener.onDynamicAnimationLoaded(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingAnimations.remove(url);
                    }

                });
    }

    private void loadAnimationBitmap(final String identifier) throws InterruptedException, ExecutionException {

        if (identifier == null) {
            return;
        }

        // `submit().get()` blocks this io thread until Glide delivers the bitmap or throws.
        final Bitmap bitmap = Glide.with(Application.getContext()).asBitmap().load(identifier).submit().get();
        // Example: "a/b/frame1.png" gives key "frame1.png". A string with no '/' gives
        // `lastIndexOf` -1, so the whole string becomes the key.
        final String key = identifier.substring(identifier.lastIndexOf("/") + 1);
        animationBitmaps.put(key, bitmap);

        final Bitmap tmp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
        animationBitmapsBackup.put(key, tmp);
    }

    public String getAnimationJson(final String identifier) {
        return (String) animationJsons.get(identifier);
    }

    /**
     * Looks up by the file-name key. If the cached bitmap was recycled, the backup takes its place
     * and a fresh backup copy is made, so an unrecycled spare stays available.
     */
    public Bitmap getAnimationBitmap(final String identifier) {
        Bitmap bitmap = (Bitmap) animationBitmaps.get(identifier);
        if (bitmap.isRecycled()) {
            Timber.d("Recycled bitmap: ");
            bitmap = (Bitmap) animationBitmapsBackup.get(identifier);
            animationBitmaps.put(identifier, bitmap);

            final Bitmap tmp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
            animationBitmapsBackup.put(identifier, tmp);
        }
        Timber.d("Bitmap size : %s", bitmap.getByteCount() / 1024.0);
        return bitmap;
    }
}
