/*
 * Shows the logged-in user's nickname and round avatar, or a login prompt, and routes taps to the
 * user's screens. Login state is read from the user cache each time and means a non-empty user id.
 * onResume refreshes the header from the cache, and openForUser sends a logged-out user to login
 * instead of the screen asked for.
 */
package com.rensaNex.view.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.rensaNex.FragmentMineBinding;
import com.rensaNex.R;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.apache.commons.lang.StringUtils;

/**
 * The mine tab: the logged-in user (or a way to log in) and the user's own screens.
 */
public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initDataBinding(View rootView) {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.llUser.setOnClickListener(v -> {
            // For a logged-in user, a tap on the header does nothing.
            if (!isLogin()) startActivity(LoginActivity.getIntent(getActivity()));
        });
        binding.tvMyFoot.setOnClickListener(v -> openForUser(MyFootActivity.getIntent(getActivity())));
        binding.tvMyTrip.setOnClickListener(v -> openForUser(MyTripActivity.getIntent(getActivity())));
        binding.tvMyMsg.setOnClickListener(v -> openForUser(Activity_Mine_Msg_List.getIntent(getActivity())));
        // Settings opens whether or not a user is logged in.
        binding.tvSetting.setOnClickListener(v -> startActivity(Activity_Setting.getIntent(getActivity())));
    }

    /** Login finishes without an event, and settings may log out, so the user is read again here. */
    @Override
    public void onResume() {
        super.onResume();
        UserSharedCacheUtils user = UserSharedCacheUtils.getInstance(getActivity());
        if (isLogin()) {
            binding.tvName.setText(user.getUserNickName());
            GlideUtils.getInstance().LoadContextCircleAvaterBitmap(getActivity(), user.getUserFace(), binding.ivAvatar, R.mipmap.ic_trip_item_avatar);
        } else {
            binding.tvName.setText(R.string.Click_to_login);
            // When logged out, the default avatar is set directly so a previous user's picture
            // does not stay.
            binding.ivAvatar.setImageResource(R.mipmap.ic_trip_item_avatar);
        }
    }

    private boolean isLogin() {
        return StringUtils.isNotEmpty(UserSharedCacheUtils.getInstance(getActivity()).getUserId());
    }

    /**
     * The target intent is built by the caller before the check, but it is started only for a
     * logged-in user.
     */
    private void openForUser(Intent screen) {
        startActivity(isLogin() ? screen : LoginActivity.getIntent(getActivity()));
    }
}
