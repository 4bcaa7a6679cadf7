/*
 * Reply whose data holds three long amounts, an order number and a message. Unlike most replies
 * here, time is a long.
 */
package noship.bean;

public class TaxPayBean {

    public int code;
    public long time;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public long taxable_amount;
        public long total_amount;
        public long pay_amount;
        public String order_no;
        public String message;

    }
}
