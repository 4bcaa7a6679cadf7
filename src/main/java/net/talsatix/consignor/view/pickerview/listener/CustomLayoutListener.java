package net.talsatix.consignor.view.pickerview.listener;

import android.view.View;

import net.talsatix.consignor.view.pickerview.view.PickerDialog;

/**
 * Called once with the inflated custom head of a picker, so the caller can wire its buttons.
 */
public interface CustomLayoutListener {

    void customLayout(View v, PickerDialog dialog);
}
