// Working replacement for the com.cjj MaterialRefreshListener (not served): callbacks of MaterialRefreshLayout.
package com.cjj;

/**
 * Told when the user pulls the list down (refresh) or up (load more). Load-more does nothing unless
 * overridden.
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
