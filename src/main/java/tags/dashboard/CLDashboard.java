/*
 * Dashboard container tag: nested CLDashboardTab tags each hand it a finished CLTabHld through
 * addTab while the body runs, and doEndTag renders them either through a CLTabpane or as plain
 * stacked divs. Its package-visible fields sWidth, sHeight and isCustomization are read directly
 * by the nested tabs. Script and style includes are written at most once per page.
 */
package tags.dashboard;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;
import tags.tabpane.CLTabHld;
import tags.tabpane.CLTabpane;

public class CLDashboard extends CLBaseTagSupport {

	String sWidth;
	String sHeight;
	/**
	 * Created fresh in doStartTag and set back to null by release, so addTab only works while the
	 * tag body is being evaluated.
	 */
	private ArrayList clDashboardTabs = null;
	boolean addDefaultActions = true;
	short iSelectTab = 0;
	boolean isSimpleTab = true;
	boolean isDoNotCreateTabs = false;
	boolean isCustomization = false;
	int iLoadTimeout = 3;
	String sLoadStatusUrl = null;

	public void setLoadTimeout(int iLoadTimeout) {
		this.iLoadTimeout = iLoadTimeout;
	}
    public void setLoadStatusUrl(String sLoadStatusUrl) {
		this.sLoadStatusUrl = sLoadStatusUrl;
	}

	public void setIsCustomization(boolean isCustomization) {
		this.isCustomization = isCustomization;
	}

	public void setDoNotCreateTabs(boolean isDoNotCreateTabs) {
		this.isDoNotCreateTabs = isDoNotCreateTabs;
	}

	public void setSimpleTab(boolean isSimpleTab){
		this.isSimpleTab = isSimpleTab;
	}

	public void setSelectTab(short iSelectTab){
		this.iSelectTab = iSelectTab;
	}

	public void setAddDefaultActions(boolean addDefaultActions) {
		this.addDefaultActions = addDefaultActions;
	}

	/**
	 * Width and height pass through the base class resolution helpers before being stored; nested
	 * tabs and the tab pane read the results.
	 */
	public void setWidth(String w){
		sWidth = getResolutionWidth(w);
	}

	public void setHeight(String h){
		sHeight = getResolutionHeight(h);
	}

	/* for each calling 'addTab' things in jsp
	 * is getting added to this array list.
	 */
	public void addTab(CLTabHld oDatabPaneTabHld){
		clDashboardTabs.add(oDatabPaneTabHld);
	}

	/**
	 * EVAL_BODY_INCLUDE lets nested tab tags run and call addTab in document order.
	 */
	public int doStartTag() throws JspException{
		clDashboardTabs = new ArrayList();
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException{
		try{
			StringBuffer sb = new StringBuffer();

			// adding dashboard specific js css, only once per page
			if( isIncludeScript && pageContext.getAttribute("dashboardres") == null){
				sb.append("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"dashboard.css'/>\n");
				sb.append("<script type='text/javascript' src='"+getScriptPath()+"dashboard.js'></script>\n");
				
				pageContext.setAttribute("dashboardres", "true");
			}

			// MAIN DIV
			sb.append("<div "+appendAttribute("id", getId())+(isCustomization ? " isCustomization='true' " : "")+">");

			// CONSTRUCTING DASHBOARD TABS
			if( clDashboardTabs != null ){
				// With tab creation off, each tab's content goes in a div numbered by its list
				// position (dbtabpanecontent0, dbtabpanecontent1 and so on), and tab titles are
				// not rendered.
				if( isDoNotCreateTabs ){
					sb.append("<div>");
					for(int i=0; i < clDashboardTabs.size(); i++){
						sb.append("<div id='dbtabpanecontent"+i+"'>");
						sb.append(((CLTabHld)clDashboardTabs.get(i)).getContent());
						sb.append("</div>");
					}
					sb.append("</div>");
				}
				else{
					CLTabpane oTabPane = new CLTabpane();
					oTabPane.setPageContext(pageContext);
					oTabPane.setId("dbtabpane");
					oTabPane.setIsSimpleTab(isSimpleTab);
					oTabPane.setIsIncludeScript(isIncludeScript);
					oTabPane.setWidth(sWidth);
					oTabPane.setHeight(sHeight);
					oTabPane.setSelectedIndex(iSelectTab);
					oTabPane.setTabs(clDashboardTabs);
					sb.append( oTabPane.getTabbedPane() );
				}
			}

			// Hidden dashed placeholder carrying the same dashboardcomp class as dashlets.
			sb.append("<div id='targetPos' class='dashboardcomp' style='border:1px dashed;display:none;'></div>");

			// END MAIN DIV
			sb.append("</div>");

			pageContext.getOut().print(sb.toString());

			// Clears the tab list, sizes and load settings after printing; the other attributes
			// keep their values.
			this.release();

		}catch(Exception e){
			e.printStackTrace();
			throw new JspException(e);
		}
		return EVAL_PAGE;
	}

	public void release(){
		clDashboardTabs = null;
		sWidth = sHeight = null;
		iLoadTimeout = 3;
		sLoadStatusUrl = null;
	}

}
