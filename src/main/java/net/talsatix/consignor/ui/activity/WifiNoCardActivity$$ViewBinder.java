/*
 * Binds WifiNoCardActivity's one text view by id, failing when the layout lacks it, and clears
 * that field on unbind.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * WifiNoCardActivity 绑定
 */
public class WifiNoCardActivity$$ViewBinder<T extends WifiNoCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
        target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTel = null;
    }
}
