/*
 * Static facade over one ISecurity helper, taken from GmSecurityHelper.getInstance() when the
 * class loads. Encrypt calls Base64-encode the helper's result, while decrypt calls pass their
 * input to the helper unchanged. Key and hash calls delegate directly, and failures caught here
 * print a stack trace and return null.
 */
package com.dranolia.core.security;

import com.dranolia.core.security.common.MSBase64;
import com.dranolia.core.security.exception.MSException;
import com.dranolia.core.security.exception.MSInvalidParameterException;
import com.dranolia.core.security.gm.GmSecurityHelper;

/**
 * Security Tool
 *
 */
public final class SecurityTool {
	private static ISecurity<?, ?> securityHelper = GmSecurityHelper.getInstance();

	public static byte[] encryptSM2(byte[] msg, Object key) {
		try {
			// MSBase64.encode throws for a null array, so a null result from the helper ends in a
			// null return here.
			return MSBase64.encode(securityHelper.encrypt(msg, key));
		} catch (MSInvalidParameterException e) {
			e.printStackTrace();
			return null;
		} 
	}	

	public static byte[] decryptSM2(byte[] src, Object key) {
		return securityHelper.decrypt(src, key);
	}

	public static byte[] encryptSM3(byte[] data){
		try {
			return MSBase64.encode(securityHelper.encrypt(data));
		} catch (MSInvalidParameterException e) {
			e.printStackTrace();
			return null;
		}  
	}
	
	public static byte[] encryptSM4(byte[] msg, String key){
		try{
			return MSBase64.encode(securityHelper.encrypt(msg, key));
		}catch(MSInvalidParameterException e){
			e.printStackTrace();
			return null;
		} 
	}	
	
	public static byte[] decryptSM4(byte[] src, String key){
		return securityHelper.decrypt(src, key);
	}	
	
	public static String getCommonKey(){
		return securityHelper.getCommonKey();
	}

	public static String getRequiredKey(String randomKey){
		return securityHelper.getRequiredKey(randomKey);
	}
	
	public static String getGeneralKey(String randomKey){
		return securityHelper.getGeneralKey(randomKey);
	}
	
	public static byte[] getHashByBytes(int type, byte[] src) throws MSException{
		return securityHelper.getHashByBytes(type, src);
	}
	
	/**
	 * Converts with the platform default charset via getBytes; a null src throws
	 * NullPointerException before the helper runs.
	 */
	public static byte[] getHashByBytes(int type, String src){
		try {
			return securityHelper.getHashByBytes(type, src.getBytes());
		} catch (MSException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Unlike the one-argument getKey, this catches MSInvalidParameterException from the helper and
	 * reports it as a null result.
	 */
	public static String getKey(String appCode, String certPath, String keyCode){
		try{
			return securityHelper.getKey(appCode, certPath, keyCode);
		}catch(MSInvalidParameterException e){
			e.printStackTrace();
			return null;
		}
		
	}
	
	public static String getKey(String appCode){
		return securityHelper.getKey(appCode);
	}	

}
