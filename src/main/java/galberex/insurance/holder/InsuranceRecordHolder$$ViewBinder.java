package galberex.insurance.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InsuranceRecordHolder$$ViewBinder<T extends InsuranceRecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mIvInsureLog = finder.castView(finder.findRequiredView(source, R.id.iv_insure_log, "field \'mIvInsureLog\'"), R.id.iv_insure_log, "field \'mIvInsureLog\'");
        target.mTvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field \'mTvState\'"), R.id.tv_state, "field \'mTvState\'");
        target.mTvShipName = finder.castView(finder.findRequiredView(source, R.id.tv_ship_name, "field \'mTvShipName\'"), R.id.tv_ship_name, "field \'mTvShipName\'");
        target.mTvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field \'mTvGoodsName\'"), R.id.tv_goods_name, "field \'mTvGoodsName\'");
        target.mTvUpdateTime = finder.castView(finder.findRequiredView(source, R.id.tv_update_time, "field \'mTvUpdateTime\'"), R.id.tv_update_time, "field \'mTvUpdateTime\'");
        target.mTvInsureNum = finder.castView(finder.findRequiredView(source, R.id.tv_insure_num, "field \'mTvInsureNum\'"), R.id.tv_insure_num, "field \'mTvInsureNum\'");
        target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field \'mTvMoney\'"), R.id.tv_money, "field \'mTvMoney\'");
        // The button is looked up once and serves both the field and the click listener, so its
        // description names both.
        View view = finder.findRequiredView(source, R.id.btn_todo, "field \'mBtnTodo\' and method \'onViewClicked\'");
        target.mBtnTodo = finder.castView(view, R.id.btn_todo, "field \'mBtnTodo\'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind every bound field is null, so the holder must not touch its views until it
        // is bound again.
        target.mIvInsureLog = null;
        target.mTvState = null;
        target.mTvShipName = null;
        target.mTvGoodsName = null;
        target.mTvUpdateTime = null;
        target.mTvInsureNum = null;
        target.mTvMoney = null;
        target.mBtnTodo = null;
    }
}
