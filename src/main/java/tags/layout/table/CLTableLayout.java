/*
 * Builds an HTML table as one buffer that the tag prints when it ends. doStartTag writes the
 * opening table tag and any col tags, nested row tags hand over finished row markup through
 * addTableContent, and doEndTag adds the closing tag, prints the buffer and releases it.
 * setPageContext creates the buffer, so it must run before doStartTag, and release sets it back to
 * null. Column widths are either an even split for "auto" or a comma list that is reversed for
 * right-to-left orientation.
 */
package tags.layout.table;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import tags.CLTagConstants;
import tags.layout.CLTextOrientation;

public class CLTableLayout
    extends CLTextOrientation
{
    private int iNoOfCols =0;
    private String sColWidths = null;
    /**
     * Holds the whole table markup. The start tag, the col tags and each finished row from
     * CLTrLayout are appended to it in document order.
     */
    private StringBuffer sTableContent = null;
    private boolean  isCreateStartTag =true;
    private boolean isCreateEndTag=true;
    
    
    public void setPageContext(PageContext pageContext)
    {
        this.pageContext = pageContext;
        sTableContent= new StringBuffer();
    }

    
    public void setNoOfCols(int iNoOfCols)
    {
        this.iNoOfCols = iNoOfCols;
        
    }
    
    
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
    
    
    public void addTableContent(String sTxt)
    {
        sTableContent.append(sTxt);
    }

    public String getColWidths()
    {
        return sColWidths;
    }
    
    
    public void setColWidths(String sColWidths)
    {
        this.sColWidths = sColWidths;
    }
    
    
    public void release()
    {
        super.release();
        // release may run again after doEndTag has already released the buffer, so a null buffer
        // is skipped here.
        if(sTableContent !=null)
        sTableContent.delete(0, sTableContent.length());
        
        sTableContent=null;
    }
    
    
    
    public int doStartTag()
    {
        pageContext.getOut();
        try
        {
            if(isCreateStartTag)
            {
                String sTagConstants = getTextAlign(CLTagConstants.LAYOUT.ELEMENT_TABLE);
                String sColtag = ""; 
                // When isCreateStartTag is false, neither this tag nor any col tags are written,
                // and only the row markup goes out.
                sTableContent.append("<table " + sTagConstants + " " + appendSpecific() + " >");
                
                if(sColWidths !=null)
                {
                    // An "auto" width with no column count falls through to the comma-list branch,
                    // which then emits a single col tag whose width is "auto".
                    if(this.iNoOfCols>0 && sColWidths.equalsIgnoreCase("auto"))
                    {
                        for(int i=0; i<this.iNoOfCols; i++)
                        {
                            // Integer division drops the remainder: 3 columns give 100/3 = 33, so
                            // three col tags of width '33%' are written, which total 99%.
                            sColtag +="<col width='" + (100/this.iNoOfCols) + "%'>";
                        }
                    }
                    else   
                    {     
                        // For example, "20%,80%" gives two col tags in that order, or in the order
                        // 80%, 20% for right-to-left. Spaces around the commas are kept in the
                        // width values.
                        String[] colwdthArray = sColWidths.split(",");
                        for(int i=0; i<colwdthArray.length; i++)
                        {
                            // orientation 1 reverses the column order
                            if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
                            sColtag = "<col width='" + colwdthArray[i] + "'>" + sColtag;
                            else
                                sColtag +="<col width='" + colwdthArray[i] + "'>" ;
                        } 
                    }
                    this.sTableContent.append(sColtag);
                }
            }
        }            
        catch(Exception ex)
        {
            // A failure while building the start markup is only printed, and body evaluation still
            // goes ahead.
            ex.printStackTrace();
        }
        // Text placed directly in the body is never printed, only what rows add.
        return EVAL_BODY_BUFFERED;        
    }

    
    
    public int doAfterBody()
    {        
        return 6;
    }
    
    
    
    public int doEndTag() throws JspException
    {
        try
        {
            JspWriter out = pageContext.getOut();
            if(isCreateEndTag)
                this.sTableContent.append("</table>");
            
            out.print(sTableContent);
            // release runs right after printing, so a reused instance depends on setPageContext to
            // get a new buffer.
            release();
            return EVAL_PAGE;
        }
        catch(IOException e)
        {
            throw new JspException(e.getMessage());
        }
    }
    
    
    
}
