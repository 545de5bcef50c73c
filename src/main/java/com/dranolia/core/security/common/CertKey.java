package com.dranolia.core.security.common;

/**
 * Keys of one app code: SM2 cert (public key) and keystore (private key) data,
 * and its common, general and required keys.
 */
public class CertKey {
	private String appCode;
	private byte[] cert;
	private byte[] keystore;
	private String commonKey;
	private String generalKey;
	private String requiredKey;

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public byte[] getCert() {
		return cert;
	}

	public void setCert(byte[] cert) {
		this.cert = cert;
	}

	public byte[] getKeystore() {
		return keystore;
	}

	public void setKeystore(byte[] keystore) {
		this.keystore = keystore;
	}

	public String getCommonKey() {
		return commonKey;
	}

	public void setCommonKey(String commonKey) {
		this.commonKey = commonKey;
	}

	public String getGeneralKey() {
		return generalKey;
	}

	public void setGeneralKey(String generalKey) {
		this.generalKey = generalKey;
	}

	public String getRequiredKey() {
		return requiredKey;
	}

	public void setRequiredKey(String requiredKey) {
		this.requiredKey = requiredKey;
	}
}
