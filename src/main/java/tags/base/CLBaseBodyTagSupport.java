/*
 * Adds BodyTag support to the base tag: the container stores the buffered body through
 * setBodyContent and subclasses read it via getBodyContent; doInitBody does nothing.
 */
package tags.base;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;

public class CLBaseBodyTagSupport extends CLBaseTagSupport implements BodyTag
{
    protected BodyContent bodyContent;

    public BodyContent getBodyContent()
    {
        return bodyContent;
    }

    public void setBodyContent(BodyContent bodyContent)
    {
        this.bodyContent = bodyContent;
    }

    public void doInitBody() throws JspException
    {
    }
}
