/*
 * Lists featured travel guides. initData calls getLevelFirst on ActivityHighQualStrategyPresenter,
 * and onGetLevelFirst hands the returned list to HighQualStrategyAdapter, which is bound to the
 * rv_strategy RecyclerView. A failure shows the message instead. The presenter is released when
 * the activity is destroyed.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rensaNex.R;
import com.rensaNex.view.adapter.HighQualStrategyAdapter;
import com.rensaNex.view.contract.IActivityHighQualStrategyContract;
import com.rensaNex.view.entity.HighQualityStrategtResult;
import com.rensaNex.view.presenter.ActivityHighQualStrategyPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.List;

/**
 * 精选攻略：按分类分组的攻略，点一篇打开文章详情
 */
public class Activity_High_Qual_Strategy extends BaseActivity implements IActivityHighQualStrategyContract.View {

    private ActivityHighQualStrategyPresenter presenter;
    private HighQualStrategyAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_High_Qual_Strategy.class);
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_high_qual_strategy);
    }

    @Override
    protected void initView() {
        // Starts with no source; the list is supplied later through updateSource.
        adapter = new HighQualStrategyAdapter(this, null);
        ((RecyclerView) findViewById(R.id.rv_strategy)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new ActivityHighQualStrategyPresenter(this, this);
        presenter.getLevelFirst();
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetLevelFirst(boolean success, String msg, List<HighQualityStrategtResult> data) {
        // Failure keeps the current rows and shows the message. Success replaces the adapter's
        // source with the new list.
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        adapter.updateSource(data);
    }
}
