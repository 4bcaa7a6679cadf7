/*
 * Fetches and opens the electronic policy PDF for the apply_id passed in. loadData shows the
 * loading state, waits one second on the main handler, asks for storage read and write
 * permissions, and only once they are granted asks the presenter to load the policy. openPdf takes
 * a local file, hands it to MuPDFActivity and closes this page.
 */
package galberex.insurance.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import cn.leo.photopicker.pick.PermissionUtil;

import com.lm.artifex.mupdfdemo.MuPDFActivity;

import java.io.File;

import galberex.insurance.data.PDFInsurancePresenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.Logger;

public class PDFInsuranceActivity extends LoadActivity {

    private String applyId;

    private PDFInsurancePresenter pdfPresenter;

    @Override
    protected View createContentView2() {
        applyId = getIntent().getStringExtra("apply_id");
        pdfPresenter = new PDFInsurancePresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_pdf, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        onSelectionChanged();
    }

    // Requests the storage permissions after a one second delay.
    private void onSelectionChanged() {
        // The delay runs on the main handler, so the permission request starts on the UI thread
        // one second after loadData.
        AppContext.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermissionAndLoad();
            }
        }, 1000);
    }

    private void requestPermissionAndLoad() {
        PermissionUtil.getInstance(this)
                .request(PermissionUtil.permission.READ_EXTERNAL_STORAGE,
                        PermissionUtil.permission.WRITE_EXTERNAL_STORAGE)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        pdfPresenter.loadEpolicy(applyId);
                    }

                    @Override
                    public void onFailed() {
                        // A refused permission only shows this toast, so the page stays in the
                        // LOADING state set by loadData.
                        showToast("获取权限失败，请重试");
                    }
                });
    }

    public void openPdf(File file) {
        setState(LoadState.SUCCESS);
        String path = file.getPath();
        Logger.log(path);
        overridePendingTransition(R.anim.slide_in_right, 0);
        // The file path is parsed as a Uri unchanged and passed as the intent data, together with
        // the firstView flag.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(this, MuPDFActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("firstView", true);
        startActivity(intent);
        // Finishing here means going back from the viewer skips this loading page.
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "电子保单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
