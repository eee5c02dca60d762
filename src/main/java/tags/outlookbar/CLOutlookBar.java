package tags.outlookbar;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import tags.base.CLBaseTagSupport;

/**
 * <P>
 * CLOutlookBar Tag extends from CLBaseTagSupport.
 * <code>CLOutlookBar<code> it creates the OutlookBar Object and
 * keeps the outlook button objects. Height and width can be given, and a
 * show/hide toggle can be rendered above the bar. <br>
 * 
 * Two parameters  isSelected and isShowHide 
 * Sample Code
 * <code>
 * <taglib:outlookBar height='500px' width='250px' isShowHide='true'>
 *
 * <taglib:outlookButton title='<b>Section One</b>' imgsrc='/resources/images/dashboard/Linux.gif' id='panel1' >
 *         <table width='100%'>
 *            <tr><td>Hell</td></tr>
 *         </table>
 * </taglib:outlookButton>
 * </taglib:outlookBar>
 * </code>
 * 
 * 
 */
public class CLOutlookBar extends CLBaseTagSupport
{
  String         sWidth         ;
  String         sHeight        ;
  boolean        isSelected    = false;
  boolean        isShowHide     = false;
  /**
   * Holds the button holders added by the nested button tags. It is created in doStartTag and set
   * back to null after doEndTag has written the rows.
   */
  ArrayList      cloutlookArrayList= null;

/**
 * <p>
 * <CODE>setIsSelected</CODE> method sets the selected flag of the outlook bar.
 * </p>
 * @param isSelected
 */
  public void setIsSelected(boolean isSelected)
  {
      this.isSelected = isSelected;
  }

  public void setIsShowHide(boolean isShowHide)
  {
      this.isShowHide=isShowHide;
  }

  /**
   * <p>
   * <CODE>setWidth</CODE> method is used to set the width of the outlook bar .
   * </p>
   * @param sWidth.
   */
  public void setWidth(String sWidth)
  {
   this.sWidth = sWidth;
  }

  /**
   * <p>
   * <CODE>setHeight</CODE> method is used to set the height of the outlook bar
   * </p>.
   * @param sHeight.
   */
  public void setHeight(String sHeight)
  {
   this.sHeight=sHeight;
  }


 /**
  * Each nested button tag calls this from its own doEndTag, so buttons are kept in document order.
  * The list exists only between this tag's doStartTag and doEndTag.
  */
 public void setOutlookButtonHld(CLOutlookButtonHld _hld)
 {
    cloutlookArrayList.add(_hld);

 }

  public int doStartTag() throws JspException
  {
   JspWriter out              = pageContext.getOut();
   String sOutlookBarResource = "outlookbar.js";
   String sOutlookBarCSS      = "outlookbar.css";

   // The list is created here so that nested buttons have somewhere to add their holders before
   // this tag's doEndTag reads them.
   if(cloutlookArrayList == null)
     cloutlookArrayList=new ArrayList();

   try
   {
    // script and stylesheet are written only once per page
    if((pageContext.getAttribute("OutlookbarResInc") == null) && isIncludeScript)
    {
      out.println("<script src=\'" + getScriptPath() + sOutlookBarResource + "\'></script>");
      out.println("<link rel='stylesheet' href=\'" + getStylesPath() + sOutlookBarCSS + "\'>");

      pageContext.setAttribute("OutlookbarResInc","true");
    }

    // The 100% size is used only when no explicit width or height is given. An explicit size is
    // applied to the content div instead.
    out.println("<table cellpadding=0 border=0 cellspacing=0"
                +(sWidth==null?" width='100%'":"")+" "+(sHeight==null?" height='100%'":"")+">");

    if(isShowHide)
    {
      // Width and height go into the script call as quoted strings; a size that was never set is
      // passed as the script value null.
      out.println("<tr><td align='right' valign='top' height='2%'><span isShow='true' "+appendStyleClass("outlookShow")+" onclick='clOutlookBar.toogleOutlookBar(this,\"outlookMainTd\","+(sWidth==null?null:"\""+sWidth+"\"")+","+(sHeight==null?null:"\""+sHeight+"\"")+");'>&raquo;</span></td></tr>");
    }
    // The ids outlookMainTd and content are the element names given to the toggle and item click
    // handlers.
    out.println("<tr><td id=\'outlookMainTd\'>");
    out.println("<div id='s_overallDiv' class='s_overallDiv'>");
    out.println("<table cellpadding=0 border=0 cellspacing=0 width='100%' height='100%'>");
    out.println("<tr><td id='outLookTitle' style='padding:5px;' class='msmHed'>Title</td></tr>");
    out.println("<tr><td width='100%' valign='top'  height='100%'>");
    out.println("<div id='content' class='s_contentView' style='"+(sWidth==null?"":"width:"+sWidth+" !important;")+""
    +(sHeight==null?"":" height:"+sHeight+" !important;")+"'>");

   }
   catch (IOException ioexp) 
   {
      ioexp.printStackTrace();
   }
   return Tag.EVAL_PAGE;
 }

  public int doEndTag() throws JspException
  {
   CLOutlookButtonHld clOutlookHld =null;
   JspWriter out                   = pageContext.getOut();
   try
   {
    out.println("</div></td></tr>");
    out.println("<tr><td colspan='2' valign='top'>");    

    out.println("<table cellpadding=0 cellspacing=0 width='100%'>");

    // The row index i is passed to the click handler as the item position, and it matches the
    // order in which buttons were added.
    for(int i=0;i<cloutlookArrayList.size(); i++) 
    {     
      clOutlookHld = (CLOutlookButtonHld)cloutlookArrayList.get(i);
            // Only the first button is opened on page load. With no buttons, no load script is
            // added.
            if(i==0)
                addOnLoadScript("outlookBar","clOutlookBar.onClkOutlookItem('"+clOutlookHld.getId()+"','content',0)");
            
        out.println("<tr class='outlookItem setup_opn'  onmouseover='clOutlookBar.onMOverOutlookItem(this);' onmouseout='clOutlookBar.onMOutOutlookItem(this);'>");
        out.println("<td width='10%'>");
      
      // A button without an image gets a blank cell, so the title column stays aligned.
      if(clOutlookHld.getButImages() != null)      
       out.println("<img src="+clOutlookHld.getButImages()+">");
      else
         out.println("&nbsp;");
      
      out.println("</td>");
             out.println("<td id='"+clOutlookHld.getId()+"' class='' onclick=clOutlookBar.onClkOutlookItem('"+clOutlookHld.getId()+"','content',"+i+");>"+clOutlookHld.getButTitles()+"</td></tr>");    
    }
        
        
    out.println("</table>");    
    out.println("</td></tr>");
    out.println("</table></div>");
    out.println("</td></tr></table>");
    // Cleared so that a reused tag instance starts with a new list at its next doStartTag.
    cloutlookArrayList=null;
   }
   catch(IOException ioexp)
   {
    ioexp.printStackTrace();
   }
  return Tag.EVAL_PAGE;
 }
  public void release()
  {
     cloutlookArrayList=null;

  }
}
