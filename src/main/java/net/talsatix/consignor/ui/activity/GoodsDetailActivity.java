/*
 * Shows one goods listing. It takes the listing id and several counters from the launching Intent,
 * asks the injected presenter for the details, and fills the bound views when onDataLoaded is
 * called with the result. Two containers open follow-up screens. Before leaving, each posts an
 * EventBus message carrying the list position it got from the Intent, and the recommendation click
 * also clears its badge. The counters are only passed on or shown as badge numbers. startAreaName
 * is the one value filled from loaded data and reused on a click.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.GoodsDetailActivityInjector;
import net.talsatix.consignor.module.GoodsDetailActivityFactory;
import net.talsatix.consignor.presenter.GoodsDetailPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.BubbleNum;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends LoadActivity {

    @Inject
    GoodsDetailPresenter presenter;
    @Bind(R.id.llReserveViewer)
    LinearLayout mLlReserveViewer;
    @Bind(R.id.llShipRecommend)
    LinearLayout mLlShipRecommend;
    @Bind(R.id.tvPublishDate)
    TextView mTvPublishDate;
    @Bind(R.id.tv_cancelcause)
    TextView mTvCancelcause;
    @Bind(R.id.tv_startplace)
    TextView mTvStartplace;
    @Bind(R.id.tv_startplacedetail)
    TextView mTvStartplacedetail;
    @Bind(R.id.tv_endplace)
    TextView mTvEndplace;
    @Bind(R.id.tv_endplacedetail)
    TextView mTvEndplacedetail;
    @Bind(R.id.tv_goodsname)
    TextView mTvGoodsname;
    @Bind(R.id.tv_goodsnum)
    TextView mTvGoodsnum;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_carrydate)
    TextView mTvCarrydate;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.tv_goodsnum_unit)
    TextView mTvGoodsNumUnit;
    @Bind(R.id.tv_freight_unit)
    TextView mTvFreightUnit;
    @Bind(R.id.tv_period)
    TextView mTvPeriod;
    @Bind(R.id.tvOrderNum)
    BubbleNum mTvOrderNum;
    @Bind(R.id.tvRecommendNum)
    BubbleNum mTvRecommendNum;
    @Bind(R.id.tv_need_ship_tonnge)
    TextView mTvNeedShipTonnge;

    /**
     * Taken from the "goods_id" extra, this keys the detail request and both follow-up screens.
     */
    private String goodsId;
    /**
     * Stays null until showGoodsDetail runs, so a recommendation click before the data arrives
     * forwards a null start area.
     */
    private String startAreaName;
    /**
     * The four totals are not used here; they are copied from this screen's Intent to
     * ShipRecommendActivity under the same extra keys.
     */
    private int total1;
    private int total2;
    private int total1All;
    private int total2All;
    /**
     * List position of the listing, defaulting to -1 when the launcher sent none. It is only sent
     * as the EventBus payload.
     */
    private int position;
    private int totalBillNew;
    private int recommendNum;

    @Override
    protected View createContentView2() {
        // Extras are read before injection and inflation, so goodsId is set by the time loadData
        // asks the presenter for it.
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goods_id");
        total1 = intent.getIntExtra("total1", 0);
        total2 = intent.getIntExtra("total2", 0);
        total1All = intent.getIntExtra("total1_all", 0);
        total2All = intent.getIntExtra("total2_all", 0);
        position = intent.getIntExtra("position", -1);
        recommendNum = intent.getIntExtra("recommend_num", 0);
        totalBillNew = intent.getIntExtra("total_bill_new", 0);
        // The presenter must be injected here, before loadData runs, or presenter would still be
        // null when loadData uses it.
        GoodsDetailActivityInjector.builder().module(new GoodsDetailActivityFactory(this)).build().inject(this);
        return View.inflate(this,R.layout.activity_goodsdetail,null);
    }

    @Override
    protected void loadData() {
        presenter.loadGoodsDetail(goodsId);
    }

    @OnClick({R.id.llReserveViewer, R.id.llShipRecommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llReserveViewer:
                // The message is posted before the new screen starts, so subscribers update for
                // this position while this screen is still in front.
                Intent intent = new Intent(this, ReserveViewerActivity.class);
                intent.putExtra("goods_id", goodsId);
                EventBusMsgEntity eventBusMsgEntity = new EventBusMsgEntity();
                eventBusMsgEntity.setMsgType(986);
                eventBusMsgEntity.setMsgObj(position);
                EventBus.getDefault().post(eventBusMsgEntity);
                startActivity(intent);
                break;
            case R.id.llShipRecommend:
                Intent intent1 = new Intent(this, ShipRecommendActivity.class);
                intent1.putExtra("goods_id", goodsId);
                intent1.putExtra("total1", total1);
                intent1.putExtra("total2", total2);
                intent1.putExtra("total1_all", total1All);
                intent1.putExtra("total2_all", total2All);
                intent1.putExtra("start_area_name", startAreaName);
                // Zeroing the count and then calling updateRecommendNum clears the recommendation
                // badge before ShipRecommendActivity opens.
                recommendNum = 0;
                EventBusMsgEntity eventBusMsgEntity1 = new EventBusMsgEntity();
                eventBusMsgEntity1.setMsgType(329054);
                eventBusMsgEntity1.setMsgObj(position);
                EventBus.getDefault().post(eventBusMsgEntity1);
                updateRecommendNum();
                startActivity(intent1);
                break;
        }
    }

    private void showGoodsDetail(GoodsDetailBean.DataBean data) {
        //货源时间
        String create_time = data.getCreate_time();
        mTvPublishDate.setText(FormatUtils.formatMinuteTime(create_time));
        startAreaName = data.getStart_area_name();
        mTvStartplace.setText(startAreaName);
        mTvStartplacedetail.setText(data.getStart_addr());
        mTvStartplacedetail.setVisibility(checkString(data.getStart_addr()) ? View.GONE : View.VISIBLE);
        mTvEndplace.setText(data.getEnd_area_name());
        mTvEndplacedetail.setText(data.getEnd_addr());
        mTvEndplacedetail.setVisibility(checkString(data.getEnd_addr()) ? View.GONE : View.VISIBLE);
        mTvGoodsname.setText(data.getGoods_name());

        String goods_num = data.getGoods_num();
        // A quantity of exactly "0" shows a fixed label and hides the unit. Any other string,
        // including an empty one, is shown as is with its unit name.
        if ("0".equals(goods_num)) {
            mTvGoodsnum.setText("随船装");
            mTvGoodsNumUnit.setVisibility(View.GONE);
        } else {
            mTvGoodsnum.setText(goods_num);
            mTvGoodsNumUnit.setText(data.getGoods_unit_name());
        }

        String trans_price = data.getTrans_price();
        // A price of exactly "0" shows a fixed label instead of an amount. Otherwise the value
        // returned by FormatUtils.formatCentsToYuan is shown with the currency sign and a per-unit
        // suffix naming the goods unit.
        if ("0".equals(trans_price)) {
            mTvFreight.setText("电议");
        } else {
            mTvFreight.setText("¥" + FormatUtils.formatCentsToYuan(trans_price) + "元每" + data.getGoods_unit_name());
        }

        mTvCarrydate.setText(FormatUtils.formatDay(data.getLoad_time()));
        // For example, a load period of 3 shows "+3天".
        mTvPeriod.setText("+" + data.getLoad_period() + "天");
        mTvRemark.setText(data.getRemark());
        data.getTransport_style();
        // Only both bounds being zero counts as no limit. Min 500 with max 1000 shows "500-1000吨",
        // and min 0 with max 800 shows "0-800吨".
        if (data.getMin_ton() == 0 && data.getMax_ton() == 0) {
            mTvNeedShipTonnge.setText("不限");
        } else {
            mTvNeedShipTonnge.setText(data.getMin_ton() + "-" + data.getMax_ton() + "吨");
        }
        // Both badges are refreshed from the stored counts once the text fields are filled.
        onSelectionChanged();
        updateRecommendNum();
    }

    private void onSelectionChanged() {
        // totalBillNew comes from the Intent and is not changed here, so the order badge shows the
        // launcher's value.
        mTvOrderNum.setNum(totalBillNew);
    }

    private void updateRecommendNum() {
        mTvRecommendNum.setNum(recommendNum);
    }

    /**
     * The views are filled before switching to SUCCESS, so the content is complete when the
     * loading state is left.
     */
    public void onDataLoaded(GoodsDetailBean.DataBean data) {
        showGoodsDetail(data);
        setState(LoadState.SUCCESS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page id passed here matches the one in onPause, keeping each start paired with an
        // end.
        AnalyticsAgent.onPageStart("12000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("12000");
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected String onClearHistory() {
        return "货源详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

}
