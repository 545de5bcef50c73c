package com.dranolia.core.security.gm;

/**
 * SM2 密钥对(十六进制字符串)
 */
final class SM2KeyPair {
	private final String priKey;// 私钥 d
	private final String pubKey;// 公钥 未压缩点 04 || x || y

	public SM2KeyPair(String priKey, String pubKey) {
		this.priKey = priKey;
		this.pubKey = pubKey;
	}

	public String getPriKey() {
		return priKey;
	}

	public String getPubKey() {
		return pubKey;
	}
}
