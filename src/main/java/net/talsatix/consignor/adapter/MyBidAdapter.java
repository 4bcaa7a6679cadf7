/*
 * Binds bid list items through the ViewHolderAdapter base, creating a MyBidListHolder for each row
 * regardless of view type.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.MyBidItemBean;
import net.talsatix.consignor.holder.MyBidListHolder;

/**
 * 我的竞卖 - 竞卖列表
 */

public class MyBidAdapter extends ViewHolderAdapter<MyBidItemBean.DataBean> {
    @Override
    protected ViewHolder createHolder(int type) {
        return new MyBidListHolder();
    }

}
