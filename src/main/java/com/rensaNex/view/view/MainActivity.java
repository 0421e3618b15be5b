/*
 * Hosts the five main tabs in a view pager, requests runtime permissions on start and offers an
 * in-app update when the server reports a newer version. Once the permissions are granted,
 * presenter.getVersionInfo answers in onGetVersionInfo, which compares dotted versions and shows
 * alertDialog. Its update button downloads the APK through UpdateUtils while progressDialog shows
 * progress, then launches the installer. A Recreate bus event rebuilds the activity, and the flag
 * saved in onSaveInstanceState makes the rebuilt instance open on the last tab. Pressing back
 * twice within two seconds finishes it.
 */
package com.rensaNex.view.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensaNex.ActivityMainBinding;
import com.rensaNex.DialogViewCheckVersionBinding;
import com.rensaNex.DialogViewVersionProgressBinding;
import com.rensaNex.R;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.adapter.HomePagerAdapter;
import com.rensaNex.view.contract.IActivityMainContract;
import com.rensaNex.view.presenter.ActivityMainPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.Recreate;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.network.CheckVersion;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.CommonUtils;
import com.rensanex.framework.utils.FileUtils;
import com.rensanex.framework.utils.UpdateUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MainActivity extends BaseActivity implements IActivityMainContract.View {
    private HomePagerAdapter adapter;
    /**
     * Tab fragments in pager order; index 4 is the MineFragment that the restore logic selects.
     */
    List<Fragment> views;
    private ActivityMainBinding binding;
    private ActivityMainPresenter presenter;
    /**
     * Time of the last back press that only showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;
    private RxPermissions mPermissions;
    private UpdateUtils updateUtils;
    private AlertDialog alertDialog,progressDialog;
    DialogViewVersionProgressBinding bindingProgress ;
    private String versionUrl;
    /**
     * 1 for a normal start; 2 after restoring saved state, which makes initAction open the last
     * tab and then reset it to 1.
     */
    private int flag = 1;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so any init hook the base class runs during that call
        // already sees the restored value.
        if (savedInstanceState != null){
            flag = savedInstanceState.getInt("flag");
        }
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    protected void initView() {
        views = new ArrayList<>();
        views.add(new HomeFragment());
        views.add(new VRFragment());
        views.add(new FootFragment());
        views.add(new ListenFragment());
        views.add(new MineFragment());
        // The adapter receives the list in this order, so pager index n shows views.get(n).
        adapter = new HomePagerAdapter(getSupportFragmentManager(), views);
        binding.viewPager.setAdapter(adapter);

        mPermissions = new RxPermissions(this);
        updateUtils = UpdateUtils.getInstance();
        // Both dialogs are only created here and shown later. The download listener built in
        // initCheckDialog touches progressDialog and bindingProgress only inside callbacks, so
        // creating the progress dialog afterwards still works.
        initCheckDialog();
        initProgressDialog();
    }

    private void initProgressDialog() {
        View progressView = LayoutInflater.from(this).inflate(R.layout.dialog_view_version_progress, null);
        bindingProgress = DataBindingUtil.bind(progressView);
        // onLoading passes progress as a percentage, so the bar runs from 0 to 100.
        bindingProgress.progress.setMax(100);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(progressView);
        // Not cancelable, so the progress dialog stays until onSuccess or onError dismisses it.
        builder.setCancelable(false);
        progressDialog = builder.create();
    }

    private void initCheckDialog() {
        UpdateUtils.OnDownloadListener onLoadListener = new UpdateUtils.OnDownloadListener() {
            @Override
            public void onSuccess(String apkPath) {
                progressDialog.dismiss();
                install(apkPath);
            }

            @Override
            public void onStart() {
                progressDialog.show();
                // The formatted Updating string gets "%)" appended, so the label starts at 0
                // followed by that suffix.
                bindingProgress.tvProgress.setText(getResources().getString(R.string.Updating,0) + "%)");
            }

            @Override
            public void onLoading(int progress, String fileName, String filePath) {
                bindingProgress.progress.setProgress(progress);
                bindingProgress.tvProgress.setText(getResources().getString(R.string.Updating,progress) + "%)");
            }

            @Override
            public void onError(Exception e) {
                progressDialog.dismiss();
                Tip.toast(MainActivity.this, "更新下载失败");
            }
        };

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_view_new_version, null);
        DialogViewCheckVersionBinding bindingVersion = DataBindingUtil.bind(layout);
        bindingVersion.later.setOnClickListener((v)-> alertDialog.dismiss());
        // On Android O and later the download is refused until the app is allowed to install
        // packages, and the user is sent to that settings screen instead. It also stops when no
        // save path is available.
        bindingVersion.now.setOnClickListener((v)->{
            alertDialog.dismiss();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()){
                    Tip.toast(this, getResources().getString(R.string.please_open_the_required_permissions));
                    startInstallPermissionSettingActivity(this);
                    return;
                }
            }
            String path = Constant.getApkSavePath();
            if (TextUtils.isEmpty(path)){
                Tip.toast(this, getResources().getString(R.string.please_update_after_you_insert_the_sd_card));
                return;
            }
            File file = new File(path);
            if (!file.exists()) file.mkdirs();
            // The file name is the current time in milliseconds plus .apk, for example a clock of
            // 1234 gives 1234.apk, so each download gets a new name in the created directory.
            updateUtils.downloadFile(versionUrl, path, System.currentTimeMillis() + ".apk", onLoadListener);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        alertDialog = builder.create();
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // NEW_TASK is added because the intent is started through a plain Context parameter.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void install(String apkPath) {
        try {
            Intent intent;
            // From Android N the install intent comes from FileUtils.installN, which takes this
            // context; older versions use installApk with only the path. A null intent launches
            // nothing, and any exception is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = FileUtils.installN(this, apkPath);
            } else {
                intent = FileUtils.installApk(apkPath);
            }
            if (null == intent) {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        presenter = new ActivityMainPresenter(this, this);
        // All five permissions are requested together and the callback gets a single granted
        // value. The version check runs only when it is true; otherwise a toast asks for the
        // permissions. The site dictionary request below runs either way.
        Disposable disposable = mPermissions.request(Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            if (!granted)
                Tip.toast(this, getResources().getString(R.string.please_open_the_required_permissions));
            else
                presenter.getVersionInfo();
        });
        presenter.addDisposable(disposable);

        presenter.getSiteDictionary();
    }

    @Override
    protected void initAction() {
        binding.tabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Any Recreate event rebuilds the activity, and the rebuilt instance gets flag 2 through
        // onSaveInstanceState.
        presenter.addDisposable(RxBus.getInstance().toObservable(Recreate.class).subscribe((recreate -> {
            recreate();
        })));

        // After a restore the fifth tab and page are selected, then flag goes back to 1 so later
        // calls start on the default tab.
        if (flag == 2){
            binding.tabBottom.getTabAt(4).select();
            binding.viewPager.setCurrentItem(4);
            flag = 1;
        }
    }

    @Override
    public void onGetVersionInfo(boolean isSucceed, CheckVersion checkVersion, String description) {
        if (!isSucceed){
            Tip.toast(this, description);
            return;
        }
        // An empty server version means no update is offered. versionUrl is stored before the
        // comparison so the update button downloads from it.
        if (StringUtils.isEmpty(checkVersion.getVer())) return;
        String versionName = CommonUtils.versionName(this);
        String[] version = versionName.split("\\.");
        String[] cloudVersion = checkVersion.getVer().split("\\.");
        versionUrl = checkVersion.getUrl();
        // Versions are compared only when both have exactly three dot-separated parts, part by
        // part. The dialog shows for a higher cloud major, for an equal major with a higher minor,
        // or for equal major and minor with a higher patch. For local 1.2.3, cloud 1.3.0 is
        // decided by the minor and shows the dialog, while 1.2.3 or 0.9.9 shows nothing.
        if (version.length == 3 && cloudVersion.length == 3){
            if (Integer.parseInt(version[0]) <= Integer.parseInt(cloudVersion[0])){
                if (Integer.parseInt(version[0]) == Integer.parseInt(cloudVersion[0])){
                    if (Integer.parseInt(version[1]) <= Integer.parseInt(cloudVersion[1])){
                        if (Integer.parseInt(version[1]) == Integer.parseInt(cloudVersion[1])){
                            if (Integer.parseInt(version[2]) < Integer.parseInt(cloudVersion[2])){
                                alertDialog.show();
                            }
                        }else {
                            alertDialog.show();
                        }
                    }
                }else {
                    alertDialog.show();
                }

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always stores 2, so every recreation from saved state, such as the one after a Recreate
        // event, reopens on the last tab.
        outState.putInt("flag",2);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last hint shows the hint again and restarts the
            // window. For example, presses at 10000 and 11500 ms exit, while presses at 10000 and
            // 12500 ms only show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Tip.toast(getApplicationContext(), getResources().getString(R.string.quit_the_application_with_press_again));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
