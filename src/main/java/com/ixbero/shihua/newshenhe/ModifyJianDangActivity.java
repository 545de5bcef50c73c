/*
 * Deprecated class with no members, fields or behavior.
 */
package com.ixbero.shihua.newshenhe;

@Deprecated
public class ModifyJianDangActivity {
}
