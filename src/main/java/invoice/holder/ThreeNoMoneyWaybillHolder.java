/*
 * Binds one waybill record to a list row: route, date, cargo line, amount, status text and up to
 * four action buttons whose labels depend on the waybill status and flags. bindData stores the
 * record before applyWaybillStatus reads it to choose the assign menu, the edit menu, a single
 * invoicing button or no buttons at all. setMenuButtons then puts list entry 0 on mBtn4, entry 1
 * on mBtn3 and so on. Button taps and popup item taps both end in handleMenuAction, which switches
 * on the label text itself, so menu labels and case strings must match exactly. A tap elsewhere on
 * the row opens a detail screen instead.
 */
package invoice.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.activity.InvoiceDetailActivity;
import invoice.activity.InvoiceManagerActivity;
import invoice.activity.SearchCarrierActivity;
import invoice.activity.ThreeNoMoneyDataUploadActivity;
import invoice.activity.ThreeWaybillPublishGoodsActivity;
import invoice.activity.WaybillInfoMoneyActivity;
import invoice.activity.WaybillInfoNoMoneyActivity;
import invoice.bean.ThreeWaybillBean;
import invoice.fragment.ThreeMyWaybillFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.CommRVHolder;
import noship.view.ListPopupMenu;

import org.greenrobot.eventbus.EventBus;

