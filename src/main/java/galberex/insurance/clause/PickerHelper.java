/*
 * Builds an OptionsPickerView over a list of CardBean items, using a custom layout whose title
 * shows the given tag, and returns it to the caller. Picking an option reports its index and that
 * item's picker text to the listener. The layout's finish and cancel views call back through the
 * stored pickerView field, so each showPicker call changes which picker those handlers act on.
 */
package galberex.insurance.clause;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.CardBean;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;

public class PickerHelper {

    private Activity activity;
    /**
     * The most recently built picker; onFinishClick and onCancelClick act on it.
     */
    private OptionsPickerView pickerView;

    public interface OnOptionSelectedListener {
        void onOptionSelected(int options1, String optionText);
    }

    public PickerHelper(Activity activity) {
        this.activity = activity;
    }

    public OptionsPickerView showPicker(final String tag, final List<CardBean> cardBeans,
                                        final OnOptionSelectedListener listener) {
        pickerView = new OptionsPickerView.OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // options1 indexes straight into cardBeans, the same list given to setPicker, so both
            // must hold the same items in the same order.
            listener.onOptionSelected(options1, cardBeans.get(options1).getPickerViewText());
        })
                .setSubmitColor(Color.WHITE)
                .setLayoutRes(R.layout.pickerview_custom_options, (dom, dialog) -> {
                    TextView mTvTitle = (TextView) dom.findViewById(R.id.tvTitle);
                    mTvTitle.setText(tag);
                    final TextView tvSubmit = (TextView) dom.findViewById(R.id.tv_finish);
                    TextView ivCancel = (TextView) dom.findViewById(R.id.tv_cancel);
                    ivCancel.setVisibility(View.VISIBLE);
                    tvSubmit.setOnClickListener(v -> onFinishClick(tvSubmit, v));
                    ivCancel.setOnClickListener(v -> onCancelClick(v));
                })
                .setLabels("", "", "")
                .setSelectOptions(0)
                .build();
        // Items are attached after build; the select callback above reads its text from this same
        // list.
        pickerView.setPicker(cardBeans);
        return pickerView;
    }

    private void onFinishClick(TextView tvSubmit, View v) {
        pickerView.returnData(tvSubmit);
    }

    private void onCancelClick(View v) {
        pickerView.dismiss();
    }

}
