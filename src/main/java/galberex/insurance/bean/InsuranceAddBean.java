/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package galberex.insurance.bean;

public class InsuranceAddBean {
}
