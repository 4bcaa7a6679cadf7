/*
 * Bottom-anchored dialog that shows a list of beans, lets the user pick one row and reports that
 * row's position. The public constructor fills a ListAdapter2, and each row is a ListSelectHolder
 * that turns its bean into text lines plus a checkbox. Both a row tap and a checkbox check write
 * the shared selectedPosition and refresh the list, so every visible checkbox is re-synced to it.
 * Commit passes selectedPosition to the ItemSelectListener and closes the dialog, but refuses
 * while nothing is selected.
 */
package invoice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mob.tools.utils.ResHelper;

import invoice.bean.BankListBean;
import invoice.bean.InvoiceBaseInfoBean;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ToastUtils;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

import ixvedor.bean.ThrBaseInfoBean;
import ixvedor.bean.ThrListDialogBean;

public class ListDialog extends Dialog implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv_select)
    ListView mLvSelect;
    /**
     * -1 means nothing is chosen yet; any other value is an index into the adapter's items.
     */
    private int selectedPosition = -1;

    /**
     * Sets the layout and binds the views, then turns the window into a full-width panel at the
     * bottom of the screen. The height uses integer math, so a 1920 pixel screen gives 1920 * 3 /
     * 5 = 1152.
     */
    private ListDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_list_select);
        ButterKnife.bind(this);
        this.context = context;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window = getWindow();
        // Removing the decor view's padding lets the full-width window reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ResHelper.getScreenHeight(context) * 3 / 5;   //设置dialog的高度为屏幕的3/5
        window.setAttributes(layoutParams);
    }

    /**
     * Positions reported later are indexes into items, in the order given here.
     */
    public ListDialog(Context context, String title, List<? extends Object> items, ItemSelectListener listener) {
        this(context);
        mTvTitle.setText(title);
        this.listener = listener;
        adapter = new ListAdapter2();
        adapter.replaceItems(items);
        mLvSelect.setAdapter(adapter);
        mLvSelect.setOnItemClickListener(this);
    }


    /**
     * Optional; when null, a commit only closes the dialog.
     */
    private ItemSelectListener listener;
    Context context;

    private ListAdapter2 adapter;

    /**
     * Redraws every visible row so each checkbox is rebuilt from selectedPosition, which unchecks
     * the previously chosen row.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_dismiss, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                return;
            case R.id.btn_commit:
                // A commit with no selection keeps the dialog open and shows a prompt built from
                // the current title text.
                if (selectedPosition == -1) {
                    ToastUtils.showShort("请选择" + mTvTitle.getText());
                    return;
                }
                if (listener != null) {
                    listener.onItemSelected(selectedPosition);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap anywhere on the row selects it, the same as checking its box.
        selectedPosition = position;
        refreshList();
    }


    /**
     * Receives the index of the chosen item within the list passed to the constructor.
     */
    public interface ItemSelectListener {
        public void onItemSelected(int position);
    }

    class ListAdapter2 extends BinderListAdapter {

        /**
         * Used by both createHolder and getView, so every row gets the same holder type.
         */
        protected ListSelectHolder newHolder(int position) {
            return new ListSelectHolder();
        }

        @Override
        protected ItemBinder createHolder(int position) {
            return newHolder(position);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row builds a holder and runs setup, which also registers the checkbox
            // listener. A recycled row reuses the holder found in its view tag, so that tag must
            // hold a ListSelectHolder.
            ListSelectHolder holder = null;
            Object object = items.get(position);
            if (convertView == null) {
                holder = newHolder(position);
                holder.setup(parent, position);
            } else {
                holder = (ListSelectHolder) convertView.getTag();
            }
            // Calls bind(Object,int), not just bind(Object), so the checkbox always reflects the current
            // selectedPosition.
            holder.bind(object, position);
            return holder.getView2();
        }
    }

    class ListSelectHolder extends ItemBinder<Object> implements CompoundButton.OnCheckedChangeListener {
        @Bind(R.id.tv_sub1)
        TextView mTvSub1;
        @Bind(R.id.tv_sub2)
        TextView mTvSub2;
        @Bind(R.id.tv_sub3)
        TextView mTvSub3;
        @Bind(R.id.checkbox_force)
        CheckBox mCheckboxForce;
        private int position2;

        @Override
        protected View createView(ViewGroup container) {
            return LayoutInflater.from(container.getContext()).inflate(R.layout.item_list_select, container, false);
        }

        @Override
        public void setup(ViewGroup parent, int position) {
            super.setup(parent, position);
            mCheckboxForce.setOnCheckedChangeListener(this);
        }

        /**
         * Picks the text by the bean's runtime type. Plain names and bank names fill only the
         * first line, goods show prefixed name and type, places show description and detail, and
         * consignee entries show name and phone. The checks are not exclusive, so for an object
         * matching several of them the later one wins. An unknown type leaves every line empty.
         */
        @Override
        public void bind(Object data) {
            String sub1 = "";
            String sub2 = "";
            String sub3 = "";
            if (data instanceof ThrListDialogBean)
                sub1 = ((ThrListDialogBean) data).name;
            if (data instanceof InvoiceBaseInfoBean.DataBean.GoodsType)
                sub1 = ((InvoiceBaseInfoBean.DataBean.GoodsType) data).name;
            if (data instanceof BankListBean.DataBean) {
                sub1 = ((BankListBean.DataBean) data).bank_name;
            }
            if (data instanceof ThrBaseInfoBean.DataBean.GoodsInfo) {
                ThrBaseInfoBean.DataBean.GoodsInfo goodsInfo = ((ThrBaseInfoBean.DataBean.GoodsInfo) data);
                sub1 = "货名：" + goodsInfo.goods_name;
                sub2 = "类型：" + goodsInfo.goods_type_desc;
            }
            if (data instanceof InvoiceBaseInfoBean.DataBean.WaybillGoodsInfoBean) {
                InvoiceBaseInfoBean.DataBean.WaybillGoodsInfoBean goodsInfo = ((InvoiceBaseInfoBean.DataBean.WaybillGoodsInfoBean) data);
                sub1 = "货名：" + goodsInfo.goods_name;
                sub2 = "类型：" + goodsInfo.goods_type_desc;
            }
            if (data instanceof ThrBaseInfoBean.DataBean.LoadInfo) {
                ThrBaseInfoBean.DataBean.LoadInfo loadInfo = ((ThrBaseInfoBean.DataBean.LoadInfo) data);
                sub1 = loadInfo.load_place_id_desc;
                sub2 = loadInfo.load_place_detail;
            }
            if (data instanceof InvoiceBaseInfoBean.DataBean.WaybillLoadPlaceBean) {
                InvoiceBaseInfoBean.DataBean.WaybillLoadPlaceBean loadInfo = ((InvoiceBaseInfoBean.DataBean.WaybillLoadPlaceBean) data);
                sub1 = loadInfo.load_place_id_desc;
                sub2 = loadInfo.load_place_detail;
            }
            if (data instanceof ThrBaseInfoBean.DataBean.UnLoadInfo) {
                ThrBaseInfoBean.DataBean.UnLoadInfo unloadInfo = ((ThrBaseInfoBean.DataBean.UnLoadInfo) data);
                sub1 = unloadInfo.unload_place_id_desc;
                sub2 = unloadInfo.unload_place_detail;
            }
            if (data instanceof InvoiceBaseInfoBean.DataBean.WaybillUnloadPlaceBean) {
                InvoiceBaseInfoBean.DataBean.WaybillUnloadPlaceBean unloadInfo = ((InvoiceBaseInfoBean.DataBean.WaybillUnloadPlaceBean) data);
                sub1 = unloadInfo.unload_place_id_desc;
                sub2 = unloadInfo.unload_place_detail;
            }
            if (data instanceof ThrBaseInfoBean.DataBean.ConsiInfo) {
                ThrBaseInfoBean.DataBean.ConsiInfo consiInfo = ((ThrBaseInfoBean.DataBean.ConsiInfo) data);
                sub1 = consiInfo.consi_name;
                sub2 = consiInfo.consi_contact_mobile;
            }
            if (data instanceof InvoiceBaseInfoBean.DataBean.WaybillConsiInfoBean) {
                InvoiceBaseInfoBean.DataBean.WaybillConsiInfoBean consiInfo = ((InvoiceBaseInfoBean.DataBean.WaybillConsiInfoBean) data);
                sub1 = consiInfo.consi_name;
                sub2 = consiInfo.consi_contact_mobile;
            }
            mTvSub1.setText(sub1);
            mTvSub2.setText(sub2);
            mTvSub3.setText(sub3);
            // Blank second and third lines are hidden so the row shrinks to the text it has; sub3
            // stays empty in every branch above.
            if (FormatUtils.isBlank(sub2))
                mTvSub2.setVisibility(View.GONE);
            else mTvSub2.setVisibility(View.VISIBLE);
            if (FormatUtils.isBlank(sub3))
                mTvSub3.setVisibility(View.GONE);
            else mTvSub3.setVisibility(View.VISIBLE);
        }

        /**
         * position2 is stored before setChecked because the checkbox listener, already registered
         * in setup, may fire from setChecked and reads position2. Otherwise a recycled row would
         * report the position it showed before.
         */
        public void bind(Object position, int position2) {
            this.bind(position);
            this.position2 = position2;
            mCheckboxForce.setChecked(position2 == selectedPosition);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored, so clearing a box by hand does not clear selectedPosition.
            // When bind re-checks the chosen row, this writes back the same value.
            if (isChecked) {
                selectedPosition = position2;
                refreshList();
            }
        }
    }
}
