/*
 * Renders an HTML panel around its tag body. doStartTag opens an outer div and a table, then
 * writes either a header row (a styled bar or a plain title) or a frameless border layout, and
 * leaves a content div open. The body goes straight into that div, and doEndTag writes the
 * matching closing markup plus either a styled footer or the bottom border row. The closing markup
 * mirrors the branch that isHeader chose in doStartTag, so isHeader must not change between the
 * two calls.
 */
package tags.panel.handler;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.base.CLBaseTagSupport;

/**
 *
 * <P>
 * This <code>CLPanel</code> tag renders a panel with an optional header and footer.
 * </P>
 *
 */

public class CLPanel extends CLBaseTagSupport
{
  	String sTitle         =null;
  	String sWidth         =null;
  	String sHeight        =null;
  	String sAlign         =null;
  	boolean isHeader       =true;
  	boolean isFooter       =true;
  	boolean isStyled		=false;
	int iWidth=0;
	String sValign=null;
	String sHeaderHeight=null;
        boolean isScrollable=false;
	String sWidthPercent=null;
	String sHeightPercent=null;
	/**
	 * Page context passed to the second constructor; doStartTag falls back to it when the
	 * container has not set pageContext, so the tag can also be driven by hand.
	 */
	PageContext clPageContext=null;
        public CLPanel()
        {

        }

        public CLPanel(PageContext pageContext)
        {
          this.clPageContext=pageContext;
        }

        public void setIsScrollable(boolean isScrollable)
        {
          this.isScrollable=isScrollable;
        }

	/**

    * Sets the height of the header
    * @param height Of Header
    */
        public void setHeaderHeight(String sHeaderHeight)
        {
      this.sHeaderHeight=sHeaderHeight;
        }

  /**

    * Sets the Title of the Panel
    * @param title.
    */
    public void setTitle(String sTitle)
    {
      this.sTitle = sTitle;
    }

	/**

    * Sets the Valign of the Panel
    * @param valign.
    */
    public void setValign(String sValign)
    {
    this.sValign = sValign;
    }

  	/**
    * Set the required width
    * @param rquire width
    */
    public void setWidth(String sWidth)
    {
     this.sWidth = sWidth;
    }

  	/**
	* is Required Header
	* @param Is required Header
    */
    public void setIsHeader(boolean isHeader)
    {
      this.isHeader = isHeader;
    }

  	/**
	*is Required Footer
	* @param Is required Footer
    */
    public void setIsFooter(boolean isFooter)
    {
      this.isFooter = isFooter;
    }

  	/**
	*is Required isStyled
	* @param Is required isStyled
    */
    public void setIsStyled(boolean isStyled)
    {
      this.isStyled = isStyled;
    }

  	/**
    * set the alignment of the panel content
    */
    public void setAlign(String sAlign)
    {
     this.sAlign = sAlign;
    }

  	/**
    * *set the height
    * @param height of the Panel
    */
    public void setHeight(String sHeight)
    {
     this.sHeight=sHeight;
    }

  	/**
    * width in percentage
    */
	public void setWidthPercent(String sWidthPercent)
	{
	  this.sWidthPercent=sWidthPercent;
	}
  	/**
    * height in percentage
    */
	public void setHeightPercent(String sHeightPercent)
	{
	  this.sHeightPercent=sHeightPercent;
	}

