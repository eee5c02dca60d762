/*
 * Renders one wizard page. Each instance increments the enclosing wizard tag's body counter at
 * start and buffers its body. At end it wraps that body in a div whose id is the wizard id plus
 * the counter. Only the page whose counter equals the wizard's selectedIndex is displayed. The
 * other pages are hidden and flag the wizard so that its next button is enabled.
 */
package tags.wizard;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.log4j.Logger;

import tags.base.CLBaseBodyTagSupport;

public class CLAddWizardBodyTag extends CLBaseBodyTagSupport {
	static Logger log = Logger.getLogger( CLAddWizardBodyTag.class.getName() );
	
	public int doStartTag() throws JspTagException {

      CLSWizardTag clWizardTag = (CLSWizardTag)findAncestorWithClass(this, CLSWizardTag.class);
      
      // The counter starts at 0 for each wizard, so the first body becomes page 1, which matches
      // the default selectedIndex.
      clWizardTag.byCurrentBodyIndex ++;
  
      return   EVAL_BODY_BUFFERED;
	}


	public int doEndTag() throws JspException {

		CLSWizardTag clWizardTag = (CLSWizardTag)findAncestorWithClass(this, CLSWizardTag.class);
        if (clWizardTag == null)     throw new JspException ("SAddContentTag is not inside SWizardTag");
       
        BodyContent bcBody = getBodyContent();
        
         try {
            JspWriter out = pageContext.getOut();
           
            // For wizard id "w" with selectedIndex 1, the second body gets div id "w2" and display
            // none.
            if (clWizardTag.byCurrentBodyIndex==clWizardTag.selectedIndex ) {
            out.print("<div id='"+clWizardTag.getId()+clWizardTag.byCurrentBodyIndex+"' name='sfocusWizard' " +
            		"style='display: block;' align='center' >");
            }else{
                out.print("<div id='"+clWizardTag.getId()+clWizardTag.byCurrentBodyIndex+"'  name='sfocusWizard'  " +
                		"style='display: none;' align='center' >");
                // A hidden page means there is a page to move to, so CLSWizardTag leaves its next
                // button enabled.
                clWizardTag.byMoreThanZeroBody = 1;
            }
            
            out.print(bcBody == null ? "" : bcBody.getString());
            out.print("</div>");
         
          } catch (IOException e) {
        	log.error(e);
      }

      return EVAL_PAGE;
    }

	
}
