package tags.text;

import javax.servlet.jsp.JspException;

public class CLHiddenField extends CLBase{

    
    public int doEndTag() throws JspException
    {
   
        try 
        {
            // The byte casts choose the three-argument byte overload of createInputElement.
            pageContext.getOut().print(createInputElement ((byte) 1,(byte) 6,false));
        } 
        catch(java.io.IOException ioe) 
        {
            throw new JspException(ioe.getMessage());
        } 
        
        return EVAL_PAGE;
    }
 

}
