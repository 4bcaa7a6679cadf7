/*
 * Groups an InfoBean with display strings for price, company, rate, start, middle and end places,
 * ship age and goods unit.
 */
package galberex.insurance.bean;

public class TakeInfoBean {
    public String insurePrice;
    public String companyName;
    public InfoBean data;
    public String rate;
    public String startPlaceStr;
    public String midPlaceStr;
    public String endPlaceStr;
    public String shipAgeStr;
    public String goodsUnit;

}
