package com.solrolor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.solrolor.utils.FastBlur;

public class BlurredLoadingImageView extends LoadingImageView {

    private boolean blur;

    public BlurredLoadingImageView(Context context) {
        this(context, null);
    }

    public BlurredLoadingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurredLoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * GIFs go straight to the parent and are never blurred. Otherwise a new request is built only
     * when the URL or the blur flag changes. A null URL is ignored.
     */
    public void setUrl(String url, boolean isGif, boolean blur) {
        if (!isGif) {
            if (url != null && ((mUrl == null || !mUrl.equals(url))
                    || blur != this.blur)) {
                // The postprocessor reads this field when it runs, so it has to be set before the
                // request is built.
                this.blur = blur;
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(url))
                        .setPostprocessor(fastBlurPostprocessor)
                        .build();

                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(getController())
                        .build();
                setController(controller);
                mUrl = url;
            }
        } else {
            super.setUrl(url, isGif);
        }
    }

    Postprocessor fastBlurPostprocessor = new BasePostprocessor() {
        @Override
        public String getName() {
            return "fastBlurPostprocessor";
        }

        @Override
        public void process(Bitmap bitmap) {
            // Every non-GIF request goes through this postprocessor; unblurred images pass through
            // unchanged.
            if (blur) {
                FastBlur.doBlur(bitmap, 60);
            }
        }
    };
}
