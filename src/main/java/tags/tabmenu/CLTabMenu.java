/*
 * Renders the frame of a tab bar as a JSP tag whose body output goes straight to the page between
 * the opening and closing markup. doStartTag writes the script and stylesheet includes at most
 * once per page, then opens a table, cell, div and list tagged with the minimum visible count and
 * frame id. doEndTag closes them; when cldivBuffer holds text, it first adds a More item or an
 * arrow item plus a popup table. doEndTag then registers an onload call to tabmenu.sendAttributes
 * and calls release, so the settings are read before they are cleared.
 */
package tags.tabmenu;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLTabMenu extends CLBaseTagSupport {

    protected String sAlign = null;
    protected String sFrameId = null;
    protected String sTitlebodycontent = null;
    protected int iMinimumVisible = 0;
    protected int iFlag = 0; // set to 1 by doStartTag
    protected int iCount = 0;
    protected boolean isThemewise = false;
    protected String sSelectedTabId = null;

    public int iMoreTabsCount = 0;
    protected int iTotalTabsCount = 0;
    protected int iThreeTabCount = 0;
    /**
     * Rows for the popup table; doStartTag replaces this with an empty buffer, and doEndTag adds
     * the popup only if it holds non-blank text.
     */
    protected StringBuffer cldivBuffer = null;

    public void setAlign(String align) {
        sAlign = align;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric value, so the
     * attribute must be a plain integer.
     */
    public void setMinimumVisible(String sMinimumVisible) {
        iMinimumVisible = Integer.parseInt(sMinimumVisible);
    }

    public void setTitleBodyContent(String titlebodyContent) {
        sTitlebodycontent = titlebodyContent;
    }

    public void setFrameId(String frameid) {
        sFrameId = frameid;
    }

    public void setThemewise(boolean isThemewise) {
        this.isThemewise = isThemewise;
    }

    public void setTotalTabsCount(int iTotalTabsCount) {
        this.iTotalTabsCount = iTotalTabsCount;
    }

    public int doStartTag() throws JspException {
        iFlag = 1;
        JspWriter out = pageContext.getOut();
        cldivBuffer = new StringBuffer();
        try {
            StringBuffer sb = new StringBuffer();
            // The page-scope attribute tabmenus marks the includes as written, so a second tab
            // menu on the same page skips them; when isIncludeScript is false they are not
            // written.
            if (isIncludeScript &&
                pageContext.getAttribute("tabmenus") == null) {
                sb.append(new StringBuffer("<script src='").append(this.getScriptPath()).
                          append("jquery-1.3.2.js'></script>").
                          append("<script src='").append(this.getScriptPath()).
                          append("tabmenu.js'></script>").
                          append("<link rel='stylesheet' href='").append(this.getStylesPath()).
                          append("tabmenu.css'>").toString());
                pageContext.setAttribute("tabmenus", "true");
            }
            sb.
                    append(new StringBuffer("<table id=").
                           append(getId()).
                           append("table  class='Nav' cellpadding=0 cellspacing=0 border='0' width=100% >").
                           append("      <tr width=100% ").
                           append((sAlign != null ?
                                   new StringBuffer(" align='").
                                   append(sAlign).
                                   append("'").toString() :
                                   "")).
                           append(">").
                           append("          <td >").toString());
            sb.append(new StringBuffer("<div id=menusTbl").append(getId()).
                      append(" >").append("<ul style='margin:0;padding:0;list-style-type:none;' minimumCount='").
                      append(iMinimumVisible).append("' ").
                      append((sFrameId != null ?
                                      new StringBuffer(" frameId='").append(sFrameId).
                                      append("'").toString() : "")).
                      append("  id=").append(getId()).
                      append("tblmenu>").toString());
            // Failures here are rethrown as JspException, whereas doEndTag prints errors and
            // continues.
            out.write(sb.toString());
        } catch (Exception ex) {
            throw new JspException(ex);
        }
        // EVAL_BODY_INCLUDE passes the body's output directly into the list opened above, ahead of
        // the markup doEndTag writes.
        return EVAL_BODY_INCLUDE;

    }

    public int doEndTag() throws JspException {

        JspWriter out = pageContext.getOut();
        StringBuffer sb = new StringBuffer();
        try {
            if (cldivBuffer != null &&
                cldivBuffer.toString().trim().length() > 0) {
                // Themewise menus get a More list item; the others get an arrow item with id
                // allTabs. Both call tabmenu.onClkArrwImg on click.
                if (isThemewise) {

                    sb.
                            append(" <li class='more' nowrap=true id='moreTab' onclick='tabmenu.onClkArrwImg(this,event);' ><div class=deactiveMenu ><div class=deactvmagDiv ><span id='spMore' >More</span></div></div></li>");

                } else {
                    sb.
                            append(new StringBuffer("<li id=").append(getId()).
                                   append("slidebt class='deactiveTab' >").
                                   append("<div class='deactiveMenu' style=vertical-align:middle;>").
                                   append("<div class='deactvmagDiv' >").
                                   append(" <span class='popUpArrowImg' id='allTabs' onclick='tabmenu.onClkArrwImg(this,event);' >&nbsp;</span>").
                                   append("</div> ").
                                   append("</div> ").
                                   append(" </li> ").toString());
                }
                sb.append(new StringBuffer("  </ul><div id='").
                          append(getId()).
                          append("divMenu' class='popupMenuDiv' >").
                          append("<table class='popMenuBorder' cellpadding=4  id=").
                          append(this.id).
                          append("tblslide  onmouseout='tabmenu.hidepopTabstable(this)' onmouseover='tabmenu.showpopupTabsTable(this)' >").
                          append(cldivBuffer).
                          append("</table>").append("</div>").append("</div>").
                          append("").
                          append("      ").
                          append("              </div>").append("</td>").append("</tr>").
                          toString());
            } else {
                sb.append("</ul></div>  </td>      </tr>");
            }
            sb.append("</table>");
            // Values are written as text, so a null sFrameId or sSelectedTabId reaches the script
            // as the quoted string 'null'. This call must come before release, which clears
            // sFrameId and iMinimumVisible.
            addOnLoadScript(this.id,
                            new StringBuffer("tabmenu.sendAttributes('").append(this.id).append("','").
                            append(sFrameId).append("',").
                            append(iMinimumVisible).append(",").
                            append(isThemewise).append(",'").
                            append(sSelectedTabId).append("');").toString());
            out.write(sb.toString());
            release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return EVAL_PAGE;
    }

    /**
     * Clears the buffer, frame id, alignment and counters so a reused instance starts fresh;
     * isThemewise, sSelectedTabId, iTotalTabsCount, sTitlebodycontent and iFlag keep their values.
     */
    public void release() {
        cldivBuffer = null;
        sFrameId = null;
        sAlign = null;
        iMinimumVisible = 0;
        iCount = 0;
        iMoreTabsCount = 0;
        iThreeTabCount = 0;
    }

}
