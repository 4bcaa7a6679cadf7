/*
 * Describes one step of an invoice's progress: its text and a state flag. It is not a
 * ResponseBean, and ThrInvoiceRecordDetailProgressAdapter shows each instance at an even row.
 */
package ixvedor.bean;

/**
 * 开票记录详情进度
 */
public class ThrInvoiceRecordDetailProgressBean {

    public String text;
    public int state;//0:离开 1：目前在

    public ThrInvoiceRecordDetailProgressBean() {
    }

    public ThrInvoiceRecordDetailProgressBean(String text, int state) {
        this.text = text;
        this.state = state;
    }
}
