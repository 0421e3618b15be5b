/*
 * A single shared instance wraps Glide 3 requests tied to the given context. It offers three kinds
 * of load: a plain load into an ImageView with placeholder, error image and request listener; a
 * centre-cropped bitmap shown as a circle; and a raw bitmap handed to a caller's own target. A
 * resource id of 0 passed as placeholder or error shows nothing for that state.
 */
package com.rensanex.framework.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

/** Image loading through Glide 3; a resource id of 0 means none. */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void LoadContextBitmap(Context context, String url, ImageView imageView, int placeholderRes, int errorRes,
                                  RequestListener<String, GlideDrawable> listener) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).listener(listener).into(imageView);
    }

    public void LoadContextCircleAvaterBitmap(Context context, String url, ImageView imageView, int placeholderRes) {
        // asBitmap makes Glide decode to a Bitmap so that setResource can wrap it, and centerCrop
        // fills the view's bounds before the image is rounded.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholderRes).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                // setCircular turns the bitmap into a circle instead of drawing it with square
                // corners.
                circle.setCircular(true);
                view.setImageDrawable(circle);
            }
        });
    }

    public void LoadContextBitmapWithTarget(Context context, String url, SimpleTarget<Bitmap> target) {
        // No view is involved here: the caller's target receives the decoded bitmap and decides
        // what to do with it.
        Glide.with(context).load(url).asBitmap().into(target);
    }
}
