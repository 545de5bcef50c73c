package com.dranolia.core.security.common;

import com.dranolia.core.security.exception.MSInvalidParameterException;

/**
 *
 * BCD code class
 */
public class MSBCD {
	
	/**
	 * Checks the byte array; no encoding is performed
	 *
	 * @param source source Byte array to be encoded
	 * @return  String always null
	 * @throws MSInvalidParameterException  when the byte array is null
	 */
	public static String encode(byte[] source) throws MSInvalidParameterException{
		// encode and decode reject null with different codes.
		if(source==null){
			throw new MSInvalidParameterException("MPCM003");			
		}
		// A valid input also yields null, so a null result here does not signal failure.
		return null;
	}
	
	
	/**
	 * Checks the string; no decoding is performed
	 *
	 * @param source string to be decoded
	 * @return byte[] always null
	 * @throws MSInvalidParameterException when the string is null
	 */
	public static byte[] decode(String source) throws MSInvalidParameterException{
		if(source==null){
			throw new MSInvalidParameterException("MPCM004");			
		}

		return null;
	}
}
