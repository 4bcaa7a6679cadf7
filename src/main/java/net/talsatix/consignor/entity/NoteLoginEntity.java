/*
 * Holds the result of an SMS verification code request: a picture verification string, a numeric
 * code and a message, set by the constructor or setters and printed by toString.
 */
package net.talsatix.consignor.entity;

import java.io.Serializable;

/**
 * 短信平台验证码
 */
public class NoteLoginEntity implements Serializable {
	public String picverify = "";
	public int code = 0;
	public String msg = "";
	/**
	 * Arguments are stored as given, so null strings replace the empty defaults.
	 */
	public NoteLoginEntity(String picverify, int code, String msg) {
		super();
		this.picverify = picverify;
		this.code = code;
		this.msg = msg;
	}
	@Override
	public String toString() {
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
