package tags.slidebar;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

/**
 * Opens a script block that declares menu[id] and starts its menuItems array. Nested label and
 * item tags fill the array, and doEndTag closes it.
 */
public class CLSlideBar extends CLBaseTagSupport {
	String sTitle;
	String sAlign;
	String sBarTxtColor;
	String sBarBgColor;
	String sFontSize;
	String sHeaderBgColor;
	String sHeaderWidth;
	String sHeaderHeight;
	String sLinkHeight;
	String sBorderColor;
	String sBarWidth;
	String sOnclick;

	/**
	 * Left unset, this is 0 and gives menutop:0.
	 */
	int iPosition;
	boolean isCloseScript = false;

	public CLSlideBar() {

	}

	/**
	 * Sets the Menu alignment .Valid values are: "left" / "right"
	 * @param sAlign
	 */
	public void setAlign(String sAlign) {
		this.sAlign=sAlign;
	}


	/**
	 * Sets the Title of the menu bar
	 * @param sTitle
	 */
	public void setTitle(String sTitle){
		this.sTitle=sTitle;
	}

	/**
	 * Sets barWidth attribute
	 * @param sBarWidth
	 */
	public void setBarWidth(String sBarWidth) {
		this.sBarWidth = sBarWidth;
	}

	/**
	 * Sets the color of bartext of the menu.
	 * @param sBarTxtColor
	 */
	public void setBarTxtColor(String sBarTxtColor) {
		this.sBarTxtColor = sBarTxtColor;
	}

	public void setOnclick(String sOnclick) {
		this.sOnclick = sOnclick;
	}

	public void setBarBgColor(String sBarBgColor) {
		this.sBarBgColor = sBarBgColor;
	}

	/**
	 * Sets the size of the font used to draw the content of the menu.
	 * @param sFontSize
	 */
	public void setFontSize(String sFontSize) {
		this.sFontSize = sFontSize;
	}

	/**
	 * Sets color of menu header.
	 * @param sHeaderBgColor
	 */
	public void setHeaderBgColor(String sHeaderBgColor) {
		this.sHeaderBgColor = sHeaderBgColor;
	}


	/**
	 * Sets width of header for this menu.
	 * @param sHeaderWidth
	 */
	public void setHeaderWidth(String sHeaderWidth) {
		this.sHeaderWidth = sHeaderWidth;
	}

	/**
	 * Sets height of header for this menu.
	 * @param sHeaderHeight
	 */
	public void setHeaderHeight(String sHeaderHeight) {
		this.sHeaderHeight = sHeaderHeight;
	}

	/**
	 * Sets link height for this menu.
	 * @param sLinkHeight
	 */
	public void setLinkHeight(String sLinkHeight) {
		this.sLinkHeight = sLinkHeight;
	}

	/**
	 * Sets the color of border for this menu.
	 * @param sBorderColor
	 */
	public void setBorderColor(String sBorderColor) {
		this.sBorderColor = sBorderColor;
	}

	/**
	 * Sets the top position of the slidebar menu.
	 * @param iPosition
	 */
	public void setPosition(int iPosition) {
		this.iPosition = iPosition;
	}

	/**
	 * Set true to call make_menus() and close the script block at the end tag.
	 * @param isCloseScript
	 */
	public void setIsCloseScript(boolean isCloseScript) {
		this.isCloseScript = isCloseScript;
	}

	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			// The page attribute makes the script and stylesheet print once per page, however many
			// slide bars it holds.
			if (pageContext.getAttribute("SlideResInc") == null && isIncludeScript) {
				out.println("<script src='" + getScriptPath() + "slidemenu.js'></script>");
				out.println("<link rel='stylesheet' href='" + getStylesPath() + "slidestyle.css'>");
				pageContext.setAttribute("SlideResInc","true");
			}
			// A script element is opened on every call. It is closed, and make_menus() called,
			// only in doEndTag when isCloseScript is true.
			out.println("<script>");
			// Unset attributes fall back to fixed defaults; for example, no fontSize gives
			// fontsize:'70%'. Link height, header sizes and bar width are written unquoted, so
			// they must be valid JavaScript numbers. onclick is written only when set.
			out.println(" menu["+id+"] = {"+
				" id:'menu"+id+"',"+
				" bartext:'"+sTitle+"',\n"+
				" menupos:'"+((sAlign==null)?"left":(sAlign))+"',"+
				" kviewtype:'absolute',"+
				" menutop:" + iPosition +","+
				" fontsize:'"+((sFontSize==null)?"70":sFontSize)+"%', "+
				" linkheight:"+((sLinkHeight==null)?"22":sLinkHeight)+","+	/*Links Heights*/
				" hdingwidth:"+((sHeaderWidth==null)?"200":sHeaderWidth)+","+	/* headingwidth*/
				" hdingheight:"+((sHeaderHeight==null)?"20":sHeaderHeight)+","+ /* headingheight*/
				" hdingbgcolor:'"+((sHeaderBgColor==null)?"#B39F65":sHeaderBgColor)+"'," +
				" bordercolor:'"+((sBorderColor==null)?"#225AFF":sBorderColor)+"'," +
				" barcolor:'"+((sBarTxtColor == null)?"white":sBarTxtColor)+"',"+
				" barbgcolor:'"+((sBarBgColor==null)?"#36CADD":sBarBgColor)+"'," +
				" menufont:'verdana'," + /*font family*/
				" borderstyle:'solid',"+
				" barwidth:"+((sBarWidth==null)?"20":(sBarWidth))+","+
				" wrapbar:'true',"+
				((sOnclick==null)?"":"onclick:'"+sOnclick+"',")+
				" menuItems:[ ");

		} catch (Exception e) {
			e.printStackTrace() ;
		}

		return EVAL_PAGE;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			// Closes menuItems and the menu object; the closing bracket follows directly after the
			// last item's trailing comma.
			out.println("]};");
			if (isCloseScript) {
				out.println("make_menus();");
				out.println("</script>");
			}
		}catch(IOException e)	{
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

}
