/*
 * Response holder for checking an application. Besides the code, message and int time, its record
 * holds the application id, policy number, e-policy file, numeric status with its description, and
 * creation time.
 */
package galberex.insurance.bean;

public class CheckInfoBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        public String applyid;
        public String file_epolicy;
        public String policy_no;
        public int status;
        public String status_desc;
        public int create_time;
    }
}
