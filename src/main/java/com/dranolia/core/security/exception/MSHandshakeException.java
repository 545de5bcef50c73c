/*
 * MSException subtype that callers can catch on its own; its constructors forward unchanged to
 * MSException, including the one that also records an error code readable through getCode.
 */
package com.dranolia.core.security.exception;

public class MSHandshakeException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSHandshakeException(String message)
  {
    super(message);
  }
  
  public MSHandshakeException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSHandshakeException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSHandshakeException(String errorCode, String message) {
    super(errorCode, message);
  }
}
