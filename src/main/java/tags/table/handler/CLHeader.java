/*
 * Builds the HTML thead for the enclosing CLTable. doStartTag finds the table, prepares a
 * CLHeaderHld with the indexed names, and starts a buffer holding the serial-number cell.
 * appendToHeader lets other tags add cells, and getHeaderHld exposes the holder. doEndTag wraps
 * the cells in a header row, adds a sub-header row when the holder has sub-columns, and passes the
 * markup and holder to the table. When isCreateHeader is false, only the holder is passed on.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.CLStyleManagerView;
import tags.base.CLBaseTagSupport;
import tags.table.holder.CLColumnHld;
import tags.table.holder.CLHeaderHld;

public class CLHeader extends CLBaseTagSupport
{
	
	/**
	 * Sets the indexed row name.
	 */
	public void setIndexedRowName(String sIndexedRowName){this.sIndexedRowName = sIndexedRowName;}
	
	/**
	 * Sets the indexed column name.
	 */
	public void setIndexedColName(String sIndexedColName){this.sIndexedColName = sIndexedColName;}
	
	
	public boolean isCreateHeader(){return isCreateHeader;}
	
	public void setIsCreateHeader(boolean isCreateHeader){this.isCreateHeader = isCreateHeader;}
	
	
	public int doStartTag() throws JspException
	{
		clTable				= (CLTable)findAncestorWithClass(this,CLTable.class);
		if(clTable == null)
		{
			throw new JspException("HeaderTag must be part of tableTag");
		}
		
		// The holder is reused if still set, but release in doEndTag nulls it, so each header
		// normally gets a fresh one.
		if(clHeaderHld == null)
		{
			clHeaderHld = new CLHeaderHld();
		}
		clHeaderHld.setIndexedRowName(sIndexedRowName);
		clHeaderHld.setIndexedColName(sIndexedColName);
		
		if(isCreateHeader)
		{
			// The buffer is created only when isCreateHeader is true; appendToHeader and the
			// markup steps in doEndTag depend on it.
			sHeader					= new StringBuffer();
			/* Add the serial number label in the table as a fixed column */
			if(clTable.sSNoLabel != null)
			{
				sHeader.append("<td nowrap='true' class='"+CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TABLE_HEADERCELL)+" SNoLabel'>");
				sHeader.append(clTable.sSNoLabel);
				sHeader.append("</td>");
			}
		}
		
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Generates the table header, hands it to the table and releases the held values.
	 */
	public int doEndTag()
	{
		try
		{
			if(isCreateHeader)
			{
				String sElements = null;
				if(clTable.isResizableCols)
				{
					// The row tag is inserted at position 0 after all cells are in, so it precedes
					// them; the table's suffix extends the class, e.g. suffix X gives sHeaderRowX.
					sHeader.insert(0,"<thead><tr " + (id == null ? "" : " id='"+id+"'") + " class='sHeaderRow"+(clTable.getAppendIdToStyleClass() == null ? "" : clTable.getAppendIdToStyleClass())+"'>");
					// Resizable tables get one extra trailing cell, flagged emptytd, that starts a
					// column swap on mouse down.
					sHeader.append("<td onmousedown='clCustomTbl.onMDnSwapCols(this,event);' emptytd='1' onmouseover='this.parentNode.style.cursor=\"\"'>&nbsp;</td>");
				}
				else
				{
					sHeader.insert(0,"<thead><tr " + (id == null ? "" : " id='"+id+"'") + " class='sHeaderRow"+(clTable.getAppendIdToStyleClass() == null ? "" : clTable.getAppendIdToStyleClass())+"'>");
				}
				sHeader.append("</tr>");
				if(clHeaderHld.isContainsSubCols())
				{
					StringBuffer sSubColNames = new StringBuffer();
					CLColumnHld clColumnHld = null;
					StringBuffer sCell	= new StringBuffer();	
					sHeader.append("<tr class='sSubHeaderRow'>");
					for(int iCount = 0; iCount < clHeaderHld.getNoOfColumns(); iCount++)
					{
						clColumnHld = clHeaderHld.getColumn(iCount);
						// Hidden columns, whether by flag or by HIDDEN display type, get
						// display:none, and a cell width is applied when set. Columns that are not
						// sub-columns get a blank cell so that positions line up.
						sCell.append("<td class='sSubHeaderCell' "+(clColumnHld.getSpecific() != null ? clColumnHld.getSpecific() : "") + (clColumnHld.isHiddenColumn() || clColumnHld.getDisplayType() == CLTagConstants.DISPLAY_TYPE.HIDDEN ? appendStyle("display:none;") : ""));
						sCell.append(clColumnHld.getCellWidth() == null ? "" : appendStyle("width:"+clColumnHld.getCellWidth(),true));
						sCell.append(">");
						if(clColumnHld.isSubColumn())
						{
							sCell.append(clColumnHld.getTitle());
						}
						else
						{
							sCell.append("&nbsp;");
						}
						sCell.append("</td>");
						/* Right-to-left orientation prepends each cell */
						if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
						{
							// Inserting at 0 reverses the order: columns A, B, C give the cells C,
							// B, A.
							sSubColNames.insert(0,sCell);
						}
						else
						{
							sSubColNames.append(sCell);
						}
						sCell.delete(0,sCell.length());
					}
					sHeader.append(sSubColNames);	
					sSubColNames.delete(0,sSubColNames.length());
					sHeader.append("</tr>");
				}  	
				sHeader.append("</thead>");
				clTable.setHeader(sHeader.toString());
			}
			clTable.setHeaderHld(clHeaderHld);
		}
		catch(Exception exp)
		{
			// Failures are only printed; finally still releases state and the page continues.
			exp.printStackTrace();
		}
		finally
		{
			release();
		}
		return EVAL_PAGE;
	}
	
	/**
	 * Returns the header holder.
	 * @return the header holder.
	 */
	public CLHeaderHld getHeaderHld()
	{
		return clHeaderHld;
	}
	
	/**
	 * Adds the given markup to the header, at the front for right-to-left orientation.
	 */
	public void appendToHeader(String sHeader)
	{
		// Each new cell goes before the earlier ones in right-to-left mode, so appending X then Y
		// gives YX. sHeader exists only between doStartTag and doEndTag with isCreateHeader true.
		if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
		{
			this.sHeader.insert(0,sHeader);
		}
		else
		{
			this.sHeader.append(sHeader);
		}
	}
	
	/**
	 * Releases resources.
	 */
	public	void release()
	{
		// Clearing id keeps a reused instance from repeating the last row id; isCreateHeader and
		// the indexed names stay as set.
		clHeaderHld	= null;
		sHeader		= null;
		id			= null;
	}
	
	
	/********************************** PRIVATE VARIABLES SECTION *********************************/
    private StringBuffer	sHeader							       = null;
	private CLHeaderHld     clHeaderHld						       = null;
	private String 			sIndexedRowName					       = null;
	private String 			sIndexedColName					       = null;
	private	CLTable 		clTable							       = null;
	private boolean			isCreateHeader					       = true;
	/********************************** PRIVATE VARIABLES SECTION *********************************/
	
}
