/*
 * Shows the details of one waybill, identified by the "waybill_no" intent extra, and lets the user
 * delete or edit it. createContentView2 sets up the presenter and the image adapter, and loadData
 * asks the presenter for the waybill. showDetail then fills the key/value rows, the attachment
 * grid and the two button flags. Delete asks for confirmation before calling the presenter. Edit
 * opens ThrNewWaybillActivity for a result and reloads when that returns RESULT_OK. Tapping an
 * image opens its full-size path in PhotoShowActivity.
 */
package ixvedor.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.view.MeasureGridView;

import noship.adapter.ContractUploadImageAdapter;
import noship.bean.AttachmentBean;
import noship.utils.UploadManager;

import ixvedor.presenter.WaybillDetailPresenter;
import ixvedor.bean.ThrWaybillInfoBean;

public class ThrWaybillDetailActivity extends LoadActivity implements AdapterView.OnItemClickListener {
    /**
     * Read once from the intent in createContentView2 and reused for every load, delete and edit
     * request.
     */
    private String waybillNo;
    private WaybillDetailPresenter waybillPresenter;
    private UploadManager uploadManager;
    private ContractUploadImageAdapter imageAdapter;
    /**
     * Both stay 0 until showDetail runs, so onViewClicked rejects delete and edit taps made before
     * the detail has loaded.
     */
    private int waybillEditable, waybillDeletable;

    @Bind(R.id.kvv_show_waybill_id)
    KeyValueView mKvvShowWaybillId;
    @Bind(R.id.kvv_show_goods_type)
    KeyValueView mKvvShowGoodsType;
    @Bind(R.id.kvv_show_goods_name)
    KeyValueView mKvvShowGoodsName;
    @Bind(R.id.kvv_show_goods_load_place)
    KeyValueView mKvvShowGoodsLoadPlace;
    @Bind(R.id.kvv_show_goods_load_time)
    KeyValueView mKvvShowGoodsLoadTime;
    @Bind(R.id.kvv_show_goods_unload_place)
    KeyValueView mKvvShowGoodsUnloadPlace;
    @Bind(R.id.kvv_show_goods_unload_time)
    KeyValueView mKvvShowGoodsUnloadTime;
    @Bind(R.id.kvv_show_receive_person)
    KeyValueView mKvvShowReceivePerson;
    @Bind(R.id.kvv_show_receive_phone)
    KeyValueView mKvvShowReceivePhone;
    @Bind(R.id.kvv_show_carrier_phone)
    KeyValueView mKvvShowCarrierPhone;
    @Bind(R.id.kvv_show_carrier_name)
    KeyValueView mKvvShowCarrierName;
    @Bind(R.id.kvv_show_trans_vehicle_name)
    KeyValueView mKvvShowTransVehicleName;
    @Bind(R.id.kvv_show_sign_invoice_date)
    KeyValueView mKvvShowSignInvoiceDate;
    @Bind(R.id.kvv_show_waybill_amount)
    KeyValueView mKvvShowWaybillAmount;
    @Bind(R.id.kvv_show_money)
    KeyValueView mKvvShowMoney;
    @Bind(R.id.kvv_show_pay_type)
    KeyValueView mKvvShowPayType;
    @Bind(R.id.kvv_show_pay_channel)
    KeyValueView mKvvShowPayChannel;
    @Bind(R.id.gv_image_order)
    MeasureGridView mGvImageOrder;
    @Bind(R.id.btn_del)
    Button mBtnDel;
    @Bind(R.id.btn_edit)
    Button mBtnEdit;

