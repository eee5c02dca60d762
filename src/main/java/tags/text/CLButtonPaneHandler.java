/*
 * Collects button items and their content panels from nested item tags and writes the finished
 * pane when its end tag runs. Each item calls addContent in page order and reads and advances
 * byTabIndex and iSelectedIndex directly. These fields are therefore shared state between parent
 * and children for the length of one pane. After output, release resets them so the instance can
 * serve the next pane.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

public class CLButtonPaneHandler extends CLBaseTagSupport
{

    private String sWidth;

    /**
     * sButtonItem and sButtonContent stay null until the first addContent call, then grow by one
     * entry per call.
     */
    protected StringBuffer sButtonItem = null;

    protected StringBuffer sButtonContent = null;

    protected boolean bViewAsTabpane = true;

    /**
     * Counts from 1 when bViewAsTabpane is false, with 0 meaning no item selected.
     */
    protected int iSelectedIndex = 0;

    protected byte byTabIndex = 0;

   
   public boolean getViewAsTabpane()
    {
		return bViewAsTabpane;
	}
	
    public void setViewAsTabpane(boolean bViewAsTabpane)
    {
        this.bViewAsTabpane = bViewAsTabpane;
    }
    
    public String getWidth()
    {
        return sWidth;
    }

    public void setWidth(String sWidth)
    {
         this.sWidth = sWidth;
    }


    public int getSelectedIndex()
    {
        return iSelectedIndex;
    }


    public void setSelectedIndex(int iSelectedIndex)
    {
        this.iSelectedIndex = iSelectedIndex;
    }

    public void addContent(String sContent,String sButton)
    {
        if(sButtonContent == null)
            sButtonContent = new StringBuffer("");//No I18N

        sButtonContent.append(sContent);

        if(sButtonItem == null)
            sButtonItem = new StringBuffer("");//No I18N

        sButtonItem.append(sButton);
    }

   public int doStartTag() throws JspException
   {
       // The body is evaluated so child items can register themselves before doEndTag writes the
       // pane.
       return EVAL_BODY_INCLUDE;
   }

   /**
    * Puts the button list first, in a header div, then all content panels in the same order. With
    * no items registered the buffers are null and toString throws; doEndTag then prints the trace,
    * writes nothing and skips release.
    */
   public String addButtonPane()
   {
        String sClass = " buttonPaneTab";
        if(!bViewAsTabpane)
        {
            sClass = " buttonpane ";
        }
			
      StringBuffer sbButtonPane = new StringBuffer();
	
      sbButtonPane.append("<div>");
		
      // iSelectedBtId is written as 0 whatever iSelectedIndex holds.
      sbButtonPane.append("<div " + appendStyle(null) + appendAttribute("id",id) + appendStyleClass(sClass, "buttonPaneTop") + appendAttribute("iSelectedBtId","0") + appendSpecific() + ">");	//No I18N
      
      sbButtonPane.append("<ul " + appendStyleClass("bPaneLinks") + ">");	//No I18N
      sbButtonPane.append(sButtonItem.toString());
      sbButtonPane.append("</ul>");
      sbButtonPane.append("</div>");
      
      sbButtonPane.append(sButtonContent.toString());
      sbButtonPane.append("</div>");
 
      return sbButtonPane.toString();
   }


   public int doEndTag() throws JspException
   {
		   try
		   {
		  	 pageContext.getOut().println(addButtonPane());
		  	 release();
		   }
		   catch (Exception e)
		   {
	       e.printStackTrace();
       	}
		   return EVAL_PAGE;
   }

   /*
   * Function Name : release
   * Description  : Method to Null the tag's instance variables.
   * Input Parm   : None
   * Output Parm  : None
   */

   public void release()
   {
      // Resetting byTabIndex to 0 lets the items of the next pane number from the start again.
      super.release();
      sButtonItem=null;
		id = null;
      sButtonContent = null;
      byTabIndex = 0;
	  bViewAsTabpane = true;
      iSelectedIndex = 0;
   }//release()

}//class CLButtonPaneHandler
