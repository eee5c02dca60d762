/*
 * Writes a text input built by the base class's createInputElement, which gets the string data
 * type, the isChecked flag and the number of decimals. doEndTag prints that markup, and release
 * resets the local flags before the base class state.
 */
package tags.text;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;

//------------------------------------------------------------------------
//CLTextField
//------------------------------------------------------------------------
// Attributes
// 		name=""
// 		style=""
//		styleClass=""
//		id = ""
//		tabIndex = ""
//		maxLength = ""  
//    onBlur="" // onBlur Event
//    onFocus="" onFocus Event
// 		specific="" // any specific properties 
//    isChecked=""
//    noOfDecimals="" // number of decimals
//    isMultiLine="" // multi-line flag
//------------------------------------------------------------------------
public class CLTextField extends CLBase
{

    private boolean isChecked = false;
    private byte byNoOfDecimals = 0;


	protected boolean isMultiLine = false;




	public void setNoOfDecimals(byte byNoOfDecimals)
	{
		this.byNoOfDecimals = byNoOfDecimals;
	}

	
	public void setIsChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}


	public boolean isMultiLine()
	{
		return isMultiLine;
	}


	public void setIsMultiLine(boolean isMultiLine)
	{
		this.isMultiLine = isMultiLine;
	}

    /**
     * Returns the markup without writing it, so it can be used outside doEndTag.
     */
    public String getTextField()
	{
		return createInputElement(CLTagConstants.DATA_TYPE.STRING,  isChecked, byNoOfDecimals);
	}

	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().print(getTextField());
		} catch (IOException e)
		{
			throw new JspException(e.getMessage());
		}
		return EVAL_PAGE;
	}

	public void release()
	{		

		// The checked flag and decimal count return to their defaults before the base class
		// release runs.
		isChecked = false;
		byNoOfDecimals = 0;
		super.release();
	}
}
