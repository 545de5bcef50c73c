/*
 * Holds five Strings, B_1 to B_3 and MANAGER_1 and MANAGER_2, with a getter and setter for each.
 * The five-argument constructor fills all of them, while the three-argument one leaves both
 * MANAGER fields null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class DingDanPJ  implements Serializable {
    private String B_1;
    private String B_2;
    private String B_3;

    private String MANAGER_1;
    private String MANAGER_2;


    public DingDanPJ(String b_1, String b_2, String b_3, String MANAGER_1, String MANAGER_2) {
        B_1 = b_1;
        B_2 = b_2;
        B_3 = b_3;
        this.MANAGER_1 = MANAGER_1;
        this.MANAGER_2 = MANAGER_2;
    }

    public String getB_1() {
        return B_1;
    }

    /**
     * No this. is needed here because the parameter b_1 differs in case from the field B_1; the
     * MANAGER setters reuse the field name and so must qualify it.
     */
    public void setB_1(String b_1) {
        B_1 = b_1;
    }

    public String getB_2() {
        return B_2;
    }

    public void setB_2(String b_2) {
        B_2 = b_2;
    }

    public String getB_3() {
        return B_3;
    }

    public void setB_3(String b_3) {
        B_3 = b_3;
    }

    public String getMANAGER_1() {
        return MANAGER_1;
    }

    public void setMANAGER_1(String MANAGER_1) {
        this.MANAGER_1 = MANAGER_1;
    }

    public String getMANAGER_2() {
        return MANAGER_2;
    }

    public void setMANAGER_2(String MANAGER_2) {
        this.MANAGER_2 = MANAGER_2;
    }

    public DingDanPJ(String b_1, String b_2, String b_3) {
        B_1 = b_1;
        B_2 = b_2;
        B_3 = b_3;
    }
}
