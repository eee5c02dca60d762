/*
 * Emits one tab of a CLTabbedPaneTag, which runs its body twice. On the first (naming) pass, each
 * tag adds its header cell to the pane's header row. On the second (body) pass, each tag wraps its
 * buffered body in a div that is shown only for the selected tab. Both passes count tabs through
 * the pane's shared byCurrentTabIndex, which the pane resets to 0 between passes, so the nth tag
 * gets index n in both and the header and body ids line up.
 */
package tags.tabpane;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.log4j.Logger;

import tags.base.CLBaseBodyTagSupport;

public class CLAddTag extends CLBaseBodyTagSupport{
	static Logger log = Logger.getLogger(CLAddTag.class.getName());	
	String sTitle = null;
	String sEvent = null;
	public CLAddTag(){
		
	}
	/**
	 * The body is always buffered, but in the naming pass the buffer is never printed, so body
	 * output appears only in the body pass.
	 */
	public int doStartTag() throws JspException {
		return EVAL_BODY_BUFFERED;
	}
	public int doEndTag()
		    throws JspException
		  {
		    CLTabbedPaneTag ancesTabPane = (CLTabbedPaneTag)findAncestorWithClass(this, CLTabbedPaneTag.class);
		    if (ancesTabPane == null) {
		      throw new JspException("AddTag must be inside TabsPane");
		    }
		    // The index is incremented before use, so tabs are numbered from 1, matching the
		    // pane's default selectedIndex of 1.
		    ancesTabPane.byCurrentTabIndex = ((byte)(ancesTabPane.byCurrentTabIndex + 1));
		    if (ancesTabPane.byStage == CLTabbedPaneTag.byTabNaming) {
		      try {
		        pageContext.getOut().print(getTabsHTML(ancesTabPane.byCurrentTabIndex, ancesTabPane.selectedIndex));
		      }
		      catch (IOException e) {
		        log.error(e);
		      }
		    } else if (ancesTabPane.byStage == CLTabbedPaneTag.byTabBody) {
		        BodyContent bodyContent = super.getBodyContent();
		        try {
		          JspWriter outer = this.pageContext.getOut();
		          // The id has the form "<pane id>-body:<index>"; for example, pane "p" with the
		          // third tab gives "p-body:3".
		          outer.print("<div id='" + ancesTabPane.getId() + "-body:" + ancesTabPane.byCurrentTabIndex + "' align='center'");
		          if (ancesTabPane.byCurrentTabIndex == ancesTabPane.selectedIndex) {
		            outer.print("class= 'tab-body' style='display: block;'>");
		          }
		          else {
		            outer.print("class= 'tab-body' style='display: none;'>");
		          }
		          // An empty body leaves bodyContent unset, which gives an empty div.
		          outer.print(bodyContent == null ? "" : bodyContent.getString());
		          outer.print("</div>");
		        }
		        catch (IOException e) {
		          log.error(e);
		        }
		      }

		    return EVAL_PAGE;
		  }//end doEndTag
	/**
	 * Builds the header cell for tab currIndex: a td with id "<pane id>-tab<index>" holding a
	 * one-row table whose cells call changeActiveTab, changeMouseOver and changeMouseOut with the
	 * index and the pane id. Any exception is printed, and whatever had been appended by then is
	 * returned.
	 */
	StringBuffer getTabsHTML(byte currIndex , byte bySelectedTabIndex){
		    StringBuffer outer = new StringBuffer();
		    try{
                       
		    String outStyle = null;
		    // The style word picks the image files in the image layout, for example
		    // "tab-left_active.gif" for the selected tab and "tab-left_inactive.gif" otherwise.
		    if(currIndex == bySelectedTabIndex){
		    	outStyle = "active";}
		    	
		    else {
		        outStyle = "inactive";}
		    
		    CLTabbedPaneTag ancesTabPane = (CLTabbedPaneTag)findAncestorWithClass(this, CLTabbedPaneTag.class);
		    outer.append(
		        "<td id='" + ancesTabPane.getId() + "-tab" + currIndex + "' " + (sSpecific==null?"":" " + sSpecific) + handleHide() +
		        "> <table border='0' cellspacing='0' cellpadding='0' class='tabStyle'>"); //overall sub table
		    outer.append("<tr>");    
		    //We need to add one more <TD> because the left, middle,right <td>'s are inside this one <td>
		    //It's the "BG" - background.
		   
		    String sDisabled = getDynamicAttribute("disabled");
		    String sDisabledAttr = "";
		    // Only a "disabled" dynamic attribute equal to "true", ignoring case and surrounding
		    // spaces, adds the attribute.
		    if(sDisabled!=null && sDisabled.trim().equalsIgnoreCase("true") ){
		    	sDisabledAttr = " disabled='true' ";
		    }
		    // A non-blank tab class gives a single styled cell; otherwise the tab is drawn from
		    // left, middle and right image cells.
		    if(ancesTabPane.getTabClass()!=null && ancesTabPane.getTabClass().trim().length()>0){
		    	outer.append("<td align='center' id='" + ancesTabPane.getId() + "-bg:" + currIndex + "' ");
		    	outer.append(" style='cursor: pointer;' class='"+ancesTabPane.getTabClass()+"' "+sDisabledAttr+
		                "   onClick='javascript:changeActiveTab("+ currIndex +","+"\""+ ancesTabPane.getId() +"\");' "+
		                "   onMouseOver='javascript:changeMouseOver("+ currIndex +","+"\""+ ancesTabPane.getId() +"\");' "+
		                "   onMouseOut='javascript:changeMouseOut("+ currIndex +","+"\""+ ancesTabPane.getId() +"\");'>");
		        outer.append(getTitle()+"</td>");
		    	
		    }else{
		    	
		    	
		    // LEFT 
			   outer.append("<td width='6'><img src='" + getImagePath() + "tab-left_" +
			         outStyle + ".gif' border='0' ");
			   outer.append("id='" + ancesTabPane.getId() + "-left:" + currIndex + "' >");
			   outer.append("</td>");
		//  MIDDLE
		       outer.append("<td align='center' id='" + ancesTabPane.getId() + "-bg:" + currIndex + "'");
		       outer.append(" style='cursor: pointer;background: url(" + getImagePath() + "tab-bg_" +
		             outStyle + ".gif)'"+ sDisabledAttr +
		             "   onClick='javascript:changeActiveTab("+ currIndex +","+"\""+ ancesTabPane.getId() +"\");' "+
		             "   onMouseOver='javascript:changeMouseOver("+ currIndex +","+"\""+ ancesTabPane.getId() +"\");' "+
		             "   onMouseOut='javascript:changeMouseOut("+ currIndex +","+"\""+ ancesTabPane.getId() +"\");'>");
		      outer.append(getTitle()+"</td>");
		      
		   // RIGHT
		      outer.append("<td width='6'><img src='" + getImagePath() + "tab-right_" +
		         outStyle + ".gif'  ");
		      outer.append("border='0' id='" + ancesTabPane.getId() + "-right:" + currIndex + "'>");
		      outer.append("</td>");
		   }

		      outer.append("</tr>");
		      outer.append("</table></td>"); // overall sub table
		      // Clears the disabled value so a later use of this tag instance starts without it.
		      setDynamicAttribute("disabled", null);
		    }catch(Exception e){
		    	e.printStackTrace();}
		    
		    return outer;
		  }//end getTabsHTML
	/**
	 * Falls back to "Tab" when no title was set.
	 */
	String getTitle() {
	    if (sTitle == null) {
	      return "Tab";
	    }
	    return sTitle;
	}
	public String getOnClick() {
        if (sEvent == null) {
         return "ther no in on click";
        }
        return sEvent;
    }
	public void setTitle(String sTitle) {
		this.sTitle = sTitle;
	}
	public void setOnClick(String eventExp) {
		this.sEvent = eventExp;
	}      
	
}//end class
