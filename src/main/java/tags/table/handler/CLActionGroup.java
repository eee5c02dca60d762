/*
 * Collects nested action tags into a list and, at its end tag, passes them to the enclosing column
 * as an actions-type holder. doStartTag creates a fresh list and includes the body, so each
 * CLAction's end tag calls addAction before this end tag runs; an empty list is passed on as null.
 */
package tags.table.handler;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.table.holder.CLActionGroupHld;
import tags.table.holder.CLActionHld;

public class CLActionGroup extends CLBaseTagSupport
{
	private ArrayList clActions;
	
	public void addAction(CLActionHld hld)
	{
		clActions.add(hld);
	}
	
	public int doStartTag() throws JspException
	{
		clActions= new ArrayList(); 
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException
	{
		CLColumn colTag = (CLColumn) findAncestorWithClass(this, CLColumn.class);
		if (colTag == null)
		{
			throw new JspException("Actions must be inside Column tag");
		}
		CLActionGroupHld actionHldr= new CLActionGroupHld();
		actionHldr.setType(CLTagConstants.COLUMN_TYPE.ACTIONS);
		actionHldr.setActions(clActions.size()>0?clActions.toArray():null);
		colTag.setColumnHld(actionHldr);
		return EVAL_PAGE;
	}
	
	public void release()
	{
		clActions=null;
	}
}
