/*
 * Captures its buffered body and passes it to the enclosing CLBActionBarHandler as header markup,
 * which that handler places after its actions. It must sit inside that tag, or doEndTag throws a
 * JspException.
 */
package tags.actionbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * Handles ActionBar Header of Concise Library
 */
public class CLBActionBarHeader extends CLBaseBodyTagSupport {

    public int doStartTag() throws JspException {
        return(EVAL_BODY_BUFFERED);
    }

    @Override
    public int doEndTag() throws JspException {

    	CLBActionBarHandler actionbar = (CLBActionBarHandler)findAncestorWithClass(this, CLBActionBarHandler.class);
		if(actionbar == null) {
			throw new JspException("ActionBar Header must be inside ActionBar Tag");
		}
		BodyContent body = getBodyContent();
		if(body != null) {
			StringBuffer strBody	= new StringBuffer();
			// The body is copied into a new buffer, so the handler keeps a copy of the header
			// content.
			strBody.append(body.getString());
			actionbar.setHeaderBuffer(strBody);
		}

        return ( EVAL_PAGE );
    }
}
