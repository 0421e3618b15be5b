/*
 * Shows the second-level entries of a menu, read from the local menu dictionary, in a four-column
 * grid, and opens the screen that each entry's operate code selects. The menu arrives in the
 * intent; its full name becomes the title and its id selects the entries.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.db.helper.AppMenuDictionaryHelper;
import com.rensaNex.network.Network;
import com.rensaNex.view.adapter.HomeMenuAdapter;
import com.rensanex.framework.activity.BaseActivity;

/**
 * 便民服务: the entries under a menu, from the local menu dictionary; each opens what its operate
 * names, as on the home menu.
 */
public class PublicServiceActivity extends BaseActivity {

    private static final String KEY_MENU = "key_menu";
    private HomeMenuAdapter adapter;

    /**
     * The menu travels as a serializable extra and is cast back from getSerializableExtra in
     * initView.
     */
    public static Intent getIntent(Context context, AppMenuDictionary dictionary) {
        Intent intent = new Intent(context, PublicServiceActivity.class);
        intent.putExtra(KEY_MENU, dictionary);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_public_service);
    }

    @Override
    protected void initView() {
        AppMenuDictionary menu = (AppMenuDictionary) getIntent().getSerializableExtra(KEY_MENU);
        ((TextView) findViewById(R.id.tv_title)).setText(menu.getFull_name());
        // Entries are read once, here, so the grid does not follow later changes to the
        // dictionary.
        adapter = new HomeMenuAdapter(this, new AppMenuDictionaryHelper().getLevel2MenuList(menu.getId()));
        RecyclerView list = findViewById(R.id.rv_menu);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter.setOnItemClickListener((v, dictionary) -> {
            // Operate 5 opens the next menu level with 1, 6 the consult screen, 7 a web view of
            // the base URL, 8 a news item and 9 a trip, both by arg0; any other value does
            // nothing.
            switch (dictionary.getOperate()) {
                case 5:
                    startActivity(Activity_Menu_Second.getIntent(this, dictionary, 1));
                    break;
                case 6:
                    startActivity(Activity_Mine_Consult.getIntent(this));
                    break;
                case 7:
                    startActivity(Activity_WebView.getIntent(this, dictionary.getName(), Network.baseUrl(), false, ""));
                    break;
                case 8:
                    startActivity(Activity_News_Detail.getIntent(this, dictionary.getArg0()));
                    break;
                case 9:
                    startActivity(TripDetailsActivity.getIntent(this, dictionary.getArg0()));
                    break;
            }
        });
    }
}
