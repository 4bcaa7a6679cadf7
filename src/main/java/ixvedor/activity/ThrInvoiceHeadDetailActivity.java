/*
 * Shows the stored details of one invoice head, chosen by the tax_head_id extra, and lets the user
 * open the editor for it. loadData switches to the loading state and asks the presenter for the
 * record. showDetail then switches to success and fills every row. When an edit returns RESULT_OK,
 * the record is loaded again.
 */
package ixvedor.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;

import ixvedor.presenter.InvoiceHeadDetailPresenter;
import ixvedor.bean.ThrInvoiceHeadDetailBean;

public class ThrInvoiceHeadDetailActivity extends LoadActivity {

    @Bind(R.id.kvv_show_organization_name)
    KeyValueView mKvvShowOrganizationName;
    @Bind(R.id.kvv_show_taxpayer_id_code)
    KeyValueView mKvvShowTaxpayerIdCode;
    @Bind(R.id.kvv_show_organization_address)
    KeyValueView mKvvShowOrganizationAddress;
    @Bind(R.id.kvv_show_phone)
    KeyValueView mKvvShowPhone;
    @Bind(R.id.kvv_show_reg_bank)
    KeyValueView mKvvShowRegBank;
    @Bind(R.id.kvv_show_bank_account)
    KeyValueView mKvvShowBankAccount;
    @Bind(R.id.kvv_show_person_name)
    KeyValueView mKvvShowPersonName;
    @Bind(R.id.kvv_show_person_id_card)
    KeyValueView mKvvShowPersonIdCard;
    @Bind(R.id.kvv_show_invoice_receive_address)
    KeyValueView mKvvShowInvoiceReceiveAddress;
    @Bind(R.id.kvv_show_invoice_receive_person)
    KeyValueView mKvvShowInvoiceReceivePerson;
    @Bind(R.id.kvv_show_invoice_receive_phone)
    KeyValueView mKvvShowInvoiceReceivePhone;
    @Bind(R.id.btn_edit)
    Button mBtnEdit;
    private int taxHeadId;
    private InvoiceHeadDetailPresenter presenter;

    @Override
    protected View createContentView2() {
        // A missing extra yields id 0, which is still passed to the presenter as is. The presenter
        // is created here because loadData uses it.
        taxHeadId = getIntent().getIntExtra("tax_head_id", 0);
        presenter = new InvoiceHeadDetailPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_invoice_head_detail, null);
    }

    @Override
    protected void loadData() {

        setState(LoadState.LOADING);
        presenter.loadInvoiceHeadDetail(taxHeadId);
    }

    @Override
    protected String onClearHistory() {
        return "抬头详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    public void showDetail(ThrInvoiceHeadDetailBean.DataBean data) {
        // Each row takes one bean field. The person rows show corporate_name and corporate_id,
        // while the receive rows show address and the recipient fields.
        setState(LoadState.SUCCESS);
        mKvvShowOrganizationName.setValueString(data.invoice_title);
        mKvvShowTaxpayerIdCode.setValueString(data.tax_number);
        mKvvShowOrganizationAddress.setValueString(data.tax_address);
        mKvvShowPhone.setValueString(data.tax_phone);
        mKvvShowRegBank.setValueString(data.taxpay_bankname);
        mKvvShowBankAccount.setValueString(data.taxbank_account);
        mKvvShowPersonName.setValueString(data.corporate_name);
        mKvvShowPersonIdCard.setValueString(data.corporate_id);
        mKvvShowInvoiceReceiveAddress.setValueString(data.address);
        mKvvShowInvoiceReceivePerson.setValueString(data.recipients_name);
        mKvvShowInvoiceReceivePhone.setValueString(data.recipients_phone);
    }

    /**
     * Puts the screen into the error state without touching the values already shown.
     */
    public void onSelectionChanged() {
        setState(LoadState.ERROR);
    }


    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        Intent intent = new Intent(ThrInvoiceHeadDetailActivity.this, ThrNewInvoiceHeadActivity.class);
        // Passing the same id makes the editor work on this head. Request code 200 is matched in
        // onActivityResult.
        intent.putExtra("tax_head_id", taxHeadId);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code or a cancelled edit leaves the current values as they are. A
        // match reloads through loadData, which shows the loading state again.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            loadData();
        }
    }

}
