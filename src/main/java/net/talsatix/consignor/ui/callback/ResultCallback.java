/*
 * Callback for reporting a result made of a uin, a name and a save flag.
 */
package net.talsatix.consignor.ui.callback;

public interface ResultCallback
{
	void onResult(String uin, String name, boolean isSave);
}
