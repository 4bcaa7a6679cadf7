/*
 * Adapts WifiTextBean rows for two screens chosen by mode: 0 is the package list, and any value
 * above 0 is the order screen, each with its own row layout and tip icons. The adapter is also the
 * list's item-click listener. A click marks the tapped row as the only selected one. Then,
 * depending on p_type and mode, it asks WifiShowActivity to create an order, opens the auto-renew
 * screen, shows a notice dialog, or opens the order screen.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.WifiTextBean;
import net.talsatix.consignor.ui.activity.WifiAutoRenewActivity;
import net.talsatix.consignor.ui.activity.WifiOrderActivity;
import net.talsatix.consignor.ui.activity.WifiShowActivity;
import net.talsatix.consignor.view.SelectDialog;

/**
 * Description: Wifi套餐列表界面
 */
public class WifiTextAdapter extends ArrayPagingAdapter<WifiTextBean> implements AdapterView.OnItemClickListener{


    private int mode = 0;//0为套餐列表页面，大于0为订购页面
    private WifiShowActivity activity;

    public WifiTextAdapter(int mode, WifiShowActivity activity){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiTextHolder holder;
        // A recycled row returns its holder from the view tag, so every row view must have been
        // built by WifiTextHolder.
        if(convertView==null){
            holder = new WifiTextHolder();
            holder.init(parent.getContext(),position);
        }else{
            holder = (WifiTextHolder) convertView.getTag();
        }
        holder.bindData(items.get(position));
        return holder.getRootView();
    }

    /**
     * The loop at the top sets selected to false on every row except the clicked position, before
     * any branch runs.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //刷新选中效果
        for(int i=0;i<items.size();i++){
            items.get(i).selected = i==position;
        }
        // p_type -1 marks an action row, and its main text picks the branch: text containing 立即
        // creates an order, and any other text opens auto-renew.
        WifiTextBean bean = items.get(position);
        //是否点击了立即购买或自动续费
        if(bean.p_type==-1){
            if(bean.mainText.contains("立即")) {
                activity.createOrder(bean.iccid,bean.p_id);
            }
            else{//自动续费页面
                Intent intent = new Intent(parent.getContext(),WifiAutoRenewActivity.class);
                intent.putExtra("iccid",bean.iccid);
                // The auto-renew screen receives p_id as auto_renew_flag and descText as
                // renew_time.
                intent.putExtra("auto_renew_flag",bean.p_id);
                intent.putExtra("renew_time",bean.descText);
                parent.getContext().startActivity(intent);
            }
            return;
        }
        //添加套餐(加油包、月套餐)
        if(mode>0){
            //跳转到创建订单的页面
            if(bean.p_type==-2){
                // In order mode, p_type -2 only shows a notice dialog and returns before the order
                // screen opens.
                new SelectDialog(activity,"提示","当前未订购套餐，不可操作",null,"确定",null);
                return;
            }
            Intent intent = new Intent(parent.getContext(),WifiOrderActivity.class);
            intent.putExtra("iccid",bean.iccid);
            intent.putExtra("p_id",bean.p_id);
            intent.putExtra("p_type",bean.p_type);
            intent.putExtra("desc",bean.descText);
            intent.putExtra("money",bean.money);
            intent.putExtra("tips",bean.tips);
            parent.getContext().startActivity(intent);
        }
        // This redraws the new selection. It is reached only when p_type is not -1 and, in order
        // mode, not -2.
        notifyDataSetChanged();
    }


    class WifiTextHolder extends ViewHolder<WifiTextBean> {


        @Bind(R.id.tv_main_text)
        TextView mTvMainText;
        @Bind(R.id.tv_sub_text)
        TextView mTvSubText;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        @Bind(R.id.iv_tips)
        ImageView mIvTips;

        @Override
        protected View createItemView(Context context) {//两种主题
            // mode 0 inflates item_wifi_text and any other mode inflates item_wifi_order. The mode
            // is fixed at construction, so one adapter never mixes the two layouts.
            return mode==0?LayoutInflater.from(context).inflate(R.layout.item_wifi_text, null):LayoutInflater.from(context).inflate(R.layout.item_wifi_order, null);
        }

        @Override
        public void bindData(WifiTextBean data) {

            mTvMainText.setText(data.mainText);
            mTvSubText.setText(data.subText);
            // With no sub text, the main text is centred and the sub text view is taken out of the
            // layout with GONE.
            boolean emupty = TextUtils.isEmpty(data.subText);

            mTvMainText.setGravity(emupty?Gravity.CENTER:Gravity.LEFT);
            mTvSubText.setGravity(mode>0?Gravity.CENTER:Gravity.RIGHT);
            mTvSubText.setVisibility(emupty?View.GONE:View.VISIBLE);

            if(mode>0){//订单页面的情形
                // mark_flag values other than 0 and 1 leave the icon untouched, so a recycled row
                // keeps whatever icon state it last showed.
                switch (data.mark_flag){
                    case 0:
                        mIvTips.setVisibility(View.INVISIBLE);
                        break;
                    case 1://当前使用中的套餐
                        mIvTips.setVisibility(View.VISIBLE);
                        mIvTips.setImageResource(R.drawable.wifi_icon_tips_current_pkg);
                        break;
                }
            }else{//列表页面的情形
                // Only the list screen shows selection, through the item container's selected
                // state.
                mLlItem.setSelected(data.selected);
                switch (data.mark_flag){
                    case 0:
                        mIvTips.setVisibility(View.INVISIBLE);
                        break;
                    case 1://推荐
                        mIvTips.setVisibility(View.VISIBLE);
                        mIvTips.setImageResource(R.drawable.wifi_icon_tips_recommand);
                        break;
                    case 2:
                        mIvTips.setVisibility(View.VISIBLE);
                        mIvTips.setImageResource(R.drawable.wifi_icon_tips_device);
                        break;
                }
            }





        }
    }
}
