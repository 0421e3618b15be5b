/*
 * Shows the comments on one object. getIntent stores the category and object id as extras, and
 * initData reads them back and asks ActivityCommentPresenter for the list. onGetCommentList then
 * fills CommentAdapter or toasts the error. The contract's like callbacks are implemented empty,
 * so this screen shows no like results. The presenter is released in onDestroy before the
 * superclass runs.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.view.adapter.CommentAdapter;
import com.rensaNex.view.contract.IActivityCommentContract;
import com.rensaNex.view.presenter.ActivityCommentPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.List;

/**
 * 评论列表：category 为对象类型（"0" 文章，"1" 景点…），objectId 为对象 id
 */
public class ActivityComment extends BaseActivity implements IActivityCommentContract.View {

    /**
     * Both extras are read back in initData under these same keys.
     */
    private static final String KEY_CATEGORY = "key_category";
    private static final String KEY_ID = "key_id";

    private ActivityCommentPresenter presenter;
    private CommentAdapter commentAdapter;

    public static Intent getIntent(Context context, String category, String objectId) {
        Intent intent = new Intent(context, ActivityComment.class);
        intent.putExtra(KEY_CATEGORY, category);
        intent.putExtra(KEY_ID, objectId);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void initView() {
        // The adapter starts with no source; rows appear only once updateSource is called with the
        // fetched list.
        commentAdapter = new CommentAdapter(this, null);
        ((RecyclerView) findViewById(R.id.rv_comment_list)).setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        presenter = new ActivityCommentPresenter(this, this);
        // Argument order is object id first, then category, which is the reverse of getIntent's
        // parameters.
        presenter.getCommentList(getIntent().getStringExtra(KEY_ID), getIntent().getStringExtra(KEY_CATEGORY));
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
    public void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg) {
        // On failure the current rows stay and only the message is shown.
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        commentAdapter.updateSource(commentInfos);
    }

    /**
     * Left empty: like counts, like status and like creation are not shown on this screen.
     */
    @Override
    public void onUpdateLikeCounts(boolean success, String msg, String type) {
    }

    @Override
    public void onCheckLikeStatus(boolean success, String msg, LikeResult result) {
    }

    @Override
    public void onCreateLike(boolean success, String msg, BaseValue bean) {
    }
}
