package tags.dashboard;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

/**
 * Writes a dashlet's title bar in three steps. doStartTag opens the comptitle div and the
 * draggable "<id>Title" div. appendTitleToBuffer closes the title div and opens the imgSpan.
 * doEndTag closes the span and the outer div, then opens the "<id>Body" div.
 */
public class CLDashletTitleBar extends CLBaseBodyTagSupport {

    public void setTitle(String title) {
        sTitle = title;
    }

    /**
     * Called by a nested CLDashletTitle. A null title falls back to the title attribute, then to
     * &nbsp;. The calls must come between doStartTag and doEndTag so the divs and span nest
     * properly.
     */
    public void appendTitleToBuffer(String title) {
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        StringBuffer stringbuffer = cldashlet.getBuffer();
        if(title == null)
            title = sTitle;
        if(title != null)
            stringbuffer.append(title);
        else
            stringbuffer.append("&nbsp;");
        stringbuffer.append("</div>");
        stringbuffer.append("<span class='imgSpan' id='" + cldashlet.getId() + "imgSpan' >");
    }

    public int doStartTag()
        throws JspException {
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(cldashlet == null)
            throw new JspException("Dashlet Title must be inside Dashlet Tag");
        StringBuffer stringbuffer = cldashlet.getBuffer();
        stringbuffer.append("<div  " + appendStyleClass("comptitle") + " " + appendSpecific() + ">");
        stringbuffer.append("<div style='height:100%' id='" + cldashlet.getId() + "Title' onmousedown='dashboard.moveComp(this,event);'>");
        // The body goes straight to page output and is not buffered. Title text reaches the
        // dashlet buffer only through a nested CLDashletTitle.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag()
        throws JspException {
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        StringBuffer stringbuffer = cldashlet.getBuffer();
        // The options, minimize and close icons appear only in multi-dashlet layouts and only when
        // the dashboard's addDefaultActions is set. Minimize toggles the "<id>Body" div opened
        // below.
        if(!cldashlet.isSingleDashlet()) {
            CLDashboard cldashboard = (CLDashboard)findAncestorWithClass(this, CLDashboard.class);
            if(cldashboard.addDefaultActions) {
                stringbuffer.append("<img src='" + getImagePath() + "db_options.gif' onclick='dashboard.showDashletActions(this)'/>&nbsp;");
                stringbuffer.append("<img src='" + getImagePath() + "db_min.gif' onclick='dashboard.toggleDashletDisplay(this,\"" + cldashlet.getId() + "Body\")'/>&nbsp;");
                stringbuffer.append("<img src='" + getImagePath() + "db_close.gif' onclick='dashboard.deleteDashlet(\"" + cldashlet.getId() + "\")'/>");
            }
        }
        stringbuffer.append("</span>\n");
        stringbuffer.append("</div>");
        // The "<id>Body" div is left open for the content that follows. This tag never closes it.
        stringbuffer.append("<div " + appendAttribute("id", cldashlet.getId() + "Body") + ">");
        cldashlet.setBuffer(stringbuffer);
        cldashlet.setTitleExists(true);
        // sTitle is cleared so that a reused instance does not carry the title into the next
        // dashlet.
        sTitle = null;
        return EVAL_PAGE;
    }


    private String sTitle;

    public CLDashletTitleBar() {
        sTitle = null;
    }
}
