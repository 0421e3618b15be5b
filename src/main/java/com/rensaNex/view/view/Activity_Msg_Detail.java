/*
 * Displays one message without any request. getIntent puts the message object in the Intent under
 * "entity", and initView reads it back with getSerializableExtra and hands it to the layout's data
 * binding. The toolbar's navigation button closes the screen.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.rensaNex.Activity_Msg_DetailBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.UserNewMsgResult;
import com.rensanex.framework.activity.BaseActivity;

/**
 * One message, handed over by the list in the Intent.
 */
public class Activity_Msg_Detail extends BaseActivity {

    private Activity_Msg_DetailBinding binding;

    public static Intent getIntent(Context context, UserNewMsgResult.DataBean entity) {
        Intent intent = new Intent(context, Activity_Msg_Detail.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_detail);
    }

    @Override
    protected void initView() {
        setSupportActionBar(binding.toolbar);
        // The action bar title is turned off, so the toolbar shows only what the layout binds.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.setEntity((UserNewMsgResult.DataBean) getIntent().getSerializableExtra("entity"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
}
