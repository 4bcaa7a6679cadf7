/*
 * Renders one waybill in an invoice's waybill list and turns its state into a row of action
 * buttons. bind stores the bean first, then calls applyStatus. applyStatus maps waybill_status to
 * actionState and either shows the invoice number (non-editable waybill) or builds a label list
 * that showButtons lays out over the four buttons. A tap dispatches on the tapped button's label
 * in handleMenuClick. handleMenuClick relies on waybill, waybillNo and actionState from the last
 * bind to remove, edit, upload documents or open cost details, so bind must run before any tap.
 */
package invoice.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.activity.CostDetailActivity;
import invoice.activity.ThreeMoneyDataUploadActivity;
import invoice.activity.ThreeNoMoneyDataUploadActivity;
import invoice.activity.ThreeWaybillPublishGoodsActivity;
import invoice.bean.InvoiceContainWaybillListBean.DataBean;
import invoice.fragment.InvoiceContainWaybillFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.ItemBinder;

import org.greenrobot.eventbus.EventBus;

public class InvoiceContainWaybillHolder extends ItemBinder<DataBean> {

    @Bind(R.id.tv_start_port)
    TextView mTvStartPort;
    @Bind(R.id.tv_end_port)
    TextView mTvEndPort;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.btn_1)
    TextView mBtn1;
    @Bind(R.id.btn_2)
    TextView mBtn2;
    @Bind(R.id.btn_3)
    TextView mBtn3;
    @Bind(R.id.btn_4)
    TextView mBtn4;
    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_load_date)
    TextView mTvLoadDate;
    @Bind(R.id.tv_load_info)
    TextView mTvLoadInfo;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_invoice_num)
    TextView mTvInvoiceNum;
    @Bind(R.id.llInvoiceNumContainer)
    LinearLayout mLlInvoiceNumContainer;
    @Bind(R.id.bubble)
    BubbleNum mBubble;
    @Bind(R.id.llBtnContainer)
    LinearLayout mLlBtnContainer;

    /**
     * The waybill number, read again by the remove callback and by every screen launch.
     */
    private String              waybillNo;
    /**
     * Its isCfgFlag10Required result chooses both the four-entry menu and the paid upload screen.
     */
    private BaseController      checker           = new BaseController();
    private DataBean            waybill;

    /**
     * Status 0 gives 1, 60 gives 2, 100 gives 3 and 200 gives 4. Any other status leaves the
     * previous value unchanged. Only the value 1 is checked, and it blocks uploads and cost
     * details.
     */
    private int actionState;

    /**
     * May be null, in which case confirming removal does nothing.
     */
    InvoiceContainWaybillFragment.OnItemRemoveWaybillClickListener removeListener;

    public InvoiceContainWaybillHolder(InvoiceContainWaybillFragment.OnItemRemoveWaybillClickListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves adding it to the list container.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_three_noship_my_waybill, parent, false);
    }


    @Override
    public void bind(DataBean data) {

        // Must be assigned before applyStatus, which reads the status text, waybill_editable and
        // apply_invoiceno from this field.
        waybill = data;

        // Resets the bubble to zero on every bind so no count carries over from an earlier row.
        mBubble.setJustBubble(true);
        mBubble.setNum(0);

        applyStatus(data.waybill_status);

        waybillNo = data.waybill_no;

        mTvStartPort.setText(data.load_place_id_desc);
        mTvEndPort.setText(data.unload_place_id_desc);

        mTvWaybillNum.setText(waybillNo);

        mTvLoadDate.setText(FormatUtils.formatDay(data.load_time));


        // goods_num is divided by 1000 to three places, rounding half up. For example, 12345
        // becomes 12.345, and 1500 prints as 1.5 because doubleValue drops trailing zeros.
        BigDecimal decimal = BigDecimal.valueOf(data.goods_num).divide(BigDecimal.valueOf(1000), 3,
                RoundingMode.HALF_UP);
        mTvLoadInfo
                .setText(decimal.doubleValue() + data.goods_unit_desc + "/" + data.goods_name);

        mTvCarrier.setText(data.carrier_name + "/" + data.trans_vehicle_name);

        mTvMoney.setText("¥" + FormatUtils.fenToYuan(data.labour_amount));
    }


    @OnClick({
        R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4
    })
    public void onViewClicked(View view) {

        // Dispatching on the label means the action follows whichever entry showButtons placed in
        // the tapped slot, not the slot's id.
        if (view instanceof TextView) {
            handleMenuClick(((TextView) view).getText().toString());
        }
    }

    private void applyStatus(int waybillStatus) {

        switch (waybillStatus) {
            case 0:
                actionState = 1;

                break;
            case 100:

                actionState = 3;

                break;
            case 60:

                actionState = 2;

                break;

            case 200:

                actionState = 4;

                break;
        }

        // Both containers are reset before choosing, so a reused row never shows buttons and an
        // invoice number together.
        mTvStatus.setText(waybill.waybill_status_text_app);

        mLlBtnContainer.setVisibility(View.VISIBLE);
        mLlInvoiceNumContainer.setVisibility(View.GONE);
        // A waybill_editable of 0 hides the buttons entirely. Otherwise the config flag chooses
        // between the four-entry and three-entry menus.
        if (waybill.waybill_editable == 0) {
            showInvoiceNum();
        } else if (checker.isCfgFlag10Required()) {
            buildFullMenu();
        } else {
            buildDefaultMenu();
        }
    }

    private void buildDefaultMenu() {
        List<String> menus = new ArrayList<>();
        menus.add("上传资料");
        menus.add("编辑");
        menus.add("移除运单");

        showButtons(menus);
    }

    /**
     * Same as the default menu plus cost details, placed second so it lands in the mBtn3 slot.
     */
    private void buildFullMenu() {
        List<String> menus = new ArrayList<>();
        menus.add("上传资料");
        menus.add("费用明细");
        menus.add("编辑");
        menus.add("移除运单");

        showButtons(menus);
    }

    private void showInvoiceNum() {
        mLlBtnContainer.setVisibility(View.GONE);

        // A blank invoice number leaves both containers hidden, so the row shows no actions at
        // all.
        if (!FormatUtils.isBlank(waybill.apply_invoiceno)) {
            mTvInvoiceNum.setText(waybill.apply_invoiceno);
            mLlInvoiceNumContainer.setVisibility(View.VISIBLE);
        }
    }

    // Buttons are filled from mBtn4 down to mBtn1 in menu order.
    private void showButtons(List<String> menu) {

        mLlBtnContainer.setVisibility(View.VISIBLE);
        mLlInvoiceNumContainer.setVisibility(View.GONE);

        // With more than four entries, a "more" label is inserted at index 3 so it takes the mBtn1
        // slot. Entries from index 4 onward are then gathered into menuNew. Neither menu built
        // here is long enough to reach this branch.
        if (menu.size() > 4) {
            menu.add(3, "更多");
        }

        List<String> menuNew = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            String m = menu.get(i);

            if (i == 0) {
                mBtn4.setText(m);
                mBtn4.setVisibility(View.VISIBLE);

                // This is a substring test against one fixed string, so any label found inside it
                // gets the blue style. None of the labels built here match, so they all get the
                // white style. Only mBtn4 and mBtn3 are restyled.
                if ("指定承运人，付款申请，前往开票".contains(m)) {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn4.setTextColor(context.getResources()
                            .getColor(R.color.selector_btn_blue_text_enable));
                } else {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn4.setTextColor(context.getResources()
                            .getColor(R.color.selector_btn_dark_text_enable));
                }

            }
            if (i == 1) {
                mBtn3.setText(m);
                mBtn3.setVisibility(View.VISIBLE);

                if ("指定承运人，付款申请，前往开票".contains(m)) {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn3.setTextColor(context.getResources()
                            .getColor(R.color.selector_btn_blue_text_enable));
                } else {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn3.setTextColor(context.getResources()
                            .getColor(R.color.selector_btn_dark_text_enable));
                }
            }
            // mBtn2 and mBtn1 get text only, keeping whatever background and colour they already
            // have.
            if (i == 2) {
                mBtn2.setText(m);
                mBtn2.setVisibility(View.VISIBLE);
            }
            if (i == 3) {
                mBtn1.setText(m);
                mBtn1.setVisibility(View.VISIBLE);
            }

            if (i > 3) {
                menuNew.add(m);
            }
        }

        // The final pass sets every slot from the list size, hiding unused buttons with INVISIBLE
        // so they keep their space. Their old text is not cleared, only hidden. For the
        // three-entry default menu, mBtn4, mBtn3 and mBtn2 are shown and mBtn1 is invisible.
        mBtn1.setVisibility(menu.size() < 4 ? View.INVISIBLE : View.VISIBLE);
        mBtn2.setVisibility(menu.size() < 3 ? View.INVISIBLE : View.VISIBLE);
        mBtn3.setVisibility(menu.size() < 2 ? View.INVISIBLE : View.VISIBLE);
        mBtn4.setVisibility(menu.size() < 1 ? View.INVISIBLE : View.VISIBLE);
    }

    private void handleMenuClick(String menu) {

        int i = position / 20;
        switch (menu) {
            // Removal happens only after the dialog is confirmed, and the listener receives the
            // stored waybill number.
            case "移除运单":
                new SelectDialog(context, "提示", "确定移除运单？\n\n（注：审核失败的运单被移除后若需重新开票需要重新编辑运单或者上传资料）",
                        new SelectDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                if (removeListener != null) {
                                    removeListener.onItemRemoveClick(waybillNo);
                                }
                            }
                        });
                break;
            case "编辑":
                // A second guard: the menu is not shown for non-editable waybills, but the check
                // runs again here before launching the editor.
                if (waybill.waybill_editable == 0) {
                    ToastUtils.showShort("该运单不可编辑");
                    return;
                }
                // Clears every sticky event on the default bus so the edit screen starts without
                // events left from earlier screens.
                EventBus.getDefault().removeAllStickyEvents();
                Intent intent = new Intent(context, ThreeWaybillPublishGoodsActivity.class);
                intent.putExtra("waybill_no", waybillNo);
                context.startActivity(intent);
                break;
            case "上传资料":
                // actionState 1 (status 0) stops both upload and cost details, showing a toast
                // instead.
                if (actionState == 1) {
                    ToastUtils.showShort("请先指定承运人");
                    return;
                }
                Intent intent2 = new Intent(context, ThreeNoMoneyDataUploadActivity.class);
                // The config flag switches to the paid upload screen. Both screens get the same
                // three extras.
                if (checker.isCfgFlag10Required()) {
                    intent2 = new Intent(context, ThreeMoneyDataUploadActivity.class);
                }
                intent2.putExtra("waybill_no", waybillNo);
                intent2.putExtra("carrier", waybill.carrier_name);
                intent2.putExtra("carrierShip", waybill.trans_vehicle_name);

                context.startActivity(intent2);
                break;
            case "费用明细":
                if (actionState == 1) {
                    ToastUtils.showShort("请先指定承运人");
                    return;
                }
                Intent intent3 = new Intent(context, CostDetailActivity.class);
                intent3.putExtra("waybill_no", waybillNo);
                context.startActivity(intent3);
                break;

            default:
                // Any label without a case, such as the inserted "more" entry, only logs an error.
                Logger.error("运单按钮异常");
                break;
        }
    }
}
