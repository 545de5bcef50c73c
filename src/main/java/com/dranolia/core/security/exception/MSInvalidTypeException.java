/*
 * Distinct MSException subtype, raised by GmSecurityHelper.getHashByBytes for an unknown hash
 * type; every constructor delegates unchanged to MSException.
 */
package com.dranolia.core.security.exception;

public class MSInvalidTypeException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSInvalidTypeException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSInvalidTypeException(String message)
  {
    super(message);
  }
  
  public MSInvalidTypeException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
}
