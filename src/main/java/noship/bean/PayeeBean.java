/*
 * Reply whose data is a list of noship.bean.PayeeInfoBean, which compare equal by uin.
 */
package noship.bean;

import java.util.List;

public class PayeeBean {
    public int code;
    public String msg;
    public int time;
    public List<PayeeInfoBean> data;
}
