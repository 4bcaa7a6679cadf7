/*
 * Plain holder of a nullable Long id, a search text and an mmsi string, moved to and from the
 * database by SearchShipLocationBeanDao.
 */
package net.talsatix.consignor.bean;

/**
 * One entry of the ship-position search history (greenDAO entity of SearchShipLocationBeanDao).
 */
public class SearchShipLocationBean {
    /**
     * Null until the first insert, when the DAO stores the new row id here.
     */
    private Long id;
    private String strSearch;
    private String mmsi;

    public SearchShipLocationBean(Long id, String strSearch, String mmsi) {
        this.id = id;
        this.strSearch = strSearch;
        this.mmsi = mmsi;
    }

    public SearchShipLocationBean() {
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

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }
}
