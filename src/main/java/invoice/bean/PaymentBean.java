/*
 * Reply listing payment applications. Each DataBean is Parcelable, so it can be placed in an
 * Intent or Bundle and rebuilt in another component. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two lists must change together.
 */
package invoice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import invoice.base.ResponseBean;

import java.util.List;

public class PaymentBean extends ResponseBean {

    public List<DataBean> data;

    public static class DataBean implements Parcelable {


        /**
         * applypay_no : 20170220093032048
         * applypay_status : 1
         * applypay_status_desc : 待平台处理
         * create_time : 2017-02-20T09=>30=>32
         * goods_num : 0
         * goods_unit : 7
         * goods_unit_desc : 件
         * load_time : 2017-02-20T17=>30=>20
         * order_no :
         * pay_money : 270000
         * pay_type : 7
         * payee_uin : 118831
         * remark :
         * riskctrl_mode :
         * riskctrl_result :
         * shipper_audit_man :
         * shipper_audit_time :
         * shipper_uin : 0
         * status : 1
         * subshipper_uin : 104403
         * trans_vehicle_name :
         * update_time : 2017-02-20T09=>30=>32
         */

        public String apply_man;
        public String applypay_no;
        /**
         * applypay_status is the only int field and pay_money the only long; all other fields are
         * strings, so writeToParcel uses exactly one writeInt and one writeLong.
         */
        public int applypay_status;
        public String applypay_status_desc;
        public String create_time;
        /**
         * goods_num, goods_unit, pay_type, status and the uin fields are Strings here, unlike the
         * numeric codes in other beans.
         */
        public String goods_num;
        public String goods_unit;
        public String goods_unit_desc;
        public String load_time;
        public String order_no;
        /**
         * pay_money is a long, and the sample gives 270000.
         */
        public long pay_money;
        public String pay_type;
        public String payee_name;
        public String payee_uin;
        public String remark;
        public String riskctrl_mode;
        public String riskctrl_result;
        public String shipper_audit_man;
        public String shipper_audit_time;
        public String shipper_uin;
        public String status;
        public String subshipper_uin;
        public String trans_vehicle_name;
        public String update_time;
        /**
         * apply_man, payee_name and waybill_no are parcelled like the rest even though they do not
         * appear in the sample.
         */
        public String waybill_no;

        /**
         * Each read must match writeToParcel one for one. applypay_status is read as an int in
         * third place and pay_money as a long in eleventh; reading the wrong type at any position
         * shifts every later field.
         */
        protected DataBean(Parcel in) {
            apply_man = in.readString();
            applypay_no = in.readString();
            applypay_status = in.readInt();
            applypay_status_desc = in.readString();
            create_time = in.readString();
            goods_num = in.readString();
            goods_unit = in.readString();
            goods_unit_desc = in.readString();
            load_time = in.readString();
            order_no = in.readString();
            pay_money = in.readLong();
            pay_type = in.readString();
            payee_name = in.readString();
            payee_uin = in.readString();
            remark = in.readString();
            riskctrl_mode = in.readString();
            riskctrl_result = in.readString();
            shipper_audit_man = in.readString();
            shipper_audit_time = in.readString();
            shipper_uin = in.readString();
            status = in.readString();
            subshipper_uin = in.readString();
            trans_vehicle_name = in.readString();
            update_time = in.readString();
            waybill_no = in.readString();
        }

        /**
         * CREATOR is the public static field that the Parcelable contract looks up by name to
         * rebuild instances. newArray only allocates an empty array of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not used. Every field is written, null strings included, since
         * Parcel.writeString accepts null and readString returns it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(apply_man);
            dest.writeString(applypay_no);
            dest.writeInt(applypay_status);
            dest.writeString(applypay_status_desc);
            dest.writeString(create_time);
            dest.writeString(goods_num);
            dest.writeString(goods_unit);
            dest.writeString(goods_unit_desc);
            dest.writeString(load_time);
            dest.writeString(order_no);
            dest.writeLong(pay_money);
            dest.writeString(pay_type);
            dest.writeString(payee_name);
            dest.writeString(payee_uin);
            dest.writeString(remark);
            dest.writeString(riskctrl_mode);
            dest.writeString(riskctrl_result);
            dest.writeString(shipper_audit_man);
            dest.writeString(shipper_audit_time);
            dest.writeString(shipper_uin);
            dest.writeString(status);
            dest.writeString(subshipper_uin);
            dest.writeString(trans_vehicle_name);
            dest.writeString(update_time);
            dest.writeString(waybill_no);
        }
    }
}
