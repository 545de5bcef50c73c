/*
 * Read-only wrapper with no setters. A new instance holds null data, and a new DataBean reads 0.0
 * for each point and null for remark, so an unset score cannot be told apart from a zero.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Stored evaluation of one order: the three star points and the remark.
 */
public class ChakanPJ implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private float point1;
        private float point2;
        private float point3;
        private String remark;

        public float getPoint1() {
            return point1;
        }

        public float getPoint2() {
            return point2;
        }

        public float getPoint3() {
            return point3;
        }

        public String getRemark() {
            return remark;
        }
    }
}
