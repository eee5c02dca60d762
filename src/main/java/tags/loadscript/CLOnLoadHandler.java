/*
 * Gathers page-load script across handler tags in one request, using the request attribute
 * "loadscript". Each handler first takes the script stored by earlier handlers and then adds its
 * own body. Unless isBuffer is true or the request has a "scriptBuffer" attribute, it writes a
 * script block that defines initAllCombos from the gathered text and assigns it to window.onload.
 * Otherwise it stores the combined text back into "loadscript" for a later handler to write.
 */
package tags.loadscript;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLOnLoadHandler
    extends CLBaseBodyTagSupport
{
    private String sLoadStatusHandler = null;
    /**
     * When true, this handler only adds to the stored script and never writes the script block
     * itself.
     */
    private boolean isBuffer = false;


    public void setIsBuffer(boolean isBuffer)
    {
        this.isBuffer = isBuffer;
    }


    public int doStartTag() throws JspException
    {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException
    {
        try
        {
            JspWriter out = pageContext.getOut();
            // script collected by earlier handlers on this request
            StringBuffer sHTMLCode = new StringBuffer();
            Object obj = pageContext.getRequest().getAttribute("loadscript");
            if(obj != null)
            {
                sHTMLCode.append((String)pageContext.getRequest().getAttribute("loadscript"));
            }
            BodyContent bc = getBodyContent();

            if(bc != null)
            {
                sHTMLCode.append("\n" + bc.getString());
                // The body text has already been copied into sHTMLCode, so the buffered body is
                // emptied here.
                bc.clearBody();
            }

            // The "scriptBuffer" request attribute delays the output for every handler in the
            // request, even when isBuffer is false.
            if(!isBuffer && (pageContext.getRequest().getAttribute("scriptBuffer") == null))
            {
                // The call to handlePageLoading(false) is guarded by a typeof check, so the page
                // script works whether or not that function is defined.
                sLoadStatusHandler = "handlePageLoading";
                sHTMLCode.append("\n");
                sHTMLCode.append("if(typeof window['" + sLoadStatusHandler + "']=='function')");
                sHTMLCode.append("\t" + sLoadStatusHandler + "(false);");

                if(sHTMLCode.length() > 0)
                {
                       out.println("<script type='text/javascript'>function initAllCombos()");
                       out.println("{");
                       out.println(sHTMLCode.toString());
                       out.println("}");
                       out.println("window.onload=initAllCombos;");
                       out.println("if(typeof window['trackScripts']=='function') trackScripts(null,true);</script>");
                }
                sLoadStatusHandler  = null;
            }
            else
            {
                // keep the script for a later handler to write out
                pageContext.getRequest().setAttribute("loadscript",sHTMLCode.toString()+ "\n" );
            }
        }
        catch(Exception e)
        {
            // Any failure is only printed, and the rest of the page is still evaluated.
            e.printStackTrace();
        }
        return EVAL_PAGE;
    }
}
