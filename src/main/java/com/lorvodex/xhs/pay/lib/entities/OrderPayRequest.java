/*
 * Plain data holder that Gson fills from JSON and that the orderPay and orderPayResult calls in
 * PayServices return as their body. It carries payment parameters (nonce, package, partner and
 * prepay ids, signature result, timestamp, a parameter string) alongside an error code and
 * message, all kept as strings. Fields are public and also reachable through getters and setters;
 * nothing is checked or derived, so any field is null when the JSON lacks its key.
 */
package com.lorvodex.xhs.pay.lib.entities;

import com.google.gson.annotations.SerializedName;

/**
 * 下单请求
 */
public final class OrderPayRequest {
    public String error_code;
    public String msg;
    public String noncestr;
    /**
     * The JSON key is "package", a reserved word in Java, so the field is named pack and mapped
     * back with this annotation; without it Gson would look for the key "pack" and the value would
     * stay null.
     */
    @SerializedName("package")
    public String pack;
    public String param_str;
    public String partnerid;
    public String prepayid;
    public String sign_result;
    public String timestamp;

    public final String getError_code() {
        return this.error_code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getNoncestr() {
        return this.noncestr;
    }

    public final String getPack() {
        return this.pack;
    }

    public final String getParam_str() {
        return this.param_str;
    }

    public final String getPartnerid() {
        return this.partnerid;
    }

    public final String getPrepayid() {
        return this.prepayid;
    }

    public final String getSign_result() {
        return this.sign_result;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setError_code(String str) {
        this.error_code = str;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

    public final void setNoncestr(String str) {
        this.noncestr = str;
    }

    public final void setPack(String str) {
        this.pack = str;
    }

    public final void setParam_str(String str) {
        this.param_str = str;
    }

    public final void setPartnerid(String str) {
        this.partnerid = str;
    }

    public final void setPrepayid(String str) {
        this.prepayid = str;
    }

    public final void setSign_result(String str) {
        this.sign_result = str;
    }

    public final void setTimestamp(String str) {
        this.timestamp = str;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints the fields in a fixed order starting with pack; a null field appears as the text
        // null, because StringBuilder.append(String) writes it that way.
        StringBuilder sb = new StringBuilder();
        sb.append("OrderPayRequest(pack=");
        sb.append(this.pack);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", sign_result=");
        sb.append(this.sign_result);
        sb.append(", partnerid=");
        sb.append(this.partnerid);
        sb.append(", prepayid=");
        sb.append(this.prepayid);
        sb.append(", noncestr=");
        sb.append(this.noncestr);
        sb.append(", param_str=");
        sb.append(this.param_str);
        sb.append(", error_code=");
        sb.append(this.error_code);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(")");
        return sb.toString();
    }
}
