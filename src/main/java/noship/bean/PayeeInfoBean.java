/*
 * Payee record whose equality rests only on uin.
 */
package noship.bean;

public class PayeeInfoBean {
    public String uin;
    public String user_name;
    public String mobile;
    public String bank_card_no;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PayeeInfoBean) {
            // Every other field is ignored, so contains, indexOf and remove on a list match payees
            // by uin alone.
            return ((PayeeInfoBean) obj).uin.equals(this.uin);
        }
        return false;
    }
}
