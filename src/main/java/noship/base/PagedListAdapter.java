package noship.base;

import android.widget.AbsListView;

import java.util.List;

/**
 * 分页显示的Adapter
 */
public abstract class PagedListAdapter<T> extends BinderListAdapter<T> {

    private int pageSize = 20;

    public PagedListAdapter(AbsListView listView) {
        this.listView = listView;
    }

    private AbsListView listView;

    /**
     * The page after the loaded items, e.g. 45 items of 20 a page give page 3.
     */
    public int lastItemId() {
        return items.size() / pageSize + 1;
    }

    /**
     * The page of the first visible row, at least 1.
     */
    public int firstItemId() {
        int page = firstVisiblePosition() / pageSize + 1;
        return page > 0 ? page : 1;
    }

    /**
     * Removes every item from the start of the first visible row's page onward, then appends
     * cities. Example: pageSize 20 and first visible 45 give page 3, so removal starts at index
     * 40. Null or empty input changes nothing.
     */
    public void replacePage(List<? extends T> cities) {
        int page = firstVisiblePosition() / pageSize + 1;
        if (cities != null && cities.size() != 0) {
            int startIndex = (page - 1) * pageSize;
            for (int i = items.size() - 1; i >= startIndex; i--) {
                if (i >= 0)
                    items.remove(i);
            }
            appendItems(cities);
        }
    }

    public int firstVisiblePosition() {
        return listView.getFirstVisiblePosition();
    }
}
