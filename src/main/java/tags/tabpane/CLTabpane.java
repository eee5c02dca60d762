/*
 * Renders a JSP tabbed pane as a single HTML string. Tab holders collected through addTab, and
 * optionally grouped into form holders by addTabForm, become a list of tab headers and a block of
 * content divs. These are wrapped in an outer div whose attributes carry the pane's settings for
 * client-side script. doStartTag lets the body evaluate, and doEndTag prints getTabbedPane's
 * output unless DoNotCreate is set. getTabbedPane ends by calling release, so the collected tabs
 * and most settings are cleared after every render.
 */
package tags.tabpane;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

public class CLTabpane extends CLBaseTagSupport  {

  private String sWidth,sHeight;
  /**
   * Tabs added since the last addTabForm call; addTabForm hands this list to a form holder and
   * sets it back to null.
   */
  private ArrayList clTabs;
  /**
   * Form holders, each owning one batch of tabs. When non-null, getTabbedPane renders only their
   * tabs, so any tabs left in clTabs after the last addTabForm are not output.
   */
  private ArrayList clTabForms = null;
  /**
   * Selected tab index counted over all tabs, across every form; getTabbedPane clamps it down to
   * the last index.
   */
  private short iSelectedIndex = 0;
  private boolean isSimpleTab = false;
  private String sImgPrefix;
  private int iIndex = 0;
  private String sImgExtension;
  private boolean isTabsAtBottom = false;
  private boolean isCreateBorder = true;
	private boolean isUseOldVersion = false;
  private String sTabNavSpecific;
  /**
   * When true, both doStartTag and doEndTag return EVAL_PAGE at once, and nothing is printed.
   */
  boolean isDoNotCreate = false;
  private String sTabClass = null;
  private String sTabContentClass = null;
  private boolean isClosableTabs = false;
  private String sOnCloseHandler = null;
  private String sBeforeCloseHandler = null;
  private String sIgnoreCloseIndexes = "0";

  public void setIgnoreCloseIndexes(String _sIgnoreCloseIndexes) {
    sIgnoreCloseIndexes = _sIgnoreCloseIndexes;
  }

  public void setOnCloseHandler(String _sOnCloseHandler) {
    sOnCloseHandler = _sOnCloseHandler;
  }

  public void setBeforeCloseHandler(String _sBeforeCloseHandler) {
    sBeforeCloseHandler = _sBeforeCloseHandler;
  }

  public boolean isClosableTabs() {
    return isClosableTabs;
  }

  public void setIsClosableTabs(boolean _isClosableTabs) {
    isClosableTabs = _isClosableTabs;
  }

  public void setTabClass(String _sTabClass){
    sTabClass = _sTabClass;
  }

  public void setTabContentClass(String _sTabContentClass){
    sTabContentClass = _sTabContentClass;
  }


  public void setDoNotCreate(boolean _isDoNotCreate) {
    isDoNotCreate = _isDoNotCreate;
  }

  public void setTabNavSpecific(String _sTabNavSpecific) {
    this.sTabNavSpecific = _sTabNavSpecific;
  }

  public void setIsCreateBorder(boolean _isCreateBorder) {
    isCreateBorder = _isCreateBorder;
  }

	public void setIsUseOldVersion(boolean _isUseOldVersion) {
		isUseOldVersion = _isUseOldVersion;
	}

  public void setIsTabsAtBottom(boolean _isTabsAtBottom) {
    isTabsAtBottom = _isTabsAtBottom;
  }

  public void setIsSimpleTab(boolean _isSimpleTab) {
    this.isSimpleTab = _isSimpleTab;
  }

  public void setImgPrefix(String _sImgPrefix) {
    this.sImgPrefix = _sImgPrefix;
  }

  public void setImgExtension(String _sImgExtension) {
    this.sImgExtension = _sImgExtension;
  }

  public void setWidth(String _sWidth) {
    this.sWidth = _sWidth;
  }

  public void setHeight(String _sHeight) {
    this.sHeight = _sHeight;
  }

  public void setSelectedIndex(short _iSelectedIndex) {
    this.iSelectedIndex = _iSelectedIndex;
  }

  public void setTabs(ArrayList _clTabs) {
    this.clTabs = _clTabs;
  }

  /**
   * The list is created lazily, so the first addTab after addTabForm or release starts a new
   * batch.
   */
  public void addTab(CLTabHld _hld){
    if (clTabs==null) clTabs = new ArrayList();
    clTabs.add(_hld);
  }

