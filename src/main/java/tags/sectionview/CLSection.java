/*
 * Renders one section of an enclosing CLSectionView as an HTML table and hands the markup to that
 * view instead of writing it. doStartTag buffers the body. doEndTag then takes the next index from
 * the view's counter, builds a hidden actions row and a content row holding the body, and passes
 * the result to addSection. When the view's isDoNotCreate flag is set, the body is written
 * straight to the page and nothing is added.
 */
package tags.sectionview;

import javax.servlet.jsp.JspException;

import tags.anchor.CLAnchor;
import tags.base.CLBaseBodyTagSupport;
import tags.image.CLImage;

public class CLSection extends CLBaseBodyTagSupport {

	/**
	 * The body is buffered only when the view builds its table, so that doEndTag can read
	 * bodyContent. In pass-through mode the body is written directly. An empty body gets no
	 * bodyContent, so the one from a pooled earlier use is dropped first.
	 */
	public int doStartTag() throws JspException {
		bodyContent = null;
		CLSectionView sectionView = (CLSectionView)findAncestorWithClass(this, CLSectionView.class);
		if (sectionView == null)
			throw new JspException("Section must be inside Section View tag");
		if (sectionView.isDoNotCreate)
			return EVAL_BODY_INCLUDE;
		else
			return EVAL_BODY_BUFFERED;
	}

	/**
	 * The ancestor is looked up again, not kept from doStartTag. bySectionCount++ passes the
	 * current count as this section's index and then increments it, so the first section gets 0,
	 * the second 1, and the view's count ends equal to the number of sections added.
	 */
	public int doEndTag() throws JspException {
		CLSectionView sectionView = (CLSectionView)findAncestorWithClass(this, CLSectionView.class);
		if (sectionView == null)
			throw new JspException("Section must be inside Section View tag");
		if (sectionView.isDoNotCreate)
			return EVAL_PAGE;
		
		sectionView.addSection(getSection(sectionView.getId(),sectionView.bySectionCount++,
        sectionView.isShowCloseAction,sectionView.isShowMoveActions,sectionView.sLinkActions,sectionView.sImageActions));
		return EVAL_PAGE;
	}
	
	/**
	 * The index goes into the element ids, so view id "v" and index 2 give secAct_v_2 and
	 * secContent_v_2, while a null id gives secAct__2. With no action of any kind, the hidden cell
	 * holds only a bordered placeholder div.
	 */
	private StringBuffer getSection(String sId,byte byIndex,boolean bCloseAction,boolean bMoveActions,
		String sLinkActions,String sImageActions){
		StringBuffer sbSection = new StringBuffer();
		sId = sId != null ? sId : ""; 
		sbSection.append("<table"+appendAttribute("cellpadding","0")+
			appendAttribute("cellspacing","0")+appendAttribute("width","100%")+
				appendAttribute("border","0")+">");
		sbSection.append("<tr> ");
		sbSection.append("<td "+appendAttribute("id","secAct_"+sId+"_"+byIndex)+
			appendStyle(createStyle("visibility","hidden"))+">");
		if(bCloseAction || bMoveActions || sLinkActions != null || sImageActions != null)
			sbSection.append(getSectionActions(sId,bCloseAction,bMoveActions,sLinkActions,sImageActions));
		else
			sbSection.append("<div "+appendStyleClass("secBorderTop")+">&nbsp;</div>");
		sbSection.append("</td></tr>");
		sbSection.append("<tr>");
		sbSection.append("<td "+appendAttribute("id","secContent_"+sId+"_"+byIndex)+
			appendStyleClass("secContent")+">");
		// bodyContent is set here because doStartTag returned EVAL_BODY_BUFFERED on this path,
		// unless the body is empty.
		if(bodyContent != null)
			sbSection.append(bodyContent.getString());
		sbSection.append("</td></tr></table>");
		return sbSection;
	}
	
