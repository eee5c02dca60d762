/*
 * Renders one tab of an enclosing CLTabMenu tag as HTML. The tab is either printed straight to the
 * page as a visible list item or appended to the parent's cldivBuffer as a table cell for the
 * overflow popup. doStartTag writes the opening markup, and doEndTag writes the stored submenu
 * markup plus the matching closing tags, so both must run on the same instance in that order.
 * Running state is shared with sibling tabs through the parent's fields: iCount decides visible
 * versus overflow, while iMoreTabsCount and iThreeTabCount decide how overflow cells are grouped
 * into rows.
 */
package tags.tabmenu;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

/**
 * This is Magezine Menu tag of CloudLibrary
 * To use this navigation as a part of Smart navigation , by adding this tag as 
 * menu inside the CLTabmenu tag you can get the view similar to Magezine view
 * like menu.
 */

public class CLAddMenu extends CLBaseTagSupport {

    /**
     * Written onto the tab's span through appendAttribute under the name src, in both the visible
     * and the overflow markup.
     */
    String sSrc = null;
    /**
     * Fallback parent, read by getTabMenu only when no CLTabMenu encloses this tag.
     */
    CLTabMenu clTabMenu = null;
    /**
     * Submenu markup that doEndTag emits just before the closing tags; null until
     * appendMagzineMenu or getSubmenuBuff creates it, and cleared again by release.
     */
    protected StringBuffer clSubMenuBuffer = null;
    /**
     * A selected tab records its id in the parent's sSelectedTabId; when it is also visible, it
     * gets the active classes.
     */
    private boolean isSelected = false;
    /**
     * Extra attribute strings, written verbatim and space separated into the tab's span by
     * getIndividualAttr.
     */
    String sAttributesArray[] = null;
    /**
     * Count of tabs beyond the visible ones. doStartTag sets it, doEndTag reads it to choose
     * closing markup that matches the opening, and release resets it to 0.
     */
    protected int iMoreTabCnt = 0;

    /**
     * Only takes effect when the tag is used outside any CLTabMenu, because getTabMenu checks the
     * ancestor chain first.
     */
    public void setTabMenu(CLTabMenu tabMenu) {
        clTabMenu = tabMenu;
    }

    /**
     * Prefers the nearest enclosing CLTabMenu; it falls back to the value given to setTabMenu and
     * returns null when neither is present.
     */
    public CLTabMenu getTabMenu() {

        CLTabMenu tabM = (CLTabMenu) findAncestorWithClass(this, CLTabMenu.class);
        if (tabM != null) {
            return tabM;
        }
        return clTabMenu;
    }

    public void setSrc(String src) {
        sSrc = src;
    }

    public void setSelected(boolean value) {
        isSelected = value;
    }

    /**
     *
     * magezine menu implemented in a strng buffer append that to the strng buffer
     * on row to make it as tabs and get the mangezine menu when clicked on tabs
     */
    public void appendMagzineMenu(StringBuffer sbMagazineMenu) {
        // A null argument leaves any earlier buffer in place. Otherwise the content is copied into
        // a new buffer, replacing any earlier submenu, so later changes to the caller's buffer do
        // not reach this tag.
        if (sbMagazineMenu != null) {
            clSubMenuBuffer = new StringBuffer(sbMagazineMenu.toString());
        }
    }

    public StringBuffer getSubmenuBuff() {
        // Created lazily so doEndTag always has a buffer to print, which stays empty when no
        // submenu was appended.
        if (clSubMenuBuffer == null) {
            clSubMenuBuffer = new StringBuffer();
        }
        return clSubMenuBuffer;
    }

    public String[] getAttributesArray() {
        return sAttributesArray;
    }

    public void setAttributesArray(String sAttributesArray[]) {
        this.sAttributesArray = sAttributesArray;
    }

