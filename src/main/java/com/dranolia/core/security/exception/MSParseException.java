/*
 * Catchable MSException subtype that adds only its own type; message, wrapped exception and
 * chaining all come from the MSException constructors it calls.
 */
package com.dranolia.core.security.exception;

public class MSParseException
  extends MSException
{
  private static final long serialVersionUID = 1L;
  
  public MSParseException(String message)
  {
    super(message);
  }
  
  public MSParseException(Exception sourceException, String message)
  {
    super(sourceException, message);
  }
  
  public MSParseException(MSException sourceException, String message)
  {
    super(sourceException, message);
  }
}
