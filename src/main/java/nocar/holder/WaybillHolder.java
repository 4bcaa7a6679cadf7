/*
 * Fills a waybill list row from a DataBean and turns the waybill's status and flags into up to
 * four action buttons plus an overflow popup menu. bindData stores the bean, then applyStatus maps
 * the raw status code to one of four groups. It rebuilds the popup and picks a group builder that
 * assembles the label list. showMenuButtons spreads the labels across the buttons and the popup.
 * Button taps and popup picks both end in handleMenuAction, which uses the label text to open an
 * activity, ask for confirmation, or delegate to the hosting fragment. Tapping anywhere else on
 * the row opens the waybill detail screen.
 */
package nocar.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.view.SelectDialog;

import nocar.activity.AppointCarrierActivity;
import nocar.activity.ContractManagerActivity;
import nocar.activity.ContractUploadActivity;
import nocar.activity.DataManagerActivity;
import nocar.activity.DataUploadActivity;
import nocar.activity.NoCarMainActivity;
import nocar.activity.NoCarPublishGoodsActivity;
import nocar.activity.NoCarTaxApplyPayActivity;
import nocar.activity.NoCarWaybillDetailActivity;
import nocar.activity.TransportationExpenseChangeActivity;
import nocar.bean.NoCarWaybillBean.DataBean;
import nocar.fragment.MyWaybillFragment;

import noship.base.CommRVHolder;
import noship.view.ListPopupMenu;

