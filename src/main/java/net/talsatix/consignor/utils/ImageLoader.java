package net.talsatix.consignor.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads pictures (urls or local paths) into image views through Glide.
 */
public class ImageLoader {

    /**
     * Told when a load starts, and then whether it worked.
     */
    public interface LoadListener {
        void onStartLoad();

        void onSuccess();

        void onFailed();
    }

    public static void loadImage(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Shows placeholderRes while loading and errorRes when the load fails.
     */
    public static void loadImageRes(String url, ImageView view, int placeholderRes, int errorRes) {
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    /**
     * Loads without the memory or disk cache, for a file that is rewritten under the same path.
     */
    public static void loadImageUncached(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    public static void loadImageWithListener(String url, ImageView view, final LoadListener listener) {
        listener.onStartLoad();
        Glide.with(view.getContext()).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                listener.onFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                listener.onSuccess();
                return false;
            }
        }).into(view);
    }
}
