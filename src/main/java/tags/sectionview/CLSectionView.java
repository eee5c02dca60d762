/*
 * Emits a table of the sections contributed by nested CLSection tags, each wrapped in a row wired
 * to client-side clSectionView mouse handlers. While the body runs, nested sections call
 * addSection and advance bySectionCount. doEndTag then writes the assembled table and calls
 * release, so a reused instance starts its next use with default attributes. With isDoNotCreate
 * set, no table is built and the body is passed through.
 */
package tags.sectionview;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import tags.layout.CLTextOrientation;

public class CLSectionView extends CLTextOrientation {

	/**
	 * When true, this tag and its sections write their bodies through unchanged; CLSection reads
	 * the flag directly.
	 */
	protected boolean isDoNotCreate = false;
	protected boolean isShowCloseAction = true;
	protected boolean isShowMoveActions = true;
	protected boolean isDragableSections = true;
	
	private String sBeforeCloseHandler;
	private String sAfterCloseHandler;
	private String sOnSelectHandler;
	private String sOnDragHandler;
	
	/**
	 * Lists of semicolon-separated label|action entries that CLSection turns into action cells on
	 * every section.
	 */
	protected String sLinkActions; 
	protected String sImageActions; 
	/**
	 * Created lazily by addSection, so it stays null when no section was added.
	 */
	private ArrayList alSections;
	
	/**
	 * Holds the next section index and, once the body has run, the number of sections; CLSection
	 * increments it.
	 */
	protected byte bySectionCount = 0;
	
	public void setDoNotCreate(boolean isDoNotCreate){
		this.isDoNotCreate = isDoNotCreate;
	}
	
	public void setShowCloseAction(boolean isShowCloseAction){
		this.isShowCloseAction = isShowCloseAction;
	}
	
	public void setShowMoveActions(boolean isShowMoveActions){
		this.isShowMoveActions = isShowMoveActions;
	}
	
	public void setDragableSections(boolean isDragableSections){
		this.isDragableSections = isDragableSections;
	}
	
	public void setBeforeCloseHandler(String sBeforeCloseHandler){
		this.sBeforeCloseHandler = sBeforeCloseHandler;
	}
	
	public void setAfterCloseHandler(String sAfterCloseHandler){
		this.sAfterCloseHandler = sAfterCloseHandler;
	}
	
	public void setOnSelectHandler(String sOnSelectHandler){
		this.sOnSelectHandler = sOnSelectHandler;
	}
	
	public void setOnDragHandler(String sOnDragHandler){
		this.sOnDragHandler = sOnDragHandler;
	}
	
	public void setLinkActions(String sLinkActions){
		this.sLinkActions = sLinkActions;
	}
	
	public void setImageActions(String sImageActions){
		this.sImageActions = sImageActions;
	}
	
	public int doStartTag() throws JspException {
		if(isDoNotCreate)
			return EVAL_PAGE;
		return EVAL_BODY_INCLUDE;
	}
	
	public void addSection(StringBuffer sbSection){
		if(alSections == null)
			alSections = new ArrayList();
		alSections.add(sbSection);
	}
	
	/**
	 * Any exception is only printed, and the page still continues without the view's output.
	 */
	public int doEndTag() throws JspException{
		JspWriter out = pageContext.getOut();
		try{
			BodyContent bc = getBodyContent();
			// In pass-through mode any buffered body is printed as is, and release runs before
			// this early return just as on the normal path.
			if(isDoNotCreate){
				if(bc != null)
					out.println(bc.getString());
				release();
				return EVAL_PAGE;
			}
			out.println(getSectionView());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		release();
		return EVAL_PAGE;
	}
	
	private String getSectionView(){
		StringBuffer sbSecView = new StringBuffer();
		String sId = this.id != null ? this.id : "";
		// iMaxSecId records the section count, for example 3 after three sections. The close
		// handlers are emitted only when close actions are shown.
		sbSecView.append("<table"+appendAttribute("id","secView_"+sId)+
			appendAttribute("iMaxSecId",String.valueOf(bySectionCount))+	
			appendAttribute("cellpadding","0")+appendAttribute("cellspacing","7")+
				appendAttribute("width","100%")+appendAttribute("border","0"));
		if(isShowCloseAction){
			if(this.sBeforeCloseHandler != null)
				sbSecView.append(appendAttribute("beforeCloseHandler",this.sBeforeCloseHandler));
			if(this.sAfterCloseHandler != null)
				sbSecView.append(appendAttribute("afterCloseHandler",this.sAfterCloseHandler));
		}
		if(this.sOnSelectHandler != null)
			sbSecView.append(appendAttribute("onSelectHandler",this.sOnSelectHandler));
		if(this.sOnDragHandler != null)
			sbSecView.append(appendAttribute("onDragHandler",this.sOnDragHandler));
		sbSecView.append(appendSpecific()+">");
		// Row by reads alSections.get(by), which relies on CLSection adding one entry for each
		// increment of bySectionCount. With zero sections the loop never runs, so the null list is
		// never read.
		for(byte by=0;by<bySectionCount;by++){
			sbSecView.append("<tr "+appendAttribute("id","secContainer_"+sId+"_"+by)+
				appendAttribute("onmousedown","clSectionView.onMDownSection(\""+sId+"\",this,event);")+
					appendAttribute("onmouseout","clSectionView.onMOutSection(\""+sId+"\",this,event);")+
						appendAttribute("onmouseover","clSectionView.onMOverSection(\""+sId+"\",this,event);")+">");
			sbSecView.append("<td "+appendStyleClass("secContainerTD")+">");
			sbSecView.append(alSections.get(by).toString());
			sbSecView.append("</td>");
			sbSecView.append("</tr>");
		}
		sbSecView.append("</table>");
		return sbSecView.toString();
	}
	
	/**
	 * Resets every attribute to its field default and clears the collected sections and the
	 * counter, so a reused handler does not carry them into its next tag.
	 */
	public void release(){
		super.release();
		this.isDoNotCreate = false;
		this.isShowCloseAction = true;
		this.isShowMoveActions = true;
		this.isDragableSections = true;
		this.sBeforeCloseHandler = null;
		this.sAfterCloseHandler = null;
		this.sOnSelectHandler = null;
		this.sOnDragHandler = null;
		this.sLinkActions = null;
		this.sImageActions = null; 
		this.alSections = null;
		bySectionCount = 0;
	}
}