    /**
     * Builds the collaborators and inflates the layout; the bound views are not used here, only
     * later in loadData and showDetail.
     */
    @Override
    protected View createContentView2() {
        this.waybillNo = getIntent().getStringExtra("waybill_no");
        waybillPresenter = new WaybillDetailPresenter(this);
        uploadManager = new UploadManager(this, 3);
        imageAdapter = new ContractUploadImageAdapter(uploadManager, true);
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_waybill_detail, null);
    }

    @Override
    protected void loadData() {
        // Shows the loading state before the request starts; showDetail switches it to SUCCESS.
        setState(LoadState.LOADING);
        // The adapter is attached here rather than in createContentView2 because mGvImageOrder
        // must already be bound to a view at this point.
        mGvImageOrder.setAdapter(imageAdapter);
        mGvImageOrder.setOnItemClickListener(this);
        waybillPresenter.loadWaybillDetail(waybillNo);
    }

    /**
     * Fills every row from one DataBean and records the edit and delete flags that onViewClicked
     * checks later.
     */
    public void showDetail(ThrWaybillInfoBean.DataBean data) {
        setState(LoadState.SUCCESS);
        mKvvShowWaybillId.setValueString(data.waybill_no);
        mKvvShowGoodsType.setValueString(data.goods_type_desc);
        mKvvShowGoodsName.setValueString(data.goods_name);
        // The description and detail are joined with no separator; for example, "CityA" and "No.5
        // Road" become "CityANo.5 Road".
        mKvvShowGoodsLoadPlace.setValueString(data.load_place_desc + data.load_place_detail);
        mKvvShowGoodsLoadTime.setValueString(FormatUtils.formatDay(data.load_time));
        mKvvShowGoodsUnloadPlace.setValueString(data.unload_place_desc + data.unload_place_detail);
        mKvvShowGoodsUnloadTime.setValueString(FormatUtils.formatDay(data.unload_time));
        mKvvShowReceivePerson.setValueString(data.consi_name);
        mKvvShowReceivePhone.setValueString(data.consi_contact_mobile);
        mKvvShowCarrierPhone.setValueString(data.carrier_mobile);
        mKvvShowCarrierName.setValueString(data.transport_name);
        mKvvShowTransVehicleName.setValueString(data.trans_vehicle_name);
        mKvvShowSignInvoiceDate.setValueString(FormatUtils.formatDay(data.contract_time));
        // Both amounts go through FormatUtils.fenToYuan before display, not the raw bean values.
        mKvvShowWaybillAmount.setValueString(FormatUtils.fenToYuan(data.waybill_amount));
        mKvvShowMoney.setValueString(FormatUtils.fenToYuan(data.invoice_amount));
        mKvvShowPayType.setValueString(data.pay_style_desc);
        mKvvShowPayChannel.setValueString(data.pay_channel_desc);
        // Stores the attachment list in the adapter; onItemClick later reads its items and
        // mediaInfos.
        imageAdapter.setMediaInfos(data.pay_media);
        waybillDeletable = data.waybill_candelete;
        waybillEditable = data.waybill_editable;
        // Only the value 1 shows a button; 0 or any other value hides it.
        mBtnDel.setVisibility(waybillDeletable == 1 ? View.VISIBLE : View.GONE);
        mBtnEdit.setVisibility(waybillEditable == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_del, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                // Only 0 is rejected here; the button is hidden in that case anyway, so this
                // mainly covers taps before showDetail has run.
                if (waybillDeletable == 0) {
                    showToast("运单不可删除");
                    return;
                }
                // The delete request is sent only from the confirm callback, and the loading
                // dialog is shown just before it.
                new SelectDialog(this, "提示", "确定删除运单吗？", "取消", "确定", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        DialogUtils.showLoading(ThrWaybillDetailActivity.this);
                        waybillPresenter.deleteWaybill(waybillNo);
                    }
                });
                break;
            case R.id.btn_edit:
                if (waybillEditable == 0) {
                    showToast("运单不可编辑");
                    return;
                }
                Intent intent = new Intent(this, ThrNewWaybillActivity.class);
                intent.putExtra("waybill_no", waybillNo);
                // Request code 100 must match the check in onActivityResult, or the reload after
                // an edit will not happen.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves the screen unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setState(LoadState.LOADING);
            waybillPresenter.loadWaybillDetail(waybillNo);
            // Passes RESULT_OK on to whatever started this screen, so it also knows the waybill
            // changed.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's items, which hold thumbnail paths rather than full-size
        // ones.
        String thumbPath = imageAdapter.items.get(position);
        String realPath = findMediaPath(imageAdapter.mediaInfos, thumbPath);
        // PhotoShowActivity takes a list under "imageList", so the one image is wrapped in a
        // single-element list.
        ArrayList<String> list = new ArrayList<>();
        list.add(realPath);
        Intent intent = new Intent(this, PhotoShowActivity.class);
        intent.putStringArrayListExtra("imageList", list);
        startActivity(intent);
    }

    // Maps a thumbnail to its full-size media path, falling back to the thumbnail itself.
    private String findMediaPath(List<AttachmentBean.DataBean.MediaInfoBean> list, String thumbPath) {
        // With a null list there is nothing to match, so the thumbnail itself is shown.
        if (list == null) return thumbPath;
        // The first match wins; for example, a list holding {thumb "a_t", path "a"} maps "a_t" to
        // "a", while "b_t" finds no match and comes back unchanged.
        for (AttachmentBean.DataBean.MediaInfoBean mediaInfo : list) {
            if (thumbPath.equals(mediaInfo.media_thumb)) {
                return mediaInfo.media_path;
            }
        }
        return thumbPath;
    }

    @Override
    protected String onClearHistory() {
        // Returns the fixed title text "运单详情" to the base class.
        return "运单详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
