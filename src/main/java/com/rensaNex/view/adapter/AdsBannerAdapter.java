/*
 * Binds one ConvenientBanner page to an ad. The page's view is used as an ImageView, and the ad's
 * image is loaded into it through GlideUtils.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.rensaNex.network.entity.HomeAdsBannersResult;
import com.rensanex.framework.glide.GlideUtils;

/**
 * One banner page: the ad's picture.
 */
public class AdsBannerAdapter extends Holder<HomeAdsBannersResult.DataBean> {
    private Context context;
    private ImageView imageView;

    public AdsBannerAdapter(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        // The root of the page layout must itself be an ImageView, or this cast fails.
        imageView = (ImageView) itemView;
    }

    @Override
    public void updateUI(HomeAdsBannersResult.DataBean data) {
        GlideUtils.getInstance().LoadContextBitmap(context, data.getImage(), imageView, 0, 0, null);
    }
}
