/*
 * Builds the markup for one dashboard panel and hands it to the enclosing CLDashboard, which must
 * be an ancestor tag. doStartTag writes the title bar and icons into a buffer. It then either
 * opens a content div and buffers the tag body, or, when a source URL is set, writes a hidden
 * iframe whose address is set by a delayed page-load script. doAfterBody appends body text that is
 * not blank. doEndTag closes the markup and registers it with the parent under the column index.
 */
package tags.dashboard_1;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLDashboardComp extends CLBaseBodyTagSupport {

	private String sSrc=null;
	private String sTitle=null;
	/**
	 * Accumulates the panel HTML across doStartTag, doAfterBody and doEndTag.
	 */
	private StringBuffer sb;
	private String sHeight;
	private int iColIndex=0;

	public int getColIndex() {
		return iColIndex;
	}

	public void setColIndex(int iColIndex) {
		this.iColIndex = iColIndex;
	}

	public void setHeight(String sHeight) {
		this.sHeight = getResolutionHeight(sHeight);
	}


	public void setSrc(String sSrc) {
		this.sSrc = sSrc;
	}

	public void setTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public int doStartTag() throws JspException {
		CLDashboard clDashboard=(CLDashboard)findAncestorWithClass(this,CLDashboard.class);
		if(clDashboard==null){
		throw new JspException("CLDashboardComp must be inside Dashboard Tag");
		}
		// page-wide counter giving each component unique element ids
		short shNum=1;
		// The first component on a page gets 1, and each later one reads the stored value and adds
		// one, so the third gets db_comp3, db_opt3 and db_content3.
		if(pageContext.getAttribute("compid") != null){
			shNum=Short.parseShort((pageContext.getAttribute("compid").toString()));
			shNum++;
		}
		pageContext.setAttribute("compid",String.valueOf(shNum));
		// The inherited id is reassigned three times, and each value goes into the markup right
		// after it is set; the last one, db_contentN, names the element that the minimise icon
		// toggles.
		id="db_comp"+shNum;
		sb=new StringBuffer();
		sb.append("<div id='"+id+"' class='dashboardcomp'><fieldset class='compfldset'>");
		sb.append("<div class='comptitle' onmousedown='moveComp(this,event);'>");
		sb.append((sSrc!=null)?"Loading ":"");
		if(sTitle!=null)sb.append(sTitle);
		id="db_opt"+shNum;
		sb.append("</div><span class='imgSpan'>");
		sb.append("<img src='"+getImagePath()+"db_options.gif' id='"+id+"'  onclick='contextMenuHandler(this)'/>&nbsp;");
		id="db_content"+shNum;
		sb.append("<img src='"+getImagePath()+"db_min.gif' onclick='toggleCompDisplay(this,document.getElementById(\""+id+"\"))'/>&nbsp;");
		sb.append("<img src='"+getImagePath()+"db_close.gif' onclick='hideComponent(this)'/>");
		sb.append("</span>\n");
		if(sSrc==null){
		sb.append("<div  id='"+id+"' class='"+((sStyleClass!=null)?sStyleClass:"compcontent")+"'");
		// Height falls back to the dashboard's component height when this tag sets none, and width
		// is left out when the dashboard has none.
		sb.append(" style='"+((clDashboard.sCompWidth==null)?"":" width:"+clDashboard.sCompWidth+";")+"height:"+((sHeight!=null)?sHeight:clDashboard.sCompHeight)+";"+((sStyle==null)?"":sStyle)+"'");
		sb.append(">");
		return EVAL_BODY_BUFFERED;
		}else{
		sb.append("<div style='display:none;'>");
		// The iframe starts at '#', so the first onload does nothing in setIframeSrc, which acts
		// only once src differs from '#'.
		sb.append("<iframe frameborder='0' scrolling='no' src='#' id='"+id+"' onload='setIframeSrc(this)'");
		sb.append(" style='"+((clDashboard.sCompWidth==null)?"":"width:"+clDashboard.sCompWidth+";")+";height:"+((sHeight!=null)?sHeight:clDashboard.sCompHeight)+";'");
		sb.append(" class='"+((sStyleClass!=null)?sStyleClass:"compcontent")+"'");
		sb.append((sStyle!=null)?" style='"+sStyle+"'":"");
		sb.append("></iframe>");
			sb.append("</div>");
			sb.append("<script type='text/javascript'>function setIframeSrc(objIframe){if(objIframe.src!='#')enableIframe(objIframe.parentNode);}</script>");
			// After 3000 ms the script points the iframe at sSrc, which fires onload again, and
			// the hidden wrapper is passed to enableIframe; the tag body is skipped for these
			// panels.
			addOnLoadScript(id,"setTimeout(\"document.getElementById('"+id+"').src='"+sSrc+"'\",3000);");
		return SKIP_BODY;
	}
	}

	public int doAfterBody() throws JspException {
		// Bodies holding only whitespace add nothing.
		if(bodyContent.getString() != null && bodyContent.getString().trim().length() > 0){
			sb.append(bodyContent.getString());
		}
		return EVAL_PAGE;
	}

	public int doEndTag() throws JspException {
		// Only the inline branch opened a content div that needs closing here.
		if(sSrc==null){
		sb.append("</div>\n");
		}
		sb.append("</fieldset></div>\n");
		CLDashboardCompHld clDbCompHld=new CLDashboardCompHld();
		clDbCompHld.setColumn(iColIndex);
		clDbCompHld.setContent(sb.toString());
		((CLDashboard)findAncestorWithClass(this,CLDashboard.class)).addComp(clDbCompHld);
		release();
		return EVAL_PAGE;
	}

	@Override
	public void release() {
		sSrc=null;
		sTitle=null;
		sb=null;
	}


}
