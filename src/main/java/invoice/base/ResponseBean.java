/*
 * Common reply fields inherited by every response bean. ResponseCallback treats code 0 as success.
 */
package invoice.base;

public class ResponseBean {

    public int time;
    public int code;
    public String msg;
}
