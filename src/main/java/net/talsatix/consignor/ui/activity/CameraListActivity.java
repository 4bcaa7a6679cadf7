/*
 * Lists the cameras for one ship, named by the camera_ship_name extra, and opens the player for
 * the chosen camera. loadData sets up the adapter and listeners but starts no request. Each
 * onResume, pull-to-refresh or refresh-icon tap asks the presenter for the list. The public
 * callbacks onCameraListLoaded and onSelectionChanged then fill the list or put the screen into
 * the error state. The loaded list and server time are kept in fields so onItemClick can check
 * expiry, online status and traffic before it passes the camera's details to CameraPlayActivity.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.CameraListAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CameraListBean;
import net.talsatix.consignor.presenter.CameraListPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 描述：实时视频选择船只对应摄像头列表
 */
public class CameraListActivity extends LoadActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @Bind(R.id.lv_camera)
    ListView mLvCamera;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @Bind(R.id.emptyview)
    EmptyView mEmptyview;

    private CameraListPresenter presenter;
    private String shipName;
    private List<CameraListBean.DataBean> cameraList;
    private CameraListAdapter adapter;
    /**
     * Server timestamp from the last response, compared with each camera's valid_time to detect an
     * expired authorization.
     */
    private long serverTime;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_camera_list, null);
    }

    @Override
    protected void loadData() {
        //获取传递的船名
        shipName = getIntent().getStringExtra("camera_ship_name");

        presenter = new CameraListPresenter(this);
        adapter = new CameraListAdapter();
        mLvCamera.setAdapter(adapter);
        // The loading state is shown until the first response arrives through onCameraListLoaded.
        setState(LoadState.LOADING);

        mSrlRefresh.setOnRefreshListener(this);

        mLvCamera.setOnItemClickListener(this);

        //设置标题
        if (!checkString(shipName)) {
            // checkString returns true for a string that should not be used (see its use on the
            // alias name below), so the title is set only for a usable ship name.
            setTitleText(shipName);
        }

    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        //显示刷新状态并重新加载
        mSrlRefresh.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not notify the OnRefreshListener, so
        // onRefresh is called directly to start the reload.
        this.onRefresh();
    }

    private void loadCameras() {
        presenter.loadCameraList(shipName);
    }

    /**
     * The spinner is stopped and the server time stored for every response. An empty or null list
     * hides the refresh layout and list and shows the empty view. In that case the adapter is not
     * reset.
     */
    public void onCameraListLoaded(CameraListBean cameraListBean) {

        cameraList = cameraListBean.data;
        mSrlRefresh.setRefreshing(false);
        serverTime = cameraListBean.time;

        if (cameraList == null || cameraList.size() == 0) {
            //返回成功，但是集合为空
            setState(LoadState.SUCCESS);
            mSrlRefresh.setVisibility(View.GONE);
            mEmptyview.setVisibility(View.VISIBLE);
        } else {
            //返回成功，且集合不为空
            mSrlRefresh.setVisibility(View.VISIBLE);
            mEmptyview.setVisibility(View.GONE);
            setState(LoadState.SUCCESS);
            adapter.resetItems(cameraList);
        }
    }

    @Override
    public void onRefresh() {
        loadCameras();
    }

    /**
     * 点击item，传递数据到播放界面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes cameraList, which matches the adapter's rows because resetItems was
        // given this same list.
        CameraListBean.DataBean dataBean = cameraList.get(position);

        //具体检测下，设备授权时间是否已过期
        if (serverTime > dataBean.valid_time && dataBean.valid_time > 0) {
            // A valid_time of 0 or less means no expiry is checked. For example, valid_time 1000
            // with serverTime 1200 is expired, while valid_time 0 never is. The toast says the
            // device authorization has expired.
            showToast("设备授权时间已到期");
            return;
        }

        //1.设备离线时提示
        if (dataBean.online_status == 0) {
            // Only an online_status of exactly 0 is treated as offline; any other value passes
            // this check.
            showToast("设备未联网，无法查看");
            return;
        }

        //2.判断摄像头网络流量，是否进入视频播放界面
        int net_flow = dataBean.net_flow;
        // A net_flow of 0 or below stops here with a notice dialog saying the camera's traffic is
        // insufficient.
        if (net_flow <= 0) {
            new SelectDialog(this, "提示", "摄像头网络流量不足，无法观看视频", null, "确定", null);
            return;
        }

        //条件都满足时，才能跳到播放界面
        Intent intent = new Intent(this, CameraPlayActivity.class);
        // These keys must match the ones read in CameraPlayActivity.initViews, where camera_id and
        // dev_isowner are read as ints defaulting to 0.
        intent.putExtra("mmsi", dataBean.mmsi);
        intent.putExtra("accredit_id", dataBean.accredit_id);
        intent.putExtra("camera_id", dataBean.camera_id);
        intent.putExtra("play_url", dataBean.realplay_url);
        intent.putExtra("username", dataBean.user_name);
        intent.putExtra("password", dataBean.pass_word);
        // Uses the alias name unless checkString rejects it, in which case the channel name is
        // shown instead.
        String cameraName = checkString(dataBean.channel_alaisname) ? dataBean.channel_name : dataBean.channel_alaisname;
        intent.putExtra("camera_name", cameraName);
        intent.putExtra("dev_isowner", dataBean.dev_isowner);
        startActivity(intent);
    }

    /**
     * Public hook that puts the screen into the error state; no code in this class calls it.
     */
    public void onSelectionChanged() {
        setState(LoadState.ERROR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到界面都刷新列表
        this.onRefresh();
    }

    @Override
    protected String onClearHistory() {
        // Returns the label for shipborne video, the same value the other camera screens return.
        return "船载视频";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

}
