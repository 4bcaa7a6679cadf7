/*
 * Tax owner record used for invoicing. It holds an id, recipient, phone, addresses, tax number,
 * bank name, account and code fields, and the invoice title, all as Strings.
 */
package invoice.bean;

public class TaxOwner {
    /**
     * taxowner_id : 22
     * tax_phone :
     * taxbank_account :
     * address :
     * tax_number :
     * invoice_title : 测试的
     * tax_address :
     * taxpay_bankname :
     * taxbank_code :
     * taxbank_code_desc :
     */

    public String taxowner_id;
    public String recipients_name;
    public String tax_phone;
    public String taxbank_account;
    public String address;
    public String tax_number;
    public String invoice_title;
    public String tax_address;
    public String taxpay_bankname;
    public String taxbank_code;
    public String taxbank_code_desc;
}
