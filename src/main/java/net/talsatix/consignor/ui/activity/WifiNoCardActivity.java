/*
 * Inflates a fixed layout and turns part of its tel text into a clickable span coloured with the
 * primary colour. Tapping the span passes a fixed number to onReserveCancel, which CallActivity
 * provides.
 */
package net.talsatix.consignor.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import galberex.insurance.clause.TextSpanUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.CallActivity;

public class WifiNoCardActivity extends CallActivity {
    @Bind(R.id.tv_tel)
    TextView mTvTel;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wifi_nocard, null);
    }

    @Override
    protected void initViews() {
        TextSpanUtils.addClickableSpans(mTvTel, getResources().getColor(R.color.colorPrimary), true, new TextSpanUtils.OnTextClickListener() {
            @Override
            public void onTextClick(String s) {
                // The clicked text s is ignored; every tap passes the same fixed number.
                onReserveCancel("0512-55550123");
            }
        }, 4, 17);
    }

    @Override
    protected String onClearHistory() {
        return "船载WIFI";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
