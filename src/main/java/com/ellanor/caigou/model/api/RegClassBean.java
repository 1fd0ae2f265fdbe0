/*
 * Mutable, serializable category row with an id and a display name. RegistBrandBean creates one
 * with both fields null as the first row of its classList.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class RegClassBean implements Serializable {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
