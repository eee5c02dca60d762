package tags.paging;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tags.base.CLBaseTagSupport;

/**
 *
 * <P>
 *
 * This <code>CLPaging</code> tag renders the page selector with Prev and Next links.
 *
 * </P>
 *
 */

public class CLPaging extends CLBaseTagSupport
{
	private String sReqHandler  = null;

	/**
	 * <p>
	 * <CODE>setReqHandler</CODE> method sets the request handler
	 * written into the handler attribute of the paging div.
	 * </p>
	 * @param sReqHandler is a String object.
	 * 
	 */
	public void setReqHandler(String sReqHandler)
	{
		this.sReqHandler = sReqHandler;
	}

	public int doStartTag() throws JspException
	{
	    try
		{
    		StringBuffer sb = new StringBuffer();
    		
    		// paging script is written only once per page
    		if(pageContext.getAttribute("isPagingResInc")==null)
			{
    			sb.append("<script type='text/javascript' src='" +getScriptPath()+ "paging.js'></script>\n");
    			// The flag is page scoped, so any later paging tag on the same page skips the
    			// script include.
    			pageContext.setAttribute("isPagingResInc","true");
			}
            // The handler attribute is always written. When no handler was set, its value is the
            // text null.
            sb.append("<div align='right' "
                      +(sStyleClass==null?"":" class='"+sStyleClass+"'")
                      +(sStyle==null?"":" style='"+sStyle+"'")+" handler='"+sReqHandler+"'>\n");

            sb.append("<span>&nbsp;Page</span>\n");
            // The select is written empty. Its options and the page moves come from the paging.js
            // functions named in these handlers.
            sb.append("<select id='pageIndex' style='height:18px;font:9px verdana,sans-serif;' onchange='moveToPage(this);'>");
            sb.append("</select>\n");
            sb.append("&nbsp;<a href='#' onclick='moveToPrev()'>Prev</a>\n");
            sb.append("&nbsp;<a href='#' onclick='moveToNext()'>Next</a>\n");
            sb.append("</div>");

            pageContext.getOut().println(sb);
						
                
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }

		// The tag's body is never evaluated.
		return Tag.SKIP_BODY;
	}
}