public class ThreeNoMoneyWaybillHolder extends CommRVHolder<ThreeWaybillBean.DataBean>
        implements View.OnClickListener, ListPopupMenu.OnMenuItemClickListener {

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
     * Record from the latest bindData call. The click handlers read its flags, so it holds a value
     * only after a bind.
     */
    private ThreeWaybillBean.DataBean waybill;
    private String waybillNo;
    /**
     * 1 means waiting for a carrier, 2 is status 60 or 200, 3 is status 100 and 0 is any other
     * status. It is set in applyWaybillStatus and checked again by the menu, bubble and upload
     * logic.
     */
    private int stateType;
    /**
     * A new popup is created on each bind and filled with the labels that go past the fourth slot.
     * showPopupMenu does nothing while it is null.
     */
    private ListPopupMenu popupMenu;
    /**
     * Adapter position from bindData, used only to work out the page number sent to the fragment.
     */
    private int position;

    private ThreeMyWaybillFragment fragment;
    /**
     * Carrier and vehicle names are kept from the last bind so the upload screen can receive them
     * as extras.
     */
    private String carrierName;
    private String vehicleName;

    /**
     * Makes the whole row call onClick. mBubble is used right after super returns, so the bound
     * view fields must already be set by then.
     */
    public ThreeNoMoneyWaybillHolder(View itemView, ThreeMyWaybillFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
        mBubble.setJustBubble(true);
    }

    @Override
    public void bindData(ThreeWaybillBean.DataBean bean, int position) {
        // The record is stored before applyWaybillStatus runs because that method reads waybill
        // fields such as the status text, the editable flag and the invoice number.
        this.position = position;
        waybill = bean;

        applyWaybillStatus(bean.waybill_status);
        waybillNo = bean.waybill_no;

        mTvStartPort.setText(bean.load_place_id_desc);
        mTvEndPort.setText(bean.unload_place_id_desc);
        mTvWaybillNum.setText(waybillNo);
        mTvLoadDate.setText(FormatUtils.formatDay(bean.load_time));
        //吨,保留三位小数
        BigDecimal bigDecimal = BigDecimal.valueOf(bean.goods_num).divide(BigDecimal.valueOf(1000), 3, 4);
        // goods_num is divided by 1000 to three decimals with rounding mode 4, which is half up.
        // For example, 12345 gives 12.345 and 1500 gives 1.5 after doubleValue, followed by the
        // unit text, a slash and the goods name.
        mTvLoadInfo.setText(bigDecimal.doubleValue() + bean.goods_unit_desc + "/" + bean.goods_name);
        mTvCarrier.setText(bean.carrier_name + "/" + bean.trans_vehicle_name);
        // labour_amount goes through FormatUtils.fenToYuan before the ¥ sign is put in front.
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(bean.labour_amount));

        carrierName = bean.carrier_name;
        vehicleName = bean.trans_vehicle_name;
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void onViewClicked(View view) {
        if (view instanceof TextView) {
            TextView button = (TextView) view;
            String buttonText = button.getText().toString();
            handleMenuAction(buttonText);
        }
    }

    @Override
    public void onClick(View v) {
        fragment.setClickPageNum(-1);
        ThreeWaybillBean.DataBean bean = waybill;
        Intent intent;
        if (new BaseController().isCfgFlag10Required()) {
            intent = new Intent(context, WaybillInfoMoneyActivity.class);
        } else {
            intent = new Intent(context, WaybillInfoNoMoneyActivity.class);
        }
        intent.putExtra("waybill_no", bean.waybill_no);
        intent.putExtra("ship_id", String.valueOf(bean.trans_vehicle_id));
        context.startActivity(intent);
    }

    private void showPopupMenu() {
        // Anchors the popup under mBtn1, which is the slot that gets the inserted "更多" label when
        // setMenuButtons receives more than four labels.
        if (popupMenu == null) {
            return;
        }
        popupMenu.showAsDropDown(mBtn1);
    }


    @Override
    public void onMenuItemClick(int position, String id) {
        handleMenuAction(id);
    }

    private void applyWaybillStatus(int waybill_status) {
        // Maps the server status to stateType. Status 0 gives 1, 60 and 200 give 2, 100 gives 3,
        // and any other status such as 150 gives 0, which later hides the button row.
        switch (waybill_status) {
            case 0:
                //待指定承运人
                stateType = 1;
                break;
            case 60:
            case 200:
                stateType = 2;
                break;
            case 100:
                stateType = 3;
                break;
            default:
                stateType = 0;
                break;
        }


        // The popup and the visibility states are reset on every bind so nothing is left over from
        // an earlier record bound to this holder. The invoice number row is hidden here and shown
        // again only by showInvoiceNum.
        popupMenu = new ListPopupMenu(context, this);
        mLlBtnContainer.setVisibility(View.VISIBLE);
        mLlInvoiceNumContainer.setVisibility(View.GONE);
        mTvStatus.setText(waybill.waybill_status_text_app);

        switch (stateType) {
            case 1:
                //待承运人
                showAssignMenu();
                break;
            case 2:
            case 3:
                // In states 2 and 3, waybill_editable equal to 1 gives the four-button edit menu.
                // Otherwise showInvoiceMenu decides whether any button is shown.
                if (waybill.waybill_editable == 1) {
                    showEditMenu();
                } else {
                    showInvoiceMenu();
                }
                break;
            default:
                Logger.log("运单状态异常");
                mLlBtnContainer.setVisibility(View.GONE);
                break;
        }
        // Runs in every state, including state 0, so an invoice number that exists is shown even
        // when the button row is hidden.
        showInvoiceNum();
    }

    private void showInvoiceMenu() {
        // Only state 3 with a blank apply_invoiceno gets the single "前往开票" button. State 2, or a
        // waybill that already has an invoice number, hides the whole button row.
        boolean isUnInvoice = FormatUtils.isBlank(waybill.apply_invoiceno);
        if (stateType == 3 && isUnInvoice) {
            List<String> buttonList = new ArrayList<>();
            buttonList.add("前往开票");
            setMenuButtons(buttonList);
        } else {
            mLlBtnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 发票号码
     */
    private void showInvoiceNum() {
        if (!FormatUtils.isBlank(waybill.apply_invoiceno)) {
            mTvInvoiceNum.setText(waybill.apply_invoiceno);
            mLlInvoiceNumContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 待指定承运人菜单
     */
    private void showAssignMenu() {
        // Four labels fill exactly four slots, so setMenuButtons adds no "更多" entry and the popup
        // receives an empty list.
        List<String> buttonList = new ArrayList<>();
        buttonList.add("指定承运人");
        buttonList.add("上传资料");
        buttonList.add("编辑");
        buttonList.add("取消运单");
        setMenuButtons(buttonList);
    }

    /**
     * 可编辑运单菜单
     */
    private void showEditMenu() {
        // Same layout as the assign menu, except that the first slot offers "前往开票" instead of
        // carrier assignment.
        List<String> buttonList = new ArrayList<>();
        buttonList.add("前往开票");
        buttonList.add("上传资料");
        buttonList.add("编辑");
        buttonList.add("取消运单");
        setMenuButtons(buttonList);
    }


    /**
     * 设置列表按钮
     */
    private void setMenuButtons(List<String> buttons) {
        // With more than four labels, "更多" is inserted at index 3 and the later labels move into
        // the popup. For example, a,b,c,d,e becomes a,b,c,更多,d,e, and d and e become popup items.
        // The caller's list is changed in place.
        if (buttons.size() > 4) {
            buttons.add(3, "更多");
        }
        List<String> menuList = new ArrayList<>();
        // Index 0 goes to mBtn4, 1 to mBtn3, 2 to mBtn2 and 3 to mBtn1, and any later index goes
        // to the popup.
        for (int i = 0; i < buttons.size(); i++) {

            String string = buttons.get(i);
            if (i == 0) {
                mBtn4.setText(string);
                mBtn4.setVisibility(View.VISIBLE);
                // The blue style applies when the label occurs inside this combined text, which
                // covers the carrier assignment and invoicing labels. Every other label gets the
                // white style.
                if ("指定承运人，付款申请，前往开票".contains(string)) {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn4.setTextColor(context.getResources().getColor(R.color.selector_btn_blue_text_enable));
                } else {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn4.setTextColor(context.getResources().getColor(R.color.selector_btn_dark_text_enable));
                }
            }
            if (i == 1) {
                mBtn3.setText(string);
                mBtn3.setVisibility(View.VISIBLE);
                mBtn3.setEnabled(true);
                if ("指定承运人，付款申请，前往开票".contains(string)) {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn3.setTextColor(context.getResources().getColor(R.color.selector_btn_blue_text_enable));
                } else {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn3.setTextColor(context.getResources().getColor(R.color.selector_btn_dark_text_enable));

                    // Only mBtn3 drives the bubble. It is cleared first and set to 1 only for the
                    // upload label when stateType is not 1 and business_upload_flag is not 1.
                    mBubble.setNum(0);
                    if ("上传资料".contains(string)) {
                        //待指定承运人,已上传
                        if (stateType == 1) {
                            mBubble.setNum(0);
                        } else if (waybill.business_upload_flag == 1) {
                            mBubble.setNum(0);
                        } else {
                            mBubble.setNum(1);
                        }
                    }
                }
            }
            if (i == 2) {
                mBtn2.setText(string);
                mBtn2.setVisibility(View.VISIBLE);
            }
            if (i == 3) {
                mBtn1.setText(string);
                mBtn1.setVisibility(View.VISIBLE);
            }
            if (i > 3) {
                menuList.add(string);
            }
        }
        // Unused slots become INVISIBLE rather than GONE, so the remaining buttons keep their
        // positions. For example, a single label leaves only mBtn4 visible and also hides the
        // bubble.
        mBtn1.setVisibility(buttons.size() < 4 ? View.INVISIBLE : View.VISIBLE);
        mBtn2.setVisibility(buttons.size() < 3 ? View.INVISIBLE : View.VISIBLE);
        mBtn3.setVisibility(buttons.size() < 2 ? View.INVISIBLE : View.VISIBLE);
        if (buttons.size() < 2) {
            mBubble.setVisibility(View.INVISIBLE);
        }
        mBtn4.setVisibility(buttons.size() < 1 ? View.INVISIBLE : View.VISIBLE);

        // The popup gets only the entries after index 3, which is an empty list for four labels or
        // fewer.
        popupMenu.setItems(menuList);
    }

    /**
     * 按钮点击事件
     */
    private void handleMenuAction(String buttonText) {

        // 按每页20条计算所在页码
        int pageNum = position / 20 + 1;
        // The page assumes 20 rows per page: position 0 gives page 1, and position 45 gives
        // 45/20+1 = 3. It is sent before the switch, so even an unknown label updates the
        // fragment.
        fragment.setClickPageNum(pageNum);
        switch (buttonText) {
            case "指定承运人":
                Intent intent2 = new Intent(context, SearchCarrierActivity.class);
                intent2.putExtra("waybill_no", waybillNo);
                context.startActivity(intent2);
                break;
            case "前往开票":
                // Invoicing needs business_upload_flag and business_invoice_condition both
                // non-zero, and each failed check shows a toast and stops. If an invoice number
                // exists, its detail screen opens by invoice_id_3; otherwise the invoice manager
                // opens.
                if (waybill.business_upload_flag == 0) {
                    ToastUtils.showShort("资料未上传");
                    return;
                }
                if (waybill.business_invoice_condition == 0) {
                    ToastUtils.showShort("请重新编辑运单或上传资料");
                    return;
                }
                if (!FormatUtils.isBlank(waybill.apply_invoiceno)) {
                    Intent intent = new Intent(context, InvoiceDetailActivity.class);
                    intent.putExtra("invoiceId", String.valueOf(waybill.invoice_id_3));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InvoiceManagerActivity.class);
                    context.startActivity(intent);
                }
                break;
            case "编辑":
                // A waybill_editable of 0 stops here with a toast, before any sticky events are
                // touched.
                if (waybill.waybill_editable == 0) {
                    ToastUtils.showShort("该运单不可编辑");
                    return;
                }
                // All sticky EventBus events are removed before the edit screen starts, so that
                // screen does not receive sticky events posted earlier.
                EventBus.getDefault().removeAllStickyEvents();
                Intent intent5 = new Intent(context, ThreeWaybillPublishGoodsActivity.class);
                intent5.putExtra("waybill_no", waybillNo);
                context.startActivity(intent5);
                break;
            case "取消运单":
                if (waybill.waybill_candelete == 0) {
                    ToastUtils.showShort("该运单不可取消");
                    return;
                }
                // The cancel request is sent only from the dialog's confirm callback, which passes
                // this row's waybill number to the fragment.
                new SelectDialog(context, "提示", "确定取消运单吗？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.cancelWaybill(waybillNo);
                    }
                });
                break;
            case "上传资料":
                // Upload is refused while stateType is 1. It is also refused while load_time, read
                // as seconds and multiplied by 1000 for Date, is later than now; for example,
                // 1700000000 becomes 1700000000000 ms.
                if (stateType == 1) {
                    ToastUtils.showShort("请先指定承运人");
                    return;
                }
                long startTimeMillis = Long.valueOf(waybill.load_time) * 1000;
                Date startTime = new Date(startTimeMillis);
                Date currentTime = new Date();
                if (startTime.after(currentTime)) {
                    ToastUtils.showShort("起运时间未到,无法上传");
                    return;
                }
                Intent intent3 = new Intent(context, ThreeNoMoneyDataUploadActivity.class);
                intent3.putExtra("waybill_no", waybillNo);
                intent3.putExtra("carrier", carrierName);
                intent3.putExtra("carrierShip", vehicleName);
                context.startActivity(intent3);
                break;
            case "更多":
                showPopupMenu();
                break;
            default:
                // Labels with no matching case are only logged.
                Logger.log("运单按钮异常");
                break;
        }
    }
}
