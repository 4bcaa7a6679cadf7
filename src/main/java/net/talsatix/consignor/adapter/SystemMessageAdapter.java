/*
 * Feeds system message items to the ViewHolderAdapter base and gives every row a
 * SystemMessageHolder, whatever its view type.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.holder.SystemMessageHolder;

/**
 * 系统消息适配器
 */

public class SystemMessageAdapter extends ViewHolderAdapter<MessageListBean.DataBean.MessageBean> {
    @Override
    protected ViewHolder createHolder(int type) {
        return new SystemMessageHolder();
    }

}
