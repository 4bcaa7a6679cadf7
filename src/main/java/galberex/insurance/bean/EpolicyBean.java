/*
 * Response holder whose data carries only an e-policy file string, beside the code and message.
 */
package galberex.insurance.bean;

public class EpolicyBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String file_epolicy;
    }
}
