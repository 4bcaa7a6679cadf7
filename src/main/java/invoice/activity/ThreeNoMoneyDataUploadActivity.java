/*
 * Screen that loads a waybill, shows its carrier, transport vehicle, amount and payment details,
 * and collects images in three grids (contract, receipt, payment) that share one UploadManager.
 * createContentView2 reads the intent extras and builds the presenter and upload manager, loadData
 * attaches the grids and asks the presenter for the waybill, and the public showWaybillInfo fills
 * the form. Tapping an add cell opens the photo picker and routes picked paths to the grid
 * recorded in currentSlot, while tapping an image opens it full size. Saving checks upload state,
 * form fields and the shipper's required-image flags before sending joined media IDs and the
 * amount to the presenter.
 */
package invoice.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PhotoPicker;

import invoice.bean.InvoiceWaybillInfo;
import invoice.bean.ShipperInfoBean;
import invoice.bean.ShowImageBean;
import invoice.presenter.ThreeNoMoneyDataUploadPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.view.MeasureGridView;

import noship.adapter.ContractUploadImageAdapter;
import noship.bean.AttachmentBean;
import noship.utils.UploadManager;

/**
 * 上传资料
 */
public class ThreeNoMoneyDataUploadActivity extends LoadActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    @Bind(R.id.kvv_edit_money)
    KeyValueView mKvvEditMoney;
    @Bind(R.id.kvv_edit_pay_type)
    KeyValueView mKvvEditPayType;
    @Bind(R.id.kvv_edit_pay_channel)
    KeyValueView mKvvEditPayChannel;
    @Bind(R.id.tv_upload_contract_title)
    TextView mTvUploadContractTitle;
    @Bind(R.id.tv_upload_contract_tips)
    TextView mTvUploadContractTips;
    @Bind(R.id.gv_image_contract)
    MeasureGridView mGvImageContract;
    @Bind(R.id.tv_upload_receipt_title)
    TextView mTvUploadReceiptTitle;
    @Bind(R.id.tv_upload_receipt_tips)
    TextView mTvUploadReceiptTips;
    @Bind(R.id.gv_image_receipt)
    MeasureGridView mGvImageReceipt;
    @Bind(R.id.tv_upload_pay_title)
    TextView mTvUploadPayTitle;
    @Bind(R.id.tv_upload_pay_tips)
    TextView mTvUploadPayTips;
    @Bind(R.id.gv_image_pay)
    MeasureGridView mGvImagePay;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    /**
     * Waybill number from the "waybill_no" extra, used both to load the info and to submit the
     * upload.
     */
    private String waybillNo;
    private String carrier;
    private String carrierShip;
    private boolean isEdit;
    /**
     * One manager is shared by all three adapters, so its running, failed and success sets cover
     * images from every grid at once.
     */
    private UploadManager uploadManager;
    private ThreeNoMoneyDataUploadPresenter presenter;
    private ContractUploadImageAdapter contractAdapter;
    private ContractUploadImageAdapter receiptAdapter;
    private ContractUploadImageAdapter payAdapter;
    /**
     * getSpanCount value of the grid whose add cell was last tapped; addPickedImages compares it
     * with each adapter's value to choose where picked images go.
     */
    private int currentSlot;

    /**
     * Reads the "waybill_no", "edit", "carrier" and "carrierShip" extras and creates the presenter
     * and upload manager here, so both exist before loadData builds the adapters.
     */
    @Override
    protected View createContentView2() {
        presenter = new ThreeNoMoneyDataUploadPresenter(this);
        uploadManager = new UploadManager(this, 3);
        waybillNo = getIntent().getStringExtra("waybill_no");
        isEdit = getIntent().getBooleanExtra("edit", false);
        carrier = getIntent().getStringExtra("carrier");
        carrierShip = getIntent().getStringExtra("carrierShip");
        return LayoutInflater.from(this).inflate(R.layout.activity_three_no_money_data_upload, null);
    }

    /**
     * Adapters are attached first so that showWaybillInfo, which writes into them, never meets a
     * null adapter; the state stays LOADING until the waybill is shown.
     */
    @Override
    protected void loadData() {
        initImageAdapters();
        setState(LoadState.LOADING);
        presenter.loadWaybillInfo(waybillNo);
    }

    /**
     * Switches to SUCCESS and fills the form. An amount of zero or less leaves the money field
     * untouched, so the input stays empty instead of showing 0, while positive amounts go through
     * FormatUtils.fenToYuan. Each media list is converted and handed to its grid's adapter.
     */
    public void showWaybillInfo(InvoiceWaybillInfo.DataBean data) {
        setState(LoadState.SUCCESS);
        mTvCarrier.setText(data.carrier_name + "\n" + data.carrier_mobile);
        mTvCarryShip.setText(data.trans_vehicle_name);
        mKvvEditPayType.setEditString(data.pay_style);
        mKvvEditPayChannel.setEditString(data.pay_channel);
        if (data.waybill_amount > 0) {
            mKvvEditMoney.setEditString(FormatUtils.fenToYuan(data.waybill_amount));
        }

        contractAdapter.setMediaInfos(convertMedia(data.contract_media));
        receiptAdapter.setMediaInfos(convertMedia(data.reply_media));
        payAdapter.setMediaInfos(convertMedia(data.pay_media));
    }

    /**
     * Copies thumb, path and ID from each ShowImageBean into a new MediaInfoBean in the same
     * order; a null list yields an empty list, so the adapters always receive a non-null list.
     */
    private List<AttachmentBean.DataBean.MediaInfoBean> convertMedia(List<ShowImageBean> contractMedia) {
        List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos = new ArrayList<>();
        if (contractMedia == null) return mediaInfos;
        for (ShowImageBean dto : contractMedia) {
            AttachmentBean.DataBean.MediaInfoBean info = new AttachmentBean.DataBean.MediaInfoBean();
            info.media_thumb = dto.media_thumb;
            info.media_path = dto.media_path;
            info.media_id = dto.media_id;
            mediaInfos.add(info);
        }
        return mediaInfos;
    }

    /**
     * The three adapters differ only in their last constructor argument and all use the shared
     * uploadManager. Required marks are set here, so presenter.getShipperInfo must already return
     * data when loadData runs.
     */
    private void initImageAdapters() {
        contractAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 30010, 21);
        receiptAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 30010, 61);
        payAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 30010, 10);

        mGvImageContract.setAdapter(contractAdapter);
        mGvImageReceipt.setAdapter(receiptAdapter);
        mGvImagePay.setAdapter(payAdapter);

        mGvImageContract.setOnItemClickListener(this);
        mGvImageReceipt.setOnItemClickListener(this);
        mGvImagePay.setOnItemClickListener(this);

        showRequiredMarks();
    }

    /**
     * Hides the keyboard first so it does not cover the toast or loading dialog; only the save
     * button leads anywhere.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        KeyboardUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.btn_save:
                submitUpload();
                break;
        }
    }

    /**
     * Checks run in a fixed order and each failure returns early: uploads still running, any
     * failed upload, money empty or out of range, pay type empty, pay channel empty, then each
     * grid the shipper marks required (flag5 contract, flag2 receipt, flag4 payment). Only when
     * all pass does the loading dialog appear and the presenter receive the data.
     */
    private void submitUpload() {
        if (uploadManager.hasRunningTasks()) {
            showToast("请等待上传完成");
            return;
        }
        if (uploadManager.hasFailedTask()) {
            showToast("有文件上传失败，请重试");
            return;
        }

        FieldValidator moneyValidator = FieldValidator.of(mKvvEditMoney.getTvEdit())
                .message("请输入合同金额")
                .notEmpty();
        if (!moneyValidator.isValid()) return;

        // Accepted range is 0.01 to 9999999.99, which the conversion below turns into 1 to
        // 999999999.
        double money = moneyValidator.getDouble();
        if (money < 0.01 || money > 9999999.99) {
            showToast("合同金额不正确");
            return;
        }

        FieldValidator payTypeValidator = FieldValidator.of(mKvvEditPayType.getTvEdit())
                .message("请输入支付方式")
                .notEmpty()
                .message("支付方式不正确")
                .notEmpty();
        if (!payTypeValidator.isValid()) return;

        FieldValidator payChannelValidator = FieldValidator.of(mKvvEditPayChannel.getTvEdit())
                .message("请输入支付渠道")
                .notEmpty()
                .message("支付渠道不正确")
                .notEmpty();
        if (!payChannelValidator.isValid()) return;

        ShipperInfoBean.DataBean shipperInfo = presenter.getShipperInfo();

        if (shipperInfo.verify_pic_flag5_required == 1) {
            if (contractAdapter.items.size() == 0) {
                showToast("请上传运输合同");
                return;
            }
        }

        if (shipperInfo.verify_pic_flag2_required == 1) {
            if (receiptAdapter.items.size() == 0) {
                showToast("请上传回单图片");
                return;
            }
        }

        if (shipperInfo.verify_pic_flag4_required == 1) {
            if (payAdapter.items.size() == 0) {
                showToast("请上传银行支付凭证");
                return;
            }
        }

        // LinkedHashSet keeps insertion order, so the IDs are joined in the order they were added
        // to each set.
        LinkedHashSet<Integer> successIds = uploadManager.getSuccessIds();
        LinkedHashSet<Integer> failedIds = uploadManager.getFailedIds();
        DialogUtils.showLoading(this);
        String succssId = joinIds(successIds);
        String failedIds2 = joinIds(failedIds);
        Logger.log(succssId);
        Logger.log(failedIds2);

        // BigDecimal.valueOf goes through the double's decimal string, so 0.29 times 100 gives
        // exactly 29, where (long) (0.29 * 100) on plain doubles would truncate to 28.
        presenter.uploadNoMoneyData(waybillNo, succssId, failedIds2, 0, 0, payTypeValidator.getText(), payChannelValidator.getText(), BigDecimal.valueOf(money).multiply(BigDecimal.valueOf(100)).longValue());
    }

    /**
     * Shows a completion toast and closes the screen without reloading anything.
     */
    public void onSelectionChanged() {
        showToast("操作完成");
        finish();
    }

    /**
     * Joins IDs in iteration order with commas and no trailing separator: {3, 7, 9} gives "3,7,9",
     * a single ID gives "3", and an empty set gives an empty string.
     */
    @NonNull
    private String joinIds(LinkedHashSet<Integer> adapterIds) {
        Logger.log("媒体id列表:", adapterIds.toString());
        StringBuilder builder = new StringBuilder();
        Iterator<Integer> iterator = adapterIds.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Only a flag equal to 1 marks a grid's title; any other value leaves it plain.
     */
    private void showRequiredMarks() {
        ShipperInfoBean.DataBean shipperInfo = presenter.getShipperInfo();
        if (shipperInfo.verify_pic_flag5_required == 1) markRequired(mTvUploadContractTitle);
        if (shipperInfo.verify_pic_flag2_required == 1) markRequired(mTvUploadReceiptTitle);
        if (shipperInfo.verify_pic_flag4_required == 1) markRequired(mTvUploadPayTitle);
    }

    /**
     * Rebuilds the title as HTML with an orange asterisk before the current text, so calling it
     * twice on one view would add two asterisks.
     */
    private void markRequired(TextView textView) {
        textView.setText(Html.fromHtml("<font color='#ff8e3b'>*</font>" + textView.getText().toString()));
    }

    /**
     * The clicked grid's adapter is taken from parent, so one listener serves all three grids. A
     * cell whose text is "add" opens the picker; any other cell opens that image full size.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final ContractUploadImageAdapter adapter = (ContractUploadImageAdapter) parent.getAdapter();
        if ("add".equals(adapter.getItemText(position))) {
            currentSlot = adapter.getSpanCount();
            // multi limits the choice to the room left, e.g. 6 images in the grid allow 3 more;
            // files are capped at 1024 * 1024 * 4 = 4194304 bytes and compressed to 1080 by 1920.
            PhotoPicker.selectPhoto(this)
                    .sizeLimit(1024 * 1024 * 4)
                    .compress(1080, 1920)
                    .multi(9 - adapter.items.size())
                    .take(new PhotoPicker.PhotoCallBack() {
                        @Override
                        public void onPicSelected(String[] paths) {
                            addPickedImages(paths);
                        }
                    });
        } else {
            // Items hold thumbnail strings; findMediaPath maps the one at position to its full
            // media path, which PhotoShowActivity receives as a one-element "imageList".
            ContractUploadImageAdapter uadapter = adapter;
            String path = findMediaPath(uadapter.mediaInfos, uadapter.items.get(position));
            ArrayList<String> data = new ArrayList<>();
            data.add(path);
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putStringArrayListExtra("imageList", data);
            startActivity(intent);
        }
    }

    /**
     * Returns the media_path of the first entry whose media_thumb equals thumbUrl; with a null
     * list or no match, thumbUrl itself is returned.
     */
    private String findMediaPath(List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos, String thumbUrl) {
        if (mediaInfos == null) return thumbUrl;
        for (AttachmentBean.DataBean.MediaInfoBean info : mediaInfos) {
            if (thumbUrl.equals(info.media_thumb)) return info.media_path;
        }
        return thumbUrl;
    }

    /**
     * The target grid is found again for every path by comparing currentSlot with each adapter's
     * getSpanCount. The checks run contract, receipt, pay, so if two adapters report the same
     * value the later one wins, and if none match the path is dropped. Each path is appended on
     * its own as a list of zero or one items.
     */
    private void addPickedImages(String[] paths) {
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            List<String> allPaths = new ArrayList<>();
            ContractUploadImageAdapter target = null;
            if (currentSlot == contractAdapter.getSpanCount()) target = contractAdapter;
            if (currentSlot == receiptAdapter.getSpanCount()) target = receiptAdapter;
            if (currentSlot == payAdapter.getSpanCount()) target = payAdapter;
            if (target != null) {
                // Paths already in the contract, receipt or payment grid are skipped with a toast
                // instead of being added.
                if (contractAdapter.items.contains(path) || receiptAdapter.items.contains(path)
                        || payAdapter.items.contains(path)) {
                    showToast("已忽略重复内容");
                } else {
                    allPaths.add(path);
                }
                // For a duplicate, allPaths is empty, so appendItems receives an empty list.
                target.appendItems(allPaths);
            }
        }
    }

    /**
     * Returns the fixed label "上传资料" to the base class.
     */
    @Override
    protected String onClearHistory() {
        return "上传资料";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
