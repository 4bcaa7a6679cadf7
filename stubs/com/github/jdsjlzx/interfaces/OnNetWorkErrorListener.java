// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry serves:
// asked to reload after a failed page.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
