package net.talsatix.consignor.watcher;

import net.talsatix.consignor.bean.Area;

/**
 * Callback invoked with an Area when one is selected.
 */
public interface AreaListener {
    void onAreaSelected(Area areaBean);
}
