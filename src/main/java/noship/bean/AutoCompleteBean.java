/*
 * Reply whose data is a list of type/value pairs, both held as Strings.
 */
package noship.bean;

import java.util.List;

public class AutoCompleteBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {
        public String search_type;
        public String search_value;
    }
}
