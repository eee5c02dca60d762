package tags.outlookbar;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import tags.base.CLBaseTagSupport;

/**
 * <P>
 * CLOutlookButton Tag extends from CLBaseTagSupport.
 * <code>CLOutlookButton<code> it creates the Button Object and
 * hands it to the enclosing outlook bar. 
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
public class CLOutlookButton extends CLBaseTagSupport
{
  String sTitle                           ;
  String sImgSrc                          ;
  String sId                              ;
  /**
   * The enclosing bar is found in doStartTag, and doEndTag hands the finished holder to it.
   */
  CLOutlookBar clOutlookBar   = null  ;
  CLOutlookButtonHld  clOutlookButtonHld  = null  ;
  
  /**
   * <p>
   * <CODE>setTitle</CODE> method is used to set the title of the Outlook buttons .
   * </p>
   * @param sTitle
   */
  public void setTitle(String sTitle)
  {
   this.sTitle = sTitle;
  }

  /**
   * <p>
   * <CODE>setImgsrc</CODE> method is used to set the images to the outlookbuttons .
   * </p>
   * @param sImgSrc
   */
  public void setImgsrc(String sImgSrc)
  {
    this.sImgSrc = sImgSrc;
  }


 public String getId() 
 {
	return sId;
 }

 public void setId(String sId) 
 {
	this.sId = sId;
 }

  /**
   * <p>
   * <CODE>doStartTag</CODE> method locates the enclosing outlook bar
   * </p>
   * @throws JspException if the button is not inside an outlook bar.
   */
	public int doStartTag() throws JspException 	
	{
	    JspWriter out         	= pageContext.getOut();
		clOutlookBar =(CLOutlookBar)findAncestorWithClass(this,CLOutlookBar.class);
		
		try 
		{
			// A button placed outside a bar fails here, before doEndTag could reach a null bar.
			if (clOutlookBar == null) 
				throw new JspException("Button tag is not inside the outlookbar");
			else
				out.println();	    
		} 
		catch (IOException ioexp) 
		{
		    ioexp.printStackTrace();
		}
		return Tag.EVAL_PAGE;
	}

  /**
   * <p>
   * <CODE>doEndTag</CODE> method is used to populate the buttons into the outlookbuttonHld
   * </p>
   * @throws JspException.
   */
	public int doEndTag() throws JspException 
	{
		// A new holder is made on every end tag, so a reused tag instance never changes a holder
		// that the bar's list already holds.
		clOutlookButtonHld = new CLOutlookButtonHld();
		clOutlookButtonHld.setButTitles(sTitle);
		clOutlookButtonHld.setButImages(sImgSrc);
		clOutlookButtonHld.setId(sId);
		clOutlookBar.setOutlookButtonHld(clOutlookButtonHld);
		return Tag.EVAL_PAGE;
	}
}
