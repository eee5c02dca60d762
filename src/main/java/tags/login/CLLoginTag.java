/*
 * Writes a login panel around its body content. doStartTag may write the login scripts and
 * stylesheet, once per page, and then writes the opening markup up to and including the password
 * row, leaving the LoginBdy table open. The body, such as combo rows, is written straight into
 * that open table. doEndTag adds the remember-me row and the submit button, then closes the
 * tables, the optional form and the paragraph. Private getters supply default text for titles that
 * were not set.
 */
package tags.login;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

import tags.base.CLBaseTagSupport;

public class CLLoginTag
    extends CLBaseTagSupport
{
    private String sUsertitle = null;
    private String sPwdtitle = null;
    private String sLoginto = null;
    private String sOnforget = null;
    private String sOnhelp = null;
    private String sOnlogin = null;
    private String sButtonTitle = null;
    private static Logger log;    
    /**
     * When true, the whole panel is wrapped in a form named loginForm, opened in getHtmlCodeBegin
     * and closed in getHtmlCodeEnd.
     */
    private boolean isCreateForm = true;
    private String sUserIdStyle = null;
    private String sPwdStyle = null;
    
    public String getUserIdStyle()
    {
        return sUserIdStyle;
    }

    public void setUserIdStyle(String sUserIdStyle)
    {
        this.sUserIdStyle = sUserIdStyle;
    }

    public String getPwdStyle()
    {
        return sPwdStyle;
    }

    public void setPwdStyle(String sPwdStyle)
    {
        this.sPwdStyle = sPwdStyle;
    }

    
    static 
    {
        log = Logger.getLogger(CLLoginTag.class.getName());
    }

    /**
     * Returns a complete href attribute built from the help target, or a single space when none
     * was set.
     */
    private String getHelpUrl()
    {
        if(sOnhelp != null)
            return "href='" + sOnhelp + "'";
        else
            return " ";
    }

    /**
     * The same value is used twice: as the header text and as the value of the hidden forCockieget
     * field.
     */
    private String getLoginTo()
    {
        if(sLoginto != null)
            return sLoginto;
        else
            return " ";
    }

    private String getUserTitle()
    {
        if(sUsertitle != null)
            return sUsertitle;
        else
            return "User ";
    }

    private String getPwdTitle()
    {
        if(sPwdtitle != null)
            return sPwdtitle;
        else
            return "Password ";
    }

    /**
     * Returns the literal text "null" when no login handler was set.
     */
    private String getOnClickUrl()
    {
        if(sOnlogin != null)
            return sOnlogin;
        else
            return "null";
    }

    private String getOnForgotURL()
    {
        if(sOnforget != null)
        {
            return "href='" + sOnforget + "'";
        }
        else
        {
            return " ";
        }
    }

    public void setUsertitle(String s)
    {
        sUsertitle = s;
    }

    public void setPwdtitle(String s)
    {
        sPwdtitle = s;
    }

    public void setLoginto(String s)
    {
        sLoginto = s;
    }

    public void setOnforget(String s)
    {
        sOnforget = s;
    }

    public void setOnhelp(String s)
    {
        sOnhelp = s;
    }

    public void setOnlogin(String s)
    {
        sOnlogin = s;
    }

    public void setCreateForm(boolean isCreate)
    {
        isCreateForm = isCreate;
    }

    public void setButtontitle(String s)
    {
        sButtonTitle = s;
    }

    public int doStartTag()
        throws JspException
    {
        JspWriter out = pageContext.getOut();
        try
        {
            // The marker is stored in page scope, so the script and stylesheet tags are written at
            // most once per page, however many login tags it holds.
            if(isIncludeScript && pageContext.getAttribute("LoginTagScriptIncluded") == null)
            {
                out.print("<SCRIPT src='" + getScriptPath() + "login.js'></SCRIPT>");
                out.print("<SCRIPT src='" + getScriptPath() + "connect.js'></SCRIPT>" );
                out.println("<LINK REL='stylesheet' HREF='" + getStylesPath() + "login.css' TYPE='text/css'>" );
                this.pageContext.setAttribute("LoginTagScriptIncluded", "true");
            }
            out.print(getHtmlCodeBegin());
        }
        catch(IOException e)
        {
            // A write failure is printed and logged, and the body is still included.
            e.printStackTrace();
            log.error(e);
        }
        // Body output such as combo rows lands inside the open LoginBdy table, after the password
        // row.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag()
        throws JspException
    {
        JspWriter out = pageContext.getOut();
        try
        {
            out.print(getHtmlCodeEnd());
        }
        catch(Exception e)
        {
            log.error(e);
        }
        return EVAL_PAGE;
    }

    private StringBuffer getHtmlCodeBegin()
    {
        StringBuffer sHTML = new StringBuffer();

        sHTML.append("<p align = 'center'>");
        if(isCreateForm)            
            sHTML.append("<form name='loginForm'>");
        
        sHTML.append("<table id='LoginPnl' class ='LoginPanel'><tr><td>");
            sHTML.append("<table id='LoginHdr' class ='LoginHeader'>");
                sHTML.append("<tr><td colspan=2><p align='left'>");
                    sHTML.append(getLoginTo() + "</p>");
                sHTML.append("</td></tr>");                        
            sHTML.append("</table>");
        sHTML.append("</td></tr>");
        
        sHTML.append("<tr><td  class = 'LoginError' >" +
                        "<span id = 'LoginErrorsData'></span></td></tr> <tr><td>");
    
        // The LoginBdy table and the outer panel row opened here stay open until getHtmlCodeEnd
        // closes them.
        sHTML.append("<table  id = 'LoginBdy' class = 'LoginBody' cellspacing='0'><tr>" +
                        "<td><p align='right'>");

            // The style attribute is added only when a user-id style was set. For example,
            // "width:120px" produces " style='width:120px' ".
            sHTML.append(getUserTitle() + "</p></td>" +
                        "<td><input type='text' id='user' name='user' class='user' " +                                  
                            ((sUserIdStyle != null) ? (" style='" + 
                                sUserIdStyle + "' ") : "") +
                        " tabindex='0'></td></tr>");
        
            sHTML.append("<tr><td><p align='right'>");
            sHTML.append(getPwdTitle() + "</p></td><td>"); 

            sHTML.append("<input type='hidden' id='forCockieget'  " +
                            " value='" + getLoginTo() + "'>"+
                            "<input type='password' class='password1' id='password' name='password' " +
                            ((sPwdStyle != null) ? (" style='" + sPwdStyle + "' ") : "") +
                                ">" + 
                        "</td></tr>");
            
        return sHTML;
    }

    private StringBuffer getHtmlCodeEnd()
    {
        StringBuffer sHTML = new StringBuffer();
        
        // With the default user title "User ", the label reads "Remember User  on this Computer",
        // with a double space. The onClick returns the result of loginConnect, which decides
        // whether the submit goes ahead.
        sHTML.append("<tr><td colspan='3'><input type='checkbox' id='chkCockie' name='chkRem'>" +
                        "Remember " + getUserTitle() + " on this Computer </td></tr> " +
                        "<tr><td></td><td colspan='2'><p align='right'>"+                        
        "<input type='submit' value='"+ ((sButtonTitle!=null)?(sButtonTitle):"submit") +"' "+                           
                                        ((sOnlogin != null) ? (" onClick ='return loginConnect(\"" + sOnlogin + "\")'") : "") + ">");        
        // These tags close the LoginBdy table and the panel row that were left open by
        // getHtmlCodeBegin.
        sHTML.append("</p></td></tr></table></td></tr>");    
            
        sHTML.append("</table>"); //LoginPanel
        if(isCreateForm)            
            sHTML.append("</form>");
        
        sHTML.append("</p>");
        return sHTML;
    }
}