public class WaybillHolder extends CommRVHolder<DataBean> implements View.OnClickListener,
        ListPopupMenu.OnMenuItemClickListener {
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
     * The owning fragment receives cancel and confirm-receipt requests and supplies the activity
     * used to place a phone call.
     */
    private MyWaybillFragment fragment;
    /**
     * 1 待装货, 2 运输中, 3 待卸货, 4 已完成
     */
    private int statusType;//运单状态分类
    /**
     * Recreated on every bindData, so it only ever holds the overflow labels of the row currently
     * bound.
     */
    private ListPopupMenu popupMenu;
    private String waybillNo;
    private int waybillId;
    private String carrierMobile;
    private String carrierInfo;
    private String vehicleNumber;
    /**
     * Builders, showMenuButtons and onClick all read this, so it must be assigned before
     * applyStatus and before the row can be clicked.
     */
    private DataBean waybillData;//运单信息

    /**
     * Registering the row view itself as click target makes a tap outside the buttons open the
     * detail screen through onClick.
     */
    public WaybillHolder(View view, MyWaybillFragment fragment) {
        super(view);
        this.fragment = fragment;
        view.setOnClickListener(this);
    }

    @Override
    public void bindData(DataBean data, int position) {
        // Must come first: applyStatus calls the menu builders, which read contract_flag,
        // disable_edit, cancel_flag and paytax_flag from this bean.
        this.waybillData = data;
        int status = data.waybill_status;
        applyStatus(status);
        waybillNo = data.waybill_no;
        waybillId = data.waybill_id;
        mTvStartPort.setText(data.load_sub_division_code_text2);
        mTvEndPort.setText(data.unload_sub_division_code_text2);
        mTvWaybillNum.setText(waybillNo);
        mTvLoadDate.setText(FormatUtils.formatDay(data.load_time_init));
        mTvLoadInfo.setText(data.goods_num + "吨/" + data.goods_name);
        mTvCarrier.setText(data.carrier_name + " " + data.vehicle_number);
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(data.total_amount_init));
        carrierMobile = data.carrier_mobile;
        carrierInfo = data.carrier_name + " " + data.carrier_mobile;
        vehicleNumber = data.vehicle_number;
    }

    /**
     * Receives clicks from all four buttons. Because of this, each label produced by the builders
     * must match a case in handleMenuAction exactly.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void onViewClicked(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        // The button's visible label is the action key. For example, a button showing "运费变更" opens
        // the freight change screen.
        handleMenuAction(((TextView) view).getText().toString());
    }

    /**
     * 显示下拉菜单
     */
    private void showPopupMenu() {
        if (popupMenu == null) {
            return;
        }
        // Anchored to mBtn1 because showMenuButtons puts the "更多" entry in that button whenever
        // the popup has items.
        popupMenu.showAsDropDown(mBtn1);
    }

    /**
     * Popup entries carry the same labels as the buttons, so both paths share one dispatcher.
     */
    @Override
    public void onMenuItemClick(int position, String menuItem) {
        handleMenuAction(menuItem);
    }

    /**
     * 根据状态，构建菜单
     */
    private void applyStatus(int status) {
        // Folds raw status codes into four groups. For example, status 30 gives group 2 and status
        // 71 gives group 3. A code outside the listed cases leaves statusType unchanged by this
        // switch.
        switch (status) {
            //待装货
            case 0:
            case 10:
                statusType = 1;
                break;
            //运输中
            case 20:
            case 30:
            case 40:
                statusType = 2;
                break;
            //待卸货
            case 50:
            case 60:
            case 70:
            case 71:
            case 80:
            case 81:
                statusType = 3;
                break;
            //已完成
            case 100:
                statusType = 4;
                break;
            default:
                break;
        }
        // A new popup is created before a builder runs because showMenuButtons finishes by calling
        // setItems on it.
        popupMenu = new ListPopupMenu(context, this);
        // Only the in-transit builder gets the raw status, since it chooses between upload and
        // detail entries from it.
        switch (statusType) {
            case 1:
                buildPendingPickupMenu();
                mTvStatus.setText("待装货");
                break;
            case 2:
                buildInTransitMenu(status);
                mTvStatus.setText("运输中");
                break;
            case 3:
                buildPendingUnloadMenu();
                mTvStatus.setText("待卸货");
                break;
            case 4:
                buildCompletedMenu();
                mTvStatus.setText("已完成");
                break;
            // No builder runs here, so the buttons and the status text keep their previous
            // content.
            default:
                Logger.error("运单状态异常:" + status);
                break;
        }
    }

    /**
     * 编辑，指定承运人，运费变更，取消运单,支付税金,合同上传
     */
    private void buildPendingPickupMenu() {
        // Order matters: the first two labels land on the emphasized mBtn4 and mBtn3 slots. Labels
        // after the fourth position go to the popup.
        List<String> items = new ArrayList<>();
        items.add("指定承运人");
        items.add("支付税金");
        if (waybillData.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }
        if (waybillData.disable_edit == 0) {
            items.add("编辑");
        }
        items.add("运费变更");
        if (waybillData.cancel_flag == 1) {
            items.add("取消运单");
        }
        showMenuButtons(items);
    }

    /**
     * 联系承运人,运费变更,状态20资料上传,其他情况资料详情
     */
    private void buildInTransitMenu(int status) {
        List<String> items = new ArrayList<>();
        items.add("联系承运人");
        items.add("支付税金");
        if (waybillData.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }
        items.add("运费变更");
        // Only status 20 offers document upload. Statuses 30 and 40 in the same group offer the
        // document detail screen instead.
        if (status == 20) {
            items.add("资料上传");
        } else {
            items.add("资料详情");
        }
        if (waybillData.disable_edit == 0) {
            items.add("编辑");
        }
        if (waybillData.cancel_flag == 1) {
            items.add("取消运单");
        }
        showMenuButtons(items);
    }

    /**
     * 待卸货
     * <p>
     * 联系承运人,运费变更,合同上传,确认收货
     */
    private void buildPendingUnloadMenu() {
        List<String> items = new ArrayList<>();
        items.add("确认收货");
        items.add("支付税金");
        items.add("联系承运人");
        if (waybillData.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }
        items.add("运费变更");
        items.add("资料详情");
        if (waybillData.disable_edit == 0) {
            items.add("编辑");
        }
        showMenuButtons(items);
    }

    /**
     * 已完成
     * <p>
     * 支付税金,联系承运人,合同上传,资料详情
     */
    private void buildCompletedMenu() {
        List<String> items = new ArrayList<>();
        items.add("支付税金");
        items.add("联系承运人");
        if (waybillData.contract_flag == 1) {
            items.add("合同管理");
        } else {
            items.add("合同上传");
        }
        items.add("资料详情");
        if (waybillData.disable_edit == 0) {
            items.add("编辑");
        }
        showMenuButtons(items);
    }

    /**
     * 设置按钮和更多菜单
     */
    private void showMenuButtons(List<String> items) {
        // A tax already paid removes "支付税金" before counting, so it can change whether an overflow
        // entry is needed.
        if (waybillData.paytax_flag == 1) {
            items.remove("支付税金");
        }
        //大于四个按钮要有更多项
        if (items.size() > 4) {
            items.add(3, "更多");
        }
        // Collects the entries from index 4 on. With four or fewer labels it stays empty and the
        // popup gets no items.
        List<String> menuItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i);
            if (i == 0) {
                mBtn4.setText(s);
                mBtn4.setVisibility(View.VISIBLE);
                //强调的按钮
                if ("指定承运人，付款申请，确认收货，支付税金".contains(s)) {
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn4.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    //普通按钮
                    mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn4.setTextColor(context.getResources().getColor(R.color.text_dark));
                }
            }
            if (i == 1) {
                mBtn3.setText(s);
                mBtn3.setVisibility(View.VISIBLE);
                //强调的按钮
                if ("指定承运人，付款申请，确认收货，支付税金".contains(s)) {
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
                    mBtn3.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    //普通按钮
                    mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
                    mBtn3.setTextColor(context.getResources().getColor(R.color.text_dark));
                }
            }
            // The third and fourth slots get text and visibility only. Their background and text
            // colour are not set here.
            if (i == 2) {
                mBtn2.setText(s);
                mBtn2.setVisibility(View.VISIBLE);
            }
            if (i == 3) {
                mBtn1.setText(s);
                mBtn1.setVisibility(View.VISIBLE);
            }
            // With an inserted "更多" at index 3, everything after it is left to the overflow popup.
            if (i > 3) {
                menuItems.add(s);
            }
        }
        // Hides the slots beyond the label count. INVISIBLE keeps their space in the layout. For
        // example, three labels hide only mBtn1, and a recycled row that showed four buttons
        // before does not keep a stale one.
        if (items.size() < 4) {
            mBtn1.setVisibility(View.INVISIBLE);
            if (items.size() < 3) {
                mBtn2.setVisibility(View.INVISIBLE);
                if (items.size() < 2) {
                    mBtn3.setVisibility(View.INVISIBLE);
                    if (items.size() < 1) {
                        mBtn4.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // Runs on every bind, so the popup always mirrors the overflow of the current waybill.
        popupMenu.setItems(menuItems);
    }

    /**
     * 处理菜单点击，跳转到指定界面
     */
    private void handleMenuAction(String menuItem) {
        // Dispatches on the exact label string shared with the builders and the popup. Most cases
        // start an activity keyed by waybill_id, some also pass waybill_no, and a few delegate to
        // the fragment.
        switch (menuItem) {
            case "编辑":
                Intent editIntent = new Intent(context, NoCarPublishGoodsActivity.class);
                editIntent.putExtra("waybill_id", waybillId);
                context.startActivity(editIntent);
                break;
            case "取消运单":
                // The fragment is only asked to cancel from inside the dialog's confirm callback.
                new SelectDialog(context, "提示", "确定取消运单吗？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.cancelWaybill(waybillId);
                    }
                });
                break;
            case "运费变更":
                Intent changeIntent = new Intent(context, TransportationExpenseChangeActivity.class);
                changeIntent.putExtra("waybill_no", waybillNo);
                changeIntent.putExtra("waybill_id", waybillId);
                // Passes the amount as text already converted by FormatUtils.fenToYuan with "元"
                // appended, rather than the raw total_amount_init.
                changeIntent.putExtra("carrier_waybill_amount", FormatUtils.fenToYuan(waybillData.total_amount_init) + "元");
                context.startActivity(changeIntent);
                break;
            case "指定承运人":
                Intent appointIntent = new Intent(context, AppointCarrierActivity.class);
                appointIntent.putExtra("waybill_id", waybillId);
                context.startActivity(appointIntent);
                break;
            case "支付税金":
                Intent noCarTaxApplyPayActivity = new Intent(context, NoCarTaxApplyPayActivity.class);
                noCarTaxApplyPayActivity.putExtra("waybill_id", waybillId);
                noCarTaxApplyPayActivity.putExtra("waybill_no", waybillNo);
                context.startActivity(noCarTaxApplyPayActivity);
                break;
            case "付款申请":
                fragment.onPayClick(waybillNo);
                break;
            case "确认收货":
                new SelectDialog(context, "提示", "确定已收到货物并将本运单变更为“已完成”状态？", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        fragment.confirmReceipt(waybillNo);
                    }
                });
                break;
            // Precondition: the fragment must be attached to a NoCarMainActivity, otherwise the
            // cast throws. The number comes from carrier_mobile saved during bindData.
            case "联系承运人":
                ((NoCarMainActivity) fragment.getActivity()).callPhone(carrierMobile);
                break;
            case "合同上传":
                Intent uploadContractIntent = new Intent(context, ContractUploadActivity.class);
                uploadContractIntent.putExtra("waybill_id", waybillId);
                context.startActivity(uploadContractIntent);
                break;
            case "合同管理":
                Intent contractManagerIntent = new Intent(context, ContractManagerActivity.class);
                contractManagerIntent.putExtra("waybill_id", waybillId);
                context.startActivity(contractManagerIntent);
                break;
            case "资料上传":
                Intent uploadDocs = new Intent(context, DataUploadActivity.class);
                uploadDocs.putExtra("waybill_id", waybillId);
                uploadDocs.putExtra("waybill_no", waybillNo);
                uploadDocs.putExtra("carrier", carrierInfo);
                uploadDocs.putExtra("carrierShip", vehicleNumber);
                context.startActivity(uploadDocs);
                break;
            case "资料详情":
                Intent checkDocs = new Intent(context, DataManagerActivity.class);
                checkDocs.putExtra("waybill_id", waybillId);
                checkDocs.putExtra("waybill_no", waybillNo);
                checkDocs.putExtra("carrier", carrierInfo);
                checkDocs.putExtra("carrierShip", vehicleNumber);
                context.startActivity(checkDocs);
                break;
            // Only shown on mBtn1 when there are more than four labels, and it opens the popup
            // built for this row.
            case "更多":
                showPopupMenu();
                break;
            // Any label without a matching case only logs an error, so a label renamed in one
            // place silently stops doing anything.
            default:
                Logger.error("运单按钮异常");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Relies on bindData having run. Until then waybillData is null and this call throws.
        DataBean shipData = waybillData;
        Intent intent = new Intent(context, NoCarWaybillDetailActivity.class);
        intent.putExtra("waybill_id", shipData.waybill_id);
        context.startActivity(intent);
    }
}
