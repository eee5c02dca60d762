/*
 * Renders a dashlet's title bar into the enclosing dashlet's buffer in three steps. doStartTag
 * opens an outer div and a title div with a drag handler. A nested title tag then closes the title
 * div and opens an icon span through appendTitleToBuffer. Finally doEndTag adds the default action
 * icons, closes the span and the outer div, and opens the dashlet's Body div. sTitle holds the
 * title attribute between these calls.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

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
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        StringBuffer sb = oDashlet.getBuffer();
        if(title == null)
            title = sTitle;
        if(title != null)
            sb.append(title);
        else
            sb.append("&nbsp;");
        sb.append("</div>");
        sb.append("<span class='imgSpan' id='" + oDashlet.getId() + "imgSpan' >");
    }

    public int doStartTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(oDashlet == null)
            throw new JspException("Dashlet Title must be inside Dashlet Tag");
        StringBuffer sb = oDashlet.getBuffer();
        sb.append("<div  " + appendStyleClass("comptitle") + " " + appendSpecific() + ">");
        sb.append("<div style='height:100%' id='" + oDashlet.getId() + "Title' onmousedown='dashboard.moveComp(this,event);'>");
        // EVAL_BODY_INCLUDE writes the body to the current output, not the buffer, so only text
        // passed through appendTitleToBuffer reaches the buffer.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        StringBuffer sb = oDashlet.getBuffer();
        // The options, minimize and close icons are added only for a dashlet that is not single,
        // and only when the dashboard's addDefaultActions is set. The minimize icon toggles the
        // Body div opened below.
        if(!oDashlet.isSingleDashlet()) {
            CLDashboard oDashboard = (CLDashboard)findAncestorWithClass(this, CLDashboard.class);
            if(oDashboard.addDefaultActions) {
                sb.append("<img src='" + getImagePath() + "db_options.gif' onclick='dashboard.showDashletActions(this)'/>&nbsp;");
                sb.append("<img src='" + getImagePath() + "db_min.gif' onclick='dashboard.toggleDashletDisplay(this,\"" + oDashlet.getId() + "Body\")'/>&nbsp;");
                sb.append("<img src='" + getImagePath() + "db_close.gif' onclick='dashboard.deleteDashlet(\"" + oDashlet.getId() + "\")'/>");
            }
        }
        sb.append("</span>\n");
        sb.append("</div>");
        // This Body div is not closed within this tag.
        sb.append("<div " + appendAttribute("id", oDashlet.getId() + "Body") + ">");
        oDashlet.setBuffer(sb);
        oDashlet.setTitleExists(true);
        // Cleared so that a reused handler instance does not carry one title attribute into its
        // next use.
        sTitle = null;
        return EVAL_PAGE;
    }


    private String sTitle;

    public CLDashletTitleBar() {
        sTitle = null;
    }
}
