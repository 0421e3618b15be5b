/*
 * Robolectric tests of two framework pieces. The first drives a LoadMoreSwipeRefreshLayout with a
 * small adapter. A reload must start a refresh, and the first completed page must replace the
 * data. Each later scroll to the last row must ask for one more page and append it, until the
 * adapter's count is reached; a second reload starts over. The second test checks that RxBus
 * delivers each post only to current subscribers of its type.
 */
package com.rensanex.framework;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void loadMoreListPagesUpToTheCount() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadMoreSwipeRefreshLayout layout = new LoadMoreSwipeRefreshLayout(activity, null);
        Rows adapter = new Rows(activity);
        List<String> calls = new ArrayList<>();
        layout.setAdapter(adapter);
        layout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // Attaching the layout to the activity lets the RecyclerView be laid out, which the scroll
        // checks below need.
        activity.setContentView(layout);
        RecyclerView list = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) layout.getChildAt(i);
            }
        }

        layout.reload();
        assertTrue(layout.isRefreshing());
        // A count of 25 with pages of 10 means loads of 10, 10 and 5 rows, after which no more are
        // asked for.
        adapter.setCounts(25);
        layout.onGetDataComplete(true, rows(0, 10));
        assertEquals(rows(0, 10), adapter.getDataSource());
        assertFalse(layout.isRefreshing());

        // Two scrolls to row 9 must together give exactly one onLoadMore call; the refresh entry
        // comes from reload.
        showLast(list, 10);
        showLast(list, 10);
        assertEquals(Arrays.asList("refresh", "more"), calls);
        // Once more rows have been asked for, the completed page is appended to the first one
        // rather than replacing it.
        layout.onGetDataComplete(true, rows(10, 20));
        assertEquals(rows(0, 20), adapter.getDataSource());

        // Only two onLoadMore calls in all: once 25 rows, the count, are loaded, scrolling to the
        // end asks for nothing more.
        showLast(list, 20);
        layout.onGetDataComplete(true, rows(20, 25));
        assertEquals(rows(0, 25), adapter.getDataSource());
        showLast(list, 25);
        assertEquals(Arrays.asList("refresh", "more", "more"), calls);

        // A new reload resets paging, so the next page replaces all 25 rows instead of being
        // appended.
        layout.reload();
        layout.onGetDataComplete(true, rows(0, 10));
        assertEquals(rows(0, 10), adapter.getDataSource());
    }

    /**
     * Scrolling back to the top first makes the jump to the last row a real scroll. Idling the
     * main looper runs the layout pass and any posted callbacks before the test goes on.
     */
    private static void showLast(RecyclerView list, int count) {
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        list.scrollToPosition(count - 1);
        shadowOf(getMainLooper()).idle();
    }

    private static List<Integer> rows(int from, int to) {
        List<Integer> rows = new ArrayList<>();
        for (int i = from; i < to; i++) {
            rows.add(i);
        }
        return rows;
    }

    /**
     * Each row is a 100-pixel-high TextView showing its integer, so the list has a definite layout
     * to scroll through.
     */
    private static class Rows extends LoadMoreSwipeRefreshLayout.Adapter<Integer, RecyclerView.ViewHolder> {
        Rows(Context context) {
            super(context, null);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(getDataSource().get(position)));
        }
    }

    @Test
    public void rxBusDeliversByTypeToCurrentSubscribers() {
        // This is posted before anyone subscribes and must reach no one, because the bus does not
        // replay earlier events.
        RxBus.getInstance().post("before");
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        Disposable a = RxBus.getInstance().toObservable(String.class).subscribe(strings::add);
        Disposable b = RxBus.getInstance().toObservable(Integer.class).subscribe(numbers::add);
        RxBus.getInstance().post("a");
        RxBus.getInstance().post(1);
        a.dispose();
        // This is posted after a is disposed, so it must not reach strings.
        RxBus.getInstance().post("after");
        b.dispose();
        // Each list holds only its own type, which shows that toObservable filters by class.
        assertEquals(Arrays.asList("a"), strings);
        assertEquals(Arrays.asList(1), numbers);
    }
}
