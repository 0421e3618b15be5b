/*
 * Loads every image path from MediaStore into paths, shows them in a grid through an inline
 * BaseAdapter, and keeps the chosen paths in picked in tap order. A tap toggles a path in picked
 * as long as the count stays within total, and every change redraws the grid so chosen cells fade
 * to 40% opacity. Done wraps each chosen path in a BizImage and serialises the list with Gson.
 * initView must run before initData, since initData notifies the adapter that initView creates.
 */
package com.rensaNex.view.album;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.rensaNex.R;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.image.BizImage;
import com.rensanex.framework.support.toast.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's gallery, newest first: up to key_image_total images are picked by tapping them, and
 * 完成 returns them as BUNDLE_KEY_GALLERY_RESULT, a JSON list of BizImage. Leaving any other way,
 * or with nothing picked, returns no data.
 */
public class Activity_Photo extends BaseActivity {

    /**
     * All gallery paths, newest added first, in the order the grid shows them.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Chosen paths in the order they were tapped, which is also the order of the returned list.
     */
    private final List<String> picked = new ArrayList<>();
    /**
     * Cap on the number of picks; it is 1 when the intent carries no key_image_total.
     */
    private int total;
    private BaseAdapter adapter;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_photo);
    }

    @Override
    protected void initView() {
        total = getIntent().getIntExtra("key_image_total", 1);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid passes one in, and otherwise builds a plain
                // ImageView.
                ImageView image = convertView == null ? new ImageView(Activity_Photo.this) : (ImageView) convertView;
                // Cell height is a third of the grid's width; for example, a 1080-pixel-wide grid
                // gives 360-pixel cells.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Alpha is set on every call, so a recycled cell never keeps the faded look of an
                // earlier pick.
                image.setAlpha(picked.contains(paths.get(position)) ? 0.4f : 1f);
                GlideUtils.getInstance().LoadContextBitmap(Activity_Photo.this, paths.get(position), image, 0, 0, null);
                return image;
            }
        };
        ((GridView) findViewById(R.id.gv_photo)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Only the DATA column is requested, so index 0 below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            // The cursor is closed after reading; a null cursor leaves the grid empty.
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((GridView) findViewById(R.id.gv_photo)).setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            // Deselecting works even at the cap: with total 3 and three picked, tapping a fourth
            // new image only shows the limit toast, while tapping a picked one frees a slot.
            if (picked.contains(path)) {
                picked.remove(path);
            } else if (picked.size() < total) {
                picked.add(path);
            } else {
                Tip.toast(this, "最多选择" + total + "张");
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            // With nothing picked, no result is set, so the caller gets the default canceled
            // result.
            if (!picked.isEmpty()) {
                List<BizImage> images = new ArrayList<>();
                for (String path : picked) {
                    images.add(new BizImage(path));
                }
                setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_GALLERY_RESULT", new Gson().toJson(images)));
            }
            finish();
        });
    }
}
