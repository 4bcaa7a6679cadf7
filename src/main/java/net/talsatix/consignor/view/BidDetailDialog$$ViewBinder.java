/*
 * Wires BidDetailDialog to its layout: looks up the three KeyValueView fields and gives the cancel
 * text and the bid button one debounced click handler each, both calling onViewClicked, which
 * tells them apart by view id; unbind nulls the fields but leaves the click listeners in place.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class BidDetailDialog$$ViewBinder<T extends BidDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // renamed id breaks here at bind time.
        view = finder.findRequiredView(source, R.id.kvv_goods_names, "field 'mKvvGoodsNames'");
        target.mKvvGoodsNames = finder.castView(view, R.id.kvv_goods_names, "field 'mKvvGoodsNames'");
        view = finder.findRequiredView(source, R.id.kvv_goods_ton, "field 'mKvvGoodsTon'");
        target.mKvvGoodsTon = finder.castView(view, R.id.kvv_goods_ton, "field 'mKvvGoodsTon'");
        view = finder.findRequiredView(source, R.id.kvv_price, "field 'mKvvPrice'");
        target.mKvvPrice = finder.castView(view, R.id.kvv_price, "field 'mKvvPrice'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bid, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mKvvGoodsNames = null;
        target.mKvvGoodsTon = null;
        target.mKvvPrice = null;
    }
}
