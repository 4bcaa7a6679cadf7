/*
 * Flat, mutable record of one policy application: cargo and goods, route and vessel, the tb_ and
 * bx_ party groups with identity and tax details, invoice, premium, rate and dates.
 * InsuranceInfoBean and TakeInfoBean both nest it.
 */
package galberex.insurance.bean;

public class InfoBean {

    public String applyid;
    public String ltd_name;
    public String itemdetailname;
    public String startsitename;
    public String consigneename;
    public String cargoname;
    public long suminsured;
    public float goods_num;
    public String goods_unit;
    public String coverage_code;
    public String sail_date;
    public String mobile;
    public String address;
    public int tb_type;
    /**
     * A new instance starts both identify types at 99 rather than 0, and the bx_ identify number
     * at "X", so these fields hold those values until something overwrites them.
     */
    public int tb_identifytype = 99;
    public String tb_identifynumber;
    public String tb_insuredname;
    public String tb_taxnum;
    public String tb_taxpaybig;
    public String tb_taxaddress;
    public String tb_taxphone;
    public String tb_taxbankaccount;
    public int invoice_type;
    public String invoice_title;
    public String bx_insuredname;
    public int bx_identifytype = 99;
    public String bx_identifynumber = "X";
    public String bx_taxnum;
    public String bx_taxpaybig;
    public String bx_taxaddress;
    public String bx_taxphone;
    public String bx_taxbankaccount;
    public long premium;
    public String startdate;
    public String cargocode;
    public String vesselcname;
    public String viasitename;
    public String targetsitename;
    public double rate;
    public int vesselagetype;
    public String file_epolicy;

}
