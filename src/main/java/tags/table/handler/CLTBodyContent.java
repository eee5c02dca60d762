package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tags.base.CLBaseBodyTagSupport;

public class CLTBodyContent extends CLBaseBodyTagSupport{
	/**
	 * The body is buffered so doEndTag can append it verbatim to the enclosing table's body. An
	 * empty body has no body content, so nothing is appended.
	 */
	public int doStartTag() throws JspException{
		return EVAL_BODY_BUFFERED;
	}
	
	public int doEndTag() throws JspException{
        CLTable clTable = (CLTable)findAncestorWithClass(this, CLTable.class);
        
        if (clTable == null)
            throw new JspException("TBodyContentTag must be inside TableTag");        
        String sText = bodyContent == null ? null : bodyContent.getString();
        if (sText != null){        	
        	clTable.appendToBody(sText);
        }
        return Tag.EVAL_PAGE;		
	}
	
}
