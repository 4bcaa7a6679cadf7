/*
 * Holds the full detail of one waybill, including flags that say what may be edited or deleted and
 * the payment attachments.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

import noship.bean.AttachmentBean;

public class ThrWaybillInfoBean extends ResponseBean {

  public DataBean data;

  public static class DataBean {

    public String waybill_no;
    /**
     * A String here, while the list beans use an int status.
     */
    public String waybill_status;
    public int carrier_uin;
    public String carrier_name;
    public String carrier_mobile;
    public String consi_contact_id;
    public String consi_name;
    public String consi_contact_name;
    public String consi_contact_mobile;
    public int trans_vehicle_id;
    public String trans_vehicle_name;
    public int transport_type;
    public String transport_name;
    public String transport_type_desc;
    public int transport_uin;
    public String load_place_desc;
    public String load_place_detail;
    /**
     * Place ids are ints here but Strings in the list beans.
     */
    public int load_place_id;
    public String unload_place_desc;
    public String unload_place_detail;
    public int unload_place_id;
    public String load_time;
    public String unload_time;
    public String contract_time;
    /**
     * Pay channel and style come as Strings, each paired with a _desc field.
     */
    public String pay_channel;
    public String pay_style;
    public int goods_type;
    public String goods_name;
    public String goods_type_desc;
    public String pay_channel_desc;
    public String pay_style_desc;
    public long invoice_amount;
    public long waybill_amount;
    public int amount_editable;//是否允许修改开票金额；1：是；0：否
    public int waybill_editable;//是否允许修改运单信息；1：是；0：否
    public int waybill_candelete;//是否允许删除运单；1：是；0：否
    /**
     * Reuses the media type from AttachmentBean for payment attachments.
     */
    public List<AttachmentBean.DataBean.MediaInfoBean> pay_media;
  }
}
