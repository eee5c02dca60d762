/*
 * Emits the outer frame of a wizard: an optional once-per-page script and stylesheet include, a
 * title row, a content div, and previous and next buttons. The body is written straight into the
 * content div. Nested CLAddWizardBodyTag instances therefore run between doStartTag and doEndTag
 * and update the public counters here. doEndTag then reads those counters to decide whether the
 * next button is disabled.
 */
package tags.wizard;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

import tags.base.CLBaseTagSupport;

/**
 * <code>CLSWizardTag</code> this tag is used to create wizard view
 * 
 */

public class CLSWizardTag extends CLBaseTagSupport {
	static Logger log = Logger.getLogger( CLSWizardTag.class.getName() );

    String  sTitle = null;
    /**
     * The page number shown first, compared by body tags against their 1-based counter.
     */
    public byte selectedIndex=1;
    /**
     * Incremented by each nested body tag and set back to 0 in doEndTag.
     */
    public byte byCurrentBodyIndex=0;
    /**
     * Set to 1 by any body tag that renders hidden, meaning a page exists beyond the visible one.
     */
    public  byte byMoreThanZeroBody =0;
    
 
   

   
  public int doStartTag() throws JspException {
      JspWriter out = pageContext.getOut();
           
    // The page-scope attribute makes the script and stylesheet load only once, even with several
    // wizards on one page. The attribute is set only when isIncludeScript is true.
    if (pageContext.getAttribute("WizardScriptIncluded")==null) {
    	if (isIncludeScript){
            try {
                out.print("<SCRIPT src='"+getScriptPath()+"wizardscript.js'></SCRIPT>");
               out.println("<LINK REL='stylesheet' HREF='"+getStylesPath()+"wizard.css' TYPE='text/css'>" ) ;  
              } catch (IOException e) {
			log.error(e);
		}
           pageContext.setAttribute("WizardScriptIncluded","true");   
           
        }

    }  
           // div for add body Div
           try {  
           out.print("<div id='"+getWizId()+"' " +
                        "class='' align='center' width='400 ' " +
                        "height='500'  selectedIndex='1'>");
           out.print("<table  class='SWizard-Body'><tr>");
           out.print("<td class='SWizard-Border' height='40' width='400' ><table " +
                        "align ='center' ><tr><td " +
                        "><div  align='center '>" +
                        getTitle() +
                        "</div></td></tr></table></td></tr>");
            // The content div id is the wizard id plus "Div", and the body pages are nested inside
            // it.
            out.print("<tr><td  height='420' width ='400'><table " +
                        "align='center'><tr><td><div  id = '" +
                        getWizId()+
                        "Div'>");
           } catch (IOException e) {
        	   log.error(e);
		}
           // EVAL_BODY_INCLUDE writes the body directly to the page without buffering, so the body
           // tags' divs land inside the open content div.
           return EVAL_BODY_INCLUDE;
  }

    

  public int doEndTag() throws JspException {
      
       byCurrentBodyIndex =0;
      JspWriter out = pageContext.getOut();
      try {
         out.print("</div></td></tr></table></td></tr>"); 
     
        // bottom div
     
     out.print("<tr><td  class='Bottom'  height='40'  width ='400'><div><table align='right'>");
     // Previous starts disabled because the first page is shown. Both buttons call changeView with
     // the wizard id and a direction flag.
     out.print("<tr><td><input type ='button' id ='" +
         		getWizId() +
                "previes' value ='previes' disabled ='true' onClick ='changeView(\""+getWizId()+"\",false)'>");
     out.print("</td><td><input type ='button' id ='" +
     		getWizId()+
     		"next'  value ='next'");
     // With no hidden page the next button is disabled, as in a wizard with only one body.
     if (byMoreThanZeroBody==0)  {
    	 out.print("disabled ='true'");
     
     }

    out.print("onClick ='changeView(\""+getWizId()+"\",true)'></td></tr>");
     out.print("</table></div></td></tr></table></div>");
    
    }catch (Exception e) {
    	log.error(e);
    }

    return EVAL_PAGE;
  }

      

    public void setTitle(String sTitle) {
      this. sTitle =sTitle;
    }     

    /**
     * Falls back to a fixed title when setTitle was never called or was given null.
     */
    String  getTitle(){
    if(sTitle !=null)
        return sTitle;
     else 
        return "FOCUS SWIZARD";
   } 
     
    /**
     * All id-based markup needs a non-blank id, so a null or whitespace-only id throws
     * JspException before anything is printed with it.
     */
    String getWizId( )throws  JspException {
    if(getId() ==null)
            throw new JspException("ID NULL.....  Requared  " +
            		"Unique ID for SWizardTag");
    if(getId().trim().length()<1)
            throw new JspException("Requared  " +
            		"Unique ID for SWizardTag");
    return getId();
    } 
   

}