	/**
	 * Builds a three-row table. The first row holds a spacer, a left border, one cell per action,
	 * a right border and a final 15px cell; the border and action cells span all three rows, so
	 * rows two and three need only two cells each. Actions come in a fixed order: links, images,
	 * move up and down, then close.
	 */
	private StringBuffer getSectionActions(String sViewId,boolean bCloseAction,boolean bMoveActions,
		String sLinkActions,String sImageActions){
		StringBuffer sbSecActs = new StringBuffer();
		String sOnClk = null;
		String[] acts = null;
		sbSecActs.append("<table"+appendAttribute("cellpadding","0")+
			appendAttribute("cellspacing","0")+appendAttribute("width","100%")+
				appendAttribute("border","0")+">");
		sbSecActs.append("<tr> ");
		sbSecActs.append("<td>&nbsp;</td>");
		sbSecActs.append("<td "+appendAttribute("rowspan","3")+appendStyleClass("secActBorderLeft")+
			">&nbsp;</td>");
		// Both lists take label|action entries separated by ';', so "Edit|edit;Copy|copy" gives
		// two actions. The text before the first '|' is the anchor text for links and the icon
		// style class for images. The text after it goes to onClkDynamicActionHandler, whose last
		// argument is false for links and true for images.
		if(sLinkActions != null){
			acts = sLinkActions.split(";");
			for(byte by=0;by<acts.length;by++){
				sOnClk = "clSectionView.onClkDynamicActionHandler(\""+sViewId+"\",\""+
					acts[by].substring(acts[by].indexOf("|")+1)+"\",this,false);";
				sbSecActs.append(getLinkAction(acts[by].substring(0,acts[by].indexOf("|")),sOnClk));
			}
		}
		if(sImageActions != null){
			acts = sImageActions.split(";");
	  	for(byte by=0;by<acts.length;by++){
				sOnClk = "clSectionView.onClkDynamicActionHandler(\""+sViewId+"\",\""+
					acts[by].substring(acts[by].indexOf("|")+1)+"\",this,true);";
	  		sbSecActs.append(getImageAction(acts[by].substring(0,acts[by].indexOf("|")),sOnClk));
	  	}
	  }
		// The up arrow passes true and the down arrow false to the same client handler.
		if(bMoveActions){
			sOnClk = "clSectionView.onClkMoveSection(\""+sViewId+"\",this,true);";
			sbSecActs.append(getImageAction("fa facrm-arrow-up",sOnClk));
			sOnClk = "clSectionView.onClkMoveSection(\""+sViewId+"\",this,false);";
			sbSecActs.append(getImageAction("fa facrm-arrow-down",sOnClk));
		}
		if(bCloseAction){
			sOnClk = "clSectionView.onClkDeleteSection(\""+sViewId+"\",this);";
			sbSecActs.append(getImageAction("fa facrm-survey-delete",sOnClk));
		}
		sbSecActs.append("<td "+appendAttribute("rowspan","3")+
				appendStyleClass("secActBorderRight")+">&nbsp;</td>");
			sbSecActs.append("<td "+appendStyle(createStyle("width","15px"))+">");
		sbSecActs.append("</tr>");
		sbSecActs.append("<tr><td> </td><td> </td></tr>");
		sbSecActs.append("<tr>");
		sbSecActs.append("<td "+appendStyleClass("secBorderTopLeft")+">&nbsp;</td>");
  	sbSecActs.append("<td "+
  		appendStyleClass("secBorderTopRight")+">&nbsp;</td>");
  	sbSecActs.append("</tr>");
  	sbSecActs.append("</table>");
		return sbSecActs;
	}
	
	/**
	 * The CLImage gets this tag's pageContext before rendering, and its markup is wrapped in a
	 * cell spanning the three action rows.
	 */
	private String getImageAction(String sClass,String sOnClk){
		CLImage image = new CLImage();
		image.setPageContext(pageContext);
		image.setOnClick(sOnClk);
		image.setStyleClass(sClass);
		image.setSpecific("onmouseover='clSectionView.onMOverSectionAction(this);' "+
			"onmouseout='clSectionView.onMOutSectionAction(this);'");
		return "<td "+appendAttribute("rowspan","3")+
			appendStyleClass("secActBorderTopBottom")+">"+
    		"<div>"+image.getImage()+"</div>"+
    			"</td>";
	}
	
	/**
	 * Works like getImageAction but with a CLAnchor showing sText; nowrap keeps a multi-word label
	 * on one line.
	 */
	private String getLinkAction(String sText,String sOnClk){
		CLAnchor anchor = new CLAnchor();
		anchor.setPageContext(pageContext);
		anchor.setOnClick(sOnClk);
		anchor.setContent(sText);
		anchor.setSpecific("onmouseover='clSectionView.onMOverSectionAction(this);' "+
			"onmouseout='clSectionView.onMOutSectionAction(this);'");
		return "<td "+appendAttribute("nowrap","nowrap")+appendAttribute("rowspan","3")+
			appendStyleClass("secActBorderTopBottom")+">"+
    		"<div>"+anchor.getAnchor()+"</div>"+
    			"</td>";
	}
	
}
