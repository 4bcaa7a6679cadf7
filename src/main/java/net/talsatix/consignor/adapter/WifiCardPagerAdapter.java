/*
 * Pages through WiFi cards in a ViewPager, building one page view per card with a holder chosen by
 * card status. Each page's root view also serves as the page key, so instantiateItem, destroyItem
 * and isViewFromObject all work with that view. updateCards swaps in new data, and the overridden
 * notifyDataSetChanged and getItemPosition then force every current page to be rebuilt.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.WifiCardListBean;
import net.talsatix.consignor.utils.FormatUtils;

/**
 * Description: Viewpager使用的适配器
 */
public class WifiCardPagerAdapter extends PagerAdapter{
    /**
     * The list is held by reference, not copied. updateCards clears and refills this same list
     * object, so the list passed to the constructor changes along with it.
     */
    private List<WifiCardListBean.DataBean> cards;


    public WifiCardPagerAdapter(List<WifiCardListBean.DataBean> cards) {
        this.cards = cards;
    }

    /**
     * 更新数据
     * @param dataBeanList
     */
    public void updateCards(List<WifiCardListBean.DataBean> dataBeanList){
        cards.clear();
        cards.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * Counts how many pages still have to be reported as gone. After an update to 3 cards it is
     * set to 3, and the pager then calls getItemPosition for its live pages. The first 3 calls
     * return POSITION_NONE and later calls get the default POSITION_UNCHANGED, so the live pages
     * are destroyed and re-instantiated with fresh data.
     */
    private int pendingNotifyCount = 0;
    @Override
    public void notifyDataSetChanged() {
        // 记录需要重建的页面数，使每个页面在getItemPosition中都返回POSITION_NONE
        pendingNotifyCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if(pendingNotifyCount>0){
            --pendingNotifyCount;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        if (cards != null) {
            return cards.size();
        }
        return 0;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WifiCardListBean.DataBean bean = cards.get(position);
        ViewHolder holder;
        // card_status 19 uses the layout that shows only the ICCID. Any other status gets the full
        // layout with usage and validity.
        if(bean.card_status!=19)
            holder = new MyHolderActive();
        else
            holder = new MyHolderUnActive();
        // init runs first so the holder has its root view before bindData fills it. That same root
        // view is then added to the container and returned as the page key.
        holder.init(container.getContext(),position);
        holder.bindData(bean);
        View rootView = holder.getRootView();
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class MyHolderActive extends ViewHolder<WifiCardListBean.DataBean>{


        @Bind(R.id.tv_wifi_iccid)
        TextView mTvWifiIccid;
        @Bind(R.id.tv_wifi_info)
        TextView mTvWifiInfo;
        @Bind(R.id.tv_wifi_validity)
        TextView mTvWifiValidity;

        @Override
        protected View createItemView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_wifi_card_active, null);
        }

        @Override
        public void bindData(WifiCardListBean.DataBean data) {
            // The raw counters are divided by 1024 and printed with two decimals and an M suffix;
            // for example, 1536 becomes 1.50.
            double total = data.cumulation_total / 1024.0;
            double already = data.cumulation_already / 1024.0;
            double left = data.cumulation_left / 1024.0;
            String info = "本月总量 " + String.format("%.2f",total) + "M\n本月已用 " + String.format("%.2f",already) + "M\n本月剩余 " + String.format("%.2f",left) + "M";
            String iccid = FormatUtils.groupWithSpaces(data.iccid);
            mTvWifiIccid.setText(iccid);
            mTvWifiInfo.setText(info);
            String validity = FormatUtils.formatDay(data.end_time);
            // INVISIBLE hides the validity line but keeps its space in the row.
            if(validity.startsWith("1970")){//未设置有效期时不显示
                mTvWifiValidity.setVisibility(View.INVISIBLE);
            }else{
                mTvWifiValidity.setVisibility(View.VISIBLE);
                String timeText = "已购套餐累计有效期至：" + validity;
                mTvWifiValidity.setText(timeText);
            }



        }
    }

    class MyHolderUnActive extends ViewHolder<WifiCardListBean.DataBean>{


        @Bind(R.id.tv_wifi_iccid)
        TextView mTvWifiIccid;

        @Override
        protected View createItemView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_wifi_card_unactive, null);
        }

        @Override
        public void bindData(WifiCardListBean.DataBean data) {
            String iccid = FormatUtils.groupWithSpaces(data.iccid);
            mTvWifiIccid.setText(iccid);
        }
    }
}
