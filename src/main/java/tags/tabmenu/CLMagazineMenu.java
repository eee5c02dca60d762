/*
 * Renders a multi-column dropdown menu when its end tag runs. It builds HTML for a tab link and a
 * grid of items from objSubMenuArray, then hands the markup to the CLAddMenu found by getAddMenu
 * through appendMagzineMenu instead of writing it to the page. Items fill columns top to bottom,
 * with iMaxLength rows per column and iMagMenuWidth pixels per column. An item with non-empty
 * children gets a hover popup from getSubMenu, which recurses for deeper levels. A leaf item gets
 * a mousedown handler that calls the JavaScript function named by sJsMethod with the item's URL,
 * and getIndividualAttr copies the item's extra attribute strings into its span.
 */
package tags.tabmenu;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

public class CLMagazineMenu extends CLBaseTagSupport {
    /**
     * Items to render, each cast to IMagazineMenu; while this is null, doEndTag builds nothing and
     * the CLAddMenu receives no markup.
     */
    Object[] objSubMenuArray = null;
    /**
     * Name of the JavaScript function that every leaf item's mousedown calls as name(url, element,
     * event).
     */
    String sJsMethod = null;
    /**
     * Pixel width of one column; the grid table is colCnt times this wide and each grid span is
     * 15px narrower.
     */
    int iMagMenuWidth = 165;
    /**
     * Items per column, and so the row count of a multi-column grid; it must be non-zero because
     * doEndTag divides by it.
     */
    int iMaxLength = 10;
    CLAddMenu clAddMenu;

    public void setAddMenu(CLAddMenu clAddMenu) {
        this.clAddMenu = clAddMenu;
    }

    /**
     * A CLAddMenu set explicitly takes precedence; otherwise the nearest enclosing CLAddMenu tag
     * is searched for, which gives null when the tag is not nested in one.
     */
    public CLAddMenu getAddMenu() {
        if (clAddMenu != null) {
            return clAddMenu;
        } else {
            return (CLAddMenu)findAncestorWithClass(this, CLAddMenu.class);
        }

    }

    public void setSubMenuArray(Object[] subMenuArray) {
        objSubMenuArray = subMenuArray;
    }

    public String getJsMethod() {
        return sJsMethod;
    }

    public void setJsMethod(String jsMethod) {
        sJsMethod = jsMethod;
    }

    public int getMagMenuWidth() {
        return iMagMenuWidth;
    }

    public void setMagMenuWidth(int magMenuWidth) {
        iMagMenuWidth = magMenuWidth;
    }

    public int getMaxLength() {
        return iMaxLength;
    }

    public void setMaxLength(int maxLength) {
        iMaxLength = maxLength;
    }

