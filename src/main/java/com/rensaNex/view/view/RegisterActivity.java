/*
 * Registers an account from a typed account name and password and, when the server returns a user,
 * stores that user as the logged-in user. The click handler checks the two fields and calls the
 * presenter, whose answer arrives in onUserRegister. That method caches the user, posts
 * RegisterSuccess on RxBus and closes the screen.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.rensaNex.R;
import com.rensaNex.RegisterActivityBinding;
import com.rensaNex.network.entity.UserInfo;
import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.view.contract.IActivityRegisterContract;
import com.rensaNex.view.entity.RegisterSuccess;
import com.rensaNex.view.presenter.RegisterPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.apache.commons.lang.StringUtils;

public class RegisterActivity extends BaseActivity implements IActivityRegisterContract.View {
    private RegisterActivityBinding binding;
    private RegisterPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        presenter = new RegisterPresenter(this, this);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener((view) -> finish());

        binding.tvRegister.setOnClickListener((view) -> {
            // Neither field is trimmed, so a value made only of spaces passes the empty checks.
            String account = binding.etAccount.getText().toString();
            String password = binding.etPassword.getText().toString();
            if (StringUtils.isEmpty(account)) {
                Tip.toast(this, getString(R.string.Please_enter_account));
                return;
            }
            if (StringUtils.isEmpty(password)) {
                Tip.toast(this, getString(R.string.Please_enter_password));
                return;
            }
            presenter.userRegister(account, password);
        });
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onUserRegister(boolean isSucceed, UserVerifyResult result, String description) {
        if (!isSucceed) {
            Tip.toast(this, description);
            return;
        }
        UserInfo userInfo = result.getData();
        // A successful call may still carry no user; the server's error message is shown then, and
        // nothing is stored.
        if (userInfo == null) {
            Tip.toast(this, result.getErrMsg());
            return;
        }
        // An empty sex is stored as 1; otherwise it is parsed, so "2" becomes 2.
        UserSharedCacheUtils.getInstance(this).setUserInfo(userInfo.getUser_id(),
                userInfo.getAccount(), userInfo.getNick_name(), StringUtils.isNotEmpty(userInfo.getSex()) ? Integer.parseInt(userInfo.getSex()) : 1, userInfo.getUser_face());

        // Posted after the user is cached, so any listener that reacts to it already finds the new
        // user id.
        RxBus.getInstance().post(new RegisterSuccess());
        finish();
    }
}
