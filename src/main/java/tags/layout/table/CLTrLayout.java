/*
 * Builds one table row and hands it to the enclosing CLTableLayout. doStartTag checks that a table
 * ancestor exists and starts the row buffer with a tr tag. Cell tags fill a separate cell buffer
 * through addTdContent or insertTdContent. doEndTag joins the two buffers, adds the closing tr
 * tag, passes the text to the table and releases both buffers.
 */
package tags.layout.table;

import javax.servlet.jsp.JspException;

import tags.layout.CLTextOrientation;

public class CLTrLayout
    extends CLTextOrientation
{
    private StringBuffer sTrContent = null;
    /**
     * The cell buffer is created lazily by getTdContent. insertTdContent uses the field directly,
     * so getTdContent must be called first, which CLTdLayout does.
     */
    private StringBuffer sTdContent = null;
    
    private boolean isCreateStartTag=true;
    private boolean isCreateEndTag=true;

    public boolean isCreateStartTag()
    {
        return isCreateStartTag;
    }


    public void setIsCreateStartTag(boolean isCreateStartTag)
    {
        this.isCreateStartTag = isCreateStartTag;
    }


    public boolean isCreateEndTag()
    {
        return isCreateEndTag;
    }


    public void setIsCreateEndTag(boolean isCreateEndTag)
    {
        this.isCreateEndTag = isCreateEndTag;
    }
    
    
    public void release()
    {
        super.release();
        sTrContent = null;
        sTdContent = null;
    }
    
    
    public StringBuffer getTdContent()
    {
        if(sTdContent == null)
            sTdContent = new StringBuffer();
        
        return sTdContent;
    }
    
    
    public void addTdContent(String sTxt)
    {
        // A negative index means append. This keeps the cells in the order the cell tags end.
        insertTdContent(sTxt,-1);
    }
    
    
    public void insertTdContent(String sTxt, int iIndex)
    {
        // Index 0 puts the new cell in front of every cell already added. StringBuffer.insert
        // throws StringIndexOutOfBoundsException for an index past the current length.
        if(iIndex >= 0)
            this.sTdContent.insert(iIndex, sTxt);
        else
            this.sTdContent.append(sTxt);
    }
   
    
    public int doStartTag()
        throws JspException
    {
        try
        {
            CLTableLayout objTableLayout = (CLTableLayout)findAncestorWithClass(this, CLTableLayout.class);
            // The table check is thrown inside this try and rethrown as a JspException, so a row
            // outside a table stops the page here.
            if(objTableLayout == null)
                throw new Exception("TrLayout tag must be inside TableLayout");
            sTrContent = new StringBuffer();
            if(isCreateStartTag)
                sTrContent.append("<tr " + appendSpecific() + " >");
        }
        catch(Exception ex)
        {
            throw new JspException(ex.getMessage(), ex);
        }
        return EVAL_BODY_BUFFERED;
    }

   
    public int doEndTag() throws JspException
    {
        CLTableLayout objTableLayout = (CLTableLayout)findAncestorWithClass(this, CLTableLayout.class);
        // getTdContent is used instead of the field so that a row with no cells still appends an
        // empty buffer rather than null.
        sTrContent.append(getTdContent());
        if(isCreateEndTag)
            this.sTrContent.append("</tr>");
         
        objTableLayout.addTableContent(sTrContent.toString());
        
        // Clearing both buffers makes the next use of this instance start with a new row and no
        // leftover cells.
        release();
        return EVAL_PAGE;
    }
}
