/*
 * Base for ISecurity helpers: holds key material in static maps shared by all subclasses and
 * instances, and caches one common key obtained from the subclass's getKey. Per-app lookups read
 * desKeyMap under the app code plus a suffix for each key kind.
 */
package com.dranolia.core.security;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

/**
* Security Abstract class 
*/
public abstract  class AbstractSecurity<K,T> implements ISecurity<K,T>{
	/**
	 * Keyed by app code alone; the map is static, so any put replaces the entry for every
	 * instance.
	 */
	protected static Map<String, Object> publicKeyMap = new HashMap<String, Object>(); 
	protected static Map<String, Object> privateKeyMap = new HashMap<String, Object>();	
	protected static Map<String, String> desKeyMap = new HashMap<String, String>();

	private static String commonKey = "";
	public final String KEYSTORE_KEY = "keystore";
	public final String CERT_KEY = "cert";

	
	public String getCommonKey(){
		// Null or empty means not derived yet; cleanCommonKey empties it so the next call runs
		// getKey again.
		if ((commonKey==null || commonKey.isEmpty())) {
			commonKey = getKey("cherry");
		}		
		return commonKey;
	}
	
	public String getRequiredKey(String randomKey){
		return getKey(randomKey);
	}
	
	public String getGeneralKey(String randomKey){
		return getKey(randomKey);
	}
	
	public String getCommonKeyByAppCode(String appCode) {
		// For app code A1 this reads A1_commonKey; with no such entry the result is null.
		String mapKey = appCode + "_commonKey";

		return desKeyMap.get(mapKey);
	}
	
	public String getRequiredKeyByAppCode(String appCode) {
		String mapKey = appCode + "_requiredKey";

		return desKeyMap.get(mapKey);
	}
	
	public String getGeneralKeyByAppCode(String appCode){
		String mapKey = appCode + "_generalKey";
		
		return desKeyMap.get(mapKey);
	}
	
	public static void setPublicKeyByAppCode(String appCode, RSAPublicKey publicKey) {
		publicKeyMap.put(appCode, publicKey);
	}
	
	public static void setPrivateKeyByAppCode(String appCode, RSAPrivateKey privateKey) {
		privateKeyMap.put(appCode, privateKey);
	}
	
	public void cleanCommonKey(){
		commonKey = "";
	}
}
