/*
 * Distinct MSException subtype; GmSecurityHelper throws it for empty key-derivation inputs and
 * catches it from base64 decoding, while the constructors forward to MSException unchanged.
 */
package com.dranolia.core.security.exception;

public class MSInvalidParameterException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSInvalidParameterException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSInvalidParameterException(String message)
  {
    super(message);
  }
  
  public MSInvalidParameterException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
}
