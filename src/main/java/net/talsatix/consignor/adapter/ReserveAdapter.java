/*
 * Binds reservation items through ViewHolderAdapter, building every row's ReserveListHolder with
 * the same listener and editable flag given at construction.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.ReserveListBean;
import net.talsatix.consignor.holder.ReserveListHolder;

/**
 * 预约列表
 */
public class ReserveAdapter extends ViewHolderAdapter<ReserveListBean.DataBean> {
    ReserveActionListener listener;
    /**
     * Passed to each holder when it is created, so holders built earlier keep the value they
     * received.
     */
    boolean editable;

    public ReserveAdapter(ReserveActionListener listener, boolean editable) {
        this.listener = listener;
        this.editable = editable;
    }

    @Override
    protected ViewHolder createHolder(int type) {
        return new ReserveListHolder(listener, editable);
    }

    /**
     * The row tap and the contact request carry the row position along with the booker id; the
     * cancel carries only the booker id.
     */
    public interface ReserveActionListener {
        /**
         * 点击预约条目
         */
        public void onReserveClick(int position, String bookerId);

        /**
         * 点击取消预约
         */
        public void onReserveCancel(String bookerId);

        /**
         * 点击 获取联系方式
         */
        public void onReserveAction(int position, String bookerId);
    }

}
