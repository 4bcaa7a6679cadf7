/*
 * Reply whose data carries a single integer audit_status.
 */
package noship.bean;

public class AuditStatusBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        public int audit_status;
    }
}
