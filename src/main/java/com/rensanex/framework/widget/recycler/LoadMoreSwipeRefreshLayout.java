package com.rensanex.framework.widget.recycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh vertical list. Pulling or reload() calls onRefresh and keeps isRefreshing()
 * true until onRefreshComplete(); showing the last row calls onLoadMore once while load-more is
 * allowed and no refresh or load runs, until onLoadComplete().
 */
public class LoadMoreSwipeRefreshLayout extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private OnSwipeListener onSwipeListener;
    private boolean canLoadMore;
    private boolean loading;

    public LoadMoreSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            if (onSwipeListener != null) {
                onSwipeListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (last >= 0 && last == view.getAdapter().getItemCount() - 1
                        && canLoadMore && !loading && !isRefreshing() && onSwipeListener != null) {
                    loading = true;
                    onSwipeListener.onLoadMore();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Starts a refresh from code, as a pull would, even while pulling is disabled or the list hidden. */
    public void reload() {
        setRefreshing(true);
        if (onSwipeListener != null) {
            onSwipeListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }

    public void onLoadComplete() {
        loading = false;
    }

    /**
     * For a list of this class's Adapter: a refresh replaces the rows, a load appends them, and
     * load-more stays allowed while fewer rows than setCounts() are held.
     */
    @SuppressWarnings("unchecked")
    public void onGetDataComplete(boolean success, List<?> data) {
        if (success) {
            Adapter adapter = (Adapter) recyclerView.getAdapter();
            if (isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
            canLoadMore = adapter.dataSource.size() < adapter.counts;
        }
        onRefreshComplete();
        onLoadComplete();
    }

    public interface OnSwipeListener {
        void onRefresh();

        void onLoadMore();
    }

    /** List adapter for onGetDataComplete paging; it holds its own copy of the rows. */
    public static abstract class Adapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        private final Context context;
        private final LayoutInflater inflater;
        private final List<T> dataSource = new ArrayList<>();
        private int counts;

        public Adapter(Context context, List<T> source) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            if (source != null) {
                dataSource.addAll(source);
            }
        }

        protected Context getContext() {
            return context;
        }

        protected LayoutInflater getInflater() {
            return inflater;
        }

        public List<T> getDataSource() {
            return dataSource;
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        /** Replaces the rows; null is ignored. */
        public void updateSource(List<T> source) {
            if (source == null) {
                return;
            }
            dataSource.clear();
            dataSource.addAll(source);
            notifyDataSetChanged();
        }

        /** Appends rows; null is ignored. */
        public void addData(List<T> source) {
            if (source == null) {
                return;
            }
            dataSource.addAll(source);
            notifyDataSetChanged();
        }

        public void clear() {
            dataSource.clear();
            notifyDataSetChanged();
        }

        /** The total number of rows the source can deliver. */
        public void setCounts(int counts) {
            this.counts = counts;
        }
    }
}
