package com.dranolia.core.security.common;

import com.dranolia.core.security.exception.MSInvalidParameterException;

/**
 *
 * BCD code class
 */
public class MSBCD {
	
	/**
	 * Encode packed BCD bytes into a digit string, two digits per byte
	 *
	 * @param source source Byte array to be encoded
	 * @return  String digit string
	 * @throws MSInvalidParameterException  when the byte array is null
	 */
	public static String encode(byte[] source) throws MSInvalidParameterException{
		// encode and decode reject null with different codes.
		if(source==null){
			throw new MSInvalidParameterException("MPCM003");			
		}
		StringBuilder sb = new StringBuilder(source.length * 2);
		for (byte b : source) {
			sb.append((char) ('0' + ((b >> 4) & 0x0F))).append((char) ('0' + (b & 0x0F)));
		}
		return sb.toString();
	}
	
	
	/**
	 * Decode a digit string into packed BCD bytes; an odd length gets a leading 0
	 *
	 * @param source string to be decoded
	 * @return byte[] packed BCD bytes
	 * @throws MSInvalidParameterException when the string is null
	 */
	public static byte[] decode(String source) throws MSInvalidParameterException{
		if(source==null){
			throw new MSInvalidParameterException("MPCM004");			
		}
		if (source.length() % 2 != 0) {
			source = "0" + source;
		}
		byte[] bcd = new byte[source.length() / 2];
		for (int i = 0; i < bcd.length; i++) {
			bcd[i] = (byte) (((source.charAt(2 * i) - '0') << 4) | (source.charAt(2 * i + 1) - '0'));
		}
		return bcd;
	}
}
