/*
 * Image view that loads a drawable resource or a URL through Glide, with request options built
 * from XML attributes and per-call flags. setImageResourceId and setUrl skip a load that matches
 * what is already shown, clear the previous request and keep the new target. getDefaultOptions
 * turns the styling fields and the flags into one RequestOptions. releaseResource clears this
 * state so the next call loads again.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solrolor.transformations.BlurTransformation;
import com.solrolor.transformations.CropCircleWithBlurTransformation;
import com.solrolor.transformations.CropCircleWithGrayscaleTransformation;
import com.solrolor.transformations.GrayscaleTransformation;
import com.solrolor.transformations.RoundedCornersTransformation;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.view.R;

public class LoadingImageView extends AppCompatImageView {

    /**
     * -1 means no resource is shown; setUrl and releaseResource reset it so a later
     * setImageResourceId with any id is not skipped as a repeat.
     */
    private int mResId = -1;
    protected String mUrl;
    protected boolean blurr;
	protected int index;

    /**
     * Corner radius in pixels; -1 or 0 means no rounded corners, and it is ignored when
     * roundAsCircle is set.
     */
    protected int roundedEdgesRadius = -1;
    protected boolean isGreyScale;
    protected boolean skipMemoryCache = true;
    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    /**
     * Stored as an ordinal of Priority and turned back with Priority.values(), so it must lie
     * between 0 and the last ordinal.
     */
    protected int priority = Priority.NORMAL.ordinal();
    /**
     * Resource ids; only values above 0 are applied, so the -1 that obtainStyling stores for a
     * missing attribute means none.
     */
    protected int placeHolderImage;
    protected int errorImage;
    protected boolean roundAsCircle;
    protected boolean disallowHardwareConfigInOreo;
    
    private Target target;

	public interface LoadingImageViewLoadListener {

		public abstract void onSubmit(String url);

		public abstract void onLoadFailed(String url);

		public abstract void onResourceReady(String url, Bitmap resource);

		public abstract void onResourceReady(String url, GifDrawable resource);

	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getUrl() {
        return mUrl;
    }

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// Forgets the URL so a later setUrl with the same address is not taken as already loaded.
		mUrl = null;
	}

    public void setImageResourceId(int resId, boolean blurr) {
        this.blurr = blurr;
        setImageResourceId(resId);
    }

	public void setImageResourceId(int resId) {
        mUrl = null;
        if (mResId == resId) {
            return;
        }
		if (ActivityUtils.isFinishing(getContext())) {
			return;
		}
        mResId = resId;

		// Cancels whatever Glide request this view holds, so a late result cannot replace the new
		// image; id 0 then just empties the view.
		Glide.with(this).clear(this);
        if (resId == 0) {
            setImageResource(0);
            return;
        }
		// DiskCacheStrategy.NONE is applied after getDefaultOptions has set the configured
		// strategy, so it overrides that strategy for resource loads.
		target = Glide.with(LoadingImageView.this)
				.load(resId)
				.apply(getDefaultOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
				.into(this);
	}

	public void setUrlWithTransformation(String url, Transformation transformation) {
		setUrl(url, false, null, null, false, transformation, null);
	}
    
    public void setUrlWithBlur(String url, int blurRadius, int sampling) {
        setUrl(url, true, blurRadius, sampling, false, null, null);
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    public void setUrl(String url, boolean blurr) {
        setUrl(url, blurr, null, null, false, null, null);
    }

    public void setUrl(String url, boolean blurr, boolean isGreyScale) {
        setUrl(url, blurr, null, null, isGreyScale, null, null);
    }
	
	public void setUrl(String url, boolean blurr, LoadingImageViewLoadListener listener) {
		setUrl(url, blurr, null, null, false, null, listener);
	}

    /**
     * Full form that every other setUrl overload and the blur and transformation helpers call.
     */
    public void setUrl(String url, boolean blurr, @Nullable Integer blurRadius, @Nullable Integer blurSampling, boolean isGreyScale, @Nullable Transformation transformation, @Nullable final LoadingImageViewLoadListener listener) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
        // A repeat is judged only on url, blurr and isGreyScale; a call that changes only the
        // transformation or listener returns here and fires no callback.
        if (url.equals(mUrl) && this.blurr == blurr && this.isGreyScale == isGreyScale) {
            return;
        }

		if (ActivityUtils.isFinishing(getContext())) {
			return;
		}

        mUrl = url;
        this.blurr = blurr;
        this.isGreyScale = isGreyScale;
        mResId = -1;

		Glide.with(this).clear(this);

		boolean asset = false;
		if (url.startsWith("asset:///")) {
			url = url.replace("asset:///", "file:///android_asset/");
			asset = true;
		}
		final Uri uri = Uri.parse(url);
        // Only the ending is checked, so a query string after the extension sends a GIF down the
        // bitmap branch.
        if (url.endsWith("gif")) {
			if (listener != null) {
				listener.onSubmit(url);
			}

			// DATA applied after getDefaultOptions overrides the configured disk strategy, caching
			// the downloaded GIF bytes.
			target = Glide.with(LoadingImageView.this)
					.asGif()
					.load(asset ? uri : new GlideUrl(url))
					.apply(getDefaultOptions(transformation).diskCacheStrategy(DiskCacheStrategy.DATA))
					.listener(new RequestListener<GifDrawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
							// Clearing mUrl lets the same address be retried; returning false lets
							// Glide still put the error image on this view.
							mUrl = null;
							if (listener != null) {
								listener.onLoadFailed(uri.toString());
							}
							return false;
						}

						@Override
						public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
							if (listener != null) {
								listener.onResourceReady(uri.toString(), resource);
							}
							return false;
						}
					})
					.into(this);
        } else {
			if (listener != null) {
				listener.onSubmit(url);
			}

			target = Glide.with(LoadingImageView.this)
					.asBitmap()
					.load(asset ? uri : new GlideUrl(url))
					.apply(getDefaultOptions(transformation))
					.listener(new RequestListener<Bitmap>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
							mUrl = null;
							if (listener != null) {
								listener.onLoadFailed(uri.toString());
							}
							return false;
						}

						@Override
						public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
							if (listener != null) {
								listener.onResourceReady(uri.toString(), resource);
							}
							return false;
						}
					})
					.into(this);
        }
	}

	/**
	 * Clears the URL and id before the finishing check, so later set calls are not skipped as
	 * repeats.
	 */
	public void releaseResource() {
        mUrl = null;
        mResId = -1;
		if (ActivityUtils.isFinishing(getContext())) {
			return;
		}
		Glide.with(this).clear(this);
		
		if (target != null) {
			if (target.getRequest() != null) {
				target.getRequest().clear();
			}
			target.onDestroy();
		}
	}

	RequestOptions getDefaultOptions() {
		return getDefaultOptions(null);
	}

	/**
	 * Rounded corners come first when a radius is set without circle mode, then one main
	 * transformation, then the placeholder, error, animation, hardware and cache settings. A
	 * caller transformation wins; otherwise the first match of circle+blur, circle+greyscale,
	 * circle, blur, greyscale is used. Example: radius 12, no circle, blurr true gives a
	 * MultiTransformation of blur then 12 px corners.
	 */
	RequestOptions getDefaultOptions(@Nullable Transformation transformation) {
		RequestOptions options = new RequestOptions();

		if (roundedEdgesRadius > 0 && !roundAsCircle) {
			options = options.transform(new RoundedCornersTransformation(getContext(), roundedEdgesRadius, 0));
		}

		if (transformation != null) {
			options = withRoundedCorners(options, transformation);
		} else {
			if (roundAsCircle && blurr) {
				options = options.transform(new CropCircleWithBlurTransformation());
			} else if (roundAsCircle && isGreyScale) {
				options = options.transform(new CropCircleWithGrayscaleTransformation());
			} else if (roundAsCircle) {
				options = options.circleCrop();
			} else if (blurr) {
				options = withRoundedCorners(options, new BlurTransformation(getContext()));
			} else if (isGreyScale) {
				options = withRoundedCorners(options, new GrayscaleTransformation(getContext()));
			} else if (!(roundedEdgesRadius > 0 && !roundAsCircle)) {
				options = options.dontTransform();
			}
		}

		if (placeHolderImage > 0) {
			options = options.placeholder(placeHolderImage);
		}

		if (errorImage > 0) {
			options = options.error(errorImage);
		}

		if (!skipMemoryCache) {
			options = options.dontAnimate();
		}

		// Hardware bitmaps exist from API 26, so the flag only takes effect there.
		if (disallowHardwareConfigInOreo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			options = options.disallowHardwareConfig();
		}

		return options
				.skipMemoryCache(skipMemoryCache)
				.format(DecodeFormat.PREFER_RGB_565)
				.diskCacheStrategy(diskCacheStrategy)
				.priority(Priority.values()[priority]);
	}

	/**
	 * Joins the transformation and rounded corners in one MultiTransformation, corners applied
	 * after it; without a radius, or in circle mode, the transformation is applied alone.
	 */
	private RequestOptions withRoundedCorners(RequestOptions options, Transformation transformation) {
		if (roundedEdgesRadius > 0 && !roundAsCircle) {
			return options.transform(new MultiTransformation(transformation, new RoundedCornersTransformation(getContext(), roundedEdgesRadius, 0)));
		}
		return options.transform(transformation);
	}

	public LoadingImageView(Context context) {
		this(context, null, 0);
		obtainStyling(context, null);
	}

	public LoadingImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		obtainStyling(context, attrs);
	}

	public LoadingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		obtainStyling(context, attrs);
	}

	/**
	 * Reads the custom attributes with no default style; missing placeholder or failure images
	 * become -1. Disk cache values map 1 RESOURCE, 2 DATA, 3 ALL, 4 NONE, anything else including
	 * the default 0 to AUTOMATIC.
	 */
	public void obtainStyling(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingImageView, 0, 0);
		try {
			roundAsCircle = a.getBoolean(R.styleable.LoadingImageView_roundAsCircle, false);
			placeHolderImage = a.getResourceId(R.styleable.LoadingImageView_placeholderImage, -1);
			errorImage = a.getResourceId(R.styleable.LoadingImageView_failureImage, -1);
			roundedEdgesRadius = a.getDimensionPixelSize(R.styleable.LoadingImageView_roundedCornerRadius, -1);
			skipMemoryCache = a.getBoolean(R.styleable.LoadingImageView_skipMemoryCache, true);
			priority = a.getInt(R.styleable.LoadingImageView_priority, Priority.NORMAL.ordinal());
			disallowHardwareConfigInOreo = a.getBoolean(R.styleable.LoadingImageView_disallowHardwareConfigInOreo, false);

			int diskCacheStrategyValue = a.getInt(R.styleable.LoadingImageView_diskCacheStrategy, 0);
			switch (diskCacheStrategyValue) {
				default:
					diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
					break;
				case 4:
					diskCacheStrategy = DiskCacheStrategy.NONE;
					break;
				case 3:
					diskCacheStrategy = DiskCacheStrategy.ALL;
					break;
				case 1:
					diskCacheStrategy = DiskCacheStrategy.RESOURCE;
					break;
				case 2:
					diskCacheStrategy = DiskCacheStrategy.DATA;
					break;
			}
		} finally {
			a.recycle();
		}
	}

	public ImageView getImageView() {
		return this;
	}
}
