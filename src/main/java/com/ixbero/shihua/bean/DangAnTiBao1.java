/*
 * An empty Serializable class with no fields, methods or declared constructors.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class DangAnTiBao1  implements Serializable {
}
