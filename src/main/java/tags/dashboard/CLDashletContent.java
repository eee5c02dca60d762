package tags.dashboard;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

/**
 * Writes the dashlet body in one of two ways. With an sSrc it writes a placeholder (an iframe, or
 * a div filled by script). Without one it writes this tag's own buffered body inside a scrolling
 * div.
 */
public class CLDashletContent extends CLBaseBodyTagSupport {


    public int doStartTag()
        throws JspException {
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(cldashlet == null)
            throw new JspException("Dashlet Content must be inside Dashlet Tag");
        // Only a dashlet without sSrc (or a blank one, as in doEndTag) buffers this tag's body for
        // doEndTag to copy out.
        if(cldashlet.sSrc == null || cldashlet.sSrc.trim().length() == 0)
            return EVAL_BODY_BUFFERED;
        else
            return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException {
        // doStartTag has already thrown if there is no enclosing dashlet, so the check is not
        // repeated here.
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        String sCompHeight = null;
        // Only a multi-dashlet layout takes its default height from the enclosing CLDashboardTab.
        // A single dashlet leaves sCompHeight null.
        if(!cldashlet.isSingleDashlet()) {
            CLDashboardTab cldashboardtab = (CLDashboardTab)findAncestorWithClass(this, CLDashboardTab.class);
            sCompHeight = cldashboardtab.sCompHeight;
        }
        StringBuffer stringbuffer = cldashlet.getBuffer();
        // A blank or whitespace-only sSrc counts the same as no sSrc.
        if(cldashlet.sSrc != null && cldashlet.sSrc.trim().length() != 0) {
            CLDashboard cldashboard = (CLDashboard)findAncestorWithClass(this, CLDashboard.class);
            stringbuffer.append("<div>");
            // isCreateIframe chooses between an iframe and a div that dashboard.loadDashlet fills.
            if(cldashlet.isCreateIframe)
                createIframe(stringbuffer, cldashboard, cldashlet, sCompHeight);
            else
                createDiv(stringbuffer, cldashlet, sCompHeight);
            stringbuffer.append("</div>");
        } else {
            stringbuffer.append("<div  id='" + cldashlet.getId() + "Content'" + appendStyleClass("compcontent") + appendSpecific());
            stringbuffer.append(" style='overflow:auto;width:100%;");
            stringbuffer.append(createStyle("height", cldashlet.sHeight, sCompHeight) + appendStyle(null) + "'");
            stringbuffer.append(">");
            // An empty body (no body content) or one that is whitespace only is dropped, which
            // leaves an empty scrolling div.
            if(bodyContent != null && bodyContent.getString() != null && bodyContent.getString().trim().length() > 0)
                stringbuffer.append(bodyContent.getString());
            stringbuffer.append("</div>\n");
        }
        cldashlet.setBuffer(stringbuffer);
        release();
        return EVAL_PAGE;
    }

    /**
     * A single dashlet points the iframe straight at sSrc. Otherwise the iframe starts on the
     * dashboard's sLoadStatusUrl, or javascript:void(0) when none is set. The real sSrc is then
     * passed to dashboard.setLoadTimeout in the onload script.
     */
    private void createIframe(StringBuffer stringbuffer, CLDashboard cldashboard, CLDashlet cldashlet, String sCompHeight) {
        stringbuffer.append("<iframe frameborder='0' src='");
        if(cldashlet.isSingleDashlet())
            stringbuffer.append(cldashlet.sSrc);
        else
        if(cldashboard.sLoadStatusUrl != null)
            stringbuffer.append(cldashboard.sLoadStatusUrl);
        else
            stringbuffer.append("javascript:void(0)");
        // The timeout stays 0 when there is no enclosing CLDashboard.
        int iLoadTimeout = 0;
        if(cldashboard != null)
            iLoadTimeout = cldashboard.iLoadTimeout;
        stringbuffer.append("' id='" + cldashlet.getId() + "Content' name='" + cldashlet.getId() + "Content' onload='dashboard.onIFrameLoad(this,\"" + cldashlet.getId() + "\")'");
        stringbuffer.append(appendAttribute("width", "100%") + appendAttribute("height", cldashlet.sHeight, sCompHeight));
        // The class is plain "compcontent" only when a dashboard exists and is not in
        // customization mode. Otherwise " prvwcompcontent" is added.
        stringbuffer.append(appendStyleClass("compcontent" + (cldashboard != null && !cldashboard.isCustomization ? "" : " prvwcompcontent")));
        stringbuffer.append("></iframe>");
        // The script key "<id>Content" matches the id written on the iframe above.
        addOnLoadScript(cldashlet.getId() + "Content", "dashboard.setLoadTimeout(" + iLoadTimeout + ",'" + cldashlet.getId() + "','" + cldashlet.sSrc + "')");
    }

    /**
     * Writes an empty div and registers an onload call to dashboard.loadDashlet with the dashlet
     * id and sSrc.
     */
    private void createDiv(StringBuffer stringbuffer, CLDashlet cldashlet, String sCompHeight) {
        stringbuffer.append("<div id='" + cldashlet.getId() + "Content' width='100%' " + appendStyleClass("compcontent"));
        // The dashlet's own sHeight wins over the tab height. When both are null, the text
        // "height:null" is written.
        stringbuffer.append(" style='overflow-y:auto;height:" + (cldashlet.sHeight != null ? cldashlet.sHeight : sCompHeight) + "'></div>");
        addOnLoadScript(cldashlet.getId() + "Content", "dashboard.loadDashlet('" + cldashlet.getId() + "','" + cldashlet.sSrc + "')");
    }

}
