/*
 * Holds three String values passed together at construction. The fields have no access modifier,
 * so code in the same package can read or write them without going through the setters.
 */
package com.ixbero.shihua.bean;

public class CodeQianFengRequest {
    String  hgyToken;
    String  securityCode;
    String  sealState;

    /**
     * Declaring this constructor removes the default no-arg one, so all three values must be
     * supplied.
     */
    public CodeQianFengRequest(String hgyToken, String securityCode, String sealState) {
        this.hgyToken = hgyToken;
        this.securityCode = securityCode;
        this.sealState = sealState;
    }

    public String getHgyToken() {
        return hgyToken;
    }

    public void setHgyToken(String hgyToken) {
        this.hgyToken = hgyToken;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getSealState() {
        return sealState;
    }

    public void setSealState(String sealState) {
        this.sealState = sealState;
    }
}
