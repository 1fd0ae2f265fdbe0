/*
 * A delivery address as its getters read it: the receiver's name and phone, the province, city and
 * area, the street line, and whether it is the default. No setters exist, so this class never
 * changes an address.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class AddrBean implements Serializable {
    private String id;
    private String personName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    private boolean flag; // default address

    public String getId() {
        return id;
    }

    public String getPersonName() {
        return personName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public boolean isFlag() {
        return flag;
    }
}