    public int doEndTag() throws JspException {
        CLAddMenu clAddmenu = getAddMenu();
        // The markup has nowhere to go without a CLAddMenu, so the tag fails here, even when no
        // items are set.
        if (clAddmenu == null) {
            throw new JspException("SubMenus must be inside Addmenus");
        }

        // Any exception while building lands in the catch below before appendMagzineMenu runs, so
        // a failure gives the CLAddMenu no markup at all. Examples are a ClassCastException from
        // an item that is not an IMagazineMenu, or an ArithmeticException from a zero iMaxLength.
        try {
            StringBuffer sb = new StringBuffer();
            if (objSubMenuArray != null) {
                sb.append("<div class='submenuDiv'>" +
                          "            <table border=0 align=left cellpadding=0 cellspacing=0 id=" +
                          sName + ">");
                // The header row is the tab itself. Its mousedown calls tabmenu.loadSrcIntoIFrame
                // with the CLAddMenu id, the constant 2, the tab menu's iCount and isThemewise,
                // then runs the CLAddMenu's own onclick text. Its src, extra attributes and label
                // also come from the CLAddMenu.
                sb.append("                <tr>" +
                          "                    <td colspan=2 id=mgDd>" +
                          "                        <table cellpadding=0 cellspacing=0 border=0 align=left>" +
                          "                            <tr class=popNavLinkTr>" +
                          "                                <td width=4 height=27 class=ddTabLeft></td>" +
                          "                                <td class=PopupTabs>" +
                          "                                    <span class='popNavLink' id='" +
                          clAddmenu.getId() + "tablink" +
                          "' onmousedown='tabmenu" +
                          ".loadSrcIntoIFrame(" +
                          clAddmenu.getId() +
                          ",2," + clAddmenu.getTabMenu().iCount + "," +
                          clAddmenu.getTabMenu().isThemewise + ",event);" +
                          clAddmenu.sOnClick + "' " + " " +
                          clAddmenu.sSpecific + " " +
                          appendAttribute("src", clAddmenu.sSrc) + " " +
                          clAddmenu.getIndividualAttr(clAddmenu.sAttributesArray) +
                          " >" + clAddmenu.sName + "</span>");
                sb.append("                                </td>" +
                          "                                <td width=4 height=17 class=ddTabRight></td>" +
                          "                            </tr>" +
                          "                            <tr>" +
                          "                                <td height=5 colspan=3 class=mgDdLftTop></td>" +
                          "                            </tr>" +
                          "                        </table>" +
                          "                    </td>" +
                          "                </tr>" +
                          "                <tr>" +
                          "                    <td width=5 id=mgPopup>&nbsp;</td>" +
                          "                    <td>");

                // Column count is the ceiling of items over iMaxLength. With 23 items and
                // iMaxLength 10, mod is 3 and 23/10 is 2, so colCnt becomes 3; 20 items give
                // exactly 2, and an empty array gives 0.
                int arrLen = objSubMenuArray.length;
                int mod = arrLen % iMaxLength;
                int colCnt = arrLen / iMaxLength;
                if (mod != 0)
                    colCnt++;

                // Three columns of 165px make this table 495px wide; zero columns make it 0px.
                sb.append("<table width='" + colCnt * iMagMenuWidth +
                          "px' border=0 cellspacing=0 cellpadding=0 id=mgDdRht class='submenuLinkstable'>" +
                          "                            <tr>" +
                          "                                <td colspan=1 height=0></td>" +
                          "                            </tr>" +
                          "                            ");

                // Only an array longer than iMaxLength becomes a grid; exactly iMaxLength items
                // still fit in one column, since colCnt is then 1.
                if (arrLen > iMaxLength) {
                    // Row i holds items i, i + iMaxLength, i + 2*iMaxLength and so on, so the list
                    // reads down each column before moving right.
                    for (int i = 0; i < iMaxLength; i++) {
                        sb.append("<tr>");
                        int k = i;
                        for (int j = 0; j < colCnt; j++) {
                            // When the last column runs short, a blank cell is emitted with
                            // rowspan set to the number of remaining columns, and the row ends
                            // without a separator. For example, row 3 of 23 items with iMaxLength
                            // 10 reaches index 23 at j = 2, which gives rowspan 3 - 2 = 1.
                            if (k + j >= arrLen) {
                                sb.append("<td rowspan=" + (colCnt - j) +
                                          ">&nbsp;</td>");
                                break;
                            }
                            IMagazineMenu menuObject =
                                (IMagazineMenu)objSubMenuArray[k + j];
                            // Non-empty children make this cell a hover parent. subPopup1 and
                            // subPopup0 get the popup id sName + menuId, which is the id
                            // getSubMenu gives its div. The cell stays open here because
                            // getSubMenu's markup ends with the closing td.
                            if (menuObject.getChildren() != null &&
                                menuObject.getChildren().length > 0) {
                                sb.append("<td class=subMenu onmouseover=\"tabmenu.subPopup1('" +
                                          sName + menuObject.getMenuId() +
                                          "',this);\" onmouseout=\"tabmenu.subPopup0('" +
                                          sName + menuObject.getMenuId() +
                                          "');\" style=padding:0 0 0 7px>" +
                                          " <span class=PopupLinks style='cursor:default;width:" +
                                          (iMagMenuWidth - 15) +
                                          "px' > " + menuObject.getMenuName() +
                                          "</span>");
                                sb.append(getSubMenu(menuObject.getChildren(),
                                                     menuObject.getMenuId()));
                            } else {
                                // Every span is one column's width less 15px, e.g. 165 - 15 =
                                // 150px. sJsMethod is emitted as the name of a JavaScript
                                // function called with the item's URL; when unset, the literal
                                // text null is emitted.
                                sb.append("<td><span style='width:" +
                                          (iMagMenuWidth - 15) +
                                          "px'  src=" + menuObject.getUrl() +
                                          " class=PopupLinks onmouseover=this.className='PopupLinkshover' onmouseout=this.className='PopupLinks'" +
                                          " onmousedown='" + sJsMethod +
                                          "(\"" + menuObject.getUrl() +
                                          "\",this,event);tabmenu.setMenuSelection(" +
                                          clAddmenu.getId() +
                                          "," + clAddmenu.getTabMenu().iCount +
                                          ",event);' " +
                                          getIndividualAttr(menuObject) +
                                          " >" + menuObject.getMenuName() +
                                          "</span></td>");
                            }
                            // next column of this row is iMaxLength items further on
                            k = k + iMaxLength - 1;
                            // A dotted separator cell goes between columns, never after the last
                            // one.
                            if (j + 1 < colCnt) {
                                sb.append("<td width=10 class=Dotts></td>");
                            }
                        }
                        sb.append("</tr>");
                    }
                }
                // iMaxLength or fewer items: a single column
                else {
                    // In one column each span is colCnt * iMagMenuWidth - 15 wide, which is 150px
                    // with the defaults since colCnt is 1. Unlike the grid, leaf spans here carry
                    // no src attribute.
                    for (int i = 0; i < objSubMenuArray.length; i++) {
                        IMagazineMenu menuObject =
                            (IMagazineMenu)objSubMenuArray[i];
                        if (menuObject.getChildren() != null &&
                            menuObject.getChildren().length > 0) {
                            sb.append("<tr><td class=subMenu onmouseover=\"tabmenu.subPopup1('" +
                                      sName + menuObject.getMenuId() +
                                      "',this);\" onmouseout=\"tabmenu.subPopup0('" +
                                      sName + menuObject.getMenuId() +
                                      "');\"  style=padding:0 0 0 7px; >" +
                                      " <span class=PopupLinks onmouseover=this.className='PopupLinkshover' onmouseout=this.className='PopupLinks' style='cursor:default;width:" +
                                      ((colCnt * iMagMenuWidth) - 15) +
                                      "px'> " + menuObject.getMenuName() +
                                      "</span>");
                            sb.append(getSubMenu(menuObject.getChildren(),
                                                 menuObject.getMenuId()));
                            // Ends the row; the cell itself was closed by the trailing td from
                            // getSubMenu.
                            sb.append("</tr>");
                        } else {
                            sb.append("<tr><td><span style='width:" +
                                      ((colCnt * iMagMenuWidth) - 15) +
                                      "px' class=PopupLinks onmouseover=this.className='PopupLinkshover' onmouseout=this.className='PopupLinks' " +
                                      " onmousedown='" + sJsMethod + "(\"" +
                                      menuObject.getUrl() +
                                      "\",this,event);tabmenu.setMenuSelection(" +
                                      clAddmenu.getId() + "," +
                                      clAddmenu.getTabMenu().iCount +
                                      ",event);' " +
                                      getIndividualAttr(menuObject) +
                                      " >" + menuObject.getMenuName() +
                                      "</span></td></tr>");
                        }
                    }
                }
                // Closes the item table, its cell and row, the outer table and the submenuDiv
                // opened at the start.
                sb.append("  <tr>" +
                          "                                <td colspan=5 height=10></td>" +
                          "                            </tr>" +
                          "                        </table>" +
                          "                    </td>" +
                          "                    <td width=5 >&nbsp;</td>" +
                          "                </tr>" +
                          "            </table>" +
                          "        </div>");
                clAddmenu.appendMagzineMenu(sb);
            }
        } catch (Exception e) {
            // The error is printed to the console and the tag still returns normally.
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return SKIP_BODY;
    }

    /**
     * Builds one popup level: a div with id sName + subMenuId (trimmed) that holds a 140px table
     * with one row per child. A child that has its own children becomes a hover parent, and a
     * recursive call nests its popup inside its cell, so any depth is reached. Leaves get the same
     * sJsMethod and setMenuSelection handlers as top-level leaves. The returned string ends with a
     * closing td that closes the caller's cell. An exception stops the loop, and the partial
     * markup built so far is returned.
     */
    public String getSubMenu(Object childArray[], String subMenuId) {
        StringBuffer sbSub = new StringBuffer();
        CLAddMenu clAddmenu = getAddMenu();
        String sPopupId = sName + subMenuId;

        try {
            sbSub.append(" <div id='" + sPopupId.trim() + "' class=subpopup>" +
                         "  <table cellspacing=0 cellpadding=0 border=0 width=160>" +
                         "    <tr>" + "     <td width=4 height=4 class=popLT>" +
                         "</td>" +
                         "     <td class=popTbg> " + "</td>" +
                         "     <td width=4 height=4 class=popRT >" +
                         "</td>" + "    </tr>" + "    <tr>" +
                         "      <td width=4 height=4 class=popLB>" +
                         "</td>" + "      <td class=popBbg>" +
                         "          <table cellspacing=0 cellpadding=0 border=0 width=140>");
            for (int i = 0; i < childArray.length; i++) {


                IMagazineMenu menuObject = ((IMagazineMenu)childArray[i]);
                if (menuObject.getChildren() != null &&
                    menuObject.getChildren().length > 0) {
                    sbSub.append("<tr><td class=subMenu onmouseover=\"tabmenu.subPopup1('" +
                                 sName + menuObject.getMenuId() +
                                 "',this);\" onmouseout=\"tabmenu.subPopup0('" +
                                 sName + menuObject.getMenuId() +
                                 "');\"  style='padding-bottom:7px;' >" +
                                 " <span class=PopupLinks onmouseover=this.className='PopupLinkshover' onmouseout=this.className='PopupLinks' style='cursor:default;width:125'> " +
                                 menuObject.getMenuName() + "</span>");
                    sbSub.append(getSubMenu(menuObject.getChildren(),
                                            menuObject.getMenuId()));
                    sbSub.append("</tr>");
                } else {
                    sbSub.append("<tr><td><span style='width:125' class=PopupLinks onmouseover=this.className='PopupLinkshover' onmouseout=this.className='PopupLinks'  onmousedown='" +
                                 sJsMethod + "(\"" + menuObject.getUrl() +
                                 "\",this,event);tabmenu.setMenuSelection(" +
                                 clAddmenu.getId() + "," +
                                 clAddmenu.getTabMenu().iCount + ",event);' " +
                                 getIndividualAttr(menuObject) + " >" +
                                 menuObject.getMenuName() + "</span></td>" +
                                 "</tr>");
                }

            }
            sbSub.append("           </table>          </td>" +
                         "       <td width=4 height=4 class=popRB>" +
                         "</td>     </tr>" +
                         "   </table> </div></td>");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sbSub.toString();
    }

    /**
     * Joins the item's attribute strings, each followed by a space, so {"a=1", "b=2"} gives "a=1
     * b=2 ". A null array gives an empty string, and on an exception the error is printed and
     * whatever was joined before it is returned.
     */
    public String getIndividualAttr(IMagazineMenu menuObject) {
        StringBuffer attributes = new StringBuffer();
        try {
            if (menuObject.getAttributes() != null) {
                int lenAtrr = menuObject.getAttributes().length;
                for (int i = 0; i < lenAtrr; i++) {
                    attributes.append(menuObject.getAttributes()[i]);
                    attributes.append(" ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return attributes.toString();
    }

}
