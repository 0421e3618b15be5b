package com.rensaNex;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.utils.SharedCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SettingBindingTest {

    /** Shows a string in the binding's language variable, as the settings screen would. */
    public static class SettingScreen extends BaseActivity {
        Activity_SettingBinding binding;

        @Override
        protected void initDataBinding() {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        }

        @Override
        protected void initView() {
            binding.setLanguage(getString(R.string.attractions));
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initAction() {
        }
    }

    @Test
    public void bindingShowsLanguageAndBindsOncePerRoot() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Activity_SettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_setting, null, false, null);
        binding.setLanguage("English");
        assertNotNull(binding.ivLanguage);
        assertNotNull(binding.toolbar);
        assertEquals("English", languageText(binding));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void storedLanguageChoosesTheScreensLocale() {
        ActivityController<SettingScreen> controller = Robolectric.buildActivity(SettingScreen.class).setup();
        assertEquals("chinese", SharedCacheUtils.getInstance(controller.get()).getLanguageParams());
        assertEquals("景点", languageText(controller.get().binding));

        SharedCacheUtils.getInstance(controller.get()).setLanguageParams("english");
        controller.recreate();
        assertEquals("english", SharedCacheUtils.getInstance(controller.get()).getLanguageParams());
        assertEquals("Attractions", languageText(controller.get().binding));
    }

    private static String languageText(Activity_SettingBinding binding) {
        View label = binding.rlChooseLanguage.getChildAt(0);
        return ((TextView) label).getText().toString();
    }
}
