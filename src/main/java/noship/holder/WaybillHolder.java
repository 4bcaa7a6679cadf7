/*
 * Shows one waybill in the shipper's list and turns its status into up to four action buttons plus
 * an overflow popup. bindData stores the bean and maps waybill_status to a status kind. It then
 * builds a label list for that kind, and showMenuButtons spreads the labels over the buttons and
 * the popup. Clicks on a button or a popup entry go through handleMenuAction, which maps the label
 * text back to an action: it opens a screen, calls the fragment, or asks for confirmation. Clicks
 * on the whole row go through onClick, and both paths first record the clicked page in the
 * fragment.
 */
package noship.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;

import noship.activity.AppointFreighterActivity;
import noship.activity.ContractManagerActivity;
import noship.activity.ContractUploadActivity;
import noship.activity.DataManagerActivity;
import noship.activity.DataUploadActivity;
import noship.activity.NoShipPublishGoodsActivity;
import noship.activity.NoShipWaybillDetailActivity;
import noship.activity.TaxApplyPayActivity;
import noship.activity.TransportationExpenseChangeActivity;
import noship.base.CommRVHolder;
import noship.bean.WaybillBean;
import noship.fragment.MyWaybillFragment;
import noship.view.ListPopupMenu;

import org.greenrobot.eventbus.EventBus;

public class WaybillHolder extends CommRVHolder<WaybillBean.DataBean> implements View.OnClickListener, ListPopupMenu.OnMenuItemClickListener {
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

    /**
     * Receives the clicked page number and carries out payment application, goods receipt and
     * cancellation; its activity must be a MainActivity for the contact action.
     */
    private MyWaybillFragment fragment;
    private WaybillBean.DataBean waybill;
    /**
     * Set by applyStatus: 1 waiting to load, 2 in transit, 3 waiting to unload, 4 completed.
     */
    private int statusKind;
    /**
     * Rebuilt on every bind; holds the labels that did not fit on the four buttons.
     */
    private ListPopupMenu popupMenu;
    private String waybillNo;
    /**
     * Adapter position of the bound item, used to work out which page the row belongs to.
     */
    private int position;
    private String carrierMobile;
    /**
     * Carrier name and mobile joined by a space, passed to the data screens as "carrier".
     */
    private String carrierContact;
    private String shipName;

    public WaybillHolder(View itemView, MyWaybillFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        // Tapping the row outside the buttons opens the waybill detail through onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(WaybillBean.DataBean bean,int position) {
        this.position = position;
        // waybill must be assigned before applyStatus, because the build methods read its
        // contract, edit, cancel and pay-tax flags.
        this.waybill = bean;
        applyStatus(bean.waybill_status);
        waybillNo = bean.waybill_no;

        mTvStartPort.setText(bean.load_port_text);
        mTvEndPort.setText(bean.unload_port_text);
        mTvWaybillNum.setText(waybillNo);
        mTvLoadDate.setText(FormatUtils.formatDay(bean.load_time));
        // Goods number and unit name run together, then a slash and the goods name.
        mTvLoadInfo.setText(bean.goods_num + bean.goods_unit_name + "/" + bean.goods_name);
        String carrierName = bean.carrier_name + " " + bean.ship_name;
        mTvCarrier.setText(carrierName);
        // The amount is kept in fen and shown in yuan after a ¥ sign.
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(bean.shipper_waybill_amount));
        carrierMobile = bean.carrier_mobile;
        carrierContact = bean.carrier_name + " " + bean.carrier_mobile;
        shipName = bean.ship_name;
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void onViewClicked(View view) {
        // The button label is the action key, so the texts set in showMenuButtons must match the
        // case strings in handleMenuAction exactly.
        if (view instanceof TextView) {
            String operation = ((TextView) view).getText().toString();
            handleMenuAction(operation);
        }
    }

    /** 显示弹出菜单 */
    private void showPopupMenu() {
        // The popup is created in applyStatus on each bind, so it is null only before the first
        // bind.
        if (popupMenu == null) {
            return;
        }
        // Anchored under mBtn1, the slot that holds "更多" whenever there are more than four labels.
        popupMenu.showAsDropDown(mBtn1);
    }

