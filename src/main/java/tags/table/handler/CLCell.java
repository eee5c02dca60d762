/*
 * Renders one table cell inside a row tag, buffering the opening tag, the body and the closing tag
 * and handing the finished markup to the row. The coltype attribute comes from the header column
 * at the row's current cell index, so cells must appear in the same order as the header columns.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import tags.base.CLBaseBodyTagSupport;
import tags.table.holder.CLColumnHld;

public class CLCell extends CLBaseBodyTagSupport
{
	private StringBuffer sBuf = null;

	private CLRow clRow = null;
	
	/**
	 * A fresh buffer is made whenever the page context is set; release sets it back to null.
	 */
	public void setPageContext(PageContext pageContext)
	{
		this.pageContext = pageContext;
		sBuf = new StringBuffer();
	}

	public int getCellIndex()
	{
		return clRow.iCellIndex;
	}

	public int doStartTag() throws JspException
	{
		clRow = (CLRow) findAncestorWithClass(this, CLRow.class);
		if (clRow == null)
		{
			throw new JspException("CellTag must be inside RowTag");
		}
		// The row's counter is advanced before the lookup, so this cell's new index picks its
		// header column.
		clRow.iCellIndex++;
        CLColumnHld clColumn=null;
		CLTable clTbl=(CLTable) findAncestorWithClass(this, CLTable.class);
        clColumn = clTbl.getHeaderHld().getColumn(getCellIndex());
		sBuf.append("<td "+(id==null?"":(" id='"+id+"' "))+
        		" coltype='"+clColumn.getType()+"'");
		sBuf.append(sOnMouseOver==null?"":(" onmouseover='"+sOnMouseOver+"' "));
		sBuf.append(sOnMouseOut==null?"":(" onmouseout='"+sOnMouseOut+"' "));
		sBuf.append(sOnClick==null?"":(" onclick='"+sOnClick+"' "));
		sBuf.append(sStyleClass==null?"":(" class='"+sStyleClass+"' "));
		sBuf.append(sStyle==null?"":(" style='"+sStyle+"' "));
		sBuf.append(sSpecific==null?"":sSpecific);
		sBuf.append(" >");
		return EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() throws JspException
	{
		// Empty or whitespace-only bodies become a non-breaking space, so the cell is never left
		// blank.
		if (bodyContent.getString() != null && bodyContent.getString().trim().length() > 0)
			sBuf.append(bodyContent.getString());
		else
			sBuf.append("&nbsp;");

		return SKIP_BODY;
	}

	public int doEndTag() throws JspException
	{
		try
		{
			sBuf.append("</td>");
			clRow.addCell(sBuf.toString());
		} finally
		{
			release();
		}
		return EVAL_PAGE;
	}

	public void release()
	{
		if (sBuf != null)
			sBuf.delete(0, sBuf.length());
		sBuf = null;
		super.release();
	}
}
