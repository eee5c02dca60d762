/*
 * A JSP tag that renders a row of links, built from the list passed to setLinks, in one of two
 * table layouts chosen by setIsadvanced. doStartTag writes the links stylesheet at most once per
 * page, using a page-scope attribute as the flag, and then includes the tag body. doEndTag writes
 * the link table after the body, so setLinks must have supplied a list by then.
 */
package tags.History;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class CLLinksTag extends TagSupport {
	
	/**
	 * Link targets, cast to ArrayList from whatever object setLinks receives.
	 */
	ArrayList objValues;
	
	boolean isAdv = false;
	
	public int doStartTag() throws JspException {
		JspWriter objOut = pageContext.getOut();
		
		//include the links stylesheet only once per page
		if(pageContext.getAttribute("LinkscssIcluded") == null){
			try{
					objOut.println("<LINK REL='stylesheet' HREF='res/styles/links.css' TYPE='text/css'>");
			} catch(IOException e){}
			// The flag is set after writing, so later instances of this tag on the same page skip
			// the stylesheet.
			pageContext.setAttribute("LinkscssIcluded","true");
		}
		
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		JspWriter objOut = pageContext.getOut();
		try{
		
		if (!this.isAdv){
			objOut.print("<table class='links'><tr>");
			for(int i=0 ; i < objValues.size() ; i++ ) {
				objOut.print(("<td class=links><a href =\""));
				objOut.print(objValues.get(i));
				objOut.print("\" >");
				objOut.print("Click"+ i );
				objOut.print("</a>");
				objOut.print(" " + '\u00bb' + " ");
				// On the last link a current-page cell is added. For example, with three links,
				// i=2 adds a cell labelled CPage3.
				if (i == (objValues.size() -1)) {
					objOut.print("<td class =\'currentPage\'>" + "CPage"+(i+1));
					break;
				} 
			}
			objOut.print("</tr></table> ");
		
		} else {
			objOut.print("<TABLE cellSpacing=0 cellPadding=0 width='100%' border=0> <TBODY><TR>");
			
			// In the advanced layout each link gets a 75-pixel cell with a background image,
			// labelled Link0, Link1 and so on.
			for(int i=0 ; i < objValues.size() ; i++ ) {
				objOut.print("<TD class=links align=middle width=75 " +
				"background='res/images/myaccount_navitem.gif'" + " " + "height=20>" + "<A href='"+ objValues.get(i)+"'>Link" + i + "</A></TD>");
			
			}
		objOut.print("</TD><TD height=20><IMG height=2 src='pix.gif' width=4></TD></TR></TBODY></TABLE>");
		}
		}catch(IOException e){}
		
	return EVAL_PAGE;
	}
	
	public void setLinks(Object objLinks){
		objValues = (ArrayList) objLinks;
	}
	
	public void setIsadvanced(boolean isAdvanced){
		this.isAdv = isAdvanced;
	}

}
