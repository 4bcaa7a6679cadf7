package net.talsatix.consignor.database;

import android.content.Context;

/**
 * Area data helper of the cascading area menu, bound to the menu's context.
 */
public class AreaQuery {
    private Context context;

    public AreaQuery(Context context) {
        this.context = context;
    }
}
