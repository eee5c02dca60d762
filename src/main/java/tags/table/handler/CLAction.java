/*
 * At the end tag, builds a CLActionHld from the source, click handler, style class and extra
 * attributes, and adds it to the enclosing CLActionGroup, failing if none encloses it.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;
import tags.table.holder.CLActionHld;

public class CLAction extends CLBaseTagSupport
{
	private String 		sSrc=null;

	public void setSrc(String src)
	{
		sSrc=src;
	}
	
	public int doEndTag() throws JspException 
	{
		CLActionGroup actionHldr=(CLActionGroup)findAncestorWithClass(this,CLActionGroup.class);
		
		if(actionHldr==null)
        {
            throw new JspException("Action must be inside Actions Tag");
        }
		CLActionHld actionHld= new CLActionHld();
		actionHld.setSrc(sSrc);
		actionHld.setOnClick(sOnClick);
		actionHld.setStyleClass(sStyleClass);
		actionHld.setSpecific(sSpecific);
		actionHldr.addAction(actionHld);
		return EVAL_PAGE;
	}		
}
