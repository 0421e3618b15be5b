package com.rensanex.framework.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId() and runs the hooks once per fragment: when a ViewPager destroys and
 * re-creates the view, the cached root comes back without building a second presenter.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initDataBinding(rootView);
            initView();
            initData();
            initAction();
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initDataBinding(View rootView);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initAction();
}
