/*
 * Catchable MSException subtype whose constructors add no behaviour of their own, passing message
 * and source straight to MSException.
 */
package com.dranolia.core.security.exception;

public class MSIOException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSIOException(String message)
  {
    super(message);
  }
  
  public MSIOException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSIOException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
}
