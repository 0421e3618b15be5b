/*
 * Edits one piece of footprint text and hands it back over RxBus instead of as an activity result.
 * getIntent fills in the screen title, the starting text and a type. Saving trims the text,
 * rejects it if it is empty, posts it with that type and closes the screen.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.view.entity.MyFootEditTextResult;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.support.toast.Tip;

import org.apache.commons.lang.StringUtils;

/**
 * Edits one text of the footprint editor and posts it as a MyFootEditTextResult of the type it was
 * started with (1 title, 2 foreword, 3 a record's text).
 */
public class MyFootEditTextActivity extends BaseActivity {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_TYPE = "key_type";
    private EditText etContent;

    public static Intent getIntent(Context context, String title, String content, int type) {
        Intent intent = new Intent(context, MyFootEditTextActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_my_foot_edit_text);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(KEY_TITLE));
        etContent = findViewById(R.id.et_content);
        etContent.setText(getIntent().getStringExtra(KEY_CONTENT));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The text is trimmed before the check, so "  hi " is posted as "hi" and a text of
            // only spaces counts as empty.
            String content = etContent.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                Tip.toast(this, "内容不能为空");
                return;
            }
            // The type defaults to 0 when the intent carries none.
            RxBus.getInstance().post(new MyFootEditTextResult(getIntent().getIntExtra(KEY_TYPE, 0), content));
            // The screen closes only after posting; a rejected text returns earlier and leaves it
            // open.
            finish();
        });
    }
}
