/*
 * Reply whose data is a list of waybill records.
 */
package noship.bean;

import java.util.List;

public class ManagementFeeBean {
    public int code;
    public String msg;
    /**
     * The entries are WaybillBean.DataBean, so they compare equal by waybill_no.
     */
    public List<WaybillBean.DataBean> data;

    public static class DataBean {
    }
}
