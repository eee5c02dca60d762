/*
 * Renders a dashlet's content area into the enclosing dashlet's buffer. When the dashlet has a
 * non-blank sSrc, the tag's body is skipped. The area then becomes either an iframe or an empty
 * div, and a script registered through addOnLoadScript fills it later. Otherwise the buffered body
 * goes into a scrolling div. The height is taken from the dashlet's sHeight and, for a dashlet
 * that is not single, from the enclosing tab's sCompHeight.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLDashletContent extends CLBaseBodyTagSupport {


    public int doStartTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(oDashlet == null)
            throw new JspException("Dashlet Content must be inside Dashlet Tag");
        // Only a dashlet without sSrc (or a blank one, as in doEndTag) buffers this tag's body for
        // doEndTag to copy out.
        if(oDashlet.sSrc == null || oDashlet.sSrc.trim().length() == 0)
            return EVAL_BODY_BUFFERED;
        else
            return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        String sCompHeight = null;
        // Only a dashlet that is not single looks up the enclosing tab, so for a single dashlet
        // sCompHeight stays null.
        if(!oDashlet.isSingleDashlet()) {
            CLDashboardTab oDashboardTab = (CLDashboardTab)findAncestorWithClass(this, CLDashboardTab.class);
            sCompHeight = oDashboardTab.sCompHeight;
        }
        StringBuffer sb = oDashlet.getBuffer();
        // This is the same non-blank test as in doStartTag, so the branch taken here matches
        // whether the body was buffered.
        if(oDashlet.sSrc != null && oDashlet.sSrc.trim().length() != 0) {
            CLDashboard oDashboard = (CLDashboard)findAncestorWithClass(this, CLDashboard.class);
            sb.append("<div>");
            // isCreateIframe chooses between an iframe and a div that is filled by script.
            if(oDashlet.isCreateIframe)
                createIframe(sb, oDashboard, oDashlet, sCompHeight);
            else
                createDiv(sb, oDashlet, sCompHeight);
            sb.append("</div>");
        } else {
            sb.append("<div  id='" + oDashlet.getId() + "Content'" + appendStyleClass("compcontent") + appendSpecific());
            sb.append(" style='overflow:auto;width:100%;");
            sb.append(createStyle("height", oDashlet.sHeight, sCompHeight) + appendStyle(null) + "'");
            sb.append(">");
            // An empty body (no body content) or one that is whitespace only is dropped, which
            // leaves an empty scrolling div.
            if(bodyContent != null && bodyContent.getString() != null && bodyContent.getString().trim().length() > 0)
                sb.append(bodyContent.getString());
            sb.append("</div>\n");
        }
        oDashlet.setBuffer(sb);
        release();
        return EVAL_PAGE;
    }

    private void createIframe(StringBuffer sb, CLDashboard oDashboard, CLDashlet oDashlet, String sCompHeight) {
        sb.append("<iframe frameborder='0' src='");
        // A single dashlet points the iframe at sSrc directly. Otherwise the iframe starts on the
        // dashboard's load-status URL, or on a no-op javascript URL, and sSrc reaches the page
        // only through the setLoadTimeout script below.
        if(oDashlet.isSingleDashlet())
            sb.append(oDashlet.sSrc);
        else
        if(oDashboard.sLoadStatusUrl != null)
            sb.append(oDashboard.sLoadStatusUrl);
        else
            sb.append("javascript:void(0)");
        // Without an enclosing dashboard, the timeout passed to the script is 0.
        int iLoadTimeout = 0;
        if(oDashboard != null)
            iLoadTimeout = oDashboard.iLoadTimeout;
        sb.append("' id='" + oDashlet.getId() + "Content' name='" + oDashlet.getId() + "Content' onload='dashboard.onIFrameLoad(this,\"" + oDashlet.getId() + "\")'");
        sb.append(appendAttribute("width", "100%") + appendAttribute("height", oDashlet.sHeight, sCompHeight));
        // The extra prvwcompcontent class is added when there is no dashboard or when the
        // dashboard's isCustomization is set.
        sb.append(appendStyleClass("compcontent" + (oDashboard != null && !oDashboard.isCustomization ? "" : " prvwcompcontent")));
        sb.append("></iframe>");
        addOnLoadScript(oDashlet.getId() + "Content", "dashboard.setLoadTimeout(" + iLoadTimeout + ",'" + oDashlet.getId() + "','" + oDashlet.sSrc + "')");
    }

    private void createDiv(StringBuffer sb, CLDashlet oDashlet, String sCompHeight) {
        sb.append("<div id='" + oDashlet.getId() + "Content' width='100%' " + appendStyleClass("compcontent"));
        // An explicit sHeight wins. For example, sHeight null and sCompHeight "200px" give
        // height:200px.
        sb.append(" style='overflow-y:auto;height:" + (oDashlet.sHeight != null ? oDashlet.sHeight : sCompHeight) + "'></div>");
        // The div is emitted empty. dashboard.loadDashlet is registered under the content id with
        // the dashlet id and sSrc.
        addOnLoadScript(oDashlet.getId() + "Content", "dashboard.loadDashlet('" + oDashlet.getId() + "','" + oDashlet.sSrc + "')");
    }

}
