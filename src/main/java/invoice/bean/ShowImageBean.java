/*
 * One image entry with a numeric media id, a title, a full path and a thumbnail path.
 */
package invoice.bean;

public class ShowImageBean {

    /**
     * media_id : 10068
     * title : 合同照片
     * media_thumb :
     */

    public int media_id;
    public String title;
    public String media_path;
    public String media_thumb;

}
