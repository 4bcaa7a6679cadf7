/*
 * Renders one waybill row and turns its status into action buttons. bind stores the record and its
 * carrier details, then updateStatus maps the status code to one of four groups. It also recreates
 * the overflow popup and calls a group builder, which assembles an ordered list of action labels
 * from the shipper type and the record's flags. setMenuButtons puts the first labels on the four
 * buttons and the rest in the popup. A tap on a button or a popup entry reaches handleMenuAction
 * with the label text, which opens the matching screen or confirms an action through the owning
 * fragment.
 */
package noship.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.view.SelectDialog;

import noship.activity.ApplyPayActivity;
import noship.activity.AppointFreighterActivity;
import noship.activity.ContractManagerActivity;
import noship.activity.ContractUploadActivity;
import noship.activity.DataManagerActivity;
import noship.activity.DataUploadActivity;
import noship.activity.NoShipPublishGoodsActivity;
import noship.activity.TaxApplyPayActivity;
import noship.activity.TransportationExpenseChangeActivity;
import noship.base.ItemBinder;
import noship.bean.WaybillBean;
import noship.fragment.MyWaybillFragment;
import noship.view.ListPopupMenu;

/**
 * 运单列表项：待装货、运输中、待卸货、已完成
 */

public class NoShipWaybillHolder extends ItemBinder<WaybillBean.DataBean> implements ListPopupMenu.OnMenuItemClickListener {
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
     * Copied from the record on each bind so that the click handlers read the row's current
     * values.
     */
    private String waybillNo;
    private String carrierMobile;
    private String carrierInfo;
    private String shipName;
    /**
     * Read by the menu builders for contract_flag, disable_edit, cancel_flag and paytax_flag, and
     * by the freight-change action for the amount.
     */
    private WaybillBean.DataBean waybill;
    /**
     * Display group derived from the status code: 1 pending loading, 2 in transit, 3 awaiting
     * unloading, 4 completed.
     */
    private int statusType;

    /**
     * Holds the labels beyond the four buttons; it is rebuilt on every bind and is null before the
     * first one.
     */
    private ListPopupMenu popupMenu;
    /**
     * The owning list screen, used for the confirm callbacks and to reach its hosting activity.
     */
    private MyWaybillFragment fragment;

