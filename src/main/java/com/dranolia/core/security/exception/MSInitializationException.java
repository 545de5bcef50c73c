/*
 * Distinct MSException subtype for separate catch blocks; each of its three constructors delegates
 * directly to the MSException constructor with the same parameters.
 */
package com.dranolia.core.security.exception;

public class MSInitializationException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSInitializationException(String message)
  {
    super(message);
  }
  
  public MSInitializationException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSInitializationException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
}
