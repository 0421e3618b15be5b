package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.webkit.WebViewClient;

import com.rensaNex.Activity_WebViewBinding;
import com.rensaNex.R;
import com.rensanex.framework.activity.BaseActivity;

/**
 * A web page under a title; links open in the same view.
 */
public class Activity_WebView extends BaseActivity {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";
    private Activity_WebViewBinding binding;

    /**
     * flag and extra are taken as the callers pass them (false, ""); nothing in the app gives them
     * a use, so this screen ignores them.
     */
    public static Intent getIntent(Context context, String title, String url, boolean flag, String extra) {
        Intent intent = new Intent(context, Activity_WebView.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
    }

    @Override
    protected void initView() {
        binding.title.setText(getIntent().getStringExtra(KEY_TITLE));
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        binding.webview.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void initAction() {

    }
}
