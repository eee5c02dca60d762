/*
 * Builds one HTML table row: doStartTag finds the enclosing CLTable and writes the opening tr tag
 * into a buffer, cells append through addCell, and doEndTag closes the tag, passes the text to the
 * table and clears the buffer.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.base.CLBaseTagSupport;

public class CLRow extends CLBaseTagSupport {
    private StringBuffer sBuf = null;
    private CLTable clTable = null;
    
    int iCellIndex = -1;
    

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
        sBuf = new StringBuffer();
    }

    public void addCell(String sValue) {
        sBuf.append(sValue);
    }

    public int doStartTag() throws JspException {
        clTable = (CLTable) findAncestorWithClass(this, CLTable.class);
        if (clTable == null)
            throw new JspException("RowTag must be inside TableTag");

        try {
            
        	iCellIndex = -1;

        	
            // The table's addTBody is called with this row's buffer only while the table reports
            // no rows.
            if (clTable.getRows() <= 0)
                clTable.addTBody(sBuf);

            boolean isAlternateRowColor = clTable.getAltRowColor();
            sBuf.append("<tr "+(id==null?"":(" id='"+id+"'"))); 

            if(isAlternateRowColor) {
            	// The parity of the table's row count picks the stripe: count 0 gives sRowColor1
            	// and the count becomes 1, so the next row gets sRowColor2.
            	int iRowCount = clTable.getRowCount();
                sBuf.append(" class='sRowColor"+( (iRowCount%2)==0?1:2)+"'");           	
                iRowCount++;
                clTable.setRowCount(iRowCount);
            }
            else
                sBuf.append(" class='"+(sStyleClass==null?"sRowColor":sStyleClass)+"'");
            
            sBuf.append((sStyle==null?"":(" style='"+sStyle+"' ")));
            sBuf.append((sSpecific==null?"":sSpecific));
            sBuf.append(clTable.getRowEvents());

            sBuf.append(">");
        }
        catch (Exception e) {
            // Failures are only printed and the body is still included, so cells may follow a
            // partly written opening tag.
            e.printStackTrace();
        }
        return Tag.EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        sBuf.append("</tr>");

        clTable.appendToBody(sBuf.toString());
        release();

        return Tag.EVAL_PAGE;
    }

    public void release() {
        if (sBuf != null)
            sBuf.delete(0, sBuf.length());

        super.release();
    }
}
