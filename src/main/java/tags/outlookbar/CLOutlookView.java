package tags.outlookbar;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/*
 * <P>
 * CLOutlookView Tag extends from BodyTagSupport. <code>CLOutlookView<code> must be nested
 * inside the sBar tag and writes its body content into a hidden div.
 * </P>
 */
public class CLOutlookView extends BodyTagSupport
{
	CLOutlookBar clOutlookBar = null;
	public CLOutlookView()
	{
	}

  /**
   * <p>
   * <CODE>doStartTag</CODE> checks that this tag is nested inside an sBar tag.
   * </p>
   */
	public int doStartTag() throws JspException
	{
		JspWriter out = pageContext.getOut();
		clOutlookBar=(CLOutlookBar)findAncestorWithClass(this,CLOutlookBar.class);

		try
		{
		    // Only the nesting is checked here. Without an enclosing sBar the tag fails before
		    // writing anything.
		    if (clOutlookBar == null)
				throw  new JspException("View tag is not inside the sBar Tag");
			else
						out.println();
		}
		catch (IOException ioexp)
		{
			ioexp.printStackTrace();
		}
		return EVAL_BODY_BUFFERED;
	}

  /**
   * <p>
   * <CODE>doEndTag</CODE> writes the body content inside a hidden div
   * </p>
   * @throws JspException
   */
	public int doEndTag() throws JspException
	{
		JspWriter out         = pageContext.getOut();
		BodyContent bodyCont  =  getBodyContent();

		try
		{
			// The body text is written inside a div with display none, so it is in the page but
			// not shown.
			out.print("<div style='display:none;'>"+(bodyCont == null ? "" : bodyCont.getString())+"</div>");
		}
		catch (IOException ioexp)
		{
			ioexp.printStackTrace();
		}
		return Tag.EVAL_PAGE;
	}
}
