/*
 * Renders one table cell. The body is buffered, wrapped in a td tag styled with the enclosing
 * table's orientation, and passed to the enclosing row's cell buffer. doStartTag only reports a
 * missing row ancestor. doEndTag relies on both the row ancestor and the table ancestor being
 * present.
 */
package tags.layout.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.CLTagConstants;
import tags.layout.CLTextOrientation;

public class CLTdLayout
    extends CLTextOrientation
{

    public int doStartTag()
    {
        try
        {
            CLTrLayout objTrLayout = (CLTrLayout)findAncestorWithClass(this, CLTrLayout.class);
            if(objTrLayout == null)
                throw new Exception("TdLayout tag must be inside TrLayout");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return EVAL_BODY_BUFFERED;
    }


    public int doEndTag()
        throws JspException
    {
        BodyContent bc = getBodyContent();
        CLTableLayout objTableLayout = (CLTableLayout)findAncestorWithClass(this, CLTableLayout.class);
        CLTrLayout objTrLayout = (CLTrLayout)findAncestorWithClass(this, CLTrLayout.class);
        
        // makes sure the row's cell buffer exists
        objTrLayout.getTdContent();               
        StringBuffer sTdContent2 = new StringBuffer();
        // An empty cell has no body content.
        String sContent = bc != null ? bc.getString() : "";
        
        // The cell takes on the table's orientation, so getTextAlign aligns it the same way as the
        // table.
        setOrientation(objTableLayout.getOrientation());
        
        String sTdConstants = getTextAlign(CLTagConstants.LAYOUT.ELEMENT_TD);
        // For example, with left-to-right orientation and body "Name", this produces a td tag with
        // the "tdLayout" class and the cell's specific attributes, followed by "Name</td>".
        String sTdTag = "<td " + appendStyleClass("tdLayout",true) + sTdConstants + " " + appendSpecific() + " >";
        sTdContent2.append(sTdTag);
        sTdContent2.append(sContent);
        sTdContent2.append("</td>");
     
        // orientation 1 puts each new cell in front of the previous ones
        if(objTableLayout.getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)        
            objTrLayout.insertTdContent(sTdContent2.toString(),0);
        else
            objTrLayout.addTdContent(sTdContent2.toString());
        return EVAL_PAGE;  
    }
}
