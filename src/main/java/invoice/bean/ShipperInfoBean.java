/*
 * Reply with the shipper's profile. It holds company and contact details, an audit status, int
 * flags for required items, a tax owner record and a list of authorised function items.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class ShipperInfoBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * company_flag : 1
         * audit_status : 1
         * svr_cfgflag10_required : 0
         * svr_cfgflag11_required : 1
         * svr_cfgflag12_required : 0
         * shipper_type : 0
         * verify_pic_flag5_required : 1
         * verify_pic_flag2_required : 1
         * verify_pic_flag4_required : 1
         * subshipper_uin :
         */

        public String shipper_uin;
        /**
         * company_name and subshipper_uin start as empty strings rather than null. The other
         * String fields start as null.
         */
        public String company_name = "";
        public String subshipper_uin = "";
        public int company_flag;
        /**
         * taxowner uses the shared TaxOwner class, which does not extend ResponseBean.
         */
        public TaxOwner taxowner;
        public String contact_name;
        public String contact_mobile;
        public String company_licence1;
        public int audit_status;
        /**
         * The svr_cfgflag and verify_pic_flag required fields are int flags, 0 or 1 in the sample.
         */
        public int svr_cfgflag10_required;
        public int svr_cfgflag11_required;
        public int svr_cfgflag12_required;
        public int shipper_type;
        public String corporate_contact;
        public int verify_pic_flag5_required;
        public int verify_pic_flag2_required;
        public int verify_pic_flag4_required;

        /**
         * func_id : 12
         * func_name : 跨城
         */

        public List<AuthItemBean> auth_item;

    }

    /**
     * AuthItemBean is nested directly in ShipperInfoBean, not inside DataBean, so it is referenced
     * as ShipperInfoBean.AuthItemBean.
     */
    public static class AuthItemBean {
        public int func_id;
        public String func_name;
    }
}
