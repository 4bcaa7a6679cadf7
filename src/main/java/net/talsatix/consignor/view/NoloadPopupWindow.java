/*
 * Full-screen popup for picking a no-load time range. The constructor inflates the layout and
 * binds the views. A tap on any option or on the backing view becomes one callback to the
 * OnNoloadClickListener, which gets a position and a display label, and then closes the popup.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;

/**
 * Des:选择无货的时间范围
 */

public class NoloadPopupWindow extends PopupWindow {
    @Bind(R.id.tvItem1) TextView mTvItem1;
    @Bind(R.id.tvItem2) TextView mTvItem2;
    @Bind(R.id.tvItem3) TextView mTvItem3;
    @Bind(R.id.tvItem4) TextView mTvItem4;
    @Bind(R.id.tvItem5) TextView mTvItem5;
    @Bind(R.id.view) View mView;


    /**
     * Null until setOnNoloadClickListener is called. While it is null, taps return early, report
     * nothing and leave the popup open.
     */
    OnNoloadClickListener clickListener;

    public void setOnNoloadClickListener(OnNoloadClickListener onNoloadClickListener) {
        clickListener = onNoloadClickListener;
    }

    public NoloadPopupWindow(Context context) {
        // Both sizes are MATCH_PARENT, so the content, including mView, covers the whole parent
        // area.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = View.inflate(context, R.layout.popupwindow_noload, null);
        setContentView(contentView);
        // Fills the @Bind fields from contentView and wires their clicks; until this runs, the
        // fields are null.
        ButterKnife.bind(this, contentView);
        setOutsideTouchable(true);
        // setOutsideTouchable is paired with a non-null background because on older Android
        // versions a PopupWindow without a background does not react to outside touches.
        setBackgroundDrawable(new BitmapDrawable());
    }


    @OnClick({R.id.tvItem1, R.id.tvItem2, R.id.tvItem3, R.id.tvItem4, R.id.tvItem5, R.id.view})
    public void onClick(View view) {
        if(clickListener==null){
            return;
        }
        // Positions 0 to 4 follow the item order; for example, tvItem3 reports 2 with "48小时内". The
        // backing view reports -1 with a null label, so listeners must accept a null string.
        switch (view.getId()) {
            case R.id.tvItem1:
                //不限
                clickListener.onTimeSelected(0, "不限");
                break;
            case R.id.tvItem2:
                //24小时内
                clickListener.onTimeSelected(1, "24小时之内");
                break;
            case R.id.tvItem3:
                //48小时内
                clickListener.onTimeSelected(2, "48小时内");

                break;
            case R.id.tvItem4:
                //一周内
                clickListener.onTimeSelected(3, "一周内");

                break;
            case R.id.tvItem5:
                //一周后
                clickListener.onTimeSelected(4, "一周后");
                break;
            case R.id.view:
                clickListener.onTimeSelected(-1,null);
                break;
        }
        // Reached after every id in the switch, so each tap that got past the null check closes
        // the popup.
        dismiss();
    }

    public interface  OnNoloadClickListener{
        public void onTimeSelected(int selectedPosition,String selectedTime);
    }
}
