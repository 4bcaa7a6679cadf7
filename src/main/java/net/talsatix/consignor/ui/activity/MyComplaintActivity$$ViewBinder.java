/*
 * Copies the complaint screen's views into the activity's fields and connects the four reason rows
 * and the confirm button to the activity's single onClick handler. bind looks up each view by id
 * in the source, casts it to the field's declared type and stores it. unbind later nulls every
 * field that bind filled. Every lookup is required: if a view with the expected id is missing from
 * the layout, ButterKnife throws, and the description string in its message names the field or
 * method involved.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

/**
 * The type parameter is bound to the activity class so that bind and unbind can write the
 * activity's package-private fields directly.
 */
public class MyComplaintActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.MyComplaintActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view in turn. Each view is cast into a field and, for the
        // clickable ones, also given a listener before the local moves on.
        View view;
        // The checkbox and text fields only get their references here; their check and text
        // listeners are added by the activity in setupListeners.
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.checkbox_bogusmsg, "field 'mCheckboxBogusmsg'");
        target.mCheckboxBogusmsg = finder.castView(view, net.talsatix.consignor.R.id.checkbox_bogusmsg, "field 'mCheckboxBogusmsg'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.checkbox_moneyskimp, "field 'mCheckboxMoneyskimp'");
        target.mCheckboxMoneyskimp = finder.castView(view, net.talsatix.consignor.R.id.checkbox_moneyskimp, "field 'mCheckboxMoneyskimp'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.checkbox_other, "field 'mCheckboxOther'");
        target.mCheckboxOther = finder.castView(view, net.talsatix.consignor.R.id.checkbox_other, "field 'mCheckboxOther'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_complaintcontent, "field 'mEdtComplaintcontent'");
        target.mEdtComplaintcontent = finder.castView(view, net.talsatix.consignor.R.id.edt_complaintcontent, "field 'mEdtComplaintcontent'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = finder.castView(view, net.talsatix.consignor.R.id.tv_tag, "field 'mTvTag'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_consignorname, "field 'mEdtConsignorname'");
        target.mEdtConsignorname = finder.castView(view, net.talsatix.consignor.R.id.edt_consignorname, "field 'mEdtConsignorname'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_consignorphonenum, "field 'mEdtConsignorphonenum'");
        target.mEdtConsignorphonenum = finder.castView(view, net.talsatix.consignor.R.id.edt_consignorphonenum, "field 'mEdtConsignorphonenum'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_goodsname, "field 'mEdtGoodsname'");
        target.mEdtGoodsname = finder.castView(view, net.talsatix.consignor.R.id.edt_goodsname, "field 'mEdtGoodsname'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_startplace, "field 'mEdtStartplace'");
        target.mEdtStartplace = finder.castView(view, net.talsatix.consignor.R.id.edt_startplace, "field 'mEdtStartplace'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_endplace, "field 'mEdtEndplace'");
        target.mEdtEndplace = finder.castView(view, net.talsatix.consignor.R.id.edt_endplace, "field 'mEdtEndplace'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.edt_freight, "field 'mEdtFreight'");
        target.mEdtFreight = finder.castView(view, net.talsatix.consignor.R.id.edt_freight, "field 'mEdtFreight'");
        // Because this view is both stored and clicked, the description names both the field and
        // the method, so a missing confirm button reports both in the failure message.
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = finder.castView(view, net.talsatix.consignor.R.id.btn_confirm, "field 'mBtnConfirm'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been handled, so a quick double tap on confirm does not submit the complaint twice.
        // Every click is forwarded to onClick, which tells the views apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.checkbox_no, "field 'mCheckboxNo'");
        target.mCheckboxNo = finder.castView(view, net.talsatix.consignor.R.id.checkbox_no, "field 'mCheckboxNo'");
        // The reason rows around the checkboxes are wired in the same way. The activity's onClick
        // then checks the box that belongs to the tapped row.
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.rlCheckboxNo, "field 'mRlCheckboxNo' and method 'onClick'");
        target.mRlCheckboxNo = finder.castView(view, net.talsatix.consignor.R.id.rlCheckboxNo, "field 'mRlCheckboxNo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.rlCheckboxBogusmsg, "field 'mRlCheckboxBogusmsg' and method 'onClick'");
        target.mRlCheckboxBogusmsg = finder.castView(view, net.talsatix.consignor.R.id.rlCheckboxBogusmsg, "field 'mRlCheckboxBogusmsg'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.rlCheckboxMoneySkimp, "field 'mRlCheckboxMoneySkimp' and method 'onClick'");
        target.mRlCheckboxMoneySkimp = finder.castView(view, net.talsatix.consignor.R.id.rlCheckboxMoneySkimp, "field 'mRlCheckboxMoneySkimp'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.rlOtherOther, "field 'mRlOtherOther' and method 'onClick'");
        target.mRlOtherOther = finder.castView(view, net.talsatix.consignor.R.id.rlOtherOther, "field 'mRlOtherOther'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(
            T target
    ) {
        // Dropping the references lets the views be released together with the layout. The click
        // listeners that bind set stay attached to the views.
        target.mCheckboxBogusmsg = null;
        target.mCheckboxMoneyskimp = null;
        target.mCheckboxOther = null;
        target.mEdtComplaintcontent = null;
        target.mTvTag = null;
        target.mEdtConsignorname = null;
        target.mEdtConsignorphonenum = null;
        target.mEdtGoodsname = null;
        target.mEdtStartplace = null;
        target.mEdtEndplace = null;
        target.mEdtFreight = null;
        target.mBtnConfirm = null;
        target.mCheckboxNo = null;
        target.mRlCheckboxNo = null;
        target.mRlCheckboxBogusmsg = null;
        target.mRlCheckboxMoneySkimp = null;
        target.mRlOtherOther = null;
    }
}