    @Override
    public void onMenuItemClick(int position, String operation) {
        // Popup entries carry the same labels as the buttons, so they share one dispatcher.
        handleMenuAction(operation);
    }

    /** 应用状态 */
    private void applyStatus(int status) {
        // Statuses 20, 30 and 40 all count as in transit. The raw status still reaches the transit
        // menus, where 20 selects data upload and the others select data details.
        switch (status) {
            case 0:// 待装货
                statusKind = 1;
                break;

            case 20:// 运输中
            case 30:
            case 40:
                statusKind = 2;
                break;

            case 50:// 待卸货
                statusKind = 3;
                break;

            case 100:// 已完成
                statusKind = 4;
                break;

            // A status not listed leaves statusKind as the previous bind on this holder set it. On
            // a new holder it is 0, so the logging branch below runs and the buttons are left
            // untouched.
            default:
                break;
        }

        // A new popup is made on every bind with this holder as its item listener, replacing the
        // previous one.
        popupMenu = new ListPopupMenu(context, this);

        switch (statusKind) {
            case 1://待装货
                buildWaitLoadMenu();
                mTvStatus.setText("待装货");
                break;

            case 2://运输中
                // Type-two shippers get pay-tax instead of payment application while in transit.
                if (AppContext.getInstance().isTypeTwoShipper()){//二类货主
                    buildPaidTransportingMenu(status);
                }else {
                    buildTransportingMenu(status);
                }
                mTvStatus.setText("运输中");
                break;

            case 3://待卸货
                buildUnloadMenu();
                mTvStatus.setText("待卸货");
                break;

            case 4://已完成
                buildCompletedMenu();
                mTvStatus.setText("已完成");
                break;

            default:
                Logger.error("运单状态异常");
        }
    }

    /** 待装货状态按钮 */
    private void buildWaitLoadMenu() {
        // Label order sets slot order: index 0 goes to mBtn4, so the primary action is added
        // first.
        List<String> items = new ArrayList<>();
        items.add("指定承运人");

        if (AppContext.getInstance().isTypeTwoShipper()) {
            items.add("支付税金");
        }

        if (waybill.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }

        // Edit is offered only when disable_edit is 0, and cancel only when cancel_flag is 1.
        if (waybill.disable_edit == 0) {
            items.add("编辑");
        }

        items.add("运费变更");

        if (waybill.cancel_flag == 1) {
            items.add("取消运单");
        }

        showMenuButtons(items);
    }

    /** 运输中状态按钮 */
    private void buildTransportingMenu(int status) {
        List<String> items = new ArrayList<>();

        items.add("付款申请");
        items.add("联系承运人");

        if (waybill.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }

        items.add("运费变更");

        // Only status 20 offers data upload; 30 and 40 offer data details.
        if (status == 20) {
            items.add("资料上传");
        } else {
            items.add("资料详情");
        }

        if (waybill.disable_edit == 0) {
            items.add("编辑");
        }

        if (waybill.cancel_flag == 1) {
            items.add("取消运单");
        }

        showMenuButtons(items);
    }

    /** 运输中状态按钮 */
    private void buildPaidTransportingMenu(int status) {
        List<String> items = new ArrayList<>();

        items.add("联系承运人");
        items.add("支付税金");

        if (waybill.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }

        items.add("运费变更");

        if (status == 20) {
            items.add("资料上传");
        } else {
            items.add("资料详情");
        }

        if (waybill.disable_edit == 0) {
            items.add("编辑");
        }

        if (waybill.cancel_flag == 1) {
            items.add("取消运单");
        }

        showMenuButtons(items);
    }

    /** 待卸货状态按钮 */
    private void buildUnloadMenu() {
        List<String> items = new ArrayList<>();

        // No cancel entry is built once the waybill waits to unload.
        items.add("确认收货");

        if (AppContext.getInstance().isTypeTwoShipper()) {// 二类货主：支付税金
            items.add("支付税金");
        } else {
            items.add("付款申请");
        }

        items.add("联系承运人");

        if (waybill.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }

        items.add("运费变更");

        items.add("资料详情");

        if (waybill.disable_edit == 0) {
            items.add("编辑");
        }

        showMenuButtons(items);
    }

