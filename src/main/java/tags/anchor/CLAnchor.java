/*
 * Renders an anchor custom tag: the body is buffered, then at the end tag getAnchor builds the
 * markup and prints it. With neither href nor onclick set, it emits a span with class disable
 * instead of a link. A stylesheet link is prepended when isIncludeScript is set.
 */
package tags.anchor;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;

import tags.base.CLBaseBodyTagSupport;

/**
 * This class is the <b>anchor</b> custom tag impl (&lt;a tag).
 */
public class CLAnchor extends CLBaseBodyTagSupport
{
    private String sHref = null;

    private String sBodyContent;


    public void setHref(String sHref)
    {
        this.sHref = sHref;
    }

    public void setContent(String sBodyContent)
    {
        this.sBodyContent = sBodyContent;
    }

    /**
     * Buffering the body lets getAnchor read it through getBodyContent when no content was set
     * directly.
     */
    public int doStartTag() throws JspException
    {
        return (BodyTag.EVAL_BODY_BUFFERED);
    }

    public int doEndTag() throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            out.println(getAnchor());
        }
        catch (Exception ex)
        {
            // Any failure, including writer IO errors, is rethrown as a JspException keeping the
            // cause.
            throw new JspException(ex.getMessage(), ex);
        }

        return EVAL_PAGE;
    }

    public String getAnchor()
    {
        StringBuffer sb = new StringBuffer();
        //append include script if isIncludeScript is true
        if (isIncludeScript)
        {
            sb.append("<link rel='stylesheet' href='" + getStylesPath() + "Anchor.css'>");
        }

        //start <a> or <span> tag
        String sTagName = null;
        String sCAttrs = null;

        // Whitespace-only values count as missing, so an href of spaces with no onclick still
        // yields a disabled span.
        if((sHref == null || sHref.trim().length() == 0)
            && (sOnClick == null || sOnClick.trim().length() == 0))
        {
            sTagName = "span ";
            sCAttrs = appendAttribute("class", "disable");
            sCAttrs += appendAttribute("id", id);
        }
        else
        {
            sTagName = "a ";
            sCAttrs = appendOnClick(null);
            // A blank href falls back, so onclick set with href null gives href
            // ='javascript:void(0)'.
            sCAttrs += appendAttribute("href", sHref, "javascript:void(0)");
            sCAttrs += appendStyleClass(null);
            sCAttrs += appendAttribute("id", id);
        }

        // an empty tag body leaves no body content to read
        if (sBodyContent == null && getBodyContent() != null)
        {
            // Content given through setContent takes precedence over the buffered body.
            sBodyContent = getBodyContent().getString();
        }
        sb.append("<" + sTagName + sCAttrs + appendSpecific() + ">");

        //<!--Write BodyContent-->
        if (sBodyContent != null)
        {
            sb.append(sBodyContent);
        }

        //<!--End Tag</a>-->
        sb.append("</" + sTagName + ">");

        // Clearing fields before returning means the next use of a pooled instance starts without
        // href, onclick or content.
        release();
        return sb.toString();
    }

    public void release()
    {
        super.release();
        sHref = null;
        sOnClick = null;
        sBodyContent = null;
    }
}
