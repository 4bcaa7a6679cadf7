// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry serves:
// the view shown while the list refreshes.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    View getHeaderView();
}
