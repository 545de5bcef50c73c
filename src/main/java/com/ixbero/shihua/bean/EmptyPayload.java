package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Item of a reply whose data the app does not read (only its status counts).
 */
public class EmptyPayload implements Serializable {
}
