package net.talsatix.consignor.watcher;

/**
 * Callback that receives a String value together with an int position.
 */
public interface ValueListener {
    void onValueChanged(String value, int position);
}