  /**
   * Example: addTab A, addTab B, addTabForm F1, addTab C, addTabForm F2 gives F1 [A,B] and F2 [C].
   * If no tab was added since the previous call, the holder is dropped without being stored.
   */
  public void addTabForm(CLTabFormHld _hld) {
    if (clTabs==null) return;
    if (clTabForms==null) clTabForms = new ArrayList();
    _hld.setTabs(clTabs);
    clTabForms.add(_hld);
    clTabs = null;
  }

  public String getTabbedPane() {
    StringBuffer sbRet = new StringBuffer();

    // Defaults for building image names in the non-simple layout, e.g. "tab_left_active.gif".
    if (sImgPrefix == null) sImgPrefix = "tab";
    if (sImgExtension == null) sImgExtension = "gif";

		// A page-scope flag makes the script and stylesheet links appear once per page, even with
		// several panes.
		if (pageContext.getAttribute("TabbedPaneScripts") == null && isIncludeScript) {
			if(isUseOldVersion) {
				sbRet.append("<script src='" + getScriptPath() + "tabsscripts.js'></script>");
				sbRet.append("<link href=\"" + getStylesPath() + "tabs.css\" rel='stylesheet'/>");
			} else {
				sbRet.append("<script src='" + getScriptPath() + "tabpane.js'></script>");
				sbRet.append("<link href='" + getStylesPath() + "tabpane.css' rel='stylesheet'/>");
			}
      pageContext.setAttribute("TabbedPaneScripts", "true");
    }

    // Boolean settings are written as "1"/"0" attributes for the client script to read.
    sbRet.append(
            "<div " +
                    appendAttribute("id", id) +
                  appendStyle((sWidth != null ? "width:" + sWidth : "")) +
                    appendAttribute("ImgPrefix", sImgPrefix) +
                    appendAttribute("ImgExt", sImgExtension) +
                    appendAttribute("CreateContentBorder", (isCreateBorder ? "1" : "0")) +
                    appendAttribute("TabpaneType", (isSimpleTab ? "1" : "0")) +
                    appendAttribute("TabsAtBottom", (isTabsAtBottom ? "1" : "0")) +
                    appendAttribute("IgnoreCloseIndexes", sIgnoreCloseIndexes)
    );

    // Close handlers are emitted only when closable tabs are on.
    if (isClosableTabs() && sOnCloseHandler != null)
      sbRet.append(appendAttribute("onCloseHandler", sOnCloseHandler));

    if (isClosableTabs() && sBeforeCloseHandler != null)
      sbRet.append(appendAttribute("beforeCloseHandler", sBeforeCloseHandler));

    sbRet.append(appendSpecific()+">");

    ArrayList lst;
    // Tabs of all forms are flattened in order, so header indices run continuously across forms.
    if (clTabForms != null) {
      lst = new ArrayList();
      for (int i=0;i<clTabForms.size();i++) {
        lst.addAll( ((CLTabFormHld)clTabForms.get(i)).getTabs() );
      }
    } else { // if (clTabForms...)
      lst = (clTabs != null ? clTabs : new ArrayList());
    }

    int iTabNum = lst.size();
    // With 3 tabs and index 5 the index becomes 2. With no tabs it becomes -1, so no header or
    // content is marked selected.
    if (iSelectedIndex >= iTabNum) iSelectedIndex = (short)(iTabNum-1);

    StringBuffer sbUL = new StringBuffer();
    // In the table layout without a border, the nav's border and padding are zeroed. SelTabIndex
    // carries the clamped index.
    sbUL.append("<UL class='" +  getTabClass("TabberNav") + "'"+(!isCreateBorder && !isSimpleTab ? " style='border:0;padding:0'" : "")+" SelTabIndex='"+iSelectedIndex+"'"+
            (sTabNavSpecific != null ? " "+sTabNavSpecific+" " : "")+">" );


    // Element ids join the pane id, a kind and a global index, e.g. pane "p" gives "ptab0" and
    // "pcontent0".
    String sTabIdPrefix = id + "tab";
    String sContentIdPrefix = id + "content";

    sbUL.append(getTabHeader(lst,sTabIdPrefix));

    sbUL.append("</UL>");

    // если закладки не должны быть внизу, то добавляем их сюда
    if (!isTabsAtBottom) {
      sbRet.append(sbUL);
      sbUL = null;
    }

    // Wrapper holding every content div, whether or not it sits inside a form.
    sbRet.append("<div>");

    if (clTabForms != null) {
      // Running offset that keeps content ids and the selection check global. For forms with 2 and
      // 3 tabs, the second form starts at 2 and yields ids pcontent2 to pcontent4.
      int iTIndex = 0;
      for (int i=0;i<clTabForms.size();i++) {
        CLTabFormHld fh = (CLTabFormHld)clTabForms.get(i);
        ArrayList tabs = fh.getTabs();
        // Start and end tags are controlled per holder, so one form element can span several
        // holders.
        if (fh.isCreateStartTag()) {
          sbRet.append("<form " + fh.getSpecific() + ">" );
        }
        if (fh.getBodyString() != null) sbRet.append(fh.getBodyString());
        sbRet.append(getTabContent(tabs,sContentIdPrefix,iTIndex));
        if (fh.isCreateEndTag()) {
          sbRet.append("</form>");
        }
        iTIndex += tabs.size();
      }
    } else {
      sbRet.append(getTabContent(lst,sContentIdPrefix,0));
    }
    sbRet.append("</div>");

    // The header list built earlier is placed after the content when tabs sit at the bottom.
    if (isTabsAtBottom){
      sbRet.append(sbUL);
      sbUL = null;
    }
    sbRet.append("</div>");

    // Not reset by release: image prefix and extension, border, old-version, closable and
    // DoNotCreate flags. Their values carry over to the next use of this instance.
    release();

    return sbRet.toString();
  }

