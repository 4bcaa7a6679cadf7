// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry serves:
// called when the list is pulled down to refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
