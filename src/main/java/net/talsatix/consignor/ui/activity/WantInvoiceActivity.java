/*
 * Lets the user pick between two waybill kinds, checks a publish permission through
 * WantInvoicePresenter, and then asks the presenter to switch. A button click calls publishTen or
 * onSelectionChanged, which either shows a toast or calls the presenter. When onCreateTenSuccess
 * or onCreateThreeSuccess is called, it records invoiceType, shows the certification dialog and
 * posts an event bus message. Both dialog buttons finish this activity before starting the next
 * screen.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import invoice.activity.ThreeWaybillCompleteInfoActivity;
import invoice.activity.ThreeWaybillPublishGoodsActivity;
import invoice.presenter.WantInvoicePresenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;

import noship.activity.NoShipPublishGoodsActivity;

import org.greenrobot.eventbus.EventBus;

public class WantInvoiceActivity extends BaseActivity implements WantInvoicePresenter.WantInvoiceView {
    private WantInvoicePresenter invoiceManager;
    /**
     * In navigateToPublish, 1 opens the no-ship publish screen and 2 the three-waybill one; the
     * two success callbacks set it before the dialog shows, and it starts at 1.
     */
    private int invoiceType = 1;

    @Override protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_want_invoice, null);
    }

    @Override protected void initViews() {
        invoiceManager = new WantInvoicePresenter(this);
    }

    @OnClick({R.id.btnTen, R.id.btnThree})
    public void onViewClicked(View view) {
        // Any loading dialog still on screen is dismissed before the click is handled.
        DialogUtils.dismissLoading();
        switch (view.getId()) {
            case R.id.btnTen:
                publishTen();
                break;
            case R.id.btnThree:
                onSelectionChanged();
                break;
        }
    }

    public void onSelectionChanged() {
        // Both buttons need the same permission; without it the presenter is not asked to switch.
        if (!invoiceManager.hasAuth2200()) {
            showToast("暂无发布运单权限");
        } else {
            invoiceManager.switchToThreeList();
        }
    }

    public void publishTen() {
        if (!invoiceManager.hasAuth2200()) {
            showToast("暂无发布运单权限");
        } else {
            invoiceManager.switchToTenList();
        }
    }

    public void showAuthDialog() {
        new SelectDialog(this, "开票认证提醒", "您还未进行开票身份认证，系统无法为您开票", "立即认证", "暂不认证",
            new SelectDialog.OnCancelClickListener() {
                // The cancel button goes to the complete-info screen, finishing this one first so
                // Back does not return here.
                @Override public void onCancelClick() {
                    finish();
                    Intent intent = new Intent(WantInvoiceActivity.this, ThreeWaybillCompleteInfoActivity.class);
                    startActivity(intent);
                }
            }, new SelectDialog.OnConfirmClickListener() {
            @Override public void onConfirmClick() {
                navigateToPublish();
            }
        });
    }

    private void navigateToPublish() {
        finish();
        // Any value other than 1 opens the three-waybill publish screen.
        if (invoiceType == 1) {
            startActivity(new Intent(WantInvoiceActivity.this, NoShipPublishGoodsActivity.class));
        } else {
            startActivity(new Intent(WantInvoiceActivity.this, ThreeWaybillPublishGoodsActivity.class));
        }
    }

    @Override public void onCreateTenSuccess() {
        invoiceType = 1;
        showAuthDialog();
        postInvoiceEvent();
    }

    @Override public void onCreateThreeSuccess() {
        invoiceType = 2;
        showAuthDialog();
        postInvoiceEvent();
    }

    private void postInvoiceEvent(){
        EventBusMsgEntity message = new EventBusMsgEntity();
        // Message type 227 goes to the default EventBus, so subscribers elsewhere can react to the
        // success.
        message.setMsgType(227);
        EventBus.getDefault().post(message);
    }

    //==============================覆写抽象方法================================================

    @Override protected String onClearHistory() {
        return "开票权限开通";
    }

    @Override public boolean isShowBack() {
        return true;
    }
}