  /**
   * Builds one header element per tab with its index as liTabIndex. A click first calls
   * tabbedPane.selectTab with the pane id and index, then the tab's own onClick. The simple layout
   * uses LI/A items; otherwise each tab is a three-cell table of left, background and right
   * images.
   */
  private String getTabHeader(ArrayList _lstTabs, String sTabIdPrefix) {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i< _lstTabs.size(); ++i) {
      CLTabHld tab = (CLTabHld)_lstTabs.get(i);
      String sOnClick = " onclick='javascript:tabbedPane.selectTab(\""+id +"\"," +i+");"+(tab.getOnClick()!= null ? tab.getOnClick() + ";" :"")+"'";

      if (isSimpleTab) {
        sb.append("<LI liTabIndex='"+i+"' id='"+sTabIdPrefix + i + "' "+
                (isClosableTabs ?
                        appendMouseOver("javascript:tabbedPane.onTabMouseover(this,\""+id+"\","+i+")") +
                        appendMouseOut("javascript:tabbedPane.onTabMouseout(this,\""+id+"\","+i+")")
                        : ""));
        // Only the selected item gets a class, prefixed with "b" when tabs are at the bottom, e.g.
        // "bTabberActive".
        if (i == iSelectedIndex) sb.append(" class='"+getTabClass("TabberActive")+(sTabClass != null ? " "+sTabClass : "")+"'");
        sb.append((tab.getSpecific()!=null ? " " + tab.getSpecific() + " " : ""));
        sb.append(tab.isHide() ? appendAttribute("style", "display:none") : "");
        sb.append("><A href='javascript:void(0)' "+ sOnClick);
        sb.append(tab.isDisabled() ? " disabled='true' " :"");
        sb.append(">");
        if (tab.isCreateCheckBox()) {
          // getOnSelect is inserted unquoted as the third script argument, so it must be a valid
          // JavaScript expression.
          sb.append("<input type='checkbox' class='chkBox' id='chk["+i+"]_"+getId()+"' onclick='tabbedPane.checkTab(this,\""+i+"\",\""+getId()+"\","+tab.getOnSelect()+")' "+(tab.isChecked() ? "checked" : "")+" >");
        }
        sb.append("<span>"+tab.getTitle() + "</span></A>");
        if (isClosableTabs()) {
          // The close icon starts hidden; in closable mode the mouseover and mouseout handlers on
          // the LI call the client script.
          sb.append("<div style='display:inline;'><img src="+getGlobalImagePath()+"closeTab.gif alt='close' "+appendOnClick("tabbedPane.removeTabByIndex(this,\""+id+"\")")+appendStyleClass("liDelTabImg")+appendStyle("display:none;")+"/></div>");
        }
        sb.append("</LI>");
        continue;
      }
      // Selected tab with defaults gives tab_left_active.gif, background tab_bg_active.gif and
      // right edge tab_right_active.gif, all derived from sFullImg by replacing the first
      // "_left_".
      String sImgPref = getImagePath() + sImgPrefix ;
      String sImg = sImgPref + "_left_";
      if (i == iSelectedIndex) {
        sImg += "active";
      } else {
        sImg += "inactive";
      }

      String sFullImg = sImg+ "." + sImgExtension;

      // Hidden tabs stay in the markup with display:none, so indices of later tabs do not shift.
      sb.append("<table cellspacing='0' cellpadding='0' style='display:"+(tab.isHide() ? "none" :"inline")+
              ";cursor:pointer;margin-right:2px' ");

      // this attr used to select active tab by simple search atr name
      sb.append(" liTabIndex='"+i+"' "+
              appendAttribute("id", sTabIdPrefix + i)+sOnClick);
      sb.append((tab.getSpecific()!=null ? " " + tab.getSpecific() + " " : ""));

      sb.append(tab.isDisabled() ? " disabled='true' " :"");

      sb.append(
              "><tr>"+
                      "<td><img src='"+sFullImg+"'/></td>"+
                      "<td align='center' style='background: url("+sFullImg.replaceFirst("_left_","_bg_")+")' "+
                      " >"
      );

      if (tab.isCreateCheckBox()) {
        sb.append("<input type='checkbox' class='chkBox' id='chk["+i+"]_"+getId()+"' onclick='tabbedPane.checkTab(this,\""+i+"\",\""+getId()+"\","+tab.getOnSelect()+")' "+(tab.isChecked() ? "checked" : "")+" >");
      }
      sb.append(
              tab.getTitle() + "</td>\n"+
                      "<td><img src='"+sFullImg.replaceFirst("_left_","_right_")+"'/></td>"+
                      "</tr>"+
                      "</table>");
    }
    return sb.toString();
  }

  /**
   * Emits one content div per tab, with ids offset by iStartIndex. Only the div whose global index
   * equals iSelectedIndex gets a visible class; all others get "TabberTabHide", which has no
   * bottom prefix. A height style is added only when sHeight is non-blank.
   */
  private String getTabContent(ArrayList _lstTabs, String sContentPrefix, int iStartIndex) {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i< _lstTabs.size(); ++i) {
      CLTabHld h = (CLTabHld)_lstTabs.get(i);
      sb.append("<div "+
              appendAttribute("id", sContentPrefix+(i+iStartIndex))+
              appendStyle((createStyle("width",sWidth) + (sHeight != null && sHeight.trim().length() > 0 ?  "height:"+sHeight+";" :"")) )
      );
      sb.append(h.isDisabled() ? " disabled=true" : "");
      sb.append(" class='");

      if (i+iStartIndex != iSelectedIndex) {
        sb.append("TabberTabHide");
      } else {
        if (isCreateBorder) {
          sb.append(getTabClass("TabberTab"));
        } else {
          sb.append(getTabClass("noBorderTabberTab"));
        }
      }
      if (sTabContentClass != null){
        sb.append(" " + sTabContentClass);
      }
      sb.append("'>");
      sb.append(h.getContent());
      sb.append("</div>");
    }
    return sb.toString();
  }

  private String getTabClass(String _sClass){
    // Bottom-placed tabs use "b"-prefixed style class names.
    return (isTabsAtBottom ? "b"+_sClass : _sClass);
  }

  public int doStartTag() throws JspException {
    if (isDoNotCreate) return EVAL_PAGE;
    // The body is evaluated before doEndTag renders, so tabs added during body evaluation are
    // included.
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    try {
      if (isDoNotCreate) return EVAL_PAGE;
      // Exceptions while rendering or printing are caught and printed, and the page keeps
      // evaluating.
      pageContext.getOut().print(getTabbedPane());
    } catch(Exception e) {
      e.printStackTrace();
    }
    return EVAL_PAGE;
  }


  public void release() {
    super.release();
    sHeight = null;
    sWidth = null;
    clTabs = null;
    iSelectedIndex = 0;
    isSimpleTab = false;
    isTabsAtBottom = false;
    sTabClass = null;
    sTabContentClass = null;
    clTabForms = null;
    sOnCloseHandler = null;
    sBeforeCloseHandler = null;
    sIgnoreCloseIndexes = null;
  }
}
