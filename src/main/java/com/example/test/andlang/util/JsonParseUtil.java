package com.example.test.andlang.util;

import com.google.gson.Gson;

public class JsonParseUtil {

    public static final Gson gson3 = new Gson();

    /** The WeChat pay parameters in a pay reply's JSON. */
    public static PayOrder getPayOrder(String json) {
        return gson3.fromJson(json, PayOrder.class);
    }
}
