/*
 * A full-screen popup that offers tonnage ranges. The constructor inflates the content, binds the
 * fields, and lets outside touches dismiss it. onClick turns the clicked item into a type code and
 * label, reports them to the listener, then dismisses.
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

public class GoodsNumPopupWindow extends PopupWindow {
    @Bind(R.id.tvItem1)
    TextView mTvItem1;
    @Bind(R.id.tvItem2)
    TextView mTvItem2;
    @Bind(R.id.tvItem3)
    TextView mTvItem3;
    @Bind(R.id.tvItem4)
    TextView mTvItem4;
    @Bind(R.id.tvItem5)
    TextView mTvItem5;
    @Bind(R.id.tvItem6)
    TextView mTvItem6;
    @Bind(R.id.view)
    View mView;
    OnGoodsNumSelectedListener listener;

    public GoodsNumPopupWindow(Context context) {
        // The popup fills both dimensions, so the backdrop view covers the screen around the
        // items.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context, R.layout.popupwindow_goodsnum, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // A non-null background drawable lets outside touches and the back key dismiss a
        // PopupWindow on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

    }

    @OnClick({R.id.tvItem1, R.id.tvItem2, R.id.tvItem3, R.id.tvItem4, R.id.tvItem5, R.id.tvItem6, R.id.tvItem7, R.id.view})
    public void onClick(View v) {
        // With no listener set, clicks do nothing and the popup stays open.
        if (listener == null) return;
        String name = null;
        // Types 0 to 6 follow the item order; for example tvItem3 reports type 2 with the label
        // "1000-2000吨".
        int type = -1;
        switch (v.getId()) {
            case R.id.tvItem1:
                type = 0;
                name = "不限";
                break;
            case R.id.tvItem2:
                type = 1;
                name = "1000吨以下";

                break;
            case R.id.tvItem3:
                type = 2;
                name = "1000-2000吨";
                break;
            case R.id.tvItem4:
                type = 3;
                name = "2000-3000吨";
                break;
            case R.id.tvItem5:
                type = 4;
                name = "3000-4000吨";
                break;
            case R.id.tvItem6:
                type = 5;
                name = "4000-5000吨";
                break;
            case R.id.tvItem7:
                type = 6;
                name = "5000吨以上";
                break;
            // A tap on the backdrop reports type -1 with a null name before dismissing, so
            // listeners must accept a null name.
            case R.id.view:
                type = -1;
                break;
            // Any other id closes the popup without notifying the listener.
            default:
                dismiss();
                return;
        }
        listener.onGoodsNumSelected(type, name);
        dismiss();
    }

    public void setOnGoodsNumSelectedListener(OnGoodsNumSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsNumSelectedListener {
        void onGoodsNumSelected(int type, String name);
    }
}
