/*
 * MSException subtype that callers can catch on its own; each constructor passes its arguments
 * unchanged to the matching MSException constructor, inheriting its message chaining.
 */
package com.dranolia.core.security.exception;

public class MSCommunicationException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSCommunicationException(String message)
  {
    super(message);
  }
  
  public MSCommunicationException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSCommunicationException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
}
