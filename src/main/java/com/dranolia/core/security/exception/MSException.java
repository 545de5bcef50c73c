/*
 * Checked exception holding a list of messages with the outermost first, plus an optional
 * underlying exception and error code; getMessage returns the first list entry, and
 * printStackTrace prints the underlying exception's trace when one is set.
 */
package com.dranolia.core.security.exception;

import java.util.Collection;
import java.util.Vector;

public class MSException extends Exception
{
  private static final long serialVersionUID = 1L;
  private Vector<String> errorList = new Vector<String>();
  private Exception sourceException;
  private String code;

  public MSException(String message)
  {
    super();
    this.errorList.add(message);
  }

  /**
   * The inner list is appended after this message: wrapping MSException("A") in "B" gives [B, A]
   * with source set to the "A" exception, and wrapping that in "C" gives [C, B, A] with source
   * copied from the inner one, so still "A".
   */
  public MSException(MSException sourceException, String message)
  {
    this(message);
    this.errorList.addAll(sourceException.getErrorList());
    if ((this.sourceException == null) && (this.errorList.size() == 2))
    {
      this.sourceException = sourceException;
    }
    else
    {
      this.sourceException = sourceException.sourceException;
    }
  }

  public MSException(Exception sourceException, String message)
  {
    this(message);
    this.sourceException = sourceException;
  }

  public Collection<String> getErrorList()
  {
    return this.errorList;
  }

  @Override
  public String getMessage()
  {
    return this.errorList.firstElement();
  }

  @Override
  public void printStackTrace()
  {
    if (this.sourceException == null)
    {
      super.printStackTrace();
    }
    else
    {
      this.sourceException.printStackTrace();
    }
  }
  
  public MSException(String errorCode, String message) {
    this(message);
    this.code = errorCode;
  }
  
  public String getCode(){
    return this.code;
  }
  
}
