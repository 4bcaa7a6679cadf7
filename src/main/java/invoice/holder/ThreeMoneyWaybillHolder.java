/*
 * Shows one waybill as a list row and turns its status into the set of action buttons the row
 * offers. bindData fills the text views, then applyWaybillStatus groups the waybill_status into
 * statusType and picks a label list, which showButtons lays out across four buttons and an
 * overflow popup menu. A click on a button or a popup item passes the label text to
 * handleButtonClick. That method checks the waybill's flags and then opens a screen or calls back
 * into the fragment. A click on the row itself opens a waybill detail screen.
 */
package invoice.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.activity.CostDetailActivity;
import invoice.activity.InvoiceDetailActivity;
import invoice.activity.InvoiceManagerActivity;
import invoice.activity.SearchCarrierActivity;
import invoice.activity.ThreeMoneyDataUploadActivity;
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
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.CommRVHolder;
import noship.view.ListPopupMenu;

import org.greenrobot.eventbus.EventBus;

/**
 * The holder is both the row's click listener and the popup menu's item listener.
 */
public class ThreeMoneyWaybillHolder extends CommRVHolder<ThreeWaybillBean.DataBean> implements
	View.OnClickListener, ListPopupMenu.OnMenuItemClickListener {
	
	/**
	 * These labels double as dispatch keys: showButtons writes them as button text and
	 * handleButtonClick switches on that text, so changing a value changes both what is shown and
	 * how the click is routed.
	 */
	private static final String ZHIDING = "指定承运人";
	private static final String FUKUANSHENGQING = "付款申请";
	private static final String SHANGCHUANZILIAO = "上传资料";
	private static final String FUYONGMINGXI = "费用明细";
	private static final String QUXIAOYUNDAN = "取消运单";
	private static final String GENGDUO = "更多";
	private static final String BIANJI = "编辑";
	private static final String KAIPIAO = "前往开票";
	
	private String carrierName, vehicleName,waybillNo;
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
	 * Set at the start of bindData and read by applyWaybillStatus, showButtons and the click
	 * handlers, so it must be assigned before applyWaybillStatus runs.
	 */
	private ThreeWaybillBean.DataBean waybillData;

	private int position;
	/**
	 * Rebuilt on every applyWaybillStatus call and filled by showButtons with whatever labels do
	 * not fit on the four buttons.
	 */
	private ListPopupMenu popupMenu;
	/**
	 * 1 for status 0, 2 for 60 or 200, 3 for 100, and 0 for any other status.
	 */
	private int statusType;
	private ThreeMyWaybillFragment fragment;

	public ThreeMoneyWaybillHolder(View itemView, ThreeMyWaybillFragment threeMyWaybillFragment) {
		super(itemView);
		fragment = threeMyWaybillFragment;
		itemView.setOnClickListener(this);
		// The bubble is put into its bubble-only mode once here, while its number is reset on each
		// bind in showButtons.
		mBubble.setJustBubble(true);
	}

	@Override
	public void bindData(ThreeWaybillBean.DataBean data, int pos) {
		position = pos;
		
		waybillData = data;
		int status = data.waybill_status;
		// Runs after waybillData is assigned because it reads the bean's flags and status text.
		applyWaybillStatus(status);
		waybillNo = data.waybill_no;
		
		mTvStartPort.setText(data.load_place_id_desc);
		mTvEndPort.setText(data.unload_place_id_desc);
		mTvWaybillNum.setText(waybillNo);
		mTvLoadDate.setText(FormatUtils.formatDay(data.load_time));
		
		// goods_num is divided by 1000 to three decimals, rounding half up. For example, 12345
		// shows as 12.345, and 1500 becomes 1.500, which doubleValue prints as 1.5.
		BigDecimal divide =  BigDecimal.valueOf(data.goods_num).divide(BigDecimal.valueOf(1000), 3, BigDecimal.ROUND_HALF_UP);
		mTvLoadInfo.setText(divide.doubleValue() + data.goods_unit_desc + "/" + data.goods_name);
		mTvCarrier.setText(data.carrier_name + "/" + data.trans_vehicle_name);
		mTvMoney.setText("¥" + FormatUtils.fenToYuan(data.labour_amount));

		carrierName = data.carrier_name;
		vehicleName = data.trans_vehicle_name;
	}
	
	/**
	 * Non-TextView views are ignored because dispatch depends on the displayed label text.
	 */
	@OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
	public void onViewClicked(View view) {
		if (!(view instanceof TextView)) {
			return;
		}

		//点击了bottom的按钮
		String text = ((TextView) view).getText().toString();
		handleButtonClick(text);
	}

	/**
	 * Shows the overflow labels below mBtn1, which is the button that receives GENGDUO when it is
	 * inserted.
	 */
	private void showMoreMenu() {
		if (popupMenu == null) {
			return;
		}
		popupMenu.showAsDropDown(mBtn1);
	}

	/**
	 * The item position is unused. The overflow item's text is routed exactly like a button label.
	 */
	@Override
	public void onMenuItemClick(int position, String text) {
		handleButtonClick(text);
	}

	/**
	 * For example, status 60 gives statusType 2. Then, if waybill_editable is 1 and
	 * carrier_pay_flag is 0, setupPayMenu runs.
	 */
	private void applyWaybillStatus(int status) {
		//按运单状态归类按钮分组，未列出的状态归为0
		switch (status) {
			case 0:
				statusType = 1;
				break;
			case 60:
			case 200:
				statusType = 2;
				break;
			case 100:
				statusType = 3;
				break;
			default:
				statusType = 0;
				break;
		}
		// The button row and invoice container are reset on every call so that an earlier bindData
		// on this holder does not leave them shown or hidden.
		mLlBtnContainer.setVisibility(View.VISIBLE);
		mLlInvoiceNumContainer.setVisibility(View.GONE);
		// Created before the switch because showButtons calls setItems on it.
		popupMenu = new ListPopupMenu(context, this);
		mTvStatus.setText(waybillData.waybill_status_text_app);

		switch (statusType) {
			case 1:
				//待指定运单
				//可指定，负用明细，取消，编辑
				setupUnassignedMenu();
				break;
			case 2:
				if(waybillData.waybill_editable == 1){
					if (waybillData.carrier_pay_flag == 1) {
						setupInvoiceMenu();
					}else {
						setupPayMenu();
					}
				}else {
					showInvoiceOrUploadButton();
				}
				break;
			case 3:
				if(waybillData.waybill_editable == 1){
					if (waybillData.carrier_pay_flag == 1) {
						setupInvoiceMenu();
					}else {
						setupPayMenu();
					}
				}else {
					showInvoiceOrUploadButton();
				}
				break;
			// Reached for any status not listed above, which sets statusType to 0.
			default:
				Logger.log("运单状态异常");
				// The whole button row is hidden, and the new popup menu is left with no items.
				mLlBtnContainer.setVisibility(View.GONE);
				break;
		}

		// Runs after the switch for every statusType, so the invoice number appears whenever
		// apply_invoiceno is non-blank.
		updateInvoiceNum();
	}

	/**
	 * For statusType 2 this hides the button row. For statusType 3 it shows the single KAIPIAO
	 * button only while no invoice number has been applied.
	 */
	private void showInvoiceOrUploadButton() {
		boolean isInvoiceNoBlank = FormatUtils.isBlank(waybillData.apply_invoiceno);

		//满足前往开票的条件
		if (!(statusType == 3 && isInvoiceNoBlank)) {
			mLlBtnContainer.setVisibility(View.GONE);
			return;
		}

		List<String> list = new ArrayList<>();
		list.add(KAIPIAO);

		showButtons(list);
	}

	private void updateInvoiceNum() {
		if (!FormatUtils.isBlank(waybillData.apply_invoiceno)) {
			mTvInvoiceNum.setText(waybillData.apply_invoiceno);
			mLlInvoiceNumContainer.setVisibility(View.VISIBLE);
		}
	}

	//待指定运单
	private void setupUnassignedMenu(){
		//可指定，负用明细，取消，编辑
		List<String> list = new ArrayList<>();
		list.add(ZHIDING);
		list.add(FUYONGMINGXI);
		list.add(BIANJI);
		list.add(QUXIAOYUNDAN);
		showButtons(list);
	}

	private void setupPayMenu(){
		List<String> list = new ArrayList<>();
		list.add(FUKUANSHENGQING);
		list.add(SHANGCHUANZILIAO);
		list.add(BIANJI);
		list.add(FUYONGMINGXI);
		list.add(QUXIAOYUNDAN);
		showButtons(list);
	}

	private void setupInvoiceMenu(){
		List<String> list = new ArrayList<>();
		list.add(KAIPIAO);
		list.add(SHANGCHUANZILIAO);
		list.add(BIANJI);
		list.add(FUYONGMINGXI);
		list.add(QUXIAOYUNDAN);
		showButtons(list);
	}

	//传入：所有按钮按文字的集合
	private void showButtons(List<String> allPossibleList) {
		// With five labels, GENGDUO is inserted at index 3. For example, the pay menu becomes
		// FUKUANSHENGQING, SHANGCHUANZILIAO, BIANJI, GENGDUO, FUYONGMINGXI and QUXIAOYUNDAN: the
		// first four go to mBtn4, mBtn3, mBtn2 and mBtn1, and the last two go to the popup. This
		// mutates the caller's list.
		if (allPossibleList.size() > 4) {
			allPossibleList.add(3, GENGDUO);
		}

		List<String> moreMenuList = new ArrayList<>();

		for (int i = 0; i < allPossibleList.size(); i++) {
			String text = allPossibleList.get(i);
			if(i == 0){
				mBtn4.setText(text);
				mBtn4.setVisibility(View.VISIBLE);
				// The label is tested for containment in the joined ZHIDING, FUKUANSHENGQING and
				// KAIPIAO texts, so those three get the blue style and every other label gets the
				// white style.
				if (("指定承运人，付款申请，前往开票").contains(text)) {
					mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
					mBtn4.setTextColor(context.getResources().getColor(R.color.selector_btn_blue_text_enable));
				} else {
					mBtn4.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
					mBtn4.setTextColor(context.getResources().getColor(R.color.selector_btn_dark_text_enable));
				}
			}

			if(i == 1){
				mBtn3.setText(text);
				mBtn3.setVisibility(View.VISIBLE);
				mBtn3.setEnabled(true); 
				if (("指定承运人，付款申请，前往开票").contains(text)) {
					mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_blue);
					mBtn3.setTextColor(context.getResources().getColor(R.color.selector_btn_blue_text_enable));
				} else {
					mBtn3.setBackgroundResource(R.drawable.selector_btn_noship_list_menu_white);
					mBtn3.setTextColor(context.getResources().getColor(R.color.selector_btn_dark_text_enable));

					// The count is cleared first. It becomes 1 only when SHANGCHUANZILIAO sits on
					// mBtn3, statusType is not 1 and business_upload_flag is not 1.
					mBubble.setNum(0);
					if (("上传资料").contains(text)) {
						//单据提示数量
						if (statusType == 1) {
							mBubble.setNum(0);
						}else {
							if (waybillData.business_upload_flag == 1) {
								mBubble.setNum(0);
							}else {
								mBubble.setNum(1);
							}
						}
					}
				}
			}

			if(i == 2){
				mBtn2.setText(text);
				mBtn2.setVisibility(View.VISIBLE);
			}

			if(i == 3){
				mBtn1.setText(text);
				mBtn1.setVisibility(View.VISIBLE);
			}

			if (i > 3) {
				moreMenuList.add(text);
			}
		}

		//<4按钮数不够则隐藏
		if(allPossibleList.size() < 4){
			// Buttons with no label are made INVISIBLE rather than GONE, so the remaining buttons
			// keep their positions in the row.
			mBtn1.setVisibility(View.INVISIBLE);
		}else{
			mBtn1.setVisibility(View.VISIBLE);
		}
		if(allPossibleList.size() < 3){
			mBtn2.setVisibility(View.INVISIBLE);
		}else{
			mBtn2.setVisibility(View.VISIBLE);
		}
		// With a single label, such as the lone KAIPIAO button, mBtn3 and its bubble are hidden.
		if(allPossibleList.size() < 2){
			mBtn3.setVisibility(View.INVISIBLE);
			mBubble.setVisibility(View.INVISIBLE);
		}
		if(allPossibleList.size() < 1){
			mBtn4.setVisibility(View.INVISIBLE);
		}

		// This list is empty unless GENGDUO was inserted, since only indexes above 3 are
		// collected.
		popupMenu.setItems(moreMenuList);
	}

	//传入的参数是被点击按钮的文字
	private void handleButtonClick(String text) {
		// Positions 0 to 19 give page 1. For example, position 45 gives 45 / 20 + 1 = 3. The
		// fragment receives this page number before any action runs.
		int pageNum = position / 20 + 1;
		fragment.setClickPageNum(pageNum);
		Intent intent;
		switch (text) {
			case ZHIDING:
				//指定承运人页面
				intent = new Intent(context, SearchCarrierActivity.class);
				intent.putExtra("waybill_no", waybillNo);
				context.startActivity(intent);
				break;
			case QUXIAOYUNDAN:
				// The dialog is only constructed here, with a confirm listener that asks the
				// fragment to cancel this waybill.
				if (waybillData.waybill_candelete == 0) {
					ToastUtils.showShort("该运单不可取消");
					return;
				}
				new SelectDialog(context, "提示", "确定取消运单吗？",new SelectDialog.OnConfirmClickListener() {

					@Override
					public void onConfirmClick() {
						fragment.cancelWaybill(waybillNo);
					}
				});
				break;
			case BIANJI:
				if (waybillData.waybill_editable == 0) {
					ToastUtils.showShort("该运单不可编辑");
					return;
				}
				// All sticky events on the default bus are removed before the edit screen opens,
				// so it cannot receive any sticky event posted earlier.
				EventBus.getDefault().removeAllStickyEvents();
				//编辑页
				intent = new Intent(context, ThreeWaybillPublishGoodsActivity.class);
				intent.putExtra("waybill_no", waybillNo);
				context.startActivity(intent);
				break;	
			case FUYONGMINGXI:
				// Status 0 waybills (statusType 1) have no carrier yet, so cost details and
				// uploads are refused.
				if (statusType==1) {
					ToastUtils.showShort("请先指定承运人");
					return;
				}
				//费用明细页
				intent = new Intent(context, CostDetailActivity.class);
				intent.putExtra("waybill_no", waybillNo);
				context.startActivity(intent);
				break;
			case SHANGCHUANZILIAO:
				if (statusType==1) {
					ToastUtils.showShort("请先指定承运人");
					return;
				}
				// load_time is multiplied by 1000 because Date takes milliseconds. An upload is
				// refused while the load time is still in the future.
				long load_time = Long.valueOf(waybillData.load_time) * 1000;
				Date waybillDate = new Date(load_time);
				Date nowDate = new Date();
				if (waybillDate.after(nowDate)) {
					ToastUtils.showShort("起运时间未到,无法上传");
					return;
				}
				//跳转 上传资料页
				intent = new Intent(context, ThreeMoneyDataUploadActivity.class);
				intent.putExtra("waybill_no", waybillNo);
				intent.putExtra("carrier", carrierName);
				intent.putExtra("carrierShip", vehicleName);
				context.startActivity(intent); 
				break;
			case FUKUANSHENGQING:
				fragment.applyPay(waybillNo);
				break;
			case KAIPIAO:
				// 前往开票确认资料
				if (waybillData.business_upload_flag == 0) {
					ToastUtils.showShort("资料未上传");
					return;
				}
				if (waybillData.business_invoice_condition == 0) {
					ToastUtils.showShort("请重新编辑运单或上传资料");
					return;
				}
				// With an invoice number already applied, the detail screen opens for
				// invoice_id_3. Otherwise the invoice manager screen opens.
				if (!FormatUtils.isBlank(waybillData.apply_invoiceno)) {
					intent = new Intent(context, InvoiceDetailActivity.class);
					intent.putExtra("invoiceId", String.valueOf(waybillData.invoice_id_3));
					context.startActivity(intent);
				} else {
					intent = new Intent(context, InvoiceManagerActivity.class);
					context.startActivity(intent);	
				}
				break;
			case GENGDUO:
				showMoreMenu();
				break;
			default:
				Logger.log("运单按钮异常");
				break;
		}
	}

	@Override
	public void onClick(View view) {
		// A row click records the same page number as a button click before opening the detail
		// screen.
		int pageNum = position / 20 + 1;
		fragment.setClickPageNum(pageNum);

		ThreeWaybillBean.DataBean data = waybillData;
		Intent intent = null;
		// The result of isCfgFlag10Required chooses between the two detail activities. Both
		// receive the waybill number and the vehicle id as strings.
		if (new BaseController().isCfgFlag10Required()) {
			intent = new Intent(context, WaybillInfoMoneyActivity.class);
		} else {
			intent = new Intent(context, WaybillInfoNoMoneyActivity.class);
		}
		intent.putExtra("waybill_no", data.waybill_no);
		intent.putExtra("ship_id", String.valueOf(data.trans_vehicle_id));
		context.startActivity(intent);
	}
}
