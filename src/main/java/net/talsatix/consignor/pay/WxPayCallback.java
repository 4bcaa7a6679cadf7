/*
 * Receives the outcome of a WeChat payment: success, error or cancel.
 */
package net.talsatix.consignor.pay;

public interface WxPayCallback {
    void onSuccess();
    void onError();
    void onCancel();
}
