/*
 * Shows the login screen and signs a user in either with account and password or through QQ or
 * WeChat authorization via a social SDK. Password login goes from the login button through the
 * view model's check to presenter.userVerify, whose answer comes back in onUserVerify. Third-party
 * login calls getPlatformInfo with authListener; its onComplete keeps the returned profile map in
 * mUserData and passes it to presenter.openSdkRegister, answered in onOpenSdkRegister, which may
 * fall back to userVerify using the platform uid. Each successful path stores the user through
 * UserSharedCacheUtils, shows a toast and finishes; initData must run before initAction, which
 * uses presenter and vm.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rensaNex.LoginActivityBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.UserInfo;
import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.contract.IActivityLoginContract;
import com.rensaNex.view.entity.RegisterSuccess;
import com.rensaNex.view.presenter.LoginPresenter;
import com.rensaNex.view.vm.LoginViewModel;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LoginActivity extends BaseActivity implements IActivityLoginContract.View{
    private LoginActivityBinding binding;
    private LoginPresenter presenter;
    private LoginViewModel vm;
    private UMShareAPI mShareAPI;
    /**
     * Profile map from the last successful platform authorization; onOpenSdkRegister reads it and
     * relies on onComplete having set it first.
     */
    private Map<String, String> mUserData;
    private boolean isOpenSdkLogin;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the front, removing the
     * activities above it, instead of stacking a second login screen.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // When the stored language setting equals Constant.LANGUAGE_ENGLISH the two platform
        // buttons switch to their English images; otherwise the layout's images stay.
        if (Constant.LANGUAGE_ENGLISH.equals(SharedCacheUtils.getInstance(this).getLanguageParams())) {
            binding.btnLoginQq.setImageResource(R.mipmap.js_imgs_new_icons_ic_login_qq_en);
            binding.btnLoginWechat.setImageResource(R.mipmap.js_imgs_new_icons_ic_login_wchat_en);
        }
    }


    @Override
    protected void initData() {
        // The presenter is created before the view model because the view model is built around
        // it, and the model is then bound to the layout that initDataBinding inflated.
        mShareAPI = UMShareAPI.get(LoginActivity.this);
        presenter = new LoginPresenter(this, this);
        vm = new LoginViewModel(this, presenter);
        binding.setVm(vm);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener((view) -> finish());

        // Closes this screen once a RegisterSuccess event is posted on the bus; the subscription
        // is handed to the presenter, which is released in onDestroy.
        presenter.addDisposable(RxBus.getInstance().toObservable(RegisterSuccess.class).subscribe((s) -> finish()));

        binding.btnRegister.setOnClickListener((view) -> startActivity(RegisterActivity.getIntent(this)));

        binding.btnLoginQq.setOnClickListener((view) -> {
            isOpenSdkLogin = true;
            // Checks that the QQ app is installed before asking for authorization; if it is not, a
            // toast is shown and nothing is requested. The result arrives asynchronously in
            // authListener.
            if (mShareAPI != null){
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)){
                    Tip.toast(this, getString(R.string.qq_uninstall));
                    return;
                }
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
            }
        });
        binding.btnLoginWechat.setOnClickListener((view) -> {
            isOpenSdkLogin = true;
            if (mShareAPI != null){
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)){
                    Tip.toast(this, getString(R.string.weixin_uninstall));
                    return;
                }
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });

        binding.tvLogin.setOnClickListener((view) -> {
            isOpenSdkLogin = false;
            // Verification is requested only when the view model reports the input as usable;
            // otherwise the tap does nothing here.
            if (vm.isCanLogin()) presenter.userVerify(vm.getAccount(), vm.getPassword());
        });
    }

    /**
     * Receives the outcome of getPlatformInfo; only success does anything, while errors and
     * cancellation are ignored and the user stays on this screen.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mUserData = data;
            presenter.openSdkRegister(mUserData);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }

    };


    @Override
    protected void onDestroy() {
        // Releases the presenter, which holds the disposable added in initAction, before the base
        // class tears down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onUserVerify(boolean isSucceed, UserVerifyResult result, String description) {
        // A failed request and a success without user data both show the same wrong account or
        // password toast and keep the screen open.
        if (!isSucceed){
            Tip.toast(this,  getResources().getString(R.string.Wrong_account_password));
            return;
        }
        UserInfo userInfo = result.getData();
        if (userInfo == null) {
            Tip.toast(this, getResources().getString(R.string.Wrong_account_password));
            return;
        }
        //保存
        UserSharedCacheUtils.getInstance(this).setUserInfo(userInfo.getUser_id(),
                userInfo.getAccount(), userInfo.getNick_name(), StringUtils.isNotEmpty(userInfo.getSex()) ? Integer.parseInt(userInfo.getSex()) : 1, userInfo.getUser_face());

        // Reached only after the user has been stored. Sex is parsed from the server string and
        // defaults to 1 when empty, so "2" stores 2 and "" stores 1.
        Tip.toast(this,getResources().getString(R.string.Login_successful));
        finish();
    }

    @Override
    public void onOpenSdkRegister(boolean isSucceed, UserVerifyResult result, String description) {
        // On failure the server's description is shown as it is.
        if (!isSucceed){
            Tip.toast(this,  description);
            return;
        }
        UserInfo userInfo = result.getData();
        if (userInfo == null){
            // When registration succeeds without user data, the platform uid is sent as both
            // account and password to userVerify, so the final outcome arrives in onUserVerify
            // instead of here.
            presenter.userVerify(mUserData.get("uid"), mUserData.get("uid"));
            return;
        }

        String userName = mUserData.get("name");
        String gender = mUserData.get("gender");
        String userFace = mUserData.get("iconurl");
        // Sex starts at 0 and becomes 1 or 2 only for the two exact gender strings checked below;
        // any other value, including null, keeps 0.
        int sex = 0;
        if ("男".equals(gender)){
            sex = 1;
        }
        if ("女".equals(gender)){
            sex = 2;
        }
        //保存用户信息
        UserSharedCacheUtils.getInstance(this).setUserInfo(userInfo.getUser_id(),
                userName, userInfo.getNick_name(), sex, userFace);

        // The stored record takes the user id and nickname from the server, but the account name,
        // sex and avatar come from the platform profile in mUserData.
        Tip.toast(this,getResources().getString(R.string.Login_successful));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the social SDK so it can complete the authorization
        // started by getPlatformInfo and invoke authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
