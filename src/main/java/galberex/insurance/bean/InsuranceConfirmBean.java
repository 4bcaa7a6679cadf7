/*
 * Response holder for a confirmation. Besides the code, message and int time, its record holds the
 * apply id, policy number, numeric status with its description, and creation time.
 */
package galberex.insurance.bean;

public class InsuranceConfirmBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        public String apply_id;
        public String policy_no;
        public int status;
        public String status_desc;
        public int create_time;
    }
}
