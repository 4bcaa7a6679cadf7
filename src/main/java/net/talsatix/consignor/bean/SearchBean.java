/*
 * Stores one search string per row under a Long key, a wrapper type so the key can be null; the
 * no-argument constructor builds an entry with both fields null.
 */
package net.talsatix.consignor.bean;

/**
 * One entry of the area search history (greenDAO entity of SearchBeanDao).
 */
public class SearchBean {
    private Long id;
    private String strSearch;

    public SearchBean(Long id, String strSearch) {
        this.id = id;
        this.strSearch = strSearch;
    }

    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStrSearch() {
        return strSearch;
    }

    public void setStrSearch(String strSearch) {
        this.strSearch = strSearch;
    }
}
