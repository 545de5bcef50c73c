/*
 * Holds per-call SM4 state: the mode (1 encrypt, 0 decrypt), a padding flag and 32 round keys.
 */
package com.dranolia.core.security.gm;

/**
 * SM4 加解密上下文
 */
final class SM4Context {
    public int mode = 1;//加解密模式，1:加密，0:解密
    public long[] sk;//轮密钥
    public boolean isPadding = true;//是否使用默认填充方式

    public SM4Context() {
        this.mode = 1;
        this.isPadding = true;
        this.sk = new long[32];
    }
}
