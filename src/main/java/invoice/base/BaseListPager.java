/*
 * Shows a server list one page at a time inside a LoadingPager. The constructor builds an
 * XListView, makes this pager its pull listener and fills it with the adapter from getListAdapter.
 * Pull-to-refresh and retry reset the page counter to 1 and call loadData. Pull-up calls loadPage
 * with the next page number. showList takes a loaded page and sets the pager state. It also stops
 * the list's spinners and then replaces or appends the items. The presenter passed to the
 * constructor is handed to both load methods.
 */
package invoice.base;

import android.content.Context;

import java.util.List;

import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.LoadingPager;
import net.talsatix.consignor.view.XListView;

/**
 * 基本接口返回分页格式的列表界面
 */
public abstract class BaseListPager<T, P extends BasePresenter> extends LoadingPager implements XListView.XListViewListener {
    /**
     * Number of the last page requested. It starts at 1, refresh resets it to 1, and it is
     * incremented before each loadPage call.
     */
    private int page = 1;
    protected final XListView listView;
    protected ArrayPagingAdapter<T> adapter;
    private P presenter;

    public BaseListPager(Context context, P presenter) {
        super(context);
        this.presenter = presenter;
        listView = new XListView(getContext());
        listView.setXListViewListener(this);
        //禁用掉分割线
        listView.setDivider(null);

        // 由子类提供adapter
        adapter = getListAdapter();
        // getListAdapter runs inside this constructor, before any subclass field initializers have
        // run, so an override must not depend on subclass fields.
        listView.setAdapter(adapter);
        // 这里加载正确界面
        setContentView(listView);
    }



    /**
     * When reset is true the items are replaced, as for a first page; when false, the list is
     * appended as a further page. list must be non-null because its size is read. The page size is
     * taken as 20: a reply of 12 items turns pull-up loading off, while 20 or more leaves it on.
     */
    public void showList(List<T> list, boolean reset) {
        setState(3);
        listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        listView.stopLoadMore();
        listView.stopRefresh();
        if (reset) {
            if (list.size() == 0) {
                // An empty first page overrides the state 3 set above with state 0. The adapter is
                // still reset, so earlier rows are cleared.
                setState(0);
            }
            adapter.resetItems(list);
        } else {
            adapter.appendPage(list);
        }
        if (list.size() < 20) {
            //当返回的数据少于一页，隐藏上拉
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
    }

    //当重试的时候刷新
    @Override
    protected void onRetry() {
        // Sets state 2 before reloading from page 1.
        setState(2);
        refresh();
    }

    public abstract void loadData(P controller);

    public abstract void loadPage(P controller, int page);

    /**
     * Re-enables both pull gestures, since showList may have switched load-more off, then restarts
     * paging at 1.
     */
    private void refresh() {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        page = 1;
        loadData(presenter);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * The subclass receives the new number, e.g. 2 right after the first page has loaded.
     */
    @Override
    public void onLoadMore() {
        //先加后再传，这样page就是同步的
        loadPage(presenter, (++page));
    }

    /**
     * 交给子类去实现，这样就保留了扩展性
     */
    protected abstract ArrayPagingAdapter<T> getListAdapter();
}
