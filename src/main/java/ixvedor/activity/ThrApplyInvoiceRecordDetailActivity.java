/*
 * Shows one invoice application: its number, title, amounts, date and status, a four-step progress
 * list, and buttons that open the contained waybills, pay the tax or view the invoice pictures.
 * The invoice id comes from the intent, and loadData and onRestart ask the presenter for the
 * record, whose result arrives through the public show and handle methods. showInvoiceDetail maps
 * the numeric status to step states and sets the right button's label, and onViewClicked later
 * reads that label to choose a request. Tax payment goes either through RechargeActivity, whose
 * request code 100 result triggers the paid notice, or through a confirm dialog that calls the
 * presenter.
 */
package ixvedor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.MeasureListView;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.service.activity.PhotoShowActivity;

import ixvedor.adapter.ThrInvoiceRecordDetailProgressAdapter;
import ixvedor.bean.ThrInvoicePicBean;
import ixvedor.bean.ThrInvoiceRecordDetailBean;
import ixvedor.bean.ThrInvoiceRecordDetailProgressBean;
import ixvedor.bean.ThrTaxPayBean;
import ixvedor.presenter.InvoiceRecordDetailPresenter;

public class ThrApplyInvoiceRecordDetailActivity extends LoadActivity {
    @Bind(R.id.tv_invoice_num)
    TextView mTvInvoiceNum;
    @Bind(R.id.tv_invoice_status)
    TextView mTvInvoiceStatus;
    @Bind(R.id.tv_invoice_head)
    TextView mTvInvoiceHead;
    @Bind(R.id.tv_invoice_money)
    TextView mTvInvoiceMoney;
    @Bind(R.id.tv_invoice_tax)
    TextView mTvInvoiceTax;
    @Bind(R.id.tv_invoice_date)
    TextView mTvInvoiceDate;
    @Bind(R.id.lv_invoice_progress)
    MeasureListView mLvInvoiceProgress;
    @Bind(R.id.btn_left)
    Button mBtnLeft;
    @Bind(R.id.btn_right)
    Button mBtnRight;

    /**
     * Defaults to 0 when the intent has no "invoice_id" extra; it is reused for every presenter
     * request and passed on to the waybill screen.
     */
    private int invoiceId;

    private InvoiceRecordDetailPresenter presenter;
    private ThrInvoiceRecordDetailProgressAdapter progressAdapter;

    @Override
    protected View createContentView2() {
        // presenter and progressAdapter are created here because loadData uses both at once.
        invoiceId = getIntent().getIntExtra("invoice_id", 0);
        presenter = new InvoiceRecordDetailPresenter(this);
        progressAdapter = new ThrInvoiceRecordDetailProgressAdapter();
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_apply_invoice_record_detail, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        // The list gets its adapter and a starting progress of 1, 1, 2, 0 before the request, so
        // the steps are visible while the record loads.
        mLvInvoiceProgress.setMax(10f);
        mLvInvoiceProgress.setAdapter(progressAdapter);
        setProgress(1, 1, 2, 0);
        presenter.loadRecordDetail(invoiceId);
    }

    @Override
    protected void onRestart() {
        // The record is reloaded each time the screen returns to the front, so a status changed by
        // paying or recharging shows on return.
        super.onRestart();
        loadInvoiceDetail();
    }

    private void loadInvoiceDetail() {
        setState(LoadState.LOADING);
        presenter.loadRecordDetail(invoiceId);
    }

