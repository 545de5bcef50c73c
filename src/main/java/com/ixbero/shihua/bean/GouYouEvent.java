/*
 * An empty class with no fields or methods, so its instances carry nothing beyond their type.
 */
package com.ixbero.shihua.bean;

public class GouYouEvent {
}
