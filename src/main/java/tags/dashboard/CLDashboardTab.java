/*
 * One dashboard tab: nested CLDashlet tags add CLDashletHld entries during the body, and doEndTag
 * lays them into a single-row table with one cell per column, matching each dashlet's column
 * index. The finished HTML and the title are wrapped in a CLTabHld and passed to the enclosing
 * CLDashboard, which must exist. A page-scope counter numbers the tables across tabs.
 */
package tags.dashboard;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;
import tags.tabpane.CLTabHld;

public class CLDashboardTab extends CLBaseTagSupport{

	// number of columns
	private short shCols = 1;
	private ArrayList clDashlets = null;
	private String sTitle;

	/**
	 * Cell padding of the table, also read directly by dashlets as their bottom margin in pixels.
	 */
	byte iSpacing = 5;

	String sCompWidth;
	String sCompHeight;

	String[] sColumnWidths = null;

	// to be rendered above column content
	String sColumnHeader = null;

	String sDefaultColWidth = null;

	public void setDefaultColWidth(String sDefaultColWidth) {
		this.sDefaultColWidth = sDefaultColWidth;
	}
	public void setColumnHeader(String sColumnHeader) {
		this.sColumnHeader = sColumnHeader;
	}

	public void setColumnWidths(String[] sColumnWidths) {
		this.sColumnWidths = sColumnWidths;
	}

	public void setComponentWidth(String cw){
		sCompWidth = getResolutionWidth(cw);
	}

	public void setComponentHeight(String ch){
		sCompHeight = getResolutionHeight(ch);
	}

	public void setTitle(String sTitle){
		this.sTitle = sTitle;
	}

	public void setSpacing(byte iSpacing){
		this.iSpacing = iSpacing;
	}

	public void setCols(short shCols){
		this.shCols = shCols;
	}

	public short getCols(){
		return shCols;
	}

	public void addDashlet(CLDashletHld dashHld){
		clDashlets.add( dashHld );
	}

	public int doStartTag() throws JspException{
		clDashlets = new ArrayList();
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException{
		
		CLDashboard oDashboard = (CLDashboard)findAncestorWithClass(this, CLDashboard.class);
		
		if(oDashboard == null){
			throw new JspException("Dashboard page must be inside Dashboard Tag");
		}

		StringBuffer sb = new StringBuffer();
		
		int iTabCount = 0;
		Object oTabCount = null;
		
		// The tabindex page attribute counts tabs across the page: the first tab gets 0 and stores
		// "0", the next reads it and gets 1, giving table ids dashboardtbl0 and dashboardtbl1.
		if( (oTabCount = pageContext.getAttribute("tabindex")) == null){
			iTabCount = 0;
		}
		else{
			iTabCount = Integer.parseInt( oTabCount.toString() ) + 1;
		}
		pageContext.setAttribute("tabindex", String.valueOf(iTabCount) );

		sb.append("<div >")
		.append("<table border='0' cellpadding='"+iSpacing+"' "+appendAttribute("id", "dashboardtbl" + iTabCount)+""+
				appendStyleClass("dashboardtbl" + (oDashboard.isCustomization ? " prvwdashboardtbl" : "")));
		sb.append( (oDashboard.sWidth == null ? "": " width='"+oDashboard.sWidth+"'")+
				(oDashboard.sHeight == null ? "" : " height='"+oDashboard.sHeight+"'"));
		// Records the number of dashlets in this tab as the NoOfDashlets attribute.
		sb.append(appendAttribute("NoOfDashlets", String.valueOf(clDashlets.size())));
		sb.append(appendStyle(null));
		sb.append(appendSpecific()+">");

		sb.append("<tbody><tr>\n");

		String sColWidth = null;
		CLDashletHld dHld = null;
		for(int i=0; i < this.shCols; i++){
			sColWidth = null;
			// Width per column: an explicit entry if the array reaches this index, else the
			// default, else an even integer share, e.g. 3 columns with no widths give 100/3 = 33%.
			if( sColumnWidths != null && sColumnWidths.length > i ){
				sColWidth = sColumnWidths[i];
			}else if( sDefaultColWidth != null ){
				sColWidth = sDefaultColWidth;
			}else{
				sColWidth = (100 / shCols)+"%";
			}

			sb.append("<td class='dashboardcol"+(oDashboard.isCustomization ? " prvwdashboardcol":"")+"' valign='top' width='"+sColWidth+"'>")
			.append("<span style='font-size:1px;'>&nbsp;</span>");
			if( sColumnHeader != null ){
				sb.append( sColumnHeader );
			}

			// Each column scans every dashlet, so order within a column follows the order dashlets
			// were added; a dashlet whose column lies outside 0 to shCols-1 appears in no cell.
			for(int j=0; j < clDashlets.size(); j++){
				dHld = ( (CLDashletHld)clDashlets.get(j) );
				if( dHld.getColumn() == i ){
					sb.append(dHld.getContent());
				}
			}
			sb.append("</td>");
		}

		sb.append("</tr></tbody>\n");

		sb.append("</table></div>\n");


		CLTabHld tabHld = new CLTabHld();
		tabHld.setTitle( sTitle );
		tabHld.setContent( sb.toString() );

		oDashboard.addTab(tabHld);
		
		return EVAL_PAGE;
	}

	public void release(){
		clDashlets = null;
		sTitle = null;
		shCols = 1;
		iSpacing = 5;
		sColumnHeader = null;
		sCompWidth = sCompHeight = null;
	}

	
}
