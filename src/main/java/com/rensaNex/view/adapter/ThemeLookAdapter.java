package com.rensaNex.view.adapter;

import android.content.Context;

import com.rensaNex.R;
import com.rensaNex.db.entity.AppMenuDictionary;

import java.util.List;

/**
 * The theme entries as picture cards with their names.
 */
public class ThemeLookAdapter extends HomeMenuAdapter {

    public ThemeLookAdapter(Context context, List<AppMenuDictionary> source) {
        super(context, source, R.layout.item_theme_look);
    }
}
