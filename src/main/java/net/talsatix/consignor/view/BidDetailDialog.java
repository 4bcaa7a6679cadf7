/*
 * Bottom-anchored, full-width dialog that shows itself on construction and collects goods name,
 * tonnage and price. The price input is kept to at most two decimals, and a leading dot becomes
 * "0.". Cancel hides the keyboard and closes; bid validates the three fields in order, stops at
 * the first empty one, and otherwise closes and passes the parsed values to a BidListener.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.KeyboardUtils;

public class BidDetailDialog extends Dialog {


    @Bind(R.id.kvv_goods_names)
    KeyValueView mKvvGoodsNames;
    @Bind(R.id.kvv_goods_ton)
    KeyValueView mKvvGoodsTon;
    @Bind(R.id.kvv_price)
    KeyValueView mKvvPrice;
    Context context;
    private BidListener listener;

    private BidDetailDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_bid_detail);
        // The content view must be set first so the bound views exist.
        ButterKnife.bind(this);
        this.context = context;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window = getWindow();
        // Removes decor padding so the dialog content spans the full window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // The dialog is already visible before the public constructor adds the listener and text
        // watcher.
        show();
    }

    public BidDetailDialog(Context context, BidListener listener) {
        this(context);
        this.listener = listener;

        mKvvPrice.getTvEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int index = 0;
                // Example: "12.345" has its dot at index 2 and length 6, so it is cut to "12.34"
                // with the caret at 5; the setText re-enters the watcher, which then makes no
                // change.
                if ((index = text.lastIndexOf(".")) > -1) {
                    if ((text.length() - index) > 3) {
                        mKvvPrice.getTvEdit().setText(text.substring(0, index + 3));
                        mKvvPrice.getTvEdit().setSelection(index + 3);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a dot first yields "0." with the caret after it.
                if (s.toString().startsWith(".")) {
                    mKvvPrice.getTvEdit().setText("0.");
                    mKvvPrice.getTvEdit().setSelection(2);
                }
            }
        });
    }

    private void submitBid() {
        // Without a listener the bid button does nothing and the dialog stays open.
        if (listener == null) return;
        FieldValidator goodsNameValidator = FieldValidator.of(mKvvGoodsNames.getTvEdit())
                .message("货物名称不能为空")
                .notEmpty();

        if (!goodsNameValidator.isValid()) return;

        FieldValidator goodsTonValidator = FieldValidator.of(mKvvGoodsTon.getTvEdit())
                .message("货量不能为空")
                .notEmpty();
        if (!goodsTonValidator.isValid()) return;

        FieldValidator transFeeValidator = FieldValidator.of(mKvvPrice.getTvEdit())
                .message("运价不能为空")
                .notEmpty();
        if (!transFeeValidator.isValid()) return;


        // Closes only after all three fields pass, and before the values are handed off.
        dismiss();

        String goodsName = goodsNameValidator.getText();
        int goodsTon = goodsTonValidator.getInt();
        double transFee = transFeeValidator.getDouble();


        listener.onBid(goodsName, goodsTon, transFee);
    }


    @OnClick({R.id.tv_cancel, R.id.btn_bid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Hides the soft keyboard for the price field before closing.
                KeyboardUtils.hideKeyboard(mKvvPrice);
                this.dismiss();
                break;
            case R.id.btn_bid:
                submitBid();
                break;
        }
    }

    public interface BidListener {
        void onBid(String goodsName, int goodsTon, double transFee);
    }

}
