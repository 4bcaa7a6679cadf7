/*
 * A picker dialog docked at the bottom of the screen, showing a titled list of records; the user
 * marks one record, then taps the commit button. A row tap and a newly checked row box both store
 * that row's position in selectedPosition and redraw the list, so each row's check box is set from
 * this one shared field when it is bound. Commit passes the stored position to the
 * OnItemSelectListener and closes the dialog; with nothing picked it shows a toast naming the
 * title instead. Each row shows up to two lines of text, chosen by the record's bean type.
 */
package noship.view;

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

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ToastUtils;

import noship.bean.NoShipBaseInfoBean;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class ListDialog extends Dialog implements AdapterView.OnItemClickListener {
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv_select)
    ListView mLvSelect;

    private ListAdapter2 adapter;
    private OnItemSelectListener listener;

    /**
     * -1 means nothing is picked yet, and commit refuses while it holds that value.
     */
    private int selectedPosition = -1;

    /**
     * Private because it only sets up the window and binds the views; the public constructor must
     * call it first, before it touches mTvTitle or mLvSelect.
     */
    private ListDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_list_select);
        ButterKnife.bind(this);
        this.context = context;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed at three fifths of the screen height, e.g. a 1920 px tall screen gives 1920 * 3 /
        // 5 = 1152 px; integer division drops any fraction.
        lp.height = context.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The position later passed to the listener indexes into data, so the caller looks the chosen
     * record up in its own list.
     */
    public ListDialog(Context context, String title, List<? extends Object> data, OnItemSelectListener listener) {
        this(context);
        mTvTitle.setText(title);
        this.listener = listener;
        adapter = new ListAdapter2();
        adapter.replaceItems(data);
        mLvSelect.setAdapter(adapter);
        mLvSelect.setOnItemClickListener(this);
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_commit, R.id.iv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.btn_commit:
                // The toast is "请选择" followed by the current title text.
                if (selectedPosition == -1) {
                    ToastUtils.showShort("请选择" + mTvTitle.getText());
                } else {
                    if (listener != null) {
                        listener.onItemSelected(selectedPosition);
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the shared field changes here; the refresh rebinds every row, which moves the check
        // mark to this row.
        selectedPosition = position;
        refreshList();
    }

    /**
     * Makes one ListSelectHolder for each new row view and takes the holder back from the tag of a
     * recycled view, so each getView call rebinds both the data and the check state.
     */
    class ListAdapter2 extends BinderListAdapter {
        @Override
        protected ItemBinder createHolder(int i) {
            return createHolder2(i);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        protected ListSelectHolder createHolder2(int i) {
            return new ListSelectHolder();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ListSelectHolder holder = null;
            if (view == null) {
                holder = createHolder2(i);
                holder.setup(viewGroup, i);
            } else {
                holder = (ListSelectHolder) view.getTag();
            }

            // items is the adapter's list, filled by replaceItems in the dialog's constructor.
            Object o = items.get(i);
            holder.bindItem(o, i);

            return holder.getView2();
        }
    }

    /**
     * One row: a check box plus up to three text lines, filled from whichever bean type the row's
     * record is.
     */
    class ListSelectHolder extends ItemBinder<Object> implements CompoundButton.OnCheckedChangeListener {
        @Bind(R.id.checkbox_force)
        CheckBox mCheckboxForce;

        @Bind(R.id.tv_sub1)
        TextView mTvSub1;
        @Bind(R.id.tv_sub2)
        TextView mTvSub2;
        @Bind(R.id.tv_sub3)
        TextView mTvSub3;

        @Override
        protected View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_select, parent, false);
        }

        @Override
        public void setup(ViewGroup parent, int position) {
            super.setup(parent, position);
            mCheckboxForce.setOnCheckedChangeListener(this);
        }

        @Override
        public void bind(Object data) {
            // Each known bean type sets its own lines, and any other object leaves all three
            // empty. sub3 is never set here, so the third line is always hidden.
            String sub1 = "";
            String sub2 = "";
            String sub3 = "";
            if (data instanceof NoShipBaseInfoBean.DataBean.GoodsTypeBean) {
                sub1 = ((NoShipBaseInfoBean.DataBean.GoodsTypeBean) data).type_name;
            }
            if (data instanceof NoShipBaseInfoBean.DataBean.GoodsInfoBean) {
                NoShipBaseInfoBean.DataBean.GoodsInfoBean goodsInfo = (NoShipBaseInfoBean.DataBean.GoodsInfoBean) data;
                sub1 = "货名：" + goodsInfo.goods_name;
                sub2 = "类型：" + goodsInfo.type_name;
            }
            if (data instanceof NoShipBaseInfoBean.DataBean.LoadInfoBean) {
                NoShipBaseInfoBean.DataBean.LoadInfoBean loadInfo = (NoShipBaseInfoBean.DataBean.LoadInfoBean) data;
                sub1 = loadInfo.load_port_text;
                sub2 = loadInfo.load_place;
            }
            if (data instanceof NoShipBaseInfoBean.DataBean.TransitPortBean) {
                NoShipBaseInfoBean.DataBean.TransitPortBean transitPort = (NoShipBaseInfoBean.DataBean.TransitPortBean) data;
                sub1 = transitPort.middle_port_text;
                sub2 = transitPort.middle_place;
            }
            if (data instanceof NoShipBaseInfoBean.DataBean.ReceiveInfoBean) {
                NoShipBaseInfoBean.DataBean.ReceiveInfoBean receiveInfo = (NoShipBaseInfoBean.DataBean.ReceiveInfoBean) data;
                sub1 = receiveInfo.consi_name;
                sub2 = receiveInfo.consi_contact_mobile;
            }

            mTvSub1.setText(sub1);
            mTvSub2.setText(sub2);
            mTvSub3.setText(sub3);
            // Blank lines are set to GONE, so a row with a single value, such as a goods type's
            // name, takes less height.
            if (FormatUtils.isBlank(sub2)) {
                mTvSub2.setVisibility(View.GONE);
            } else {
                mTvSub2.setVisibility(View.VISIBLE);
            }
            if (FormatUtils.isBlank(sub3)) {
                mTvSub3.setVisibility(View.GONE);
            } else {
                mTvSub3.setVisibility(View.VISIBLE);
            }
        }

        private int position3;

        /**
         * bind runs first, then position3 is stored before setChecked, so a check change fired by
         * this call already sees this row's position.
         */
        public void bindItem(Object data, int position) {
            this.bind(data);
            position3 = position;
            mCheckboxForce.setChecked(position3 == selectedPosition);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a check moves the selection; unchecking a box leaves selectedPosition as it
            // was. The refresh then unchecks the row picked before.
            if (isChecked) {
                selectedPosition = position3;

                refreshList();
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
