package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * ColumnNameTag is the nested tag of CLColumn. This is used to define the
 * column header name for every column.
 */
public class CLColumnName extends BodyTagSupport
{
	/**
	 * Buffer the contents of the tag so they can be used as the column title
	 */
	public int doStartTag() throws JspException
	{
		return super.EVAL_BODY_BUFFERED;
	}

	/**
	 * Find the parent(CLColumnTag)Tag of this tag
	 * Set the column name of the CLColumnTag
	 */
	public int doEndTag() throws JspException
	{
		// Must be inside a CLColumn.
		CLColumn colTag = (CLColumn) findAncestorWithClass(this, CLColumn.class);
		if (colTag == null)
		{
			throw new JspException("NameTag must be inside ColumnTag");
		}
		if (bodyContent != null)
		{
			// The body text becomes the title verbatim, whitespace included; a tag with no body
			// leaves bodyContent null and the title null.
			colTag.setTitle(bodyContent.getString());
		}
		else
		{
			colTag.setTitle(null);
		}
		return EVAL_PAGE;
	}
}
