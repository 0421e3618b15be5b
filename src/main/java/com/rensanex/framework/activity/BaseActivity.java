package com.rensanex.framework.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rensanex.framework.utils.SharedCacheUtils;

import java.util.Locale;

/**
 * Screens set their content in initDataBinding, then build views, load data and wire listeners,
 * in that order, inside onCreate. The stored language picks the locale of every screen created.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        boolean english = "english".equals(SharedCacheUtils.getInstance(newBase).getLanguageParams());
        configuration.setLocale(english ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
        initView();
        initData();
        initAction();
    }

    protected abstract void initDataBinding();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initAction();
}
