package tags.login;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

/**
 * Writes one labelled select row into the login panel's body table; it must be nested in a login
 * tag.
 */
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
        // 0 is SKIP_BODY, so the body of this tag is never evaluated.
        return 0;
    }
    
    

    public int doEndTag()
        throws JspException
    {
        CLLoginTag sLogin = (CLLoginTag)findAncestorWithClass(this, (loginTagClass == null ? (loginTagClass = classForName("tags.login.CLLoginTag")) : loginTagClass));
        if(sLogin == null)
            throw new JspException("SAddContentTag is not inside SWizardTag");
        
        JspWriter out = pageContext.getOut();
        try
        {
            out.print(getHTMLCode());
        }
        catch(IOException _ex)
        {
            // Write errors are logged and not passed on; the page continues.
            log.error(_ex);
        }
        return 6;
    }


    

    StringBuffer getHTMLCode() throws JspException
    {
        StringBuffer sHTMLCode = new StringBuffer();
        
        // Defaults the id and name to cbvalues. Because sName is reset to null afterwards, a
        // reused handler without a name attribute falls back to the default again.
        if(sName == null) {
            this.sName = "cbvalues"; 
        } 
        
        sHTMLCode.append("<tr><td><p align='right'>" + getCompanyTitle() + "</p></td>");
        sHTMLCode.append("<td><select class='combo' id='" + this.sName + "'  name = '" + this.sName +"'>");
        if(listlcbvalus != null)
        {
            // An empty array is rejected. Each entry needs at least two items: the first is the
            // label and title, the second is the option value.
            if(listlcbvalus.length <= 0)
            {
                throw new JspException("Combo Box Visible Names and values required "+
                                            "and names and values must be equal Ex: Object[][] obj = " + 
                                            "new Object[][] { { \"one\", \"two\", \"three\", \"four\"}, " + 
                                                            "{ \"Valueone\", \"Valuetwo\", \"Valuethree\", " + 
                                                            "\"Valuefour\"} } ");
            }
            for(int i=0;i< listlcbvalus.length;i++)
            {
                sHTMLCode.append("<option value='" + listlcbvalus[i][1] + "' " + 
                                    "title='" + listlcbvalus[i][0] + "'>" + listlcbvalus[i][0] + 
                                    "</option>");
            }
            sHTMLCode.append("</select>");
        }
        sHTMLCode.append("</td></tr>");  
        this.sName=null;
        return sHTMLCode;
    }
    
    String getCompanyTitle()
    {
        if(sCombotitle != null)
            return sCombotitle;
        else
            return "Focus";
    }


    public void setCombotitle(String sCombotitle2)
    {
    
        sCombotitle = sCombotitle2;
    }


    public void setCbvalus(Object[][] cbvalues)
    {
        listlcbvalus = cbvalues;
    }

    private String sName;
    private String sCombotitle = null;
    private Object[][] listlcbvalus = (Object[][])null;
    static Logger log;  
    static Class wizardBodyTagClass;
    static Class loginTagClass;

    /**
     * The logger is named after the wizard body tag class, so class initialisation fails with
     * NoClassDefFoundError if that class cannot be loaded.
     */
    static 
    {
        log = Logger.getLogger((wizardBodyTagClass == null ? (wizardBodyTagClass = classForName("tags.wizard.CLAddWizardBodyTag")) : wizardBodyTagClass).getName());
    }
    
    static Class classForName(String s)
    {
        Class aclass;
        try
        {
            aclass = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return aclass;
    }
}
