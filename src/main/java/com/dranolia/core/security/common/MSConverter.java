package com.dranolia.core.security.common;

import com.dranolia.core.security.exception.MSInvalidParameterException;

/**
 *
 * Data format conversion class
 * Provides static conversions between various data formats
 */
public class MSConverter {
	/**
	 * Encode a byte array into a Base64 type string
	 * 
	 * @param source Original byte array to be encoded
	 * @return string
	 * @throws MSInvalidParameterException when the byte array is null
	 */
	public static String bytesToBase64(byte[] source) throws MSInvalidParameterException{
		// new String uses the default charset. Base64 output is ASCII, so this only matters if
		// that charset is not ASCII-compatible.
		return new String(MSBase64.encode(source));
	}
	
	/**
	 * Decode the Base64 type string into a byte array
	 * 
	 * @param source is a string to be decoded
	 * @return byte[] return decoding byte array
	 * @throws MSInvalidParameterException When decoding fails
	 */
	public static byte[] base64ToBytes(String source) throws MSInvalidParameterException{
		// A null source fails on getBytes with NullPointerException before MSBase64's null check
		// runs.
		return MSBase64.decode(source.getBytes());
	}
	
	/**
	 * Encode a byte array into a hex-type string
	 * 
	 * @param source is the byte array to be encoded
	 * @return string return string
	 * @throws MSInvalidParameterException when encoding fails
	 */
	public static String bytesToHex(byte[] source) throws MSInvalidParameterException{
		// Both hex methods delegate to MSHex, which does the input checks and raises the errors.
		return MSHex.encode(source);
	}
	
	/**
	 * Decode the hex-type string into a byte array
	 * 
	 * @param source is a string to be decoded
	 * @return byte[] return decoding byte array
	 * @throws MSInvalidParameterException When decoding fails
	 */
	public static byte[] hexToBytes(String source) throws MSInvalidParameterException{
		return MSHex.decode(source);
	}
	
	
	
}