	public int doStartTag() throws JspException
	{
	 try
	 {
		// Copying it into pageContext here also lets doEndTag, which reads pageContext directly,
		// write to the same output.
		if(this.pageContext==null)
		  this.pageContext=this.clPageContext;

		// Only IOException is caught below, so a width that is not a plain integer, such as
		// "250px", makes parseInt throw NumberFormatException out of the tag.
		if(sWidth!=null && !sWidth.equals(""))
		 iWidth=Integer.parseInt(sWidth);

	    JspWriter out         =this.pageContext.getOut();

	    // The stylesheet link is written once per page because later panels see the page-scope
	    // flag set next; setting isIncludeScript to false suppresses it entirely.
	    if((pageContext.getAttribute("panelStylesInc") == null) && isIncludeScript)
		{
	     out.print("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"panelstyles.css'>");
	     pageContext.setAttribute("panelStylesInc","true");
	    }

	    // The percent setters take bare numbers and the sign is added here, so "40" becomes "40%".
	    sWidthPercent   =((sWidthPercent==null)?null:sWidthPercent+"%");
	    sHeightPercent  =((sHeightPercent==null)?null:sHeightPercent+"%");

             out.print("<div "+((id==null)?"":" id='"+id+"'")+(sStyle==null?"":" style='"+sStyle+"'")+">");

	     // Width takes the percent value first, then the raw width, else stays empty: with width
	     // 300 and widthPercent 40 the table gets width='40%'. The tag id is appended to the table
	     // id, so id 'x' gives panelTablex and several panels on a page get distinct ids.
	     out.print("<TABLE "+((id==null)?" id='panelTable' ":" id='panelTable"+id+"'")+"BORDER='0' bordercolor='blue'"+
            " width='"+((sWidthPercent==null)?((sWidth==null)?"":sWidth):sWidthPercent)+"'" +
            ((sHeightPercent==null)?"":" height='"+sHeightPercent+"'")+" CELLSPACING='0' CELLPADDING='0'> ");


	    // Header mode writes a styled bar when isStyled is set; otherwise it writes a plain title
	    // table only when a header height other than "0" was given. With neither, the header row
	    // is left empty.
	    if(isHeader)
		{


	     out.print("<tr><td>");
	     if(isStyled)
		 {
	     out.print("<TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>");
	     out.print("<TR>");
	    out.print("<TD class='panel_top_lt' valign=top width=7 height=23></TD>");
	    out.print("<TD class='panel_top_bg' valign=center align=left height=23>");
	    out.print("<SPAN class='panel_hdr_text'>&nbsp;&nbsp;"+(sTitle==null?"":sTitle)+" </SPAN></TD>");
	    out.print("<TD class='panel_top_rt' valign=top width=7 height=23>");
	    out.print("&nbsp;</TD></TR></TABLE>");
		 }
		else if(sHeaderHeight!=null && !sHeaderHeight.equals("0"))
		{
	 out.print("<table class='title' border='0' cellpadding='0' cellspacing='0'  width='100%' height='100%'>");
     out.print("<tbody><tr>");
     out.print("<td class='titleText' align='left' height='"+((sHeaderHeight==null)?"20":sHeaderHeight)+"' valign='center'>"+(sTitle==null?"":sTitle)+"</td>");
     out.print("</tr></tbody></table>");
			
		}
	    out.print("</td></tr>");
	     out.print("<tr><td width='100%' height='100%'>");
	     out.print("<TABLE CLASS='headerPanelStyle' ");

            // The content table fills its cell unless an explicit height is given.
            out.print(" WIDTH='100%' "+(sHeight==null?" height='100%' ":" height='"+sHeight+"'")+" cellspacing=0 cellpadding=0 border=0>");
	     out.print("<TR><TD>&nbsp;</TD><TD width='100%' height='100%'>");
	     out.print("<TABLE cellspacing=0 cellpadding=0 WIDTH='100%' height='100%' border=0>");
	     // The content cell ends with an open div that receives the tag body; doEndTag closes it.
	     out.print("<TR><TD "+
	     (sAlign==null?"":" align='"+sAlign+"'")+""+
	     (sValign==null?"":" valign='"+sValign+"'")+""+
	     (sStyleClass==null?"":" class='"+sStyleClass+"'")+""+

"><div "+((id==null)?" id='panelDiv' ":" id='panelDiv"+id+"'")+(isScrollable?" style='overflow:auto;width:100%;height:100%;'":"")+">");

	    }

	    else if(!isHeader)
		{

	   // Without a header the panel is a three-column frame: a top border row of corner and edge
	   // cells, then a middle row whose left edge cell comes before the content cell. doEndTag
	   // adds the right edge cell and the bottom border row.
	   out.print("<tr>");
     out.print("<TD class=s_panel_t_lt width='7' height=4></TD>");
     out.print("<TD class=s_panel_t_bg height=4></TD>");
     out.print("<TD class=s_panel_t_rt width='8' height=5></TD></tr>");
     out.print("<tr >");
     out.print("<TD class='s_panel_bg_lt' width='7'></TD>");
     out.print("<TD");
	  out.print(" class='simplePanelStyle'");

			out.print(">");
	    out.print("<TABLE cellspacing='0' width='100%' height='100%' cellpadding='0' border='0'>");
	    out.print("<TR><TD width='100%' height='100%' "+
	     (sAlign==null?"":" align='"+sAlign+"'")+""+
	     (sValign==null?"":" valign='"+sValign+"'")+""+
	     (sStyleClass==null?"":" class='"+sStyleClass+"'")+""+
	    ">");

	    out.print("<div"+((id==null)?" id='panelDiv'":" id='panelDiv"+id+"'")+(isScrollable?" style='overflow:auto;width:100%;height:100%;'":"")+">");

	    }

	 }
	 catch(IOException ioexc)
	 {
	    // Only the message of the IOException is carried into the JspException.
	    throw new JspException(ioexc.getMessage());
	 }
	 // EVAL_BODY_INCLUDE writes the body directly into the open div instead of buffering it.
	 return Tag.EVAL_BODY_INCLUDE;
	}

  	public int doEndTag() throws JspException
  	{
    try
        {
		JspWriter out         = pageContext.getOut();

		 out.print("</div>");
	    out.print("</TD></TR>");
	    out.print("</TABLE>");
	    // Closes the content cell; in frameless mode the right edge cell is added first so the
	    // middle row matches the three-column top border.
	    out.print("</TD>"+(isHeader?"":"<td class=s_panel_bg_rt width='8'></td>")+"</TR>");
	    // In header mode this closes the headerPanelStyle table and the row that holds it.
	    out.print((isHeader)?"</table></td></tr>":"");
	    if(!isHeader)
		{
		  out.print("<TR>");
     	  out.print("<TD class='s_panel_b_lt' width='7' height='8'></TD>");
          out.print("<TD class='s_panel_b_bg' height='8'></TD>");
          out.print("<TD class='s_panel_b_rt' width='8' height='8'></TD></TR>");
		}
		else if(isStyled&& isFooter && isHeader)
	    {
               out.print("<tr><td>");
               out.print("<TABLE cellSpacing='0' cellPadding='0' width='100%' border='0'>\n");
                    out.print("<TR>\n");
                         out.print("<TD class='panel_bot_bg_lt' valign=bottom width=7></TD>\n");
                         out.print("<TD class='panel_bot_bg_cell' valign=bottom align=left height=16></TD>\n");
                         out.print("<TD class='panel_bot_bg_rt' valign=bottom width=7></TD></TR>\n");
             out.print("<TR>");
             out.print("<TD class='panel_bot_lt' valign=top width=7 height=23></TD>");
             out.print("<TD class='panel_bot_bg' valign=center align=left height=23>");
             out.print("<SPAN class='panel_hdr_text'>&nbsp;&nbsp;</SPAN></TD>");
             out.print("<TD class='panel_bot_rt' valign=top width=7 height=23>");
             out.print("</TD></TR>");
	    
          out.print("</TABLE></td></tr>");
          
        }
	    // Closes panelTable and then the outer div opened in doStartTag.
	    out.print("</TABLE>");
 		out.print("</div>");

		 }
		catch(IOException ioexc)
		{
			throw new JspException(ioexc.getMessage());
		}
	   	return Tag.EVAL_PAGE;
  	}

  	public void release()
  	{
	}
}
