package com.dranolia.core.security.gm;

import java.math.BigInteger;

/**
 * SM2 签名值 (r, s) 及验签时算出的 R
 */
final class SM2Result {
	public BigInteger r;
	public BigInteger s;
	public BigInteger R;
}