    public NoShipWaybillHolder(MyWaybillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_my_waybill, null);
    }

    @Override
    public void bind(WaybillBean.DataBean bean) {
        // Must be assigned before updateStatus, because its menu builders read this record's
        // flags.
        waybill = bean;
        updateStatus(bean.waybill_status);
        waybillNo = bean.waybill_no;
        mTvStartPort.setText(bean.load_port_text);
        mTvEndPort.setText(bean.unload_port_text);
        mTvWaybillNum.setText(waybillNo);
        mTvLoadDate.setText(FormatUtils.formatDay(bean.load_time));
        mTvLoadInfo.setText(bean.goods_num + bean.goods_unit_name + "/" + bean.goods_name);
        mTvCarrier.setText(bean.carrier_name + " " + bean.ship_name);
        mTvMoney.setText("¥" + FormatUtils.fenToYuan((long) bean.carrier_waybill_amount));
        carrierMobile = bean.carrier_mobile;
        // Name and mobile joined by a space; this is passed with the ship name to the data upload
        // and data detail screens.
        carrierInfo = bean.carrier_name + " " + bean.carrier_mobile;
        shipName = bean.ship_name;
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void onViewClicked(View view) {
        // Buttons are dispatched by their current label, since the label on each button changes
        // with the waybill status.
        if (view instanceof TextView) {
            handleMenuAction(((TextView) view).getText().toString());
        }
    }

    private void showPopupMenu() {
        // Null only before the first bind, since updateStatus creates it.
        if (popupMenu == null) {
            return;
        }

        // Anchored to mBtn1 because that button carries 更多 whenever the list overflows.
        popupMenu.showAsDropDown(mBtn1);
    }

    /**
     * 触发点击菜单事件
     *
     * @param position 位置
     * @param text     文本
     */
    @Override
    public void onMenuItemClick(int position, String text) {
        // Popup entries share the button dispatch, so a label behaves the same whether it sits on
        // a button or in the popup.
        handleMenuAction(text);
    }

    /**
     * 根据状态码更新菜单和状态
     *
     * @param code 运单状态码
     */
    private void updateStatus(int code) {
        // Several codes can share a group; for example, code 30 sets group 2 just as 20 and 40 do.
        switch (code) {
            case 0:
                statusType = 1;
                break;
            case 20:
            case 30:
            case 40:
                statusType = 2;
                break;
            case 50:
                statusType = 3;
                break;
            case 100:
                statusType = 4;
                break;
        }

        // A new popup on each bind keeps entries from a previous record from lingering;
        // setMenuButtons fills it at the end of every builder.
        popupMenu = new ListPopupMenu(context, this);
        switch (statusType) {
            case 1:
                buildPendingMenu();
                mTvStatus.setText("待装货");
                break;
            case 2:
                // Type-two shippers get the tax variant of the in-transit menu, which offers 支付税金
                // where the regular menu offers 付款申请.
                if (AppContext.getInstance().isTypeTwoShipper()) {
                    buildTaxTransportingMenu(code);
                } else {
                    buildTransportingMenu(code);
                }
                mTvStatus.setText("运输中");
                break;
            case 3:
                buildUnloadingMenu();
                mTvStatus.setText("待卸货");
                break;
            case 4:
                buildCompletedMenu();
                mTvStatus.setText("已完成");
                break;
            default:
                Logger.error("运单状态异常");
                break;
        }
    }

    /**
     * 待装货（状态 0）
     */
    private void buildPendingMenu() {
        List<String> menuItems = new ArrayList<>();
        menuItems.add("指定承运人");
        // For type-two shippers, 支付税金 takes the second slot unless setMenuButtons drops it because
        // of paytax_flag.
        if (AppContext.getInstance().isTypeTwoShipper()) {
            menuItems.add("支付税金");
        }
        if (waybill.contract_flag == 1) {
            menuItems.add("合同管理");
        } else {
            menuItems.add("合同上传");
        }
        // disable_edit 为 0 时可编辑运单
        if (waybill.disable_edit == 0) {
            menuItems.add("编辑");
        }
        menuItems.add("运费变更");
        menuItems.add("取消运单");
        setMenuButtons(menuItems);
    }

    /**
     * 运输中（状态 20、30、40）
     *
     * @param code 运单状态码
     */
    private void buildTransportingMenu(int code) {
        List<String> menuItems = new ArrayList<>();


        menuItems.add("付款申请");
        menuItems.add("联系承运人");
        if (waybill.contract_flag == 1) {
            menuItems.add("合同管理");
        } else {
            menuItems.add("合同上传");
        }
        menuItems.add("运费变更");
        // Status 20 offers document upload; 30 and 40 offer the document detail screen instead.
        if (code == 20) {
            menuItems.add("资料上传");
        } else {
            menuItems.add("资料详情");
        }
        if (waybill.disable_edit == 0) {
            menuItems.add("编辑");
        }
        // Cancellation is offered in transit only when the record's cancel_flag is 1.
        if (waybill.cancel_flag == 1) {
            menuItems.add("取消运单");
        }
        setMenuButtons(menuItems);
    }

    /**
     * 运输中（状态 20、30、40），显示“支付税金”的用户
     *
     * @param code 运单状态码
     */
    private void buildTaxTransportingMenu(int code) {

        List<String> menuItems = new ArrayList<>();

        menuItems.add("联系承运人");
        menuItems.add("支付税金");
        if (waybill.contract_flag == 1) {
            menuItems.add("合同管理");
        } else {
            menuItems.add("合同上传");
        }
        menuItems.add("运费变更");
        if (code == 20) {
            menuItems.add("资料上传");
        } else {
            menuItems.add("资料详情");
        }
        if (waybill.disable_edit == 0) {
            menuItems.add("编辑");
        }
        if (waybill.cancel_flag == 1) {
            menuItems.add("取消运单");
        }
        setMenuButtons(menuItems);
    }

    /**
     * 待卸货（状态 50）
     */
    private void buildUnloadingMenu() {
        List<String> menuItems = new ArrayList<>();
        // Placed first so it lands on mBtn4 and gets the highlighted style.
        menuItems.add("确认收货");
        if (AppContext.getInstance().isTypeTwoShipper()) {
            menuItems.add("支付税金");
        } else {
            menuItems.add("付款申请");
        }
        menuItems.add("联系承运人");
        if (waybill.contract_flag == 1) {
            menuItems.add("合同管理");
        } else {
            menuItems.add("合同上传");
        }
        menuItems.add("运费变更");
        menuItems.add("资料详情");
        if (waybill.disable_edit == 0) {
            menuItems.add("编辑");
        }
        setMenuButtons(menuItems);
    }

    /**
     * 已完成
     */
    private void buildCompletedMenu() {
        List<String> menuItems = new ArrayList<>();
        if (AppContext.getInstance().isTypeTwoShipper()) {
            menuItems.add("支付税金");
        } else {
            menuItems.add("付款申请");
        }
        menuItems.add("联系承运人");
        if (waybill.contract_flag == 1) {
            menuItems.add("合同管理");
        } else {
            menuItems.add("合同上传");
        }
        menuItems.add("资料详情");
        if (waybill.disable_edit == 0) {
            menuItems.add("编辑");
        }
        setMenuButtons(menuItems);
    }

    private void setMenuButtons(List<String> items) {

        // paytax_flag 为 1 时不显示‘支付税金’
        if (waybill.paytax_flag == 1) {
            // Removed before the count, so a hidden 支付税金 never takes a button slot or a popup
            // entry.
            items.remove("支付税金");
        }

        // Overflow keeps three direct actions and puts 更多 fourth. Example: the pending menu for a
        // regular shipper with contract_flag 0 and disable_edit 0 has 指定承运人, 合同上传, 编辑, 运费变更 and
        // 取消运单. With five items, 更多 is inserted at index 3. The buttons then show the first four
        // labels, and the popup gets 运费变更 and 取消运单.
        if (items.size() > 4) {
            items.add(3, "更多");
        }

        List<String> moreItems = new ArrayList<>();
        // Buttons fill from mBtn4 toward mBtn1. INVISIBLE rather than GONE keeps the space of each
        // unused button; for example, two items show only mBtn4 and mBtn3.
        mBtn4.setVisibility(items.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBtn3.setVisibility(items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        mBtn2.setVisibility(items.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        mBtn1.setVisibility(items.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            if (i == 0) {
                mBtn4.setText(item);
                // An item is styled as primary when its text occurs in this joined string; for
                // example, 付款申请 turns blue and 合同上传 white. Only the first two slots are restyled,
                // so mBtn2 and mBtn1 keep the layout's style.
                if ("指定承运人，付款申请，确认收货，支付税金".contains(item)) {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn4.setTextColor(getView2().getResources().getColor(R.color.white));
                } else {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn4.setTextColor(getView2().getResources().getColor(R.color.text_dark));
                }
            }
            if (i == 1) {
                mBtn3.setText(item);
                if ("指定承运人，付款申请，确认收货，支付税金".contains(item)) {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn3.setTextColor(getView2().getResources().getColor(R.color.white));
                } else {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn3.setTextColor(getView2().getResources().getColor(R.color.text_dark));
                }
            }
            if (i == 2) {
                mBtn2.setText(item);
            }
            if (i == 3) {
                mBtn1.setText(item);
            }
            // Everything past index 3 goes to the popup. Without an inserted 更多, the list has at
            // most four items, so moreItems stays empty.
            if (i > 3) {
                moreItems.add(item);
            }
        }

        // Replaces the popup's contents on every call, including with an empty list.
        popupMenu.setItems(moreItems);
    }

    private void handleMenuAction(String text) {
        // Cases must match the builder labels exactly; an unknown label is only logged.
        switch (text) {
            case "指定承运人":
                Intent intent1 = new Intent(context, AppointFreighterActivity.class);
                // Each screen opened here receives the waybill number under the key waybill_no.
                intent1.putExtra("waybill_no", waybillNo);
                context.startActivity(intent1);
                break;
            case "支付税金":
                Intent intent2 = new Intent(context, TaxApplyPayActivity.class);
                intent2.putExtra("waybill_no", waybillNo);
                context.startActivity(intent2);
                break;
            case "合同管理":
                Intent intent3 = new Intent(context, ContractManagerActivity.class);
                intent3.putExtra("waybill_no", waybillNo);
                context.startActivity(intent3);
                break;
            case "合同上传":
                Intent intent4 = new Intent(context, ContractUploadActivity.class);
                intent4.putExtra("waybill_no", waybillNo);
                context.startActivity(intent4);
                break;
            case "付款申请":
                Intent intent5 = new Intent(context, ApplyPayActivity.class);
                intent5.putExtra("waybill_no", waybillNo);
                context.startActivity(intent5);
                break;
            case "联系承运人":
                // Assumes the fragment is attached to a MainActivity, since the cast fails for any
                // other host.
                MainActivity activity = (MainActivity) fragment.getActivity();
                activity.onResult(carrierMobile, carrierMobile, false);
                break;
            case "确认收货":
                // The fragment's goodsReceive runs only from the dialog's confirm callback.
                new SelectDialog(context, "提示", "确定已收到货物并将本运单变更为“已完成”状态？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.goodsReceive(waybillNo);
                    }
                });
                break;
            case "资料上传":
                Intent intent6 = new Intent(context, DataUploadActivity.class);
                intent6.putExtra("waybill_no", waybillNo);
                intent6.putExtra("carrier", carrierInfo);
                intent6.putExtra("carrierShip", shipName);
                context.startActivity(intent6);
                break;
            case "资料详情":
                Intent intent7 = new Intent(context, DataManagerActivity.class);
                intent7.putExtra("waybill_no", waybillNo);
                intent7.putExtra("carrier", carrierInfo);
                intent7.putExtra("carrierShip", shipName);
                context.startActivity(intent7);
                break;
            case "编辑":
                Intent intent9 = new Intent(context, NoShipPublishGoodsActivity.class);
                intent9.putExtra("waybill_no", waybillNo);
                context.startActivity(intent9);
                break;
            case "运费变更":
                Intent intent10 = new Intent(context, TransportationExpenseChangeActivity.class);
                intent10.putExtra("waybill_no", waybillNo);
                // The screen receives the current freight already converted from fen to yuan with
                // the 元 suffix, not the raw number.
                intent10.putExtra("carrier_waybill_amount", FormatUtils.fenToYuan((long) waybill.carrier_waybill_amount) + "元");
                context.startActivity(intent10);
                break;
            case "取消运单":
                // As with receipt, the fragment's cancelWaybill runs only when the user confirms.
                new SelectDialog(context, "提示", "确定取消运单吗？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.cancelWaybill(waybillNo);
                    }
                });
                break;
            case "更多":
                // Shows the labels that setMenuButtons placed past the fourth slot.
                showPopupMenu();
                break;
            default:
                Logger.error("运单按钮异常");
                break;
        }
    }
}
