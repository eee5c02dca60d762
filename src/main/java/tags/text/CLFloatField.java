package tags.text;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;

/**
 *  Float field component is used to specify a text field of data type float.
 *
 *<UL><LI>name                   - optional 
 *<LI>id                   - optional 
 *<LI>styleClass           - optional 
 *<LI>size                 - optional 
 *<LI>maxLength            - optional 
 *<LI>defaultValue         - optional 
 *<LI>specific             - optional 
 *<LI>tabIndex             - optional 
 *<LI>noOfDecimals         - optional 
 *<LI>onFocus              - optional 
 *<LI>onBlur               - optional 
 *<LI>onClick              - optional 
 *<LI>onKeyPress           - optional </UL>
*/

public class CLFloatField extends CLBase  {

    /**
     * Stays 0 unless noOfDecimals is given.
     */
    protected byte byNoOfDecimals = 0;

    /**
    * To specify the number of decimals to be allowed for the text field.
    *
    * @param byNoOfDecimals   Maximum number of decimals that the field can have.
    */
    public void setNoOfDecimals(byte byNoOfDecimals) {
        this.byNoOfDecimals = byNoOfDecimals;
    }

    /**
    * Generates a text box of float type.
    */
    public int doEndTag() throws JspException
    {

        try
        {
            // The float field passes type code 3 with the number of decimals, which is 0 unless
            // setNoOfDecimals was called.
            pageContext.getOut().print(createInputElement(CLTagConstants.DATA_TYPE.FLOAT,false,byNoOfDecimals));
        }
        catch(java.io.IOException ioe)
        {
            throw new JspException(ioe.getMessage());
        }

        return EVAL_PAGE;
    }
}
