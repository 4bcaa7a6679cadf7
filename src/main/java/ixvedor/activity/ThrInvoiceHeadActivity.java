/*
 * Lists invoice heads in a pager and, when opened with the choose extra, lets the user confirm one
 * and hand its fields back to the caller. setListData shows each loaded page and decides whether
 * the single bottom button confirms a choice or opens the form for a new head. An empty final page
 * switches the button to add mode even outside choose mode. onRestart reloads the pager, so a head
 * added in that form appears on return.
 */
package ixvedor.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;

import ixvedor.presenter.InvoiceHeadPresenter;
import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.pager.ThrInvoiceHeadPager;

public class ThrInvoiceHeadActivity extends BaseActivity {

    private boolean addMode;
    private ThrInvoiceHeadPager pager;
    private boolean chooseMode;
    private InvoiceHeadPresenter presenter;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;


    @Override
    protected View createContentView() {
        // A missing extra gives false, so the screen only browses; initViews and setListData both
        // read this flag.
        chooseMode = this.getIntent().getBooleanExtra("choose", false);
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_invoice_head, null);
    }

    @Override
    protected void initViews() {


        presenter = new InvoiceHeadPresenter(this);
        mBtnCommit.setVisibility(chooseMode ? View.VISIBLE : View.GONE);

        View empty = LayoutInflater.from(this).inflate(R.layout.layout_thr_invoice_head_empty, null);

        pager = new ThrInvoiceHeadPager(this, presenter, chooseMode);
        pager.setEmptyPage(empty);
        mFlContainer.removeAllViews();
        mFlContainer.addView(pager);

        pager.onRefresh();


    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        // Only setListData sets addMode, so before the first result arrives a click takes the
        // confirm branch.
        if (addMode) {
            Intent intent = new Intent(ThrInvoiceHeadActivity.this, ThrNewInvoiceHeadActivity.class);
            startActivityForResult(intent, 100);

        } else {
            // The checked head's id, title, address and recipient name and phone go back under
            // fixed extra keys, which the caller must read by those names.
            ThrInvoiceHeadBean.DataBean checked = pager.getChecked();
            Intent intent = new Intent();
            intent.putExtra("taxowner_id", checked.taxowner_id);
            intent.putExtra("invoice_title", checked.invoice_title);
            intent.putExtra("address", checked.address);
            intent.putExtra("person", checked.recipients_name);
            intent.putExtra("phone", checked.recipients_phone);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        pager.onRefresh();
    }

    public void setListData(List<ThrInvoiceHeadBean.DataBean> data, boolean reachBottom) {
        pager.showList(data,reachBottom);
        addMode = false;
        mBtnCommit.setVisibility(chooseMode ? View.VISIBLE : View.GONE);
        mBtnCommit.setText("确定");
        // Example: a final page with zero rows sets add mode and shows the button even when
        // chooseMode is false. Any other result restores the confirm label and the choose-mode
        // visibility set just above.
        if (reachBottom && data.size() == 0) {
            addMode = true;
            mBtnCommit.setVisibility(View.VISIBLE);
            mBtnCommit.setText("添加抬头");
        }
    }

    public void onSelectionChanged() {
        pager.setState(1);
    }


    @Override
    protected String onClearHistory() {
        return "发票抬头";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
