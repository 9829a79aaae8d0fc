// Stands in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshLayout:
// the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadmore();

    void finishLoadmore(int delayed);
}
