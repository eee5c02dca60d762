package tags.text;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;

/**
 *  This component accepts numeric input.
 *
 *<UL><LI>name                   - optional 
 *<LI>id                   - optional 
 *<LI>styleClass           - optional 
 *<LI>size                 - optional 
 *<LI>maxLength            - optional 
 *<LI>defaultValue         - optional 
 *<LI>specific             - optional 
 *<LI>tabIndex             - optional 
 *<LI>onFocus              - optional 
 *<LI>onBlur               - optional 
 *<LI>onClick              - optional 
 *<LI>onKeyPress           - optional </UL>
*/
public class CLNumericField extends CLBase  {

    protected boolean isLongValue = false;

    /**
    * To specify the data type as long.
    * @param isLongValue  set as true if the data is of long type.
    */
    public void setIsLongValue(boolean isLongValue) {
        this.isLongValue = isLongValue;
    }

    /**
    * Generates a text box with numeric data type.
    */
    public int doEndTag() throws JspException
    {

        try
        {
                String sInputElement = "";

                if(isLongValue) {
                    // Type code 16 is used when the long flag is set, and 2 otherwise.
                    sInputElement = createInputElement(CLTagConstants.DATA_TYPE.LONG);
                } else {
                    sInputElement = createInputElement(CLTagConstants.DATA_TYPE.NUMERIC);
                }
                pageContext.getOut().print(sInputElement);
                // The flag is reset only after a successful write, so the next use of this handler
                // starts as a plain numeric field. If the print throws, the flag keeps its value.
                isLongValue = false;
        }
        catch(java.io.IOException ioe)
        {
            throw new JspException(ioe.getMessage());
        }

        return EVAL_PAGE;
    }
}
