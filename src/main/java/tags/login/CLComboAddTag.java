/*
 * Writes one table row holding a label and a select element, placed inside an enclosing
 * CLLoginTag. The tag skips its body, and at its end it checks for the login ancestor and prints
 * the markup from getHTMLCode. The options come from a two-dimensional array where each entry
 * holds a visible text at index 0 and a value at index 1. Name and title fall back to defaults
 * when they are not set.
 */
package tags.login;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

import tags.wizard.CLAddWizardBodyTag;

public class CLComboAddTag
    extends BodyTagSupport
{

    public String getName()
    {
        return sName;
    }


    public void setName(String sName)
    {
        this.sName = sName;
    }


    public int doStartTag()
        throws JspTagException
    {
        // The body of this tag is never evaluated.
        return SKIP_BODY;
    }
    
    

    public int doEndTag()
        throws JspException
    {
        // Only a CLLoginTag ancestor is accepted. Without one, a JspException stops the page
        // before anything is written.
        CLLoginTag objLogin = (CLLoginTag)findAncestorWithClass(this, CLLoginTag.class);
        if(objLogin == null)
            throw new JspException("SAddContentTag is not inside SWizardTag");
        
        JspWriter out = pageContext.getOut();
        try
        {
            out.print(getHTMLCode());
        }
        catch(IOException e)
        {
            // A write failure is logged and not thrown, so the rest of the page still renders.
            log.error(e);
        }
        return EVAL_PAGE;
    }


    

    StringBuffer getHTMLCode() throws JspException
    {
        StringBuffer sHTMLCode = new StringBuffer();
        
        // When no name was set, the select uses "cbvalues" for both id and name.
        if(sName == null) {
            this.sName = "cbvalues"; 
        } 
        
        sHTMLCode.append("<tr><td><p align='right'>" + getCompanyTitle() + "</p></td>");
        sHTMLCode.append("<td><select class='combo' id='" + this.sName + "'  name = '" + this.sName +"'>");
        if(arrComboValues != null)
        {
            // An empty array is rejected with a JspException, which doEndTag passes on to the
            // page.
            if(arrComboValues.length <= 0)
            {
                throw new JspException("Combo Box Visible Names and values required "+
                                            "and names and values must be equal Ex: Object[][] obj = " + 
                                            "new Object[][] { { \"one\", \"two\", \"three\", \"four\"}, " + 
                                                            "{ \"Valueone\", \"Valuetwo\", \"Valuethree\", " + 
                                                            "\"Valuefour\"} } ");
            }
            // For example, {{"One","1"},{"Two","2"}} yields two options, the first being <option
            // value='1' title='One'>One</option>.
            for(int i=0;i< arrComboValues.length;i++)
            {
                sHTMLCode.append("<option value='" + arrComboValues[i][1] + "' " + 
                                    "title='" + arrComboValues[i][0] + "'>" + arrComboValues[i][0] + 
                                    "</option>");
            }
            sHTMLCode.append("</select>");
        }
        sHTMLCode.append("</td></tr>");  
        // The name is cleared after each render, so a reused instance falls back to "cbvalues"
        // unless the name is set again.
        this.sName=null;
        return sHTMLCode;
    }
    
    /**
     * This gives the label shown in the row's first cell, which is "Focus" when no combo title was
     * set.
     */
    String getCompanyTitle()
    {
        if(sCombotitle != null)
            return sCombotitle;
        else
            return "Focus";
    }


    public void setCombotitle(String sCombotitle)
    {
    
        this.sCombotitle = sCombotitle;
    }


    /**
     * Each inner array must have at least two elements, because getHTMLCode reads indexes 0 and 1
     * of every entry.
     */
    public void setCbvalus(Object[][] cbvalues)
    {
        arrComboValues = cbvalues;
    }

    private String sName;
    private String sCombotitle = null;
    private Object[][] arrComboValues = null;
    static Logger log;  

    /**
     * The logger is named after the wizard body tag class.
     */
    static 
    {
        log = Logger.getLogger(CLAddWizardBodyTag.class.getName());
    }
}