    /**
     * doStartTag()
     * Magezine menu implemented in a strng buffer append that to the strng buffer
     * on row to make it as tabs and get the mangezine menu when clicked on tabs
     *
     */
    public int doStartTag() throws JspException {
        // Without a parent there is no tab counter or overflow buffer to work with, so the tag
        // fails before writing anything.
        CLTabMenu tabMenu = getTabMenu();
        if (tabMenu == null) {
            throw new JspException("Menus must be inside TabMenus");
        }
        if (tabMenu.iFlag == 1) {
            tabMenu.iFlag = 0;
        }
       
        JspWriter out = pageContext.getOut();
        try {
            // The inactive classes are the defaults; only a selected visible tab switches all
            // three to the active set.
            String sTabClass = "deactiveTab";
            String sTabMenuClass = "deactiveMenu";
            String sMenuDivClass = "deactvmagDiv";
            // For example, 17 tabs in total with 5 visible gives 12. Every tab of the same menu
            // computes the same value, and it picks one, two or three overflow cells per row.
            iMoreTabCnt = tabMenu.iTotalTabsCount - tabMenu.iMinimumVisible;
            String title = "";
            // Names over 25 characters also get a title attribute, so the full text stays readable
            // as a tooltip even though the span is limited to 174px. A null name throws here and
            // is caught below, so no opening markup is written for that tag.
            if (sName.length() > 25) {
                title = "title='" + sName + "'";
            }
            // iCount is the parent's running tab index, which doEndTag advances. Tabs whose index
            // is below iMinimumVisible are printed straight to the page.
            if (tabMenu.iCount < tabMenu.iMinimumVisible) {
                if (isSelected) {
                    sTabClass = "activeTab";
                    sTabMenuClass = "activeMenu";
                    sMenuDivClass = "actvmagDiv";
                    // The parent keeps the id of the selected tab, whether the tab is visible or
                    // overflow.
                    tabMenu.sSelectedTabId = id;                   
                }
                // With themes on, the first tab (index 0) uses the home classes instead. This
                // overrides only the li class and leaves the menu and div classes as set above.
                if (tabMenu.isThemewise && tabMenu.iCount == 0) {
                    if (isSelected) {                       
                        sTabClass = "homeHover";
                    } else {                       
                        sTabClass = "home";
                    }
                }
                // The li id is the parent's id, then tab, then the index; for a menu with id
                // menu1, the first tab gets menu1tab0. The same index is passed to the mouse
                // handlers.
                out.print("<li class='" + sTabClass + "' nowrap=true "
                        + "onmouseover='tabmenu.mopen(this,\"" + tabMenu.isThemewise + "\",\"" + tabMenu.iCount + "\")' "
                        + " onmouseout='tabmenu.mclosetime(this," + tabMenu.isThemewise + "," + tabMenu.iCount + ")' "
                        + "id=" + tabMenu.getId() + "tab"
                        + tabMenu.iCount + " " + ">");
                if (tabMenu.isThemewise) {
                    out.print("<img src=\"" + getImagePath() + "btn_left.gif\"  class=\"pos\"/>");
                }
                // For visible tabs the span passes 0 as the second argument of loadSrcIntoIFrame,
                // while overflow cells pass 1, and any onclick script runs after that call. The li
                // and both divs are left open here, and doEndTag closes them after the submenu
                // markup.
                out.print("   <div class='" + sTabMenuClass + "' >"
                        + "       <div class='" + sMenuDivClass + "' >"
                        + "           <span " + title + " style='max-width:174px' class='NavLink' tabcount='" + tabMenu.iCount + "' themeswise=" + tabMenu.isThemewise + " onmousedown='tabmenu.loadSrcIntoIFrame(this,0," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                        + " " + appendAttribute("src", sSrc) + "  id='"
                        + id + "tablink' "
                        + appendSpecific() + " "
                        + getIndividualAttr(sAttributesArray)
                        + "  "
                        + " onmouseover='this.className=\"magLinkmOver\"' "
                        + "onmouseout='this.className=\"magLinkmOut\"' "
                        + ">"
                        + sName + "</span>");
         

            } else {

                // Overflow tabs write nothing to the page; their markup accumulates in the
                // parent's cldivBuffer.
                if (isSelected) {
                    tabMenu.sSelectedTabId = id;
                }
                // With up to 10 overflow tabs, each cell opens its own row and doEndTag closes it,
                // giving one cell per row.
                if (iMoreTabCnt <= 10) {
                    tabMenu.cldivBuffer.append("<tr><td class='divmenu'  nowrap=true  "
                            + "onmouseover='this.className=\"mouseOver\"' "
                            + " onmouseout='this.className=\"mouseOut\"' "
                            + "  "
                            + " onmouseup='this.className=\"mouseOut\"' "
                            + "onmousedown='tabmenu.onClkPopUpTD(this,\"" + tabMenu.iCount + "\"," + tabMenu.isThemewise + ",event);'" + " "
                            + " id=" + id + "tab" + tabMenu.iCount + " " + ">"
                            + "<div  class='magMoverDiv' >"
                            + "   <span " + title + " style='max-width:174px' class='NavLink' "
                            + "tabcount='" + tabMenu.iCount + "' "
                            + "themeswise=" + tabMenu.isThemewise + " "
                            + appendAttribute("src", sSrc) + " "
                            + "id='" + id + "tablink' "
                            + "onmousedown='tabmenu.loadSrcIntoIFrame(this,1," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                            + " "
                            + appendSpecific() + " "
                            + getIndividualAttr(sAttributesArray)
                            + " onmouseover='this.className=\"magLinkmOver\"' "
                            + "onmouseout='this.className=\"magLinkmOut\"' "
                            + ">"
                            + sName + "</span>");
                } else if (iMoreTabCnt > 10 && iMoreTabCnt < 21) {
                    // On an even iMoreTabsCount the cell starts a row and doEndTag leaves it open;
                    // on an odd count it joins that row and doEndTag closes it. iMoreTabsCount
                    // advances for overflow menus only, so the parity counts from the first
                    // overflow tab.
                    if (tabMenu.iMoreTabsCount % 2 == 0) {
                        tabMenu.cldivBuffer.append("<tr><td class='divmenu'  nowrap=true  "
                                + "onmouseover='this.className=\"mouseOver\"' "
                                + " onmouseout='this.className=\"mouseOut\"' "
                                + "  "
                                + " onmouseup='this.className=\"mouseOut\"' "
                                + "onmousedown='tabmenu.onClkPopUpTD(this,\"" + tabMenu.iCount + "\"," + tabMenu.isThemewise + ",event);'" + " "
                                + " id=" + id + "tab" + tabMenu.iCount + " " + ">"
                                + "<div  class='magMoverDiv' >"
                                + "   <span " + title + " style='max-width:174px' class='NavLink' "
                                + "tabcount='" + tabMenu.iCount + "' "
                                + "themeswise=" + tabMenu.isThemewise + " "
                                + appendAttribute("src", sSrc) + " "
                                + "id='" + id + "tablink' "
                                + "onmousedown='tabmenu.loadSrcIntoIFrame(this,1," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                                + " "
                                + appendSpecific() + " "
                                + getIndividualAttr(sAttributesArray)
                                + " onmouseover='this.className=\"magLinkmOver\"' "
                                + "onmouseout='this.className=\"magLinkmOut\"' "
                                + ">"
                                + sName + "</span>");
                    } else {
                        tabMenu.cldivBuffer.append("<td class='divmenu'  nowrap=true  "
                                + "onmouseover='this.className=\"mouseOver\"' "
                                + " onmouseout='this.className=\"mouseOut\"' "
                                + "  "
                                + " onmouseup='this.className=\"mouseOut\"' "
                                + "onmousedown='tabmenu.onClkPopUpTD(this,\"" + tabMenu.iCount + "\"," + tabMenu.isThemewise + ",event);'" + " "
                                + " id=" + id + "tab" + tabMenu.iCount + " " + ">"
                                + "<div  class='magMoverDiv' >"
                                + "   <span " + title + " style='max-width:174px' class='NavLink' "
                                + "tabcount='" + tabMenu.iCount + "' "
                                + "themeswise=" + tabMenu.isThemewise + " "
                                + appendAttribute("src", sSrc) + " "
                                + "id='" + id + "tablink' "
                                + "onmousedown='tabmenu.loadSrcIntoIFrame(this,1," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                                + " "
                                + appendSpecific() + " "
                                + getIndividualAttr(sAttributesArray)
                                + " onmouseover='this.className=\"magLinkmOver\"' "
                                + "onmouseout='this.className=\"magLinkmOut\"' "
                                + ">"
                                + sName + "</span>");
                    }
                } else if (iMoreTabCnt >= 21) {
                    // With 21 or more overflow tabs, iThreeTabCount cycles 0, 1, 2 across the
                    // overflow tabs: cell 0 opens a row and cells 1 and 2 join it. For example, 30
                    // total with 5 visible gives 25, so the overflow cells fill rows of three.
                    if (tabMenu.iThreeTabCount == 0) {
                        tabMenu.cldivBuffer.append("<tr><td class='divmenu'  nowrap=true  "
                                + "onmouseover='this.className=\"mouseOver\"' "
                                + " onmouseout='this.className=\"mouseOut\"' "
                                + "  "
                                + " onmouseup='this.className=\"mouseOut\"' "
                                + "onmousedown='tabmenu.onClkPopUpTD(this,\"" + tabMenu.iCount + "\"," + tabMenu.isThemewise + ",event);'" + " "
                                + " id=" + id + "tab" + tabMenu.iCount + " " + ">"
                                + "<div  class='magMoverDiv' >"
                                + "   <span " + title + " style='max-width:174px' class='NavLink' "
                                + "tabcount='" + tabMenu.iCount + "' "
                                + "themeswise=" + tabMenu.isThemewise + " "
                                + appendAttribute("src", sSrc) + " "
                                + "id='" + id + "tablink' "
                                + "onmousedown='tabmenu.loadSrcIntoIFrame(this,1," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                                + " "
                                + appendSpecific() + " "
                                + getIndividualAttr(sAttributesArray)
                                + " onmouseover='this.className=\"magLinkmOver\"' "
                                + "onmouseout='this.className=\"magLinkmOut\"' "
                                + ">"
                                + sName + "</span>");
                    } else if (tabMenu.iThreeTabCount == 1) {
                        tabMenu.cldivBuffer.append("<td class='divmenu'  nowrap=true  "
                                + "onmouseover='this.className=\"mouseOver\"' "
                                + " onmouseout='this.className=\"mouseOut\"' "
                                + "  "
                                + " onmouseup='this.className=\"mouseOut\"' "
                                + "onmousedown='tabmenu.onClkPopUpTD(this,\"" + tabMenu.iCount + "\"," + tabMenu.isThemewise + ",event);'" + " "
                                + " id=" + id + "tab" + tabMenu.iCount + " " + ">"
                                + "<div  class='magMoverDiv' >"
                                + "   <span " + title + " style='max-width:174px' class='NavLink' "
                                + "tabcount='" + tabMenu.iCount + "' "
                                + "themeswise=" + tabMenu.isThemewise + " "
                                + appendAttribute("src", sSrc) + " "
                                + "id='" + id + "tablink' "
                                + "onmousedown='tabmenu.loadSrcIntoIFrame(this,1," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                                + " "
                                + appendSpecific() + " "
                                + getIndividualAttr(sAttributesArray)
                                + " onmouseover='this.className=\"magLinkmOver\"' "
                                + "onmouseout='this.className=\"magLinkmOut\"' "
                                + ">"
                                + sName + "</span>");
                    } else if (tabMenu.iThreeTabCount == 2) {
                        tabMenu.cldivBuffer.append("<td class='divmenu'  nowrap=true  "
                                + "onmouseover='this.className=\"mouseOver\"' "
                                + " onmouseout='this.className=\"mouseOut\"' "
                                + "  "
                                + " onmouseup='this.className=\"mouseOut\"' "
                                + "onmousedown='tabmenu.onClkPopUpTD(this,\"" + tabMenu.iCount + "\"," + tabMenu.isThemewise + ",event);'" + " "
                                + " id=" + id + "tab" + tabMenu.iCount + " " + ">"
                                + "<div  class='magMoverDiv' >"
                                + "   <span  " + title + " " + " style='max-width:174px' class='NavLink' "
                                + "tabcount='" + tabMenu.iCount + "' "
                                + "themeswise=" + tabMenu.isThemewise + " "
                                + appendAttribute("src", sSrc) + " "
                                + "id='" + id + "tablink' "
                                + "onmousedown='tabmenu.loadSrcIntoIFrame(this,1," + tabMenu.iCount + "," + tabMenu.isThemewise + ",event);" + (sOnClick != null ? (sOnClick) : "") + "' "
                                + " "
                                + appendSpecific() + " "
                                + getIndividualAttr(sAttributesArray)
                                + " onmouseover='this.className=\"magLinkmOver\"' "
                                + "onmouseout='this.className=\"magLinkmOut\"' "
                                + ">"
                                + sName + "</span>");
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while building markup, including an I/O error from the writer, is
            // printed and swallowed, and the body is still evaluated.
            ex.printStackTrace();
        }
        // EVAL_BODY_INCLUDE writes the body straight to the current output without buffering it in
        // this tag.
        return (EVAL_BODY_INCLUDE);
    }

    @Override
    public int doEndTag() throws JspException {
        JspWriter out = pageContext.getOut();
        try {
            CLTabMenu tabMenu = getTabMenu();
            // The post-increment compares the index this tab used in doStartTag and then advances
            // it, so both methods place the tab in the same branch. With 5 visible, index 4 closes
            // its li and leaves iCount at 5 for the next tab. A missing parent throws here and is
            // caught below.
            if (tabMenu.iCount++ < tabMenu.iMinimumVisible) {
                out.println(getSubmenuBuff().toString() + "</div></div></li>");
               
            } else {
                // iMoreTabCnt still holds the value from doStartTag, so the closing tags match the
                // opening chosen there; release resets it only afterwards.
                if (iMoreTabCnt <= 10) {
                    tabMenu.cldivBuffer.append(getSubmenuBuff().toString() + "</div></td></tr>");
                } else if (iMoreTabCnt > 10 && iMoreTabCnt < 21) {
                    if (tabMenu.iMoreTabsCount % 2 == 0) {
                        tabMenu.cldivBuffer.append(getSubmenuBuff().toString() + "</div></td>");
                    } else {
                        tabMenu.cldivBuffer.append(getSubmenuBuff().toString() + "</div></td></tr>");
                    }
                } else if (iMoreTabCnt >= 21) {
                    if (tabMenu.iThreeTabCount == 0) {
                        tabMenu.cldivBuffer.append(getSubmenuBuff().toString() + "</div></td>");
                    } else if (tabMenu.iThreeTabCount == 1) {
                        tabMenu.cldivBuffer.append(getSubmenuBuff().toString() + "</div></td>");
                    } else if (tabMenu.iThreeTabCount == 2) {
                        tabMenu.cldivBuffer.append(getSubmenuBuff().toString() + "</div></td></tr>");
                    }
                    // The counter advances only after the closing markup is appended and wraps
                    // from 3 back to 0, so the next doStartTag opens a new row after every third
                    // cell.
                    tabMenu.iThreeTabCount++;                  
                    if (tabMenu.iThreeTabCount == 3) {
                        tabMenu.iThreeTabCount = 0;                        
                    }
                }

            }
            // Counts the overflow menus (iCount is already past this one); the two-per-row parity
            // test reads this count.
            if (tabMenu.iCount > tabMenu.iMinimumVisible) tabMenu.iMoreTabsCount++;
            // Clears the submenu buffer and overflow count, so a later use of this instance starts
            // without leftover submenu markup.
            release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (SKIP_BODY);
    }

    /**
     * Joins the entries in order, each followed by one space; for example a='1' and b='2' give
     * a='1' b='2' with a trailing space. A null array gives an empty string, so no extra attribute
     * text reaches the span.
     */
    public String getIndividualAttr(String attrArray[]) {
        StringBuffer sbAttributes = new StringBuffer();
        try {
             
            if (attrArray != null) {
                for (int i = 0, len = attrArray.length; i < len; i++) {
                    sbAttributes.append(attrArray[i]);
                    sbAttributes.append(" ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return sbAttributes.toString();
    }

    @Override
    public void release() {
        clSubMenuBuffer = null;
        iMoreTabCnt = 0;
    }
}
