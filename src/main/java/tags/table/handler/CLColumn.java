/*
 * Defines one column inside a header tag: it draws the header cell and records a column holder
 * that row cells later look up by index. The body is included, so nested editor tags set
 * clColumnHld through setColumnHld, and a title tag sets sTitle, before doEndTag uses both. Header
 * markup is written only when the header asks for it and the column is not a sub-column. A holder
 * is added only when colspan is at most 1.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.CLStyleManagerView;
import tags.base.CLBaseBodyTagSupport;
import tags.table.holder.CLColumnHld;
import tags.table.holder.CLHeaderHld;

public class CLColumn extends CLBaseBodyTagSupport
{
	private CLColumnHld clColumnHld=null; 
	private boolean isHiddenColumn;
	
	private String sWidth = null;

	private boolean isStoreColumn = false;

	private byte byDisplayType=0;
	
	private boolean isSelectAllCol=false;
	
	private byte byColSpan=0;
	
	private boolean isSubColumn=false;
	
	private String sTitle=null;
	private String sChkboxOnClick=null;

	public void setChkboxOnClick(String sChkboxOnClick) {
		this.sChkboxOnClick = sChkboxOnClick;
	}
	public void setTitle(String sTitle) 
	{
		this.sTitle = sTitle;
	}
	public void appendToTitle(String sContent)
	{
		this.sTitle = (this.sTitle == null ? "" : this.sTitle) + sContent;
	}
	public void setIsSubColumn(boolean isSubCol)
	{
		this.isSubColumn=isSubCol;
	}
	public boolean isSubColumn()
	{
		return isSubColumn;
	}
	public void setColSpan(byte colSpan)
	{
		this.byColSpan=colSpan;
	}
	public byte getColSpan()
	{
		return byColSpan;
	}
	public boolean isSelectAllCol()
	{
		return isSelectAllCol;
	}
	public void setSelectAllCol(boolean isSelAll)
	{
		isSelectAllCol=isSelAll;
	}
	
	public byte getDisplayType()
	{
		return byDisplayType;
	}
	public void setDisplayType(byte type)
	{
		byDisplayType=type;
	}
	
	public boolean isStoreColumn()
	{
		return isStoreColumn;
	}
	public void setIsStoreColumn(boolean isStore)
	{
		isStoreColumn=isStore;
	}

	/* Variable to determine whether this is to be hidden */

	public void setIsHiddenColumn(boolean isHidden)
	{
		isHiddenColumn = isHidden;
	}

	public void setWidth(String sWidth)
	{
		this.sWidth = sWidth;
	}
	
	public int doStartTag() throws JspException
	{
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException
	{
		try
		{
			CLHeader headerTag = (CLHeader) findAncestorWithClass(this, CLHeader.class);
			if (headerTag == null)
			{
				throw new JspException("ColumnTag must be inside HeaderTag");
			}

			if (headerTag.isCreateHeader() && !isSubColumn)
			{
				StringBuffer buffer = new StringBuffer();
				
				String sStyle1 = "";
				//Initially hidden columns have display:none...
				CLTable clTable=(CLTable)findAncestorWithClass(this,CLTable.class);
				// A select-all column with no title holds only the checkbox, so its width is
				// forced to 1%.
				if(isSelectAllCol && sTitle==null)
				{
					sWidth="1%";
				}
				// Hidden columns still get a header cell, with display:none placed ahead of any
				// user style.
				if (isHiddenColumn || byDisplayType==CLTagConstants.DISPLAY_TYPE.HIDDEN)
				{
					sStyle1 += " display:none;";
				}
				if (sStyle != null)
				{
					sStyle1 += sStyle;
				}
				
				buffer.append("<td nowrap='true' class='"+
	                CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TABLE_HEADERCELL)+
					(sStyleClass==null?"":(" "+sStyleClass))+"' style='" + sStyle1+ "'");
				buffer.append(sWidth == null ? "" : " width='" + sWidth+ "'");
				buffer.append(byColSpan>0?" colspan='"+byColSpan+"' " : "");
				buffer.append(appendSpecific());
				buffer.append(appendOnClick(null));
				if(clTable.isMovableCols)
				{
					buffer.append(" onmousedown='clCustomTbl.onMDnSwapCols(this,event);'"+
						" onmouseup='clCustomTbl.onMUpSwapCols(this,event);'"+
						" onmousemove='clCustomTbl.onMMoveShowCursor(this,event)'");
				}
				buffer.append(">");
				if(clTable.isResizableCols)
				{
					//adding the dots to the header for resizing the column width
					buffer.append("<div class='dots'>");
					if (sTitle != null)
					{
						buffer.append(sTitle);
					}
					buffer.append("</div>");
				}
				if (isSelectAllCol)
				{
					buffer.append("<div ");
					if (sTitle != null)
					{
						buffer.append(" class='thChkBox' ");
					}
					buffer.append("><input type='checkbox' ");
					// sChkboxOnClick is written unquoted as a script expression, so an unset value
					// appears as null in the call.
					buffer.append(" onclick='checkboxcol.selectAll(this,false,\"" + clTable.getId() + "\"," + sChkboxOnClick + ",null,event)'/>");
					buffer.append("<span>");
				}
				// With resizable columns the title is already inside the dots div, so it is not
				// written again here.
				if(sTitle!=null && !clTable.isResizableCols)
				{
					buffer.append(sTitle);
				}
				if (isSelectAllCol)
				{
					buffer.append("</span></div>");
				}
				// A store column adds a hidden input whose id and name are the column name;
				// nothing is added when the name is null.
				if (isStoreColumn)
				{
					if (sName != null)
					{
						buffer.append("<input type='hidden' id='"+sName+"' name='"+sName+"'/>");
					}
				}
				
				buffer.append("</td>");
				headerTag.appendToHeader(buffer.toString());
			}
			// A column spanning several cells only draws a header cell; it adds no holder and is
			// not released here.
			if(byColSpan<=1)
			{
				// No nested editor set a holder, so the column gets a plain one.
				if(clColumnHld==null)
				{
					clColumnHld=new CLColumnHld();
				}
				clColumnHld.setSubColumn(isSubColumn);
				clColumnHld.setDisplayType(byDisplayType);
				clColumnHld.setHiddenColumn(isHiddenColumn);
				if(sSpecific!=null)
				{
					clColumnHld.setCellSpecific(sSpecific);
				}
				CLHeaderHld headerHld=headerTag.getHeaderHld();
				// Sub-columns keep their own title, extra attributes and width on the holder, and
				// mark the header as containing sub-columns.
				if(isSubColumn)
				{
					clColumnHld.setTitle(sTitle);
					clColumnHld.setSpecific(sSpecific);
					clColumnHld.setCellWidth(sWidth);
					headerHld.setContainsSubCols(true);
				}
				headerHld.addColumn(clColumnHld);
				// Clearing the holder and releasing title, width and click script lets the same
				// tag instance start fresh for the next column.
				clColumnHld=null;
				release();
			}
			return EVAL_PAGE;
		} catch (Exception ex)
		{
			// Logs the column name and thread before rethrowing with only the message.
			System.out.println("Error while adding column: "+sName+"["+Thread.currentThread().getName()+"]");
			ex.printStackTrace();
			throw new JspException(ex.getMessage());
		}
	}
	
	public CLColumnHld getColumnHld()
	{
		return clColumnHld;
	}
	
	public void setColumnHld(CLColumnHld holder)
	{
		clColumnHld=holder;
	}
	
	public void release()
	{
		sTitle=null;
		sChkboxOnClick=null;
		sWidth=null;
		sChkboxOnClick=null;
		super.release();
	}
}
