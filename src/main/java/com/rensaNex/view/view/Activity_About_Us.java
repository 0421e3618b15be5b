/*
 * Shows the installed version name at start, then asks ActivityAboutUsPresenter for the server's
 * version info. It writes either a new-version line or a latest-version line. The two versions are
 * compared by isNewer part by part as integers, not as strings. A failed check is toasted and
 * leaves the second line untouched.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.rensaNex.Activity_About_UsBinding;
import com.rensaNex.R;
import com.rensaNex.view.contract.IActivityAboutUsContract;
import com.rensaNex.view.presenter.ActivityAboutUsPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.network.CheckVersion;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.CommonUtils;

/**
 * About us: the app's version, and whether the server offers a newer one.
 */
public class Activity_About_Us extends BaseActivity implements IActivityAboutUsContract.View {

    private Activity_About_UsBinding binding;
    private ActivityAboutUsPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_About_Us.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        // The Version string resource takes the local version name as its format argument.
        binding.tvVersion.setText(getString(R.string.Version, CommonUtils.versionName(this)));
    }

    @Override
    protected void initData() {
        presenter = new ActivityAboutUsPresenter(this, this);
        presenter.getVersionInfo();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetVersionInfo(boolean isSucceed, CheckVersion checkVersion, String description) {
        if (!isSucceed) {
            Tip.toast(this, description);
            return;
        }
        // New_version is formatted with the server's version string, while Latest_version takes no
        // argument.
        binding.tvNewVersion.setText(isNewer(checkVersion.getVer(), CommonUtils.versionName(this))
                ? getString(R.string.New_version, checkVersion.getVer()) : getString(R.string.Latest_version));
    }

    /** Compares "x.y.z" versions part by part, as numbers. */
    private static boolean isNewer(String cloud, String local) {
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character.
        String[] cloudParts = cloud.split("\\.");
        String[] localParts = local.split("\\.");
        for (int i = 0; i < cloudParts.length && i < localParts.length; i++) {
            // Example: cloud "1.2.10" against local "1.2.9" gives 0, then 0, then 10 - 9 = 1, so
            // the result is true, where a string compare would rank "1.2.9" higher. A part that is
            // not an integer makes parseInt throw NumberFormatException.
            int diff = Integer.parseInt(cloudParts[i]) - Integer.parseInt(localParts[i]);
            if (diff != 0) return diff > 0;
        }
        // When all shared parts are equal, the version with more parts counts as newer. So "1.2.0"
        // beats "1.2", and equal strings give false.
        return cloudParts.length > localParts.length;
    }
}
