/*
 * Holds a picture verification value, a code and a message, set together by the only constructor
 * and also exposed as public fields with get/set pairs.
 */
package net.talsatix.consignor.bean;

public class NoteVerifyCodeBean {
    /**
     * These initial values are always overwritten by the constructor, the only one there is.
     */
    public String picverify = "";
    public int code = 0;
    public String msg = "";

    public NoteVerifyCodeBean(String picverify, int code, String msg) {
        this.picverify = picverify;
        this.code = code;
        this.msg = msg;
    }
	@Override
	public String toString() {
		// The output is labelled NoteLoginEntity rather than the class name.
		return "NoteLoginEntity [picverify=" + picverify + ", code=" + code
				+ ", msg=" + msg + "]";
	}
	public String getPicverify() {
		return picverify;
	}
	public void setPicverify(String picverify) {
		this.picverify = picverify;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

    
}
