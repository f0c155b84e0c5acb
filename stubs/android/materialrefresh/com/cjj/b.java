// Stand-in for the MaterialRefreshLayout library (com.cjj), which no registry here serves:
// the listener that MaterialRefreshLayout calls, under the name its callers use.
package com.cjj;

public interface b {

    /** The user pulled the list down past the trigger: reload from the start. */
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** A refresh or a load-more was ended with e() or f(). */
    void onfinish();

    /** The user pushed the list up past its end: load the next page. */
    void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);
}
