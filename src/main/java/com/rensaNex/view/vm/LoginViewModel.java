/*
 * Holds the login form's account and password and checks them before login. isCanLogin tests the
 * account first and then the password, showing one toast for the first empty field. The presenter
 * passed to the constructor is not stored.
 */
package com.rensaNex.view.vm;

import android.content.Context;

import com.rensaNex.R;
import com.rensaNex.view.presenter.LoginPresenter;
import com.rensanex.framework.support.toast.Tip;

import org.apache.commons.lang.StringUtils;

/**
 * The login form; LoginActivityBinding keeps account and password in step with the two fields.
 */
public class LoginViewModel {
    private Context context;
    private String account;
    private String password;

    public LoginViewModel(Context context, LoginPresenter presenter) {
        this.context = context;
    }

    /**
     * Refuses an empty account or password with a toast.
     */
    public boolean isCanLogin() {
        // isEmpty accepts text made only of spaces, so an account of "  " passes this check.
        if (StringUtils.isEmpty(account)) {
            Tip.toast(context, context.getString(R.string.Please_enter_account));
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            Tip.toast(context, context.getString(R.string.Please_enter_password));
            return false;
        }
        return true;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
