/*
 * Lists the user's bank cards in a pull-to-refresh list and lets a card be unbound. initViews
 * starts loading page 1 and shows the spinner; the presenter then calls onCardListLoaded, or
 * onSelectionChanged to just stop the spinner. Unbinding runs from showCardMenu through a bottom
 * menu and a confirm dialog to deleteBankCard, and onUnbindSuccess closes the screen.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.BankCardListAdapter;
import net.talsatix.consignor.base.CallActivity;
import net.talsatix.consignor.bean.BankCardListBean;
import net.talsatix.consignor.presenter.BankCardPresenter2;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.BottomMenuDialog;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 银行卡管理
 */
public class BankCardActivity extends CallActivity {

    @Bind(R.id.xlv_cardlist)
    ListView mXlvCardlist;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    private BankCardListAdapter adapter;

    /**
     * Reset to 1 before every load in this class, so only the first page is ever requested here.
     */
    private int pageNum;

    private String servicePhone = "0000-00000000";

    private BankCardPresenter2 listPresenter;

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_bank_card, null);
        ButterKnife.bind(contentView);
        return contentView;
    }

    @Override
    protected void initViews() {
        adapter = new BankCardListAdapter();
        mXlvCardlist.setAdapter(adapter);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 and replaces the list in onCardListLoaded, rather than
                // appending to it.
                pageNum = 1;
                listPresenter.loadBankCards(pageNum);
            }
        });

        pageNum = 1;
        listPresenter = new BankCardPresenter2(this);
        listPresenter.loadBankCards(pageNum);
        // The spinner is turned on by hand for the first load because that load is not started by
        // a pull.
        mSrlRefresh.setRefreshing(true);
    }

    public void onCardListLoaded(List<BankCardListBean.DataBean> list) {
        adapter.resetItems(list);
        // Resizes the list to fit every row, which is needed when the ListView sits inside another
        // scrolling parent.
        adjustListViewHeight();
        mSrlRefresh.setRefreshing(false);
    }

    public void onSelectionChanged() {
        mSrlRefresh.setRefreshing(false);
    }

    /**
     * 按所有子项的测量高度与分隔线高度设置 ListView 高度
     */
    private void adjustListViewHeight() {
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, mXlvCardlist);
            itemView.measure(0, 0);
            totalHeight += itemView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = mXlvCardlist.getLayoutParams();
        layoutParams.height = totalHeight + mXlvCardlist.getDividerHeight() * (adapter.getCount() - 1);
        mXlvCardlist.setLayoutParams(layoutParams);
    }

    /**
     * cardNo is captured by the menu listener and then by the confirm listener, so the card chosen
     * at menu time is the one deleted.
     */
    public void showCardMenu(final String cardNo) {
        new BottomMenuDialog(this, new BottomMenuDialog.MenuClickListener() {
            @Override
            public void onMenuClick() {
                confirmUnbind(cardNo);
            }
        }).show();
    }

    private void confirmUnbind(final String cardNo) {
        new SelectDialog(this, "提示", "确定解绑该银行卡吗?", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // The loading dialog is shown before the delete request is sent.
                DialogUtils.showLoading(BankCardActivity.this);
                listPresenter.deleteBankCard(cardNo);
            }
        });
    }

    public void onUnbindSuccess() {
        showToast("操作成功");
        // Closes the list on success instead of reloading it.
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "银行卡管理";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
