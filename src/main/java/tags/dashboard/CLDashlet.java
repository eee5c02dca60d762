/*
 * Dashlet tag: the start tag opens the dashlet's wrapper markup in a StringBuffer, which getBuffer
 * and setBuffer expose, and the end tag closes it. Inside a dashboard the finished HTML goes to
 * the enclosing CLDashboardTab as a CLDashletHld keyed by column; as a single dashlet it is
 * printed straight to the page instead.
 */
package tags.dashboard;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLDashlet extends CLBaseBodyTagSupport{

	String sSrc = null;
	private StringBuffer sDashletData;	

	String sWidth;
	String sHeight;

	private int iColIndex = 0;

	/**
	 * Must be true by the time doEndTag runs, or the end tag throws; only the setter in this class
	 * changes it.
	 */
	private boolean isTitleExists = false;
	
	private boolean isSingleDashlet = false;
	boolean isCreateIframe = true;
	
	/**
	 * @param isCreateIframe the isCreateIframe to set
	 */
	public void setIsCreateIframe(boolean isCreateIframe) {
		this.isCreateIframe = isCreateIframe;
	}
	/**
	 * @param isSingleDashlet the isSingleDashlet to set
	 */
	public void setSingleDashlet(boolean isSingleDashlet) {
		this.isSingleDashlet = isSingleDashlet;
	}
	
	
	/**
	 * @return the isSingleDashlet
	 */
	public boolean isSingleDashlet() {
		return isSingleDashlet;
	}
	
	
	public void setTitleExists( boolean isTitle ){
		this.isTitleExists = isTitle;
	}
	
	public int getColIndex() {
		return iColIndex;
	}
	public void setColIndex(int colIndex) {
		this.iColIndex = colIndex;
	}
	public void setWidth(String w){
		sWidth = w;
	}
	public void setHeight(String h){
		sHeight = getResolutionHeight(h);
	}

	public void setSrc(String src){
		this.sSrc = src;
	}

	public StringBuffer getBuffer(){
		return sDashletData;
	}

	public void setBuffer(StringBuffer buff){
		sDashletData = buff;
	}

	public int doStartTag() throws JspException{
		
		int iSpacing = 1;
		
		// Only a dashboard dashlet looks up the enclosing tags; it takes its bottom margin from
		// the tab's spacing, while a single dashlet keeps 1px.
		if( !isSingleDashlet ){
	
		CLDashboard oDashboard = (CLDashboard)findAncestorWithClass(this, CLDashboard.class);
		
		if(oDashboard == null){
			throw new JspException("Dashlet must be inside Dashboard tab");
		}
		
		CLDashboardTab oDashboardTab = (CLDashboardTab)findAncestorWithClass(this, CLDashboardTab.class);
		
		int iCols = oDashboardTab.getCols();
		
		// An index at or beyond the tab's column count falls back to column 0, e.g. colIndex 3 in
		// a 2-column tab becomes 0.
		if( iCols <= iColIndex){
			iColIndex = 0;
		}
		iSpacing = oDashboardTab.iSpacing;
		
		}

		sDashletData =  new StringBuffer();
		
		
		// Element ids derive from the tag id, and the ColIndex attribute records the column after
		// the fallback above.
		sDashletData.
		append("<div id='"+id+"shdw' class='shadow'  dashletId='"+id+"'><div class='shadow-content'>"+
		"<div id='"+id+"'  onmouseover='dashboard.onMOverShowDashletActions(this,\""+id+"\",event);' onmouseout='dashboard.onMOutShowDashletActions(this,\""+id+"\",event);'  "+ appendStyleClass("dashboardcomp") ).
		append( appendAttribute("ColIndex", String.valueOf(iColIndex)) ).
		append( appendStyle("margin-bottom:" + iSpacing + "px;") ).
		append( appendSpecific() +">" );

		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException{

		if( !isTitleExists  ){
			throw new JspException("Dashlet Titlebar must be created inside Dashlet tag");
		}
		sDashletData.append("</div>");
		sDashletData.append("</div>").append("</div></div>");
		
		if( ! isSingleDashlet ){
		CLDashletHld dHld = new CLDashletHld();
		dHld.setColumn( iColIndex );
		dHld.setContent( sDashletData.toString() );

		CLDashboardTab oDashboardTab = (CLDashboardTab)findAncestorWithClass(this, CLDashboardTab.class);
		
		oDashboardTab.addDashlet( dHld );
		}
		else{
			try{
				pageContext.getOut().print( sDashletData.toString() );
			}catch(IOException ioe){
				ioe.printStackTrace();
			}
		}

		// Resets buffer, height, source and column index; isTitleExists and isSingleDashlet keep
		// their values.
		this.release();
		return EVAL_PAGE;
	}

	public void release(){
		sHeight = null;
		iColIndex = 0;
		sSrc = null;
		sSrc = null;

		sDashletData = null;
	}

}