    /**
     * 提交申请, 支付税金, 平台风控审核, 完成开票
     */
    private void setProgress(int... states) {
        // Needs at least four values, one per step in the order submit application, pay tax,
        // platform risk review, invoicing complete. Fewer values throw
        // ArrayIndexOutOfBoundsException, and extra values are ignored. Each call builds a new
        // list that replaces the adapter's items.
        List<ThrInvoiceRecordDetailProgressBean> progressBeanList = new ArrayList<>();
        progressBeanList.add(new ThrInvoiceRecordDetailProgressBean("提交申请", states[0]));
        progressBeanList.add(new ThrInvoiceRecordDetailProgressBean("支付税金", states[1]));
        progressBeanList.add(new ThrInvoiceRecordDetailProgressBean("平台风控审核", states[2]));
        progressBeanList.add(new ThrInvoiceRecordDetailProgressBean("完成开票", states[3]));
        progressAdapter.resetItems(progressBeanList);
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // 左侧按钮查看包含的运单
                Intent intent = new Intent(this, ThrContainWaybillDetailActivity.class);
                intent.putExtra("invoice_id", invoiceId);
                startActivity(intent);
                break;
            case R.id.btn_right: {
                // The label that showInvoiceDetail gave the right button picks the request: "支付税金"
                // (pay tax) loads the tax payment and "查看发票" (view invoice) loads the pictures.
                // The loading dialog opens before this check.
                String text = mBtnRight.getText().toString();
                DialogUtils.showLoading(this);
                if ("支付税金".equals(text)) {
                    presenter.loadTaxPay(invoiceId);
                } else if ("查看发票".equals(text)) {
                    // 查看发票
                    presenter.loadInvoicePic(invoiceId);
                }
                break;
            }
        }
    }

    public void showInvoiceDetail(ThrInvoiceRecordDetailBean.DataBean data) {
        setState(LoadState.SUCCESS);
        // Both amounts go through FormatUtils.fenToYuan with a ￥ prefix, and create_time goes
        // through FormatUtils.formatSecondTime.
        mTvInvoiceNum.setText("申请单号" + data.apply_invoiceno);
        mTvInvoiceHead.setText(data.invoice_title);
        mTvInvoiceMoney.setText("￥" + FormatUtils.fenToYuan(data.waybill_amount));
        mTvInvoiceTax.setText("￥" + FormatUtils.fenToYuan(data.taxable_amount));
        mTvInvoiceDate.setText(FormatUtils.formatSecondTime(data.create_time));
        // The status colour is reset first because this method runs again after onRestart, and an
        // earlier status of 40 may have turned it red.
        mTvInvoiceStatus.setTextColor(getResources().getColor(net.talsatix.service.R.color.text_light_dark));
        String statusText = data.invoice_status_text;
        // Status 0 gives steps 1,0,0,0 and a pay-tax button. Status 5 gives 1,1,0,0 and status 10
        // gives 1,1,1,0, both with the right button hidden. Status 20 gives 1,1,1,1 and a
        // view-invoice button. Status 40 gives 1,1,2,0, red text and a hidden right button. Any
        // other status leaves steps and buttons unchanged but still sets the status text.
        switch (data.invoice_status) {
            case 0:
                setProgress(1, 0, 0, 0);
                mBtnRight.setText("支付税金");
                showPendingState();
                break;
            case 5:
                setProgress(1, 1, 0, 0);
                showCompletedState();
                break;
            case 10:
                setProgress(1, 1, 1, 0);
                showCompletedState();
                break;
            case 20:
                setProgress(1, 1, 1, 1);
                // 查看发票
                mBtnRight.setText("查看发票");
                showPendingState();
                break;
            case 40:
                mTvInvoiceStatus.setTextColor(getResources().getColor(R.color.red));
                setProgress(1, 1, 2, 0);
                showCompletedState();
                break;
        }
        mTvInvoiceStatus.setText(statusText);
    }

    /**
     * Hides the right button and restyles the left one with its own background and white text,
     * leaving the waybill button as the only action.
     */
    private void showCompletedState() {
        mBtnRight.setVisibility(View.GONE);
        mBtnLeft.setBackgroundResource(R.drawable.selector_btn_next_time);
        mBtnLeft.setTextColor(Color.WHITE);
    }

    /**
     * Shows the right button and switches the left one to the other background with primary-colour
     * text.
     */
    private void showPendingState() {
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.selector_btn_cancel_invite);
        mBtnLeft.setTextColor(getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
    }

    public void handleTaxPay(final ThrTaxPayBean.DataBean payBean) {
        // Branches on pay_amount: above 0 the recharge dialog opens, so a pay_amount of 0 goes
        // straight to the confirm dialog.
        if (payBean.pay_amount > 0) {
            showRechargeDialog(payBean);
        } else {
            showPayConfirmDialog(payBean);
        }
    }

    private void showRechargeDialog(final ThrTaxPayBean.DataBean payBean) {
        String message = payBean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(ThrApplyInvoiceRecordDetailActivity.this, RechargeActivity.class);
                // Passes the total and payable amounts, the invoice id as an order number string,
                // trade type 7 and flag true. Request code 100 is the value onActivityResult
                // checks for.
                intent.putExtra("money", payBean.total_amount);
                intent.putExtra("pay_money", payBean.pay_amount);
                intent.putExtra("order_no", String.valueOf(payBean.invoice_id));
                intent.putExtra("trade_type", 7);
                intent.putExtra("flag", true);
                startActivityForResult(intent, 100);
            }
        });
    }

    private void showPayConfirmDialog(final ThrTaxPayBean.DataBean payBean) {
        String message = payBean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                DialogUtils.showLoading(ThrApplyInvoiceRecordDetailActivity.this);
                // Confirming opens the loading dialog and sends presenter.cancelInvoice with the
                // bean's invoice id.
                presenter.cancelInvoice(payBean.invoice_id);
            }
        });
    }

    public void onSelectionChanged() {
        // Shows the tax-paid notice; its only button, "知道了", finishes this screen.
        new SelectDialog(this, "提示", "税金支付成功，我们将尽快审核您的申请信息，进行开票", "知道了", null, new SelectDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the request 100 recharge shows the notice; other results
        // fall through to the base handling alone.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onSelectionChanged();
        }
    }

    @Override
    protected String onClearHistory() {
        return "详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    public void showInvoicePics(List<ThrInvoicePicBean.DataBean> datas) {
        // An empty list shows a toast saying the invoice pictures are not uploaded, and nothing
        // opens.
        if (datas.size() == 0) {
            showToast("发票图片未上传");
            return;
        }
        ArrayList<String> imgPathS = new ArrayList<>();
        // Media paths keep the list order and go to PhotoShowActivity under "imageList".
        for (ThrInvoicePicBean.DataBean data : datas) {
            imgPathS.add(data.media_path);
        }
        Intent intent = new Intent(this, PhotoShowActivity.class);
        intent.putStringArrayListExtra("imageList", imgPathS);
        startActivity(intent);
    }
}
