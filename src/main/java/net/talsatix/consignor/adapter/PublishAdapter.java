/*
 * Lists published goods and builds one of two holder kinds per row from the item's status. Each
 * holder receives the PublishActionListener, so its controls can report edits, deletes, detail
 * views, menu taps, status changes and push updates. updateShipCounts copies ship counts from a
 * push result into the matching item and redraws the list.
 */
package net.talsatix.consignor.adapter;

import android.view.View;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.bean.PushBean;
import net.talsatix.consignor.holder.PublishFragmentDatedHolder;
import net.talsatix.consignor.holder.PublishFragmentHolder;

/**
 * 配载-发布货源
 */
public class PublishAdapter extends ViewHolderAdapter<GoodsListBean.DataBean> {
    PublishActionListener listener;

    public PublishAdapter(PublishActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Status "1" selects type 1; any other status, including null, selects type 0.
        if ("1".equals(items.get(position).getStatus()))
            return 1;
        else
            return 0;
    }

    @Override
    protected ViewHolder createHolder(int position) {
        // The argument is used here as a list position. Rows of type 1 get a
        // PublishFragmentDatedHolder, and all others get a PublishFragmentHolder.
        if (getItemViewType(position) == 1) {
            return new PublishFragmentDatedHolder(listener);
        } else {
            return new PublishFragmentHolder(listener);
        }
    }

    public interface PublishActionListener {
        /**
         * 编辑
         */
        void onItemEdit(int position, GoodsListBean.DataBean item);

        /**
         * 删除
         */
        void onItemDelete(int position, GoodsListBean.DataBean item);

        /**
         * 查看找船详情
         */
        void onItemDetail(int position, GoodsListBean.DataBean item);

        /**
         * 点击菜单
         */
        void onItemMenuClick(int position, GoodsListBean.DataBean item, View anchor);

        /**
         * 货源状态变换
         *
         * @param position 信息在列表中出现的位置
         * @param goodsId  货物唯一id
         * @param open     开启还是关闭
         */
        void onStatusChange(int position, String goodsId, boolean open);

        /**
         * 推送船舶/推送次数更新
         *
         * @param position      信息在列表中出现的位置
         * @param goodsId       货源id
         * @param name          货名
         * @param localShipNum  本港船舶数
         * @param nearShipNum   周边船舶数
         * @param pastRemaining 多少天已过
         * @param remaining     剩余可用推送次数
         */
        void onPushUpdate(int position, String goodsId, String name, int localShipNum, int nearShipNum, int pastRemaining, int remaining);

    }

    /* 根据推送结果更新船舶数量 */
    public void updateShipCounts(PushBean pushBean) {
        // Only the first item whose goods id equals the push result's goods id is updated. The
        // list is refreshed even when no item matches.
        for (GoodsListBean.DataBean bean : items) {
            if (bean.getGoods_id().equals(pushBean.getGoods_id())) {
                // The push result's local and nearby ship counts go into total_ship_local and
                // total_ship_around.
                bean.setTotal_ship_local(pushBean.getLocal_ship_num());
                bean.setTotal_ship_around(pushBean.getNear_ship_num());
                break;
            }
        }
        notifyDataSetChanged();
    }
}
