/*
 * Hosts live playback for one camera. initViews reads the camera's id, stream URL, credentials and
 * ownership flag from the launching intent and puts a single CameraPlayFragment in a pager. The
 * getters expose those values to other code. Tab clicks move an indicator and switch the pager
 * page. The title's right-hand action opens a rename dialog; its confirmed text goes to the
 * presenter, and onRenameSuccess then updates the stored name and the title. Back presses are
 * offered first to fragments that choose to intercept them.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.CameraPageAdapter;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.presenter.CameraPlayPresenter;
import net.talsatix.consignor.ui.fragment.CameraPlayFragment;
import net.talsatix.consignor.view.EditDialog;
import net.talsatix.consignor.view.NoScrollViewPager;

/**
 * 描述：实时视频播放界面
 */
public class CameraPlayActivity extends BaseActivity implements EditDialog.OnTextConfirmListener {

    @Bind(R.id.tv_tab_1)
    TextView mTvTab1;
    @Bind(R.id.tv_tab_2)
    TextView mTvTab2;
    @Bind(R.id.indicator)
    View mIndicator;
    @Bind(R.id.nvp_pagers)
    NoScrollViewPager mNvpPagers;
    /**
     * Pages of the pager; the same list is walked by onBackPressed to offer each fragment the back
     * press.
     */
    private List<Fragment> fragments;

    private String mmsi;
    private String accreditId;
    private String playUrl;
    private String userName;
    private String passWord;
    private int devIsOwner;//设备是否私有
    private String cameraName;//设备名称
    private int cameraId;//设备id

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_camera_play, null);
    }

    @Override
    protected void initViews() {
        // onConfirm uses this presenter, so it must be created before the rename dialog can be
        // confirmed.
        presenter = new CameraPlayPresenter(this);
        fragments = new ArrayList<>();
        fragments.add(new CameraPlayFragment());
        CameraPageAdapter adapter = new CameraPageAdapter(getSupportFragmentManager(), fragments);
        mNvpPagers.setAdapter(adapter);

        //获取需要传递的数据
        Intent intent = getIntent();
        accreditId = intent.getStringExtra("accredit_id");
        // camera_id and dev_isowner default to 0 when absent; the string extras are null when
        // absent.
        cameraId = intent.getIntExtra("camera_id", 0);
        mmsi = intent.getStringExtra("mmsi");
        playUrl = intent.getStringExtra("play_url");
        userName = intent.getStringExtra("username");
        passWord = intent.getStringExtra("password");
        devIsOwner = intent.getIntExtra("dev_isowner", 0);
        cameraName = intent.getStringExtra("camera_name");

        // The title shows the name chosen in CameraListActivity: the alias if usable, otherwise
        // the channel name.
        setTitleText(cameraName);

    }

    /**
     * page is 1-based: page 1 puts the indicator at 0, page 2 shifts it by one indicator width.
     * For example, a width of 180px gives translationX 180. The pager index is page minus 1.
     */
    private void selectTab(int page) {
        //指示标动画
        float translationX = mIndicator.getLayoutParams().width * (page - 1);
        // The property animation starts by itself; ViewCompat.animate needs no explicit start
        // call.
        ViewCompat.animate(mIndicator).translationX(translationX);
        mTvTab1.setSelected(page == 1);
        mTvTab2.setSelected(page == 2);
        //vp也要切换
        currentPage = page - 1;
        mNvpPagers.setCurrentItem(currentPage);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_1:
                selectTab(1);
                break;
            case R.id.tv_tab_2:
                selectTab(2);
                break;
        }
    }

    /**
     * Zero-based pager index last set by selectTab.
     */
    private int currentPage;

    /**
     * These values are filled from the intent in initViews and are null or 0 before it runs.
     */
    public String getMmsi() {
        return mmsi;
    }

    public String getAccreditId() {
        return accreditId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public int getDevIsOwner() {
        return devIsOwner;
    }

    public int getCameraId() {
        return cameraId;
    }

    @Override
    public void onBackPressed() {
        //这里调用fragment中的返回事件的逻辑
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // A fragment consumes the back press only if interceptBack is true and
                // onPressedBack returns true. The && skips onPressedBack for fragments that do not
                // opt in. The first fragment that consumes it ends the method, so the activity
                // stays open.
                if (baseFragment.interceptBack() && baseFragment.onPressedBack()) {
                    //拦截返回键，不退出activity
                    return;
                }
            }
        }
        // No fragment consumed the press, so the default back handling runs.
        super.onBackPressed();
    }

    @Override
    public String getRightText() {
        return "修改名称";
    }

    @Override
    public void onRightTextClick() {
        // The dialog is prefilled with the current name, and passing this activity as the listener
        // routes the confirmed text to onConfirm.
        new EditDialog(this, "修改摄像头名称", cameraName, "取消", "存储", this);
    }

    private CameraPlayPresenter presenter;

    @Override
    public void onConfirm(String name) {
        // Sends the accredit id and the new name; the local name and title change only when
        // onRenameSuccess is called.
        presenter.loadChannelInfo(accreditId, name);
    }

    public void onRenameSuccess(String name) {
        // Storing the new name makes a later rename dialog open with it prefilled.
        this.cameraName = name;
        showToast("修改摄像头名称成功");
        setTitleText(name);
    }

    @Override
    protected String onClearHistory() {
        return "船载视频";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
