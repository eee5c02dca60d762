/*
 * Writes a hidden input of string data type, built by the inherited createInputElement, to the
 * page output when the tag ends.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;

public class CLHiddenField extends CLBase{

    
    public int doEndTag() throws JspException
    {
   
        try 
        {
            pageContext.getOut().print(createInputElement (CLTagConstants.DATA_TYPE.STRING,CLTagConstants.INPUT_TYPE.HIDDEN,false));
        } 
        catch(java.io.IOException ioe) 
        {
            // Only the write failure's message carries over into the JspException.
            throw new JspException(ioe.getMessage());
        } 
        
        return EVAL_PAGE;
    }
 

}
