/*
 * Empty event type with no fields; an instance carries only its class.
 */
package com.ixbero.shihua.bean;

public class SaveCarEvent {
    public SaveCarEvent() {
    }
}
