/*
 * Settings screen with three actions: toggling the stored language, opening the about page, and
 * logging out by clearing the per-user cache. Toggling the language and logging out both close the
 * screen.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.rensaNex.Activity_SettingBinding;
import com.rensaNex.R;
import com.rensaNex.utils.Constant;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.Recreate;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;

/**
 * Settings: switch the language between Chinese and English (the main screen restarts on the mine
 * tab), about us, log out.
 */
public class Activity_Setting extends BaseActivity {

    private Activity_SettingBinding binding;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_Setting.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The label comes from the current locale's resources, so it shows the language now in
        // use.
        binding.setLanguage(getString(R.string.language));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rlChooseLanguage.setOnClickListener(v -> {
            SharedCacheUtils cache = SharedCacheUtils.getInstance(this);
            // English switches to Chinese, and any other stored value, including none at all,
            // switches to English.
            cache.setLanguageParams(Constant.LANGUAGE_ENGLISH.equals(cache.getLanguageParams()) ? Constant.LANGUAGE_CHINESE : Constant.LANGUAGE_ENGLISH);
            // The Recreate event lets listening screens rebuild in the new language; this screen
            // just closes.
            RxBus.getInstance().post(new Recreate());
            finish();
        });
        binding.rlAboutUs.setOnClickListener(v -> startActivity(Activity_About_Us.getIntent(this)));
        binding.llBottom.setOnClickListener(v -> {
            // Logging out only clears the user cache and returns to the previous screen.
            UserSharedCacheUtils.getInstance(this).clear();
            finish();
        });
    }
}
