package net.bravevel.app.interf;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Loads more when a list is scrolled to its last item: onLoadMore once, until setLoadingMore(false); onFinish
 * hands over what was loaded.
 */
public abstract class OnRecyclerViewScrollListener<T> extends RecyclerView.OnScrollListener {

    private boolean loadingMore;

    public abstract void onStart();

    public abstract void onLoadMore();

    public abstract void onFinish(List<T> contents);

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy <= 0 || loadingMore || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loadingMore = true;
            onStart();
            onLoadMore();
        }
    }
}
