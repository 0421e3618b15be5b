/*
 * Turns the consultation data into an expandable list. The presenter delivers a LinkedHashMap from
 * each group record to its entry records. onGetConsultList flattens both levels into name/tel maps
 * for a SimpleExpandableListAdapter and expands every group. The child-click listener in
 * initAction reads the "tel" value back out of the tapped row map, so the keys in toRow and in
 * that handler must match.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.widget.SimpleExpandableListAdapter;

import com.rensaNex.Activity_Mine_ConsultBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.MyConsultResult;
import com.rensaNex.view.contract.IActivityMineConsultContract;
import com.rensaNex.view.presenter.ActivityMineConsultPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The consultation directory: each group opened with its entries; tapping an entry opens the
 * dialler with its number.
 */
public class Activity_Mine_Consult extends BaseActivity implements IActivityMineConsultContract.View {

    private Activity_Mine_ConsultBinding binding;
    private ActivityMineConsultPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_Mine_Consult.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_consult);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter = new ActivityMineConsultPresenter(this, this);
        presenter.getConsultList();
    }

    @Override
    protected void initAction() {
        // getChild returns the row map that toRow built for that position, which is why the cast
        // to Map works.
        binding.elvConsult.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            Map<?, ?> entry = (Map<?, ?>) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
            // ACTION_DIAL only fills in the dialler with the number; the user still places the
            // call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entry.get("tel"))));
            // Returning true marks the child click as handled.
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetConsultList(boolean success, String msg, LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>> data) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> entries = new ArrayList<>();
        // LinkedHashMap keeps insertion order, so groups show in the order the presenter added
        // them, and groups.get(i) lines up with entries.get(i). Example: two groups with 3 and 2
        // entries give groups of size 2 and entries of [3 rows, 2 rows].
        for (Map.Entry<MyConsultResult.DataBean, List<MyConsultResult.DataBean>> group : data.entrySet()) {
            groups.add(toRow(group.getKey()));
            List<Map<String, String>> rows = new ArrayList<>();
            for (MyConsultResult.DataBean entry : group.getValue()) {
                rows.add(toRow(entry));
            }
            entries.add(rows);
        }
        // Groups show only the name in a one-line item. Entries show the name above the tel in a
        // two-line item.
        binding.elvConsult.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                entries, android.R.layout.simple_list_item_2, new String[]{"name", "tel"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // Every group is expanded at once, so all numbers are visible without a tap.
        for (int i = 0; i < groups.size(); i++) {
            binding.elvConsult.expandGroup(i);
        }
    }

    /**
     * Both levels use the same keys; group records also get a tel even though only the group name
     * is displayed.
     */
    private Map<String, String> toRow(MyConsultResult.DataBean bean) {
        Map<String, String> row = new HashMap<>();
        row.put("name", bean.getName());
        row.put("tel", bean.getTel());
        return row;
    }
}
