/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven): describes the layout of a
 * list's load-more footer.
 */
package com.chad.library.adapter.base.loadmore;

/**
 * This stub holds only the layout ids, without the library's load status or footer view switching.
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
