/*
 * Full-screen pager over image URLs passed as one comma-separated extra, with a label showing the
 * current position out of the total. initData splits the extra and builds a pager whose pages are
 * plain image views loaded by URL, and initAction keeps the label in step as pages change.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.glide.GlideUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 相册：逐张查看图片，显示当前张数/总张数
 */
public class AlbumActivity extends BaseActivity {

    private static final String KEY_IMAGE_LIST = "key_image_list";

    private ViewPager vpAlbum;
    private TextView tvIndex;
    private String[] images;

    /**
     * @param imageList comma-separated image URLs
     */
    public static Intent getIntent(Context context, String imageList) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra(KEY_IMAGE_LIST, imageList);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_album);
    }

    @Override
    protected void initView() {
        vpAlbum = findViewById(R.id.vp_album);
        tvIndex = findViewById(R.id.tv_index);
    }

    @Override
    protected void initData() {
        String imageList = getIntent().getStringExtra(KEY_IMAGE_LIST);
        // A null or blank extra gives no images. Otherwise "a.jpg,b.jpg" splits into two, and
        // String.split drops trailing empty pieces, so "a.jpg,b.jpg," also gives two.
        images = StringUtils.isBlank(imageList) ? new String[0] : imageList.split(",");
        vpAlbum.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the image view itself, so the page key and its view are
                // the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(AlbumActivity.this);
                GlideUtils.getInstance().LoadContextBitmap(AlbumActivity.this, images[position], image, 0, 0, null);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The first label is set by hand because the page-change listener does not report the
        // starting page.
        showIndex(0);
    }

    @Override
    protected void initAction() {
        vpAlbum.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // With no images the label is blank rather than "1/0"; otherwise position 0 of 3 reads
        // "1/3".
        tvIndex.setText(images.length == 0 ? "" : (position + 1) + "/" + images.length);
    }
}