    /** 已完成状态按钮 */
    private void buildCompletedMenu() {
        // The completed menu has neither freight change nor cancel.
        List<String> items = new ArrayList<>();

        if (AppContext.getInstance().isTypeTwoShipper()) {// 二类货主：支付税金
            items.add("支付税金");
        } else {
            items.add("付款申请");
        }

        items.add("联系承运人");

        if (waybill.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }

        items.add("资料详情");

        if (waybill.disable_edit == 0) {
            items.add("编辑");
        }

        showMenuButtons(items);
    }

    /** 设置按钮 */
    private void showMenuButtons(List<String> items) {
        // When tax is already paid, the pay-tax label is dropped before counting, which can decide
        // whether "更多" is needed.
        if (waybill.paytax_flag == 1) {
            items.remove("支付税金");
        }

        // With more than four labels, slot 3 becomes "更多" and the rest go to the popup. Take
        // waiting-to-load for a type-two shipper with contract_flag 0, disable_edit 0, cancel_flag
        // 1 and paytax_flag 0: it gives six labels. mBtn4 gets 指定承运人, mBtn3 支付税金, mBtn2 合同上传 and
        // mBtn1 更多, while the popup gets 编辑, 运费变更 and 取消运单. Exactly four labels fill all buttons
        // and leave the popup empty.
        if (items.size() > 4) {
            items.add(3, "更多");
        }
        List<String> popupItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            if (i == 0) {
                mBtn4.setText(item);
                mBtn4.setVisibility(View.VISIBLE);
                // Only the first two slots are restyled; contains is a substring test on the
                // joined text, so a label is blue whenever its text appears in it.
                if ("指定承运人，付款申请，确认收货，支付税金".contains(item)) {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn4.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn4.setTextColor(context.getResources().getColor(R.color.text_dark));
                }
            }
            if (i == 1) {
                mBtn3.setText(item);
                mBtn3.setVisibility(View.VISIBLE);
                if ("指定承运人，付款申请，确认收货，支付税金".contains(item)) {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn3.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn3.setTextColor(context.getResources().getColor(R.color.text_dark));
                }
            }
            if (i == 2) {
                mBtn2.setText(item);
                mBtn2.setVisibility(View.VISIBLE);
            }

            if (i == 3) {
                mBtn1.setText(item);
                mBtn1.setVisibility(View.VISIBLE);
            }

            // Indexes above 3 exist only after "更多" was inserted.
            if (i > 3) {
                popupItems.add(item);
            }
        }

