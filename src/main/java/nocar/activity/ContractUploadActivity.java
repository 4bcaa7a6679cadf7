/*
 * Screen for attaching a contract number and photos to a waybill. loadData puts the page in the
 * loading state and asks the presenter for shipper info, and showShipperInfo later switches it to
 * success and fills in the uploader name. Images picked through the grid are kept in the adapter
 * and uploaded by an UploadManager. The commit handler validates input, waits for uploads to end,
 * joins the manager's success and failure ids and paths into comma strings, and passes them to the
 * presenter. Leaving the page asks for confirmation while uploads run or images are chosen.
 */
package nocar.activity;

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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.PhotoShowActivity;

import nocar.adapter.UploadImageAdapter;
import nocar.presenter.ContractUploadPresenter;
import nocar.bean.NoCarShipperInfoBean;

import noship.utils.UploadManager;

public class ContractUploadActivity extends LoadActivity implements AdapterView.OnItemClickListener {
    private ContractUploadPresenter contractPresenter;
    private UploadManager uploadManager;

    private UploadImageAdapter imageAdapter;

    /**
     * Read from the intent in loadData and sent both with the upload request and to the contract
     * manager page.
     */
    private int waybillId;

    @Bind(R.id.cet_contract_num)
    ClearEditText mCetContractNum;
    @Bind(R.id.gv_image)
    GridView mGvImage;
    @Bind(R.id.tv_upload_person)
    TextView mTvUploadPerson;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_contract_upload, null);
    }

    @Override
    protected void loadData() {
        // Stays in the loading state until showShipperInfo sets SUCCESS.
        setState(LoadState.LOADING);
        contractPresenter = new ContractUploadPresenter(this);
        contractPresenter.loadShipperInfo();

        // Falls back to 0 when the launching intent carries no waybill_id.
        waybillId = getIntent().getIntExtra("waybill_id", 0);
        uploadManager = new UploadManager(this, 3);
        imageAdapter = new UploadImageAdapter(uploadManager);
        mGvImage.setAdapter(imageAdapter);
        mGvImage.setOnItemClickListener(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // 1. 校验合同编号
        FieldValidator validator = FieldValidator.of(mCetContractNum)
                .message("合同编号不可包含特殊字符").noSpecialChars();
        if (!validator.isValid()) {
            return;
        }
        // 2. 判断是否上传图片
        if (imageAdapter.items.size() == 0) {
            showToast("请选择一张图片上传");
            return;
        }
        // 3. 判断图片是否全部上传完毕
        if (uploadManager.hasRunningTasks()) {
            showToast("请等待图片上传完成");
            return;
        }
        // 4. 提交数据
        LinkedHashSet<Integer> successIds = uploadManager.getSuccessIds();
        LinkedHashMap<Integer, String> successPaths = uploadManager.getSuccessPaths();
        LinkedHashSet<Integer> failedIds = uploadManager.getFailedIds();

        // Each collection becomes a comma-joined string in insertion order, e.g. ids {4, 7, 9}
        // give "4,7,9".
        String strSuccessIds = joinIds(successIds);
        String strSuccessPaths = joinPaths(successPaths);
        String strFailedIds = joinIds(failedIds);

        Logger.log(strSuccessIds);
        Logger.log(strFailedIds);

        String contractNum = validator.getText();
        contractPresenter.uploadContract(contractNum, waybillId, strSuccessPaths, strFailedIds, strSuccessIds);
    }

    @NonNull
    private String joinIds(LinkedHashSet<Integer> successIds) {
        Logger.log("媒体id列表:", successIds.toString());
        StringBuilder builder = new StringBuilder();
        Iterator<Integer> iterator = successIds.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next()).append(iterator.hasNext() ? "," : "");
        }
        return builder.toString();
    }

    @NonNull
    private String joinPaths(LinkedHashMap<Integer, String> successPaths) {
        Logger.log("媒体path列表:", successPaths.values().toString());
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = successPaths.values().iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next()).append(iterator.hasNext() ? "," : "");
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter shows an "add" tile: tapping it opens the picker, and tapping any other tile
        // opens the full-screen viewer at that position.
        if ("add".equals(imageAdapter.getDisplayItem(i))) {  // 选择图片
            // Selection is capped so the grid holds at most six images, e.g. four already chosen
            // allows two more; the picker also gets a size limit of 4 MiB and compression to
            // 1080x1920.
            PhotoPicker.selectPhoto(this).sizeLimit(1024 * 1024 * 4).compress(1080, 1920).multi(6 - imageAdapter.items.size()).take(new PhotoPicker.PhotoCallBack() {
                @Override
                public void onPicSelected(String[] paths) {
                    List<String> result = new ArrayList<>();
                    for (int i = 0; i < paths.length; i++) {
                        String path = paths[i];
                        // Paths already in the grid are dropped with a toast, and only the new
                        // ones are appended.
                        if (imageAdapter.items.contains(path)) {
                            showToast("已过滤重复的图片");
                        } else {
                            result.add(path);
                        }
                    }
                    imageAdapter.appendItems(result);
                }
            });
        } else {
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putExtra("position", i);
            // putStringArrayListExtra needs an ArrayList, so the adapter's list is cast to that
            // type.
            intent.putStringArrayListExtra("imageList", (ArrayList) imageAdapter.items);
            startActivity(intent);
        }
    }

    public void showShipperInfo(NoCarShipperInfoBean.DataBean data) {
        setState(LoadState.SUCCESS);
        // Shippers (is_shipper == 1) show their contact name; everyone else shows their real name.
        String contactName = data.is_shipper == 1 ? data.contact_name : data.real_name;
        mTvUploadPerson.setText(contactName);
    }

    /**
     * Shows success, closes this screen and opens the contract manager for the same waybill.
     * finish only schedules the close, so the new activity still starts.
     */
    public void onSelectionChanged() {  // 合同上传成功回调
        showToast("上传成功");
        finish();

        // 跳转合同管理页面
        Intent intent = new Intent(this, ContractManagerActivity.class);
        intent.putExtra("waybill_id", waybillId);
        startActivity(intent);
    }

    @Override
    public void exitPage() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Running uploads, and then already chosen images, each get a confirmation dialog whose
        // confirm closes the page; with neither, default back handling applies.
        if (uploadManager.hasRunningTasks()) {
            new SelectDialog(this, "提示", "有资料还未上传完成，确定退出吗？", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    ContractUploadActivity.this.finish();
                }
            });
        } else if (imageAdapter.items.size() > 0) {
            new SelectDialog(this, "提示", "您已经上传了一部分资料，确定放弃吗？", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    ContractUploadActivity.this.finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String onClearHistory() {
        // Returns this page's name to the base class.
        return "合同上传";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
