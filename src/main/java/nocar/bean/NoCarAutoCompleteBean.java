/*
 * Envelope of a code and a message around a list of value and type pairs, with no behavior.
 */
package nocar.bean;

import java.util.List;

public class NoCarAutoCompleteBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String value;
        public int type;
    }
}
