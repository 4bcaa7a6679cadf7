/*
 * Collects a contract number and up to six photos for a waybill, then submits the number with the
 * ids of uploaded photos. loadData creates the presenter, requests the shipper's name for the
 * uploader field, and hands one UploadManager to the grid adapter. Commit validates the number,
 * requires at least one photo, and waits until no upload is running. It then joins the manager's
 * success and failed ids into comma lists. Leaving the screen asks for confirmation while uploads
 * run or photos are present.
 */
package noship.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PhotoPicker;

import invoice.bean.ShipperInfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.PhotoShowActivity;

import noship.presenter.ContractUploadPresenter;
import noship.adapter.ContractUploadImageAdapter;
import noship.utils.UploadManager;

public class ContractUploadActivity extends LoadActivity implements AdapterView.OnItemClickListener {

    private ContractUploadImageAdapter photoAdapter;//合同图片列表适配器
    private String waybillNo;//运单编号
    private ContractUploadPresenter presenter;
    private UploadManager uploadManager;

    @Bind(R.id.cet_contract_num)
    ClearEditText mCetContractNum;
    @Bind(R.id.tv_upload_person)
    TextView mTvUploadPerson;
    @Bind(R.id.gv_image)
    GridView mGvImage;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_contract_upload, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        presenter = new ContractUploadPresenter(this);

        //请求上传人信息
        presenter.fetchShipperInfo();

        //接收运单编号
        waybillNo = getIntent().getStringExtra("waybill_no");

        // The grid adapter is given this same manager, so commit and back navigation query the
        // state the adapter works with.
        uploadManager = new UploadManager(this, 3);
        photoAdapter = new ContractUploadImageAdapter(uploadManager);
        mGvImage.setAdapter(photoAdapter);
        mGvImage.setOnItemClickListener(this);
    }

    @Override
    protected String onClearHistory() {
        return "合同上传";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        //校验合同编号
        FieldValidator validator = FieldValidator.of(mCetContractNum)
                .message("合同编号不可包含特殊字符")
                .noSpecialChars();
        // Invalid input stops here with no toast of its own; the message was handed to the
        // validator.
        if (!validator.isValid()) {
            return;
        }

        //校验合同图片的数量
        if (photoAdapter.items.size() == 0) {
            showToast("请选择一张图片上传");
            return;
        }

        // Submitting is blocked while uploads run, so the id sets read next no longer change.
        if (uploadManager.hasRunningTasks()) {
            showToast("请等待图片上传完成");
            return;
        }

        LinkedHashSet<Integer> successIds = uploadManager.getSuccessIds();
        LinkedHashSet<Integer> failedIds = uploadManager.getFailedIds();
        // For example, success ids {4, 9} become "4,9"; both lists go to the presenter.
        String filesId = joinIds(successIds);
        String failIds = joinIds(failedIds);

        Logger.log(filesId);
        Logger.log(failIds);

        //提交
        String contractNo = validator.getText();
        presenter.submitUpload(contractNo, waybillNo, failIds, filesId);
    }

    @NonNull
    private String joinIds(LinkedHashSet<Integer> ids) {
        Logger.log("媒体id列表:", ids.toString());
        StringBuilder sb = new StringBuilder();
        // A comma is added only when another id follows, so there is no trailing separator; the
        // LinkedHashSet keeps insertion order without duplicates.
        for (Iterator<Integer> iterator = ids.iterator(); iterator.hasNext(); ) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 合同图片适配器的条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item whose text is "add" is the add tile and opens the picker, and every other item
        // is a photo. The picker allows 6 minus the current count, so 4 photos leave 2 picks, with
        // a 4 MB size limit per image.
        if ("add".equals(photoAdapter.getItemText(position))) {
            //点击添加条目时，用PhotoPicker选择图片
            PhotoPicker.selectPhoto(ContractUploadActivity.this)
                    .sizeLimit(1024 * 1024 * 4)
                    .compress(1080, 1920)
                    .multi(6 - photoAdapter.items.size())
                    .take(new PhotoPicker.PhotoCallBack() {
                        /**
                         * 图片回调，过滤已添加的图片
                         */
                        @Override
                        public void onPicSelected(String[] paths) {
                            List<String> photoToUpload = new ArrayList<>();
                            for (int i = 0; i < paths.length; i++) {
                                String path = paths[i];
                                // Paths already in the adapter are skipped with a toast, so the
                                // same photo is not added twice.
                                if (photoAdapter.items.contains(path)) {
                                    showToast("已过滤重复的图片");
                                } else {
                                    photoToUpload.add(path);
                                }
                            }
                            photoAdapter.appendItems(photoToUpload);
                        }
                    });
        } else {
            //查看图片
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putExtra("position", position);
            // The cast requires items to be an ArrayList; the viewer opens at the clicked
            // position.
            intent.putStringArrayListExtra("imageList", (ArrayList<String>) photoAdapter.items);
            startActivity(intent);
        }
    }

    /**
     * 获取货主信息成功，展示上传人
     */
    public void showShipper(ShipperInfoBean.DataBean data) {
        // The success state is set only when the shipper info arrives, so the screen stays in
        // loading until then.
        setState(LoadState.SUCCESS);
        String contact_name = data.contact_name;
        mTvUploadPerson.setText(contact_name);
    }

    /**
     * 上传合同成功，跳转到合同管理界面
     */
    public void onSelectionChanged() {
        showToast("上传成功");
        // Finishing first keeps this form off the back stack once the manager screen opens.
        finish();
        //跳转到合同管理界面
        Intent intent = new Intent(this, ContractManagerActivity.class);
        intent.putExtra("waybill_no", waybillNo);
        startActivity(intent);
    }

    /**
     * 页面进行退出的时候触发退出事件
     * 做一些校验
     */
    @Override
    public void exitPage() {
        // Routing through onBackPressed applies the same confirmation checks to every exit.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //如果有正在上传的任务，提示确认退出
        if (uploadManager.hasRunningTasks()) {
            // Running uploads are checked first; the prompt about already added photos applies
            // only when none are running.
            new SelectDialog(this, "提示", "有资料还未上传完成，确定退出吗？", new SelectDialog
                    .OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }
            });

            return;
        }

        if (photoAdapter.items.size() > 0) {
            new SelectDialog(this, "提示", "您已经上传了一部分资料，确定放弃吗？", new SelectDialog
                    .OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }
            });

            return;
        }

        // With no running uploads and no photos, the default back behavior runs.
        super.onBackPressed();
    }
}
