/*
 * Writes a textarea element in doEndTag. When isIncludeScript is set, the common script and
 * stylesheet includes go in front of it, once per page. Rows and cols come from this tag. The id,
 * name, focus and blur handlers, max length, tab index and specific text come from the base class,
 * and the alignment and style class are looked up from CLTagUtils and CLStyleManagerView.
 */
package tags.text;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLStyleManagerView;
import tags.CLTagConstants;
import tags.util.CLTagUtils;

//------------------------------------------------------------------------
//CLTextArea
//------------------------------------------------------------------------
//<cl:textArea
//  name = ""  
//  style = ""  
//  styleClass = ""  
//  rows = ""  
//  cols = ""  
//  id = ""  
// 	tabIndex = ""  
//	specific = ""  
//  maxLength = ""  
//  onBlur = ""  
//  onFocus = ""  
//  defaultValue = ""  />  
//------------------------------------------------------------------------
public class CLTextArea extends CLBase
{
	private int iRows = 0;

	private int iCols = 0;
	private boolean isResize = false;
	public boolean isResize() {
		return isResize;
	}

	public void setIsResize(boolean isResize) {
		this.isResize = isResize;
	}

	public void setRows(int iRows)
	{
		this.iRows = iRows;
	}

	public void setCols(int iCols)
	{
		this.iCols = iCols;
	}

	public int doEndTag() throws JspException
	{
		try
		{
			JspWriter out = pageContext.getOut();
			StringBuffer buffer = new StringBuffer();
			// **************FILE INCLUDE FOR "COMMON SCRIPT FILES"******************
			if (isIncludeScript
					&& pageContext.getAttribute("CommonScriptIncluded") == null)
			{
				// Setting the CommonScriptIncluded page attribute after the includes means later
				// tags on the same page skip them.
				buffer.append("<SCRIPT src='" + getScriptPath()
						+ "common/commonscripts.js'></SCRIPT>");
				buffer.append("<LINK REL='stylesheet' HREF='" + getStylesPath()
						+ "table.css' TYPE='text/css'>");
				pageContext.setAttribute("CommonScriptIncluded", "true");
			}
			// If rows or cols were never set, they are written as 0.
			buffer.append("<textarea rows='" + iRows + "' cols='" + iCols
					+ "' ");
			buffer.append(appendAttribute("id", id));
			buffer.append(appendAttribute("name", sName));			
			buffer.append(" spellcheck='true' ");
			buffer.append(" autocorrect='on' ");
			buffer.append(appendStyle(CLTagUtils.getTextAlign(pageContext,
					CLTagConstants.LAYOUT.ALIGN_LEFT, CLTagConstants.LAYOUT.ELEMENT_INLINE)));
			buffer
					.append(appendStyleClass(CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TEXT_AREA)));
			// Every key release runs checkInput with fixed arguments.
			buffer.append(appendAttribute("onKeyUp",
					"checkInput(this,1,true,event)"));
			buffer.append(appendAttribute("onBlur", sOnBlur));			
			buffer.append(appendAttribute("onFocus", sOnFocus
					));
			// A max length of 0 means no limit, so the attribute is left out.
			buffer.append((iMaxLength == 0 ? "" : " maxlength='" + iMaxLength
					+ "'"));
			buffer.append(appendTabIndex());
			buffer.append(appendSpecific());
			// The default value is escaped before it goes between the tags, and null gives an
			// empty textarea.
			buffer.append(">"
					+ (sDefaultValue == null ? "" : escapeHtml(sDefaultValue))
					+ "</textarea>");
			buffer.append(appendMsgField());
			out.print(buffer.toString());
			return EVAL_PAGE;
		} catch (IOException e)
		{
			// The IOException is rethrown as a JspException that keeps only its message.
			throw new JspException(e.getMessage());
		}
	}

	public void release()
	{
		super.release();
		// Rows and cols go back to 0 after the base class resets its own state.
		iCols = 0;
		iRows = 0;
	}

	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
