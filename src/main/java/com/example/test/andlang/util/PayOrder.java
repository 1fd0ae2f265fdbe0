/*
 * Holds the payment parameters parsed from a server reply, read only through its getters. Gson
 * fills the fields by reflection with the field names as JSON keys, so renaming a field changes
 * which key it reads, and Serializable lets the object travel in an Intent or Bundle.
 */
package com.example.test.andlang.util;

import java.io.Serializable;

/**
 * The WeChat pay parameters that the server hands over, under WeChat's own names.
 */
public class PayOrder implements Serializable {

    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    /** WeChat's "package" value. */
    private String packageDto;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageDto() {
        return packageDto;
    }

    public String getSign() {
        return sign;
    }
}