        // 按钮显示控制
        if (items.size() < 4){
            mBtn1.setVisibility(View.INVISIBLE);

            if (items.size() < 3){
                mBtn2.setVisibility(View.INVISIBLE);

                if (items.size() < 2){
                    mBtn3.setVisibility(View.INVISIBLE);

                    if (items.size() < 1){
                        mBtn4.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
        // Replaces the popup entries, which are empty when every label fit on the buttons.
        popupMenu.setItems(popupItems);
    }

    /** 处理菜单项的点击事件 */
    private void handleMenuAction(String operation) {
        //记录点击所在的页
        int i = position / 20;
        // Rows come 20 per page, so position 45 gives 45 / 20 = 2, and page 3 is recorded in the
        // fragment.
        fragment.setClickPageNum(i + 1);

        // The label text is first turned into an action code; an unknown label keeps -1 and only
        // logs an error below.
        int action = -1;
        switch (operation) {
            case "指定承运人":
                action = 0;
                break;
            case "合同上传":
                action = 1;
                break;
            case "合同管理":
                action = 2;
                break;
            case "编辑":
                action = 3;
                break;
            case "联系承运人":
                action = 4;
                break;
            case "付款申请":
                action = 5;
                break;
            case "支付税金":
                action = 6;
                break;
            case "确认收货":
                action = 7;
                break;
            case "运费变更":
                action = 8;
                break;
            case "取消运单":
                action = 9;
                break;
            case "资料上传":
                action = 10;
                break;
            case "资料详情":
                action = 11;
                break;
            case "更多":
                action = 12;
                break;
            default:
                break;
        }
        switch (action) {
            case 0:// 指定承运人
                Intent intent1 = new Intent(context, AppointFreighterActivity.class);
                intent1.putExtra("waybill_no", waybillNo);
                context.startActivity(intent1);
                break;

            case 1:// 合同上传
                Intent intent2 = new Intent(context, ContractUploadActivity.class);
                intent2.putExtra("waybill_no", waybillNo);
                context.startActivity(intent2);
                break;

            case 2:// 合同管理
                Intent intent3 = new Intent(context, ContractManagerActivity.class);
                intent3.putExtra("waybill_no", waybillNo);
                context.startActivity(intent3);

                break;
            case 3:// 编辑
                // Sticky events are cleared before the publish screen opens for editing, so it
                // receives none left by an earlier screen.
                EventBus.getDefault().removeAllStickyEvents();

                Intent intent4 = new Intent(context, NoShipPublishGoodsActivity.class);
                intent4.putExtra("waybill_no", waybillNo);
                context.startActivity(intent4);

                break;
            case 4:// 联系承运人
                // The cast requires the fragment to be hosted in MainActivity; the mobile number
                // is passed as both of the first two arguments.
                MainActivity mainActivity = (MainActivity) fragment.getActivity();
                mainActivity.onResult(carrierMobile,carrierMobile,false);
                break;
            case 5:// 付款申请
                fragment.applyPay(waybillNo);
                break;
            case 6:// 支付税金
                Intent intentPayTax = new Intent(context, TaxApplyPayActivity.class);
                intentPayTax.putExtra("waybill_no", waybillNo);
                context.startActivity(intentPayTax);
                break;
            case 7:// 确认收货
                // The fragment call runs only from the dialog's confirm callback.
                new SelectDialog(context, "提示", "确定已收到货物并将本运单变更为“已完成”状态？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.goodsReceive(waybillNo);
                    }
                });
                break;
            case 8:// 运费变更
                Intent intent7 = new Intent(context, TransportationExpenseChangeActivity.class);
                intent7.putExtra("waybill_no", waybillNo);
                // The carrier amount is cast to long, converted from fen to yuan and given a 元
                // suffix as display text.
                intent7.putExtra("carrier_waybill_amount", FormatUtils.fenToYuan((long) waybill.carrier_waybill_amount) + "元");
                context.startActivity(intent7);
                break;
            case 9:// 取消运单
                new SelectDialog(context, "提示", "确定取消运单吗？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.cancelWaybill(waybillNo);
                    }
                });
                break;

            case 10:// 资料上传
                Intent intent9 = new Intent(context, DataUploadActivity.class);
                intent9.putExtra("waybill_no", waybillNo);
                // The data upload and data details screens both get the waybill number, the
                // carrier name with mobile, and the ship name.
                intent9.putExtra("carrier", carrierContact);
                intent9.putExtra("carrierShip", shipName);
                context.startActivity(intent9);

                break;

            case 11:// 资料详情
                Intent intent10 = new Intent(context, DataManagerActivity.class);
                intent10.putExtra("waybill_no", waybillNo);
                intent10.putExtra("carrier", carrierContact);
                intent10.putExtra("carrierShip", shipName);
                context.startActivity(intent10);
                break;

            case 12:// 更多
                // Reached only when the label is "更多", which sits on mBtn1.
                showPopupMenu();
                break;

            default:
                Logger.error("运单按钮异常");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The same page bookkeeping as in handleMenuAction runs before the detail screen opens.
        int i = position / 20;
        fragment.setClickPageNum(i + 1);

        WaybillBean.DataBean item = waybill;
        // Uses the bean's own waybill_no, which bindData also copied into waybillNo.
        Intent intent = new Intent(context, NoShipWaybillDetailActivity.class);
        intent.putExtra("waybill_no", item.waybill_no);
        context.startActivity(intent);
    }
}
