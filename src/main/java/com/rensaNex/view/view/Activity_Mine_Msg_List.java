/*
 * Lists the user's messages. initData asks ActivityMineMsgListPresenter for them, and onGetMsgList
 * maps each message to a title/time row for a SimpleAdapter on lvMsg. A tap passes the matching
 * message object to Activity_Msg_Detail. Failures are shown only as a toast.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.SimpleAdapter;

import com.rensaNex.Activity_Mine_Msg_ListBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.UserNewMsgResult;
import com.rensaNex.view.contract.IActivityMineMsgListContract;
import com.rensaNex.view.presenter.ActivityMineMsgListPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My messages: title and time of each; a tap opens the message.
 */
public class Activity_Mine_Msg_List extends BaseActivity implements IActivityMineMsgListContract.View {

    private Activity_Mine_Msg_ListBinding binding;
    private ActivityMineMsgListPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_Mine_Msg_List.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_msg_list);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter = new ActivityMineMsgListPresenter(this, this);
        presenter.getMsgList();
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
    public void onGetMsgList(boolean success, String msg, List<UserNewMsgResult.DataBean> data) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        // One row per message, in list order, so a row's position is also its index in data.
        List<Map<String, String>> rows = new ArrayList<>();
        for (UserNewMsgResult.DataBean bean : data) {
            Map<String, String> row = new HashMap<>();
            row.put("title", bean.getTitle());
            row.put("time", bean.getCreate_time());
            rows.add(row);
        }
        // The from keys must match those put in each row map: title fills the top line and time
        // the bottom line.
        binding.lvMsg.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // The listener keeps this call's data list. Each new result replaces both the adapter and
        // the listener, so positions stay in step with the rows.
        binding.lvMsg.setOnItemClickListener((parent, view, position, id) -> startActivity(Activity_Msg_Detail.getIntent(this, data.get(position))));
    }
}
