/*
 * Null-safe list emptiness check: a null list counts as empty.
 */
package com.ixbero.shihua.github.utils;

import java.util.List;

public class ObjUtil {

    public static boolean listIsEmpty (List<?> list) {
        return list == null || list.isEmpty ();
    }
}
