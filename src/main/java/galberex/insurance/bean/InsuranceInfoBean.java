/*
 * Response holder for one policy's details, pairing the full application record with a separate
 * proposal record of contact, identity and tax fields.
 */
package galberex.insurance.bean;

public class InsuranceInfoBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        /**
         * Reuses InfoBean, so the whole application field set arrives nested under policy_info.
         */
        public InfoBean policy_info;
        public ProposalInfoBean proposal_info;
    }

    public static class ProposalInfoBean {

        public String address;
        public String consigneename;
        public String email;
        public String identify_number;
        /**
         * identify_type and type are Strings here, whereas InfoBean holds tb_identifytype and
         * tb_type as ints.
         */
        public String identify_type;
        public String insured_name;
        public String invoice_title;
        public String ltd_name;
        public String mobile;
        public String tb_taxaddress;
        public String tb_taxbankaccount;
        public String tb_taxnum;
        public String tb_taxpaybig;
        public String tb_taxphone;
        public String type;
    }
}
