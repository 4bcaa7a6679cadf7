package invoice.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import invoice.fragment.InvoiceContainWaybillFragment;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.FormatUtils;

import noship.adapter.VPFragmentAdapter;

/**
 * 关联运单: the waybills of one invoice application (extra "invoice_id"), under a header with the
 * application number and date and its amounts, which the list page updates as it loads.
 */
public class InvoiceContainWaybillActivity extends BaseActivity {
    @Bind(R.id.tv_apply_no)
    TextView mTvApplyNo;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.tv_invoice_amount_tax)
    TextView mTvInvoiceAmountTax;
    @Bind(R.id.tv_tax_amount)
    TextView mTvTaxAmount;
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_invoice_contain_waybill, null);
    }

    @Override
    protected String onClearHistory() {
        return "关联运单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        mTvApplyNo.setText(getIntent().getStringExtra("apply_invoiceno"));
        mTvApplyDate.setText(FormatUtils.formatSecondTime(getIntent().getStringExtra("apply_date")));
        setAmounts(getIntent().getLongExtra("contain_tax_amount", 0), getIntent().getLongExtra("tax_amount", 0));

        String invoiceId = getIntent().getStringExtra("invoice_id");
        // Like the other waybill lists of this module there is one page, "全部"; -1 asks for the
        // waybills of every status.
        String[] titles = {"全部"};
        int[] statuses = {-1};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(InvoiceContainWaybillFragment.newInstance(statuses[i], invoiceId));
        }
        mVpPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        mTlTab.setupWithViewPager(mVpPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the texts are set after it.
        for (int i = 0; i < titles.length; i++) {
            mTlTab.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * Amounts in fen, shown in yuan.
     */
    public void setAmounts(long invoiceAmount, long taxableAmount) {
        mTvInvoiceAmountTax.setText("¥" + FormatUtils.fenToYuan(invoiceAmount));
        mTvTaxAmount.setText("¥" + FormatUtils.fenToYuan(taxableAmount));
    }
}
