/*
 * Renders an HTML table as a JSP tag handler. Setters fill the fields, doStartTag lets the tag
 * body run, and doEndTag builds all of this tag's markup in one StringBuffer and prints it at
 * once. Rows come from whichever data source is set (a 2-dim array, a bean list, a list of
 * ArrayLists or a nested array). getRowValue and getColValue pull each cell value from that
 * source, getFieldName builds the form field name, and the column type picks a create* method that
 * writes the cell. A display-table mode writes one hidden row of editor controls, then a separate
 * read-only table with a hidden input in each cell. release runs at the end of every doEndTag.
 */
package tags.table.handler;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import tags.CLStyleManagerView;
import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.button.CLAdvButton;
import tags.calendar.CLCalendarHandler;
import tags.combobox.CLComboHandler;
import tags.functions.CLUtilities;
import tags.spinner.CLSpinField;
import tags.table.holder.CLActionGroupHld;
import tags.table.holder.CLActionHld;
import tags.table.holder.CLButtonHld;
import tags.table.holder.CLCalendarHld;
import tags.table.holder.CLCheckBoxHld;
import tags.table.holder.CLColumnHld;
import tags.table.holder.CLComboboxHld;
import tags.table.holder.CLDateEditorHld;
import tags.table.holder.CLDisplayHld;
import tags.table.holder.CLFloatEditorHld;
import tags.table.holder.CLHeaderHld;
import tags.table.holder.CLHiddenEditorHld;
import tags.table.holder.CLImageHld;
import tags.table.holder.CLNumericEditorHld;
import tags.table.holder.CLRadioHld;
import tags.table.holder.CLSimpleComboEditorHld;
import tags.table.holder.CLSpinFldHld;
import tags.table.holder.CLTextEditorHld;
import tags.table.holder.CLTimeHld;
import tags.text.CLBase;
import tags.text.CLSimpleComboBox;
import tags.time.CLTime;
import tags.time.CLTimePicker;
import tags.util.CLTagUtils;
import tags.util.ClassUtil;

/**
 * Uses inherited state and helpers from CLBaseTagSupport: id, pageContext, isIncludeScript, the
 * script and style paths, getOrientation, appendAttribute, appendTabIndex and addOnLoadScript.
 */
public class CLTable extends CLBaseTagSupport
{
	
	private String sAppendIdToStyleClass=null;
	private byte byBorder=0;
	private byte byCellSpacing=0;
	private byte byCellPadding=0;
	private String sWidth=null;
	private String sHeight=null;
	private String sScroll=null;
	public boolean isEditable=true;
	private String sColTypes=null;
	boolean isAlternateRowColor=false;
	/**
	 * The data sources are read in the order 2-dim array, object list, ArrayList list, nested
	 * array, so only the first one set is used for cell values.
	 */
	private Object[][] objValuesArray=null;
	/**
	 * Either a List or an Object[] whose elements are ArrayLists; each ArrayList holds one row's
	 * values by column index.
	 */
	private Object objValuesList=null;
	/**
	 * Either a List or an Object[] of beans; each cell is read as a bean property named by the
	 * column's colName.
	 */
	private Object objValuesAsObjectList=null;
	/**
	 * Each element is one row, either an Object[] or a primitive array (byte, short, int or float)
	 * that getColValue turns into strings.
	 */
	private Object[] objNestedArray=null;
	private CLHeaderHld clHeaderHld=null;
	private int iRows=0;//no of rows to be added to table if data is less
	private String sHeader=null;
	/**
	 * Created in setPageContext and filled through appendToBody; doEndTag writes its content after
	 * the generated rows in non-display mode.
	 */
	private StringBuffer sBody=null;
	private int iRowCount=0;
	private String sContainerWidth=null;
	private String sContainerHeight=null;
	private String sContainerClass=null;
	private String sContainerId=null;
	
	/**
	 * Controls whether addTBody writes a tbody and whether doEndTag writes the closing tbody tag.
	 */
	public boolean isCreateTbody=true;
	/**
	 * Set by addTBody so a second call does not open another tbody; release sets it back to false.
	 */
	public boolean isTbodyExists=false;
	public boolean isAddExtraRow=false;
	public String sExtraRowHeight=null;
	public boolean isResizableCols=false;
	public String sResizeHandler=null;
	public boolean isMovableCols=false;
	
	public String sOnDblClick=null;
	public String sRowOnClick=null;
	
	public boolean isDynamic=false;
	public String sSeqId=null;
	public boolean isDisplayTable=false;
	public boolean isFixedHeader=false;
	
	public String sOnCellChange=null;
	
	/**
	 * When set to true, its setter also sets sSNoLabel, and the serial-number column in doEndTag
	 * is driven by sSNoLabel being non-null.
	 */
	private boolean isGenerateSNos=false;
	
	/**
	 * When false, doEndTag writes neither the container div nor the table start tag, but still
	 * writes the header and tbody.
	 */
	private boolean isCreateStartTag=true;
	private boolean isCreateEndTag=true;
	public String sSNoLabel=null;
	
	/**
	 * If set, its onCellRender output for each cell is added to the column's specific attributes
	 * text.
	 */
	private ITableCellListener clTableCellListener=null;
	
	/* when true, the column id is prefixed with the indexed row name and the row index */
	private boolean isAppendRowPrefixToId=true;
	/* when false, field names are built without the row index (row.col instead of row[index].col) */
	private boolean isAppendRowIndex=true;
	
	/* to enable sorting rows of table*/
	private boolean isSortable=false;
	/**
	 * These four sort values are written as the later arguments of the SortableTable script built
	 * in doEndTag, in the order column, order, onSort, ignore indexes.
	 */
	public String sOnSort=null;
	public byte bySortOrder=0;
	public byte bySortColumn=0;
	public String sSortIgnoreIndexes=null;
	
	public String sScrollId=null;//this attribute for scrolling to the respective div

	@Override
	public void setPageContext(PageContext  pageContext)
	{
		// A new body buffer for each page context; appendToBody needs this call first, because
		// sBody starts null.
		this.pageContext=pageContext;
		this.sBody=new StringBuffer();
	}

	public void setScrollId(String scrollId)
	{
		this.sScrollId=scrollId;
		
	}

	public void setIsSortable(boolean isSortable)
	{
		this.isSortable=isSortable;
	}	
	
	public void setSortIgnoreIndexes(String sortIgnoreIndexes)
	{
		// Null or empty input leaves the previous value, so the sort script gets null unless
		// indexes were given.
		if(sortIgnoreIndexes!=null && sortIgnoreIndexes.length()>0)
			this.sSortIgnoreIndexes=sortIgnoreIndexes;
	}

	public void setSortColumn(byte bySortColumn)
	{
		this.bySortColumn = bySortColumn;
	}

	public void setSortOrder(byte bySortOrder)
	{
		this.bySortOrder=bySortOrder;
	}

	public void setOnSort(String onSort)
	{
		if(onSort!=null && onSort.length()>0)
			this.sOnSort=onSort;
	}
	public void setAppendRowPrefixToId(boolean isAppendRowPrefixToId)
	{
		this.isAppendRowPrefixToId=isAppendRowPrefixToId;
		
	}
	public void setAppendRowIndex(boolean isAppendRowIndex)
	{
		this.isAppendRowIndex=isAppendRowIndex;
	}
		
	public void setSeqId(String seqId)
	{
		this.sSeqId = seqId;
	}
	
	public void setTableCellListener(ITableCellListener cellListener)
	{
		this.clTableCellListener=cellListener;
	}
	
	public void setIsCreateStartTag(boolean isCreateStartTag)
	{
		this.isCreateStartTag=isCreateStartTag;
	}
	public void setIsCreateEndTag(boolean isCreateEndTag)
	{
		this.isCreateEndTag=isCreateEndTag;
	}
	public void setIsGenerateSNos(boolean isGenerateSNos)
	{
		this.isGenerateSNos=isGenerateSNos;
		// Passing false does not clear a label set earlier, so serial numbers still render if
		// sSNoLabel is non-null.
		if(this.isGenerateSNos)
		{
			this.sSNoLabel="S.No";
		}
	}
	public void setSNoLabel(String sNoLabel)
	{
		this.sSNoLabel=sNoLabel;
	}
	
	public void setOnCellChange(String onCellChange)
	{
		this.sOnCellChange=onCellChange;
	}
	public void setIsDisplayTable(boolean isDisplayTable)
	{
		this.isDisplayTable=isDisplayTable;
	}
	public void setIsFixedHeader(boolean isFixedHeader)
	{
		this.isFixedHeader=isFixedHeader;
	}
	public void setIsDynamic(boolean isDynamic)
	{
		this.isDynamic=isDynamic;
	}
	public void setRowOnClick(String rowOnClick)
	{
		this.sRowOnClick=rowOnClick;		
	}
	public void setOnDblClick(String onDblClick)
	{
		this.sOnDblClick=onDblClick;		
	}
	public void setIsMovableCols(boolean isMovableCols)
	{
		this.isMovableCols=isMovableCols;		
	}

	public void setIsResizableCols(boolean resizable)
	{
		this.isResizableCols=resizable;		
	}
	
	public void setResizeHandler(String resizeHandler)
	{
		if(resizeHandler!=null && resizeHandler.length()>0)
			this.sResizeHandler=resizeHandler;
	}

	public void setExtraRowHeight(String extraRowHeight)
	{
		this.sExtraRowHeight=extraRowHeight;
	}
	
	public void setAddExtraRow(boolean isAddExtraRow)
	{
		this.isAddExtraRow=isAddExtraRow;
	}
	
	public void setCreateTbody(boolean isCreateTbody)
	{
		this.isCreateTbody=isCreateTbody;
	}
	
	public void setContainerWidth(String containerWidth)
	{
		this.sContainerWidth=getResolutionWidth(containerWidth);
	}
	public void setContainerHeight(String containerHeight)
	{
		this.sContainerHeight=getResolutionHeight(containerHeight);
	}
	public void setContainerClass(String containerClass)
	{
		this.sContainerClass=containerClass;
	}
	public void setContainerId(String containerId)
	{
		this.sContainerId=containerId;
	}
	public int getRowCount()
	{
		return iRowCount;
	}
	public void setRowCount(int iRowCount)
	{
		this.iRowCount=iRowCount;
	}
	public void setValuesAsObjectList(Object objValuesAsObjectList)
	{
		this.objValuesAsObjectList=objValuesAsObjectList;
	}
	public int getRows()
	{
		return iRows;
	}
	public void setRows(int iRows)
	{
		this.iRows=iRows;
	}
	
	public void setValuesAsNestedArray(Object[] objNestedArray)
	{
		this.objNestedArray=objNestedArray;
	}
	public void setValuesAsList(Object objList)
	{
		this.objValuesList=objList;
	}
	
	public void setValuesAsArray(Object[][] objValuesArray)
	{
		this.objValuesArray=objValuesArray;
	}
	
	

	public void setBorder(byte byBorder)
	{
		this.byBorder=byBorder;
	}
	
	public void setCellPadding(byte byCellPadding)
	{
		this.byCellPadding=byCellPadding;
	}

	public void setCellSpacing(byte byCellSpacing)
	{
		this.byCellSpacing=byCellSpacing;
	}

	public boolean getAltRowColor()
	{
		return isAlternateRowColor;
	}
	public void setAltRowColor(boolean isAlternateRowColor)
	{
		this.isAlternateRowColor=isAlternateRowColor;
	}
	

	public String getAppendIdToStyleClass()
	{
		return sAppendIdToStyleClass;
	}

	public void setAppendIdToStyleClass(String sAppendIdToStyleClass)
	{
		this.sAppendIdToStyleClass=sAppendIdToStyleClass;
	}

	
	public void setWidth(String width)
	{
		this.sWidth=getResolutionWidth(width);
	}
	public void setHeight(String height)
	{
		this.sHeight=getResolutionHeight(height);
	}
	
	public void setScroll(String scroll)
	{
		this.sScroll=scroll;
	}
	
	public void setIsEditable(boolean isEditable)
	{
		this.isEditable=isEditable;
	}
	
	public void setColTypes(String colTypes)
	{
		// An empty or null value keeps sColTypes null, and the sort script then passes [''] as the
		// column types.
		if(colTypes!=null && colTypes.length()>0)
			sColTypes=colTypes;
	}
	
	public void appendToBody(String sVal)
	{
		sBody.append(sVal);
	}
	
	public void setHeader(String sHeader)
	{
		this.sHeader=sHeader;
	}
	
	public void addTBody(StringBuffer sbuffer)
	{
		// Runs only once per rendering: isTbodyExists stays true until release.
		if(isCreateTbody && !isTbodyExists) 
	    {
			// With a fixed header, the header sits in its own table and div, and the rows go into
			// a second scrolling table.
			if(isFixedHeader)
			{
				// close the header table and open a separate scrollable data table
				sbuffer.append("</table>");
				sbuffer.append("</div>");
				// The data div is named after the table, e.g. table id inv gives inv_data, and it
				// takes the table's width and height in pixels.
				sbuffer.append("<div id='"+id+"_data' class='fixedTableDiv' style='"+(sWidth!=null?"width:"+sWidth+"px;":"")+""+(sHeight!=null?"height:"+sHeight+"px;":"")+"'>");
				sbuffer.append("<table id="+id+"_datatbl cellspacing='0' cellpadding='0' width='100%' style='text-align: left; table-layout:fixed;'>");
				// One col element per header column copies that column's cell width, so the data
				// table's columns line up with the header table's columns.
				if(clHeaderHld!=null)
				{
					int iColumns=clHeaderHld.getNoOfColumns();
					CLColumnHld clColumnHld=null;
					for(int i=0;i<iColumns;i++)
					{
						clColumnHld=clHeaderHld.getColumn(i);
						sbuffer.append("<col "+ (clColumnHld.getCellWidth()!=null?" width='"+clColumnHld.getCellWidth()+"'" : "")+"></col>");
					}
				}
			}
			sbuffer.append("<tbody>");
			isTbodyExists=true;
	    }
	}
	
	@Override
	public int doStartTag() throws JspException
	{
		// EVAL_BODY_INCLUDE writes the body straight to the page, so anything the body prints
		// appears before the table, which is printed only at doEndTag.
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Builds the form field name for one cell from the column's colName or the header's
	 * indexedColName. Display, image, spin-field and action columns may have neither and then get
	 * null; any other column type without a name throws JspException.
	 */
	private String getFieldName(CLColumnHld clColumnHld,int iRowCount,int colIndex) throws JspException
	{
		String name=null;
		byte type=clColumnHld.getType();
		String colName=clColumnHld.getColName();
		String sIndexedRowName=clHeaderHld.getIndexedRowName();
		String sIndexedColName=clHeaderHld.getIndexedColName();
		// colName wins over indexedColName when both are set.
		if(colName!=null && colName.trim().length()>0)
		{
			// With indexed row name items, column qty and row 2, this gives items[2].qty, or
			// items.qty when isAppendRowIndex is false. Without an indexed row name it gives
			// qty[2].
			if(sIndexedRowName!=null)
				if(isAppendRowIndex)
					name=sIndexedRowName+"["+iRowCount+"]"+"."+colName;
				else
					name=sIndexedRowName+"."+colName;
			else
				name=colName+"["+iRowCount+"]";
		}
		else if(sIndexedColName!=null && sIndexedColName.trim().length()>0)
		{
			// With indexed row name items, indexedColName vals, row 2 and column 3, this gives
			// items[2].vals[3]. Without an indexed row name it gives vals[2], and the column index
			// is dropped.
			if(sIndexedRowName!=null)
				name=sIndexedRowName+"["+iRowCount+"]"+"."+sIndexedColName+"["+colIndex+"]";
			else
				name=sIndexedColName+"["+iRowCount+"]";
		}
		else if(type==CLTagConstants.COLUMN_TYPE.DISPLAY || type==CLTagConstants.COLUMN_TYPE.IMAGE || type==CLTagConstants.COLUMN_TYPE.SPINFIELD || type==CLTagConstants.COLUMN_TYPE.ACTIONS)
			name=null;
		else
			throw new JspException("Either column name or indexedColName must be specified. Column type:"+type);
		// Callers must have clHeaderHld set, since both header names are read from it above.
		return name;
	}
	
	/**
	 * Returns the row object at iRowCount from the active source, or null when the index is past
	 * the end of the data. This lets iRows pad the table with empty rows.
	 */
	private Object getRowValue(Object[] objList,int iRowCount)
	{
		Object rowValue=null;
		if(objValuesArray!=null)
		{
			// For example, with 3 array rows and iRows 5, rows 3 and 4 get null here and their
			// cells become empty strings in getColValue.
			rowValue=(objValuesArray.length <= iRowCount ? null : objValuesArray[iRowCount]);
		}
		else if(objValuesAsObjectList!=null)
		{
			// The object list and plain list branches read from objList, the array doEndTag built
			// from the source; objList is null when neither of these sources is set.
			if(objList.length>iRowCount)
				rowValue=objList[iRowCount] ;
		}
		else if(objValuesList!=null)
		{
			if(objList.length>iRowCount)
				rowValue=objList[iRowCount];
		}
		else if(objNestedArray!=null)
		{
			if(objNestedArray.length>iRowCount)
				rowValue=objNestedArray[iRowCount];
		}
		return rowValue;
	}
	
	/**
	 * Picks the cell value from the row according to the active source, and never returns null: a
	 * null row, a missing cell or a null value all end as an empty string.
	 */
	private Object getColValue(Object rowValue,CLColumnHld clColumnHld,int colIndex,String bindToProperty) throws InvocationTargetException, IllegalAccessException
	{
		Object colValue=null; 
		
		if(rowValue!=null)
		{
			byte type=clColumnHld.getType();
			if(objValuesArray!=null)
			{
				Object[] rowValues=(Object[])rowValue;
				// A row shorter than the column count yields an empty string for the missing
				// columns rather than an index error.
				colValue=(rowValues.length <= colIndex ? "" : (rowValues[colIndex]==null?"":rowValues[colIndex]));
			}
			else if(objValuesAsObjectList!=null)
			{
				Object objValue=rowValue;
				// A COMBOBOX2 column with a hidden field name reads the hidden field property for
				// general-master combos and the colName property otherwise. Access errors in this
				// branch leave the value empty.
				if(type==CLTagConstants.COLUMN_TYPE.COMBOBOX2 && objValue!=null && ((CLComboboxHld)clColumnHld).getHiddenFieldName()!=null){
					try
					{
						if(((CLComboboxHld)clColumnHld).getMasterType()==CLComboHandler.General_Master)
							colValue=ClassUtil.getBean(objValue,((CLComboboxHld)clColumnHld).getHiddenFieldName());
						else
							colValue=ClassUtil.getBean(objValue,((CLComboboxHld)clColumnHld).getColName());
					}
					catch (IllegalAccessException e)
					{
						//do nothing returns ""
					}
					catch (InvocationTargetException e)
					{
						//do nothing
					}
				}
				else
					if(objValue!=null && bindToProperty!=null){
						// Outside the combo branch, bean access exceptions propagate to doEndTag,
						// whose catch then suppresses all of this tag's output.
						colValue=ClassUtil.getBean(objValue,bindToProperty);
					}
					else
						colValue="";
				// A null bean property becomes an empty string, so the create* methods can call
				// toString and equals on the value.
				colValue=colValue==null?"":colValue;
			}
			else if(objValuesList!=null)
			{
				// Each row must be an ArrayList with an entry at every column index read.
				ArrayList objList=(ArrayList)rowValue;
				colValue=(objList.get(colIndex)==null?"":objList.get(colIndex));
			}
			else if(objNestedArray!=null)
			{
				// Object[] rows are bounds-checked; primitive array rows are indexed without a
				// length check.
				if(rowValue instanceof Object[])
				{
					Object[] objList=(Object[])rowValue;
					if(objList.length>colIndex)
						colValue=objList[colIndex]==null?"":objList[colIndex];
				}
				else
				{
					if(rowValue instanceof String[])
					{
						String[] objList=(String[])rowValue;
						colValue=objList[colIndex]==null?"":objList[colIndex];	
					}
					else if(rowValue instanceof byte[])
					{
						// Primitive values become their decimal string, e.g. int 7 gives "7", and
						// float 2.5 gives "2.5".
						byte[] bytes=(byte[])rowValue;
						colValue=String.valueOf(bytes[colIndex]);
					}
					else if(rowValue instanceof short[])
					{
						short[] shorts=(short[])rowValue;
						colValue=String.valueOf(shorts[colIndex]);
					}
					else if(rowValue instanceof int[])
					{
						int[] intVal=(int[])rowValue;
						colValue=String.valueOf(intVal[colIndex]);
					}
					else if(rowValue instanceof float[])
					{
						float[] fltVal=(float[])rowValue;
						colValue=String.valueOf(fltVal[colIndex]);
					}
				}
			}		
		}
		colValue=colValue!=null?colValue:"";
		return colValue;
	}

	/**
	 * Writes a text input, or a textarea when the editor is multi-line, for STRING, NUMERIC,
	 * FLOAT, DATE and LONG columns. The column must be a CLTextEditorHld or one of the editor
	 * subclasses tested here, and its default value must be non-null, because it is trimmed
	 * whenever the cell value is empty.
	 */
	private void createTextColumn(CLColumnHld column,StringBuffer sContentBuf,int iRowCount,String fieldName,String id,Object objVal,String specific)
	{
		CLTextEditorHld clEditor=null;
		
		if(column instanceof CLNumericEditorHld)
			clEditor=(CLNumericEditorHld)column;
		else if(column instanceof CLFloatEditorHld)
			clEditor=(CLFloatEditorHld)column;
		else if(column instanceof CLDateEditorHld)
			clEditor=(CLDateEditorHld)column;
		else if(column instanceof CLTextEditorHld)
			clEditor=(CLTextEditorHld)column;
		
		byte colType=column.getType();
		byte dispType=column.getDisplayType();
		String styleClass=column.getStyleClass();
		String style=column.getStyle();
		// A max length or size of 0 means the attribute is left out.
		int iMaxlength=clEditor.getMaxLength();
		int iSize=clEditor.getSize();
		String defaultVal=clEditor.getDefaultValue();
		String onClick=clEditor.getOnClick();
		String onKeyPress=clEditor.getOnKeyPress();
		boolean isMultiLine=clEditor.isMultiLine();

		if(isMultiLine)
			sContentBuf.append("<textarea ");
		else
			sContentBuf.append("<input type='text' ");
		// A missing style class falls back to noBorder; multi-line fields also get multiLine, e.g.
		// class='noBorder multiLine'.
		sContentBuf.append(" class='"+(styleClass!=null?styleClass:"noBorder") +" "+(isMultiLine?"multiLine":"")+"'");
		sContentBuf.append(iMaxlength==0?"":" maxlength='"+(iMaxlength)+"'");
		sContentBuf.append(iSize==0?"":" size='"+iSize+"'");
		sContentBuf.append(" id='"+id+"'");
		// The name attribute's closing quote is written by the value line below, which starts with
		// a quote.
		sContentBuf.append(" name='"+fieldName);
		// The <counter> value, in any case, is replaced by the 1-based row number, e.g. row index
		// 4 shows 5.
		if(objVal.toString().equalsIgnoreCase("<counter>"))
			objVal=String.valueOf(iRowCount+1);
		// An empty cell value shows the editor's default value; if that default is blank, the
		// field is empty.
		String value=objVal.equals("") ? (defaultVal.trim().equals("") ? "" : defaultVal) : objVal.toString();
		// Quotes become entities because the value sits in a single-quoted attribute, e.g. O'Neil
		// becomes O&#39;Neil. The textarea body uses encodeHtml instead.
		if(value.indexOf("'")!=-1)
			value=value.replaceAll("'", "&#39;");
		if(value.indexOf("\"")!=-1)
			value=value.replaceAll("\"","&#34;");
		sContentBuf.append("' value='"+value);
		// checkInput receives the numeric column type, so the client script can validate
		// keystrokes per type.
		sContentBuf.append("' onKeyUp='javascript:checkInput(this,"+colType+",true,event)' ");
		sContentBuf.append(specific==null?"":specific);
		String onBlur="";
		String onFocus="";
		
		// Focus highlighting is added only when the column has no style class of its own; numeric,
		// float and long columns use numberFldFocus, and the others use fldFocus.
		if(styleClass==null)
		{
			if(colType==CLTagConstants.COLUMN_TYPE.NUMERIC || colType==CLTagConstants.COLUMN_TYPE.FLOAT || colType==CLTagConstants.COLUMN_TYPE.LONG)
			{
				onFocus="util.addClass(this,\"numberFldFocus\");";
				onBlur="util.removeClass(this,\"numberFldFocus\");";
			}
			else
			{
				onFocus="util.addClass(this,\"fldFocus\");";
				onBlur="util.removeClass(this,\"fldFocus\");";
			}
		}
		
		// FLOAT columns must hold a CLFloatEditorHld; on blur the decimal check runs with its
		// configured number of decimals, before any custom onBlur.
		if(colType==CLTagConstants.COLUMN_TYPE.FLOAT)
			onBlur += "checkNoOfDecimals(this,"+((CLFloatEditorHld)clEditor).getNoOfDecimals()+");";
		if(clEditor.getOnBlur()!=null)
			onBlur+=clEditor.getOnBlur();
		
		if(clEditor.getOnFocus()!=null)
			onFocus+=clEditor.getOnFocus();
		
		sContentBuf.append(" onBlur='"+onBlur+"'");
		sContentBuf.append(" onFocus='"+onFocus+"'");
		sContentBuf.append(onClick==null ? "" : " onClick='"+onClick+"'");
		sContentBuf.append(onKeyPress==null ? "" : " onKeyPress='"+onKeyPress+"'");
		// A HIDDEN display type adds nothing here, because the enclosing td already carries
		// display:none.
		if(dispType!=CLTagConstants.DISPLAY_TYPE.HIDDEN)
			sContentBuf.append(CLBase.getDisplayType(dispType));
		sContentBuf.append(appendTabIndex());
		sContentBuf.append(">\n");
		// The textarea body repeats the same empty-to-default choice as the value attribute.
		if(isMultiLine)
		{
			sContentBuf.append(encodeHtml(objVal.equals("") ? (defaultVal.trim().equals("") ? "" : defaultVal) : objVal));
			sContentBuf.append("</textarea>");
		}
	}

	/**
	 * Escapes &, <, >, " and '; a null becomes "null" through String.valueOf. Example: a<b&c
	 * becomes a&lt;b&amp;c.
	 */
	private static String encodeHtml(Object val)
	{
		String s=String.valueOf(val);
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++)
		{
			char c=s.charAt(i);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&#34;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Builds a COMBOBOX column through CLComboHandler. A non-empty cell value must be a String and
	 * becomes the default value as is; otherwise the column default is used after placeholder
	 * substitution.
	 */
	private void createOldComboColumn(CLColumnHld clColumn,StringBuffer sContentBuf,int iRowCount,int colIndex,String fieldName,String id,String indexedRowName,Object objVal,String specific)
	{
		if(clColumn instanceof CLComboboxHld)
		{
			CLComboboxHld clCombobox=(CLComboboxHld)clColumn;
			String onBlur=clCombobox.getOnBlur();
			String onFocus=clCombobox.getOnFocus();
			// <row> becomes the row index and <col> becomes colIndex-1, e.g. row 2 and column 3
			// give 2 and 2.
			if(onBlur!=null)
				onBlur=onBlur.replaceAll("<row>",String.valueOf(iRowCount)).replaceAll("<col>",String.valueOf(colIndex-1));
			
			if(onFocus!=null)
				onFocus=onFocus.replaceAll("<row>",String.valueOf(iRowCount)).replaceAll("<col>",String.valueOf(colIndex-1));
			CLComboHandler comboHandler=new CLComboHandler();
			comboHandler.setPageContext(pageContext);
			comboHandler.setTableColumn(true);
			comboHandler.setTableId(this.id);
			comboHandler.setTableColIndex(colIndex);
			comboHandler.setId(id);
			comboHandler.setName(fieldName);
			comboHandler.setAccountType(clCombobox.getAccountType());
			if(objVal!=null && objVal.toString().trim().length()!=0)
				comboHandler.setDefaultValue((String)objVal);
			else
			{
				String sDefaultValue=clCombobox.getDefaultValue();
				if(sDefaultValue!=null)
					sDefaultValue=sDefaultValue.replaceAll("<row>",String.valueOf(iRowCount)).replaceAll("<col>",String.valueOf(colIndex-1));
				comboHandler.setDefaultValue(sDefaultValue);
			}
			comboHandler.setFormName(clCombobox.getFormName());
			comboHandler.setHeight(clCombobox.getHeight());
			// The hidden field name always uses the row-indexed form, e.g. items[0].accId,
			// whatever isAppendRowIndex says.
			comboHandler.setHiddenFieldName(indexedRowName+"["+iRowCount+"]"+"."+clCombobox.getHiddenFieldName());
			comboHandler.setIsIncludeScript(clCombobox.isIncludeScript());
			comboHandler.setMasterType(clCombobox.getMasterType());
			comboHandler.setSelectionBy(clCombobox.getSelectionBy());
			comboHandler.setSelectionType(clCombobox.getSelectionType());
			comboHandler.setScrollerId(clCombobox.getScrollerId());
			comboHandler.setOnBlur(onBlur);
			comboHandler.setOnFocus(onFocus);
			comboHandler.setOnClick(clCombobox.getOnClick());
			comboHandler.setServletPath(clCombobox.getServletPath());
			comboHandler.setSpecific(specific);
			comboHandler.setStyle(clCombobox.getStyle());
			comboHandler.setStyleClass(clCombobox.getStyleClass()==null?"noBorder":clCombobox.getStyleClass());
			comboHandler.setWidth(clCombobox.getWidth());
			comboHandler.setIsOtherInfo(clCombobox.isOtherInfo());
			comboHandler.setDisplayType(clCombobox.getDisplayType());
			comboHandler.setFieldId(clCombobox.getFieldId());
			comboHandler.addAllItems(clCombobox.getItemKeys(), clCombobox.getItemValues());
			sContentBuf.append(comboHandler.getComboBox());
		}
	}

	/**
	 * Builds the event attributes shared by every non-display row; doEndTag calls it once and
	 * reuses the string for all rows.
	 */
	String getRowEvents()
	{
		String sRowEvent="";
	    // Dynamic tables mark the clicked or key-released row as current before running
	    // sRowOnClick, so that handler sees the new current row.
	    if(isDynamic)
	    {
	    	sRowEvent=" onclick='tablerow.setCurrent(this,\""+id+"\");"+(sRowOnClick==null?"":sRowOnClick)+"'";
	    	
	    	sRowEvent+=" onkeyup='tablerow.setCurrent(this,\""+id+"\");'";
	    }
	    else if(sRowOnClick!=null)
			sRowEvent=" onclick='"+(sRowOnClick)+"'";
	    // Hover highlighting is always added, keyed by the table id.
	    sRowEvent+=" onMouseOver='tablerow.highlight(this,\""+id+"\")' onMouseOut='tablerow.clearHighlight(this,\""+id+"\")'";
	    // Keyboard navigation between rows is wired only when alternate row colouring is on.
	    if(isAlternateRowColor)
	    	sRowEvent+=" onKeyDown='tablerow.moveNext(this,\""+id+"\")'";
	    return sRowEvent;
	}
	
	/**
	 * Builds a COMBOBOX2 column. Unlike createOldComboColumn, it takes the caller's style, passes
	 * cascading, reference and multi-select settings, and decides between default and selected
	 * value by looking for a pipe.
	 */
	private void createComboColumn(CLColumnHld clColumn,StringBuffer sContentBuf,int iRowCount,int colIndex,String fieldName,String id,String indexedRowName,Object objVal,String style,String specific)
	{
		if(clColumn instanceof CLComboboxHld)
		{
			CLComboboxHld clCombobox=(CLComboboxHld)clColumn;
			String onBlur=clCombobox.getOnBlur();
			String onFocus=clCombobox.getOnFocus();
			if(onBlur!=null)
				onBlur=onBlur.replaceAll("<row>",String.valueOf(iRowCount)).replaceAll("<col>",String.valueOf(colIndex-1));
			
			if(onFocus!=null)
				onFocus=onFocus.replaceAll("<row>",String.valueOf(iRowCount)).replaceAll("<col>",String.valueOf(colIndex-1));
			CLComboHandler comboHandler=new CLComboHandler();
			comboHandler.setPageContext(pageContext);
			comboHandler.setTableColumn(true);
			comboHandler.setTableId(this.id);
			comboHandler.setTableColIndex(colIndex);
			comboHandler.setId(id);
			comboHandler.setName(fieldName);
			comboHandler.setAccountType(clCombobox.getAccountType());
			
			if(objVal!=null && objVal.toString().trim().length()!=0)
			{
				String strVal=String.valueOf(objVal);
				// A value with a pipe, such as 10|Cash, is passed as the default value text; a
				// plain value such as 10 is passed as the selected value.
				if(strVal.indexOf("|")!=-1)
					comboHandler.setDefaultValue(strVal);
				else
					comboHandler.setSelectValue(objVal);
			}
			else
			{
				String sDefaultValue=clCombobox.getDefaultValue();
				if(sDefaultValue!=null)
					sDefaultValue=sDefaultValue.replaceAll("<row>",String.valueOf(iRowCount)).replaceAll("<col>",String.valueOf(colIndex-1));
				comboHandler.setDefaultValue(sDefaultValue);
			}
			comboHandler.setFormName(clCombobox.getFormName());
			comboHandler.setHeight(clCombobox.getHeight());
			// As in createOldComboColumn, the hidden field name always has the indexed row form,
			// e.g. items[3].accId.
			comboHandler.setHiddenFieldName(indexedRowName+"["+iRowCount+"]"+"."+clCombobox.getHiddenFieldName());
			comboHandler.setIsIncludeScript(clCombobox.isIncludeScript());
			comboHandler.setMasterType(clCombobox.getMasterType());
			comboHandler.setSelectionBy(clCombobox.getSelectionBy());
			comboHandler.setSelectionType(clCombobox.getSelectionType());
			comboHandler.setScrollerId(clCombobox.getScrollerId());
			comboHandler.setOnBlur(onBlur);
			comboHandler.setOnFocus(onFocus);
			comboHandler.setOnClick(clCombobox.getOnClick());
			comboHandler.setServletPath(clCombobox.getServletPath());
			comboHandler.setSpecific(specific);	
			comboHandler.setStyle(style);
			comboHandler.setStyleClass(clCombobox.getStyleClass()==null?"noBorder":clCombobox.getStyleClass());
			comboHandler.setWidth(clCombobox.getWidth());
			comboHandler.setIsOtherInfo(clCombobox.isOtherInfo());
			comboHandler.setDisplayType(clCombobox.getDisplayType());
			comboHandler.setParentId(clCombobox.getParentId());
			comboHandler.setRefTable(clCombobox.getRefTable());
			comboHandler.setCondition(clCombobox.getCondition());
			comboHandler.setInfoColumns(clCombobox.getInfoColumns());
			comboHandler.setTargetModule(clCombobox.getTargetModule());
			comboHandler.setIsLoadValues(clCombobox.isLoadValues());
			comboHandler.setCascadingFields(clCombobox.getCascadingFields());
			comboHandler.setFieldId(clCombobox.getFieldId());
			comboHandler.setFlags(clCombobox.getFlags());
			comboHandler.addAllItems(clCombobox.getItemKeys(), clCombobox.getItemValues());
			comboHandler.setAllowMultiSelect(clCombobox.isAllowMultiSelect());
			sContentBuf.append(comboHandler.getComboBox());
		}
	}

	/**
	 * Writes its own hidden td and input. coltype is written only on the first row, and the
	 * default value must be non-null.
	 */
	private void createHiddenColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,int iRowCount,Object objVal,String specific)
	{
		if(clColumn instanceof CLHiddenEditorHld)
		{
			CLHiddenEditorHld clHidden=(CLHiddenEditorHld)clColumn;
			byte colType=clHidden.getType();
			int iMaxlength=clHidden.getMaxLength();
			String defaultVal=clHidden.getDefaultValue();
			sContentBuf.append("<td style='display:none;'"+(iRowCount==0?" coltype='"+colType+"'":"")+">");
			sContentBuf.append("<input type='hidden' ");
			sContentBuf.append(iMaxlength==0?"":" maxlength='"+(iMaxlength)+"'");
			sContentBuf.append(" id='"+id+"'");
			sContentBuf.append(" name='"+fieldName);
			// The value is HTML-escaped; an empty value falls back to the column default, or to an
			// empty string when that default is blank.
			sContentBuf.append("' value='"+encodeHtml(objVal.equals("") ? (defaultVal.trim().equals("") ? "" : defaultVal) : objVal)+"'");
			sContentBuf.append(specific==null?"":specific);
			sContentBuf.append(">\n</td>");
		}
	}
	/**
	 * Delegates to CLSimpleComboBox. Options come from the key-value object when present,
	 * otherwise from the separate keys and option values.
	 */
	private void createSimpleComboColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,Object objVal,int iRowCount)
	{
		if(clColumn instanceof CLSimpleComboEditorHld)
		{
			CLSimpleComboEditorHld clSimpleCombo=(CLSimpleComboEditorHld)clColumn;
			int selectIndex[] = clSimpleCombo.getSelectIndex();
			int selectValue=0;
			String onChange=clSimpleCombo.getOnChange();
			CLSimpleComboBox clSimpleComboBox=new CLSimpleComboBox();
			clSimpleComboBox.setPageContext(pageContext);
			clSimpleComboBox.setId(id);
			clSimpleComboBox.setName(fieldName);
			// A non-numeric value leaves the selection at 0; an empty value takes the configured
			// select value.
			if(objVal!=null && objVal.toString().trim().length()!=0)
			{
				try
					{
						selectValue=Integer.parseInt(objVal.toString());
					}
					catch (NumberFormatException e){}
			}
			else
				selectValue=clSimpleCombo.getSelectValue();
			if(clSimpleCombo.getObjKeyValueSI()!=null)
			{
				clSimpleComboBox.setObjKeyValueSI(clSimpleCombo.getObjKeyValueSI());
			}
			else
			{
				clSimpleComboBox.setKeys(clSimpleCombo.getKeys());
				clSimpleComboBox.setOptionValues(clSimpleCombo.getOptionValues());			
			}
			// A per-row select index applies only to rows within the array, e.g. with 3 indexes,
			// row 5 keeps the combo's own default.
			if(selectIndex!=null && iRowCount<selectIndex.length)
				clSimpleComboBox.setSelectIndex(selectIndex[iRowCount]);
			clSimpleComboBox.setSelectValue(selectValue);
			clSimpleComboBox.setOnChange(onChange);
			sContentBuf.append(clSimpleComboBox.getContent());
		}
				
	}
	
	/**
	 * Checkbox state comes from the cell value: either the value is written as the value
	 * attribute, or a value of 1 checks the box.
	 */
	private void createCheckboxColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,Object objVal,String styleClass,String specific)
	{
		if(clColumn instanceof CLCheckBoxHld)
		{
			CLCheckBoxHld clCheckbox=(CLCheckBoxHld)clColumn;
			byte byDispType=clColumn.getDisplayType();
			String onClick=clCheckbox.getOnClick();
			sContentBuf.append("<input type='checkbox' class='"+(styleClass==null?"":styleClass)+"'");
			sContentBuf.append(" id='"+id+"'");
			sContentBuf.append(" name='"+fieldName+"'");
			// An empty value writes neither value nor checked.
			if(!objVal.equals(""))
			{
				try
				{
					if(clCheckbox.isSetChkBoxValue())
						sContentBuf.append(appendAttribute("value", objVal.toString()));
					else
					{
						// The value is trimmed before parsing, so " 1 " checks the box.
						// Non-numeric values such as yes are ignored, and the box stays unchecked.
						if(Integer.parseInt(objVal.toString().trim())==1)
							sContentBuf.append(" checked='true' ");
					}
				}
				catch (NumberFormatException e){}
			}
			// In a select-all column, checkboxcol.onItemClick runs before the column's own
			// onClick.
			if(clCheckbox.isSelectAllCol())
				sContentBuf.append(" onClick='"+"checkboxcol.onItemClick(this);"+(onClick==null ? "" : onClick)+"'");
			else
				sContentBuf.append(onClick==null ? "" : " onClick='"+onClick+"'");
			sContentBuf.append(specific==null?"":specific);
			if(byDispType!=CLTagConstants.DISPLAY_TYPE.HIDDEN)
				sContentBuf.append(CLBase.getDisplayType(byDispType));
			sContentBuf.append(appendTabIndex());
			sContentBuf.append(">\n");
		}
	}
	/**
	 * Writes a radio input with no value or checked state. The name comes from getFieldName, so
	 * rows share one radio group only when that name has no row index, e.g. items.sel with
	 * isAppendRowIndex false.
	 */
	private void createRadioColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,int iRowCount,String styleClass,String specific)
	{
		if(clColumn instanceof CLRadioHld)
		{
			CLRadioHld clRadio=(CLRadioHld)clColumn;

			String onClick=clRadio.getOnClick();
			byte byDispType=clColumn.getDisplayType();
				sContentBuf.append("<input type='radio' class='"+(styleClass==null?"noBorder":styleClass)+"'");
				sContentBuf.append(" id='"+id+"'");
				sContentBuf.append(" name='"+fieldName+"'");
				sContentBuf.append(onClick==null ? "" : " onClick='"+onClick+"'");
				sContentBuf.append(specific==null?"":specific);
				if(byDispType!=CLTagConstants.DISPLAY_TYPE.HIDDEN)
					sContentBuf.append(CLBase.getDisplayType(byDispType));
				sContentBuf.append(appendTabIndex());
				sContentBuf.append(">\n");
		}
	}
	/**
	 * Writes an img tag. With a src only src is written; without one only the alt text is written.
	 */
	private void createImageColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String id,String rowName,int iRowCount,String styleClass,String specific)
	{
		if(clColumn instanceof CLImageHld)
		{
			CLImageHld clImage=(CLImageHld)clColumn;
			String sImgTagid=clImage.getId();
			String onClick=clImage.getOnClick();
			String sSrc=clImage.getSrc();
			String sAlt=clImage.getAlt();
			sContentBuf.append("<img ");
			sContentBuf.append(sSrc==null?" alt='"+(sAlt==null?"":sAlt)+"'" : " src='"+sSrc+"'");
			// With rowName items, row 1 and image id del, the id is items[1].del; no id is written
			// when the holder has none.
			sContentBuf.append(sImgTagid==null?"":" id='"+rowName+"["+iRowCount+"]."+sImgTagid+"'");
			sContentBuf.append(onClick==null ? "" : " onClick='"+onClick+"'");
			sContentBuf.append(styleClass==null?"" : " class='"+styleClass+"'");
			sContentBuf.append(specific==null?"":specific);
			sContentBuf.append(appendTabIndex());
			sContentBuf.append(">\n");
		}
	}
	/**
	 * Writes its own td, with coltype only on row 0. An empty value shows the configured value
	 * unescaped, or &nbsp; when that is blank. A real value is escaped. <counter> works in either
	 * one. sDisplayValue must be non-null.
	 */
	private void createDisplayColumn(CLColumnHld clColumn,StringBuffer sContentBuf,int iRowCount,Object objVal,String styleClass,String specific)
	{
		if(clColumn instanceof CLDisplayHld)
		{
			CLDisplayHld clDisplay=(CLDisplayHld)clColumn;
			String sDisplayValue=clDisplay.getValue();
			String onClick=clDisplay.getOnClick();
			byte colType=clColumn.getType();
			byte byDispType=clColumn.getDisplayType();
			
			sContentBuf.append("<td "+(iRowCount==0?" coltype='"+colType+"'":"")+(styleClass==null?"" : " class='"+styleClass+"'"));
			sContentBuf.append(onClick==null ? "" : " onclick='"+onClick+"' ");
			sContentBuf.append(specific==null?"":specific);
			sContentBuf.append(byDispType==CLTagConstants.DISPLAY_TYPE.HIDDEN ? " style='display:none' ":"");
			sContentBuf.append(">");
			if(objVal.toString().equalsIgnoreCase("<counter>"))
				objVal=String.valueOf(iRowCount+1);
			else
			{
				if(sDisplayValue.toString().equalsIgnoreCase("<counter>"))
					sDisplayValue=String.valueOf(iRowCount+1);
			}
			sContentBuf.append(objVal.equals("")? (sDisplayValue.trim().equals("")?"&nbsp;":sDisplayValue):encodeHtml(objVal));
			sContentBuf.append("</td>");
		}
	}
	
	
	/**
	 * The spin field is built from the column's settings and the id only; the cell value does not
	 * reach it.
	 */
	private void createSpinFldColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String id,String styleClass,String specific)
	{
		if(clColumn instanceof CLSpinFldHld)
		{
			CLSpinFldHld spinFldHld=(CLSpinFldHld)clColumn;
			
			CLSpinField spinField=new CLSpinField();
			spinField.setPageContext(pageContext);
			spinField.setId(id);
			spinField.setFieldType(spinFldHld.getFieldType());
			spinField.setTimeFormat(spinFldHld.getTimeFormat());
			spinField.setMinValue(spinFldHld.getMinValue());
			spinField.setMaxValue(spinFldHld.getMaxValue());
			spinField.setInterval(spinFldHld.getInterval());
			sContentBuf.append(spinField.getSpinFieldContent());
		}
	}
	
	/**
	 * Builds a CLAdvButton with an optional hidden field whose id and name include the row index.
	 */
	private void createButtonColumn(CLColumnHld clColumn,StringBuffer sContentBuf,int iRowCount, String fieldName,String id,String styleClass,String specific)
	{
		if(clColumn instanceof CLButtonHld)
		{
			CLButtonHld buttonHld=(CLButtonHld)clColumn;
			CLAdvButton clButton=new CLAdvButton();
			clButton.setPageContext(pageContext);
			clButton.setId(id);
			clButton.setValue(buttonHld.getValue());
			clButton.setWidth(buttonHld.getWidth());
			clButton.setStyleClass(buttonHld.getStyleClass());
			clButton.setOnClick(buttonHld.getOnClick());
			clButton.setSpecific(buttonHld.getSpecific());
			clButton.setIsCreateHiddenFld(buttonHld.isCreateHiddenFld());			
			// With both row-prefix flags on, hidden id hid in row 1 becomes items[1].hid;
			// otherwise it becomes hid[1].
			if(isAppendRowPrefixToId && isAppendRowIndex)
				clButton.setHiddenFldId(clHeaderHld.getIndexedRowName()+"["+iRowCount+"]"+"."+buttonHld.getHiddenFldId());
			else
				clButton.setHiddenFldId(buttonHld.getHiddenFldId()+"["+iRowCount+"]");
			// The hidden field name always takes the indexed row form, independent of the two id
			// flags.
			clButton.setHiddenFldName(clHeaderHld.getIndexedRowName()+"["+iRowCount+"]"+"."+buttonHld.getHiddenFldName());
			clButton.setHiddenFldValue(buttonHld.getHiddenFldValue());
			sContentBuf.append(clButton.getButton());
		}
	}
	/**
	 * Writes one i element per action in the group. A null action array writes nothing, and every
	 * array element must be a CLActionHld.
	 */
	private void createActionsColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String id,String rowName,int iRowCount,String styleClass,String specific)
	{
		if(clColumn instanceof CLActionGroupHld)
		{
			Object[] clActionHlds=((CLActionGroupHld)clColumn).getActions();
			if(clActionHlds!=null)
			{
				CLActionHld actionHld=null;
				for(int iIndex=0;iIndex<clActionHlds.length;iIndex++)
				{
					actionHld=(CLActionHld)clActionHlds[iIndex];
					String name="";
					String onClick=actionHld.getOnClick();
					String sSrc=actionHld.getSrc();
					String sStyle=actionHld.getStyleClass();
					String sSpecific=actionHld.getSpecific();
					sContentBuf.append("<i ");
					sContentBuf.append(sSrc==null?"" : " src='"+sSrc+"'");
					sContentBuf.append(name==null?"":" id='"+rowName+"["+iRowCount+"]."+name+"'");
					sContentBuf.append(onClick==null ? "" : " onClick='"+onClick+"'");
					sContentBuf.append(sStyle==null?"" : " class='"+sStyle+"'");
					sContentBuf.append(sSpecific==null?"":sSpecific);
					sContentBuf.append(appendTabIndex());
					sContentBuf.append("></i>\n");
				}
			}
		}
	}
	
	/**
	 * Builds a calendar field; a non-empty cell value must be a String and replaces the column's
	 * default date.
	 */
	private void createDatePickerColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,Object objVal,String styleClass,String specific)
	{
		if(clColumn instanceof CLCalendarHld)
		{
			CLCalendarHld datePicker=(CLCalendarHld)clColumn;
			CLCalendarHandler calendarHandler=new CLCalendarHandler();
			calendarHandler.setPageContext(pageContext);
			calendarHandler.setTableColumn(true);
			calendarHandler.setId(id);
			calendarHandler.setName(fieldName);
			if(objVal!=null && objVal.toString().trim().length()!=0)
				calendarHandler.setDefaultValue((String)objVal);
			else
				calendarHandler.setDefaultValue(datePicker.getDefaultValue());
			calendarHandler.setDateFormat(datePicker.getDateFormat());
			calendarHandler.setByDateFormat(datePicker.getByDateFormat());
			calendarHandler.setIsShowDate(datePicker.isShowDate());
			calendarHandler.setIsShowTime(datePicker.isShowTime());
			calendarHandler.setIs24HrFormat(datePicker.is24HrFormat());
			calendarHandler.setStyleClass(datePicker.getStyleClass());
			calendarHandler.setOnClick(datePicker.getOnClick());
			calendarHandler.setSpecific(datePicker.getSpecific());
			sContentBuf.append(calendarHandler.getCalendarField());
		}
	}
	
	private void createTimePickerColumn_old(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,Object objVal,String styleClass,String specific)
	{
		if(clColumn instanceof CLTimeHld)
		{
			CLTimeHld clTimePicker=(CLTimeHld)clColumn;
			CLTime clTime=new CLTime();
			clTime.setPageContext(pageContext);
			clTime.setId(id);
			clTime.setName(fieldName);
			if(objVal!=null && objVal.toString().trim().length()!=0)
				clTime.setDefaultValue((String)objVal);
			else
				clTime.setDefaultValue(clTimePicker.getDefaultValue());
			clTime.setIs24HoursFormat(clTimePicker.isIs24HoursFormat());
			clTime.setContainerSpecific(clTimePicker.getContainerSpecific());
			clTime.setDisplayType(clTimePicker.getByDisplayType());
			clTime.setStyleClass(clTimePicker.getStyleClass());
			clTime.setOnClick(clTimePicker.getOnClick());
			clTime.setSpecific(clTimePicker.getSpecific());
			sContentBuf.append(clTime.getTimeField());
		}
	}
	/**
	 * Builds a CLTimePicker field; a non-empty String cell value replaces the column's default
	 * time.
	 */
	private void createTimePickerColumn(CLColumnHld clColumn,StringBuffer sContentBuf,String fieldName,String id,Object objVal,String styleClass,String specific)
	{
		if(clColumn instanceof CLTimeHld)
		{
			CLTimeHld clTimePicker=(CLTimeHld)clColumn;
			CLTimePicker clTime=new CLTimePicker();
			clTime.setPageContext(pageContext);
			clTime.setId(id);
			clTime.setName(fieldName);
			if(objVal!=null && objVal.toString().trim().length()!=0)
				clTime.setDefaultValue((String)objVal);
			else
				clTime.setDefaultValue(clTimePicker.getDefaultValue());
			clTime.setIs24HoursFormat(clTimePicker.isIs24HoursFormat());
			String contSpecif=clTimePicker.getContainerSpecific();
			// A DISABLED display type is also passed as disabled='true' on the container, appended
			// to any container attributes already set.
			if(clTimePicker.getByDisplayType()==CLTagConstants.DISPLAY_TYPE.DISABLED)
			{
				if(contSpecif==null)
					contSpecif=" disabled='true' ";
				else
					contSpecif+=" disabled='true' ";
			}
			clTime.setContainerSpecific(contSpecif);
			clTime.setDisplayType(clTimePicker.getByDisplayType());
			clTime.setStyleClass(clTimePicker.getStyleClass());
			clTime.setOnClick(clTimePicker.getOnClick());
			clTime.setSpecific(clTimePicker.getSpecific());
			sContentBuf.append(clTime.getTimePickerField());
		}
	}
	
	//Display Table code
	
	private void createDisplayTableCell(CLColumnHld clColumn,String fieldId,StringBuffer sTableBuf,StringBuffer sCellBuf,String rowId,int iRowCount,String colName,Object sValue,String specific)
	{
		// sValue comes from getColValue and is never null here, so sText starts as its string
		// form.
		String sText=null;
		String sHiddenValue=null;
		if(sValue!=null)
			sText=sValue.toString();
		CLComboboxHld clCombo=null;
		byte colType=clColumn.getType();
		byte displayType=clColumn.getDisplayType();
		String defaultVal=null;
		// Combo cells show text and keep a separate hidden value. An empty value falls back to the
		// column default before the pipe split.
		if(colType==CLTagConstants.COLUMN_TYPE.COMBOBOX2)
		{
			clCombo=(CLComboboxHld)clColumn;
			defaultVal=clCombo.getDefaultValue();
			if(defaultVal!=null && (sText==null || sText.length()==0))
				sText=clCombo.getDefaultValue();
			if(sText!=null)
			{
				// For 10|Cash the cell shows 10 and the hidden input holds Cash. For A|B|C it
				// shows A and holds B, and the text after the second pipe is dropped.
				int delimPosition=sText.indexOf("|");
				if(delimPosition!=-1)
				{
					int scndDelimPosition=sText.indexOf("|",delimPosition+1); 
					if(scndDelimPosition!=-1)//format=code|name|hiddenValue
					{
						sHiddenValue=sText.substring(delimPosition+1,sText.indexOf("|",delimPosition+1));
						sText=sText.substring(0,delimPosition);
					}
					else 
					{
						sHiddenValue=sText.substring(delimPosition+1);
						sText=sText.substring(0,delimPosition);
					}
				}
				else if(clCombo.getMasterType()==CLComboHandler.General_Master)
				{
					// A value that is not an integer leaves masterId at -1, which matches a key
					// only if a key is -1.
					int masterId=-1;
					try
					{
						masterId=Integer.parseInt(sValue.toString());
					}
					catch (NumberFormatException e){}
					// The item lists are script literals, so the backslashes that escape their quotes are dropped for display.
					sText=getGeneralMasterSelText(clCombo.getItemValues(), clCombo.getItemKeys(),masterId).replaceAll("\\\\(.)", "$1");
				}
			}
		}
		else
		{
			// Other columns with an empty value show the text editor's default, when the column is
			// a text editor.
			if((sText==null || sText.length()==0) && (clColumn instanceof CLTextEditorHld))
			{
				sText=((CLTextEditorHld)clColumn).getDefaultValue();
			}
		}
		// Only the first row carries coltype, matching the editor cells written in doEndTag.
		sCellBuf.append("<td "+(iRowCount==0 ? " coltype='"+colType+"'" : "")+(displayType==CLTagConstants.DISPLAY_TYPE.HIDDEN ? " style='display:none'":"")+">");
		sCellBuf.append("<div "+"isview='1'"+" class='dispTableDiv' "+
				(clColumn.getCellWidth()!=null ? "style='width:"+clColumn.getCellWidth()+"'" : "")+">");
		// The visible text is escaped; a null text, for example from a null default, shows &nbsp;.
		sCellBuf.append(sText==null?"&nbsp;":encodeHtml(sText));
		sCellBuf.append("</div>");
		sCellBuf.append("<input type='hidden' ");
		String indexedRowName=clHeaderHld.getIndexedRowName();

		// Combo cells keep the hidden value under the hidden field name and the raw value as
		// editval, and add defaultval when the column has a default.
		if(colType==CLTagConstants.COLUMN_TYPE.COMBOBOX2)
		{
			sCellBuf.append(" id='"+fieldId+"'");
			// The name uses the header's indexed row name, e.g. items[2].accId, rather than the
			// rowId argument.
			sCellBuf.append(" name='"+indexedRowName+"["+iRowCount+"]"+"."+clCombo.getHiddenFieldName()+"'"); 
			if(sHiddenValue!=null)
				sCellBuf.append(" value='"+encodeHtml(sHiddenValue)+"'");
			else if(sValue!=null)
				sCellBuf.append(" value='"+encodeHtml(sValue)+"'");

			if(sValue!=null)
			{
				String sEditValue=sValue.toString();
				sCellBuf.append(" editval='"+CLUtilities.replaceHtmlEntites(sEditValue)+"'");
			}
			if(defaultVal!=null)
				sCellBuf.append(" defaultval='"+encodeHtml(defaultVal)+"'");
		}
		else
		{
			// Non-combo cells post the raw value under indexedRowName[row].colName, e.g.
			// items[2].qty.
			sCellBuf.append(" id='"+fieldId+"'");
			sCellBuf.append(" name='"+(indexedRowName+"["+iRowCount+"]"+"."+colName)+"'");
			sCellBuf.append(" value='"+encodeHtml(sValue)+"'");
		}
		sCellBuf.append(specific==null?"":specific);
		sCellBuf.append(">");
		sCellBuf.append("</td>");
		// right-to-left orientation adds cells in reverse order
		if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
			sTableBuf.insert(0, sCellBuf);
		else
			sTableBuf.append(sCellBuf);
		// The cell buffer is reused for every cell, so it is cleared here; otherwise each cell
		// would repeat all earlier ones.
		sCellBuf.delete(0, sCellBuf.length());
	}
	
	@Override
	public int doEndTag() throws JspException
	{
		
		try
		{
			// All markup is collected in buffer and printed only at the end, so an exception
			// leaves no partial table on the page.
			JspWriter out=pageContext.getOut();
			StringBuffer buffer=new StringBuffer();
			// Shared scripts and the table stylesheet are emitted once per page through the
			// CommonScriptIncluded page attribute, and only when isIncludeScript is set.
			if(pageContext.getAttribute("CommonScriptIncluded")==null && isIncludeScript)
			{	
				buffer.append("<script src='"+getScriptPath()+"/common/commonscripts.js'></script>");
				buffer.append("<link rel='stylesheet' href='"+getStylesPath()+"table.css' type='text/css'>");
				// The jQuery and resize scripts are added only by the table that first sets the
				// page flag. A later table on the same page skips this block even if it needs
				// them.
				if(isResizableCols || isMovableCols || isFixedHeader)
					buffer.append("<script type='text/javascript' src='"+getScriptPath()+"jquery.js'></script>"+
								  "<script type='text/javascript' src='"+getScriptPath()+"tableresize.js'></script>");
				pageContext.setAttribute("CommonScriptIncluded","true");
			}
			
			// Two marker divs used while resizing columns are written for each resizable table.
			if(isResizableCols){
				buffer.append("<div id='resizeFrom' class='resizemarker'></div>");
				buffer.append("<div id='resizeTo' class='resizemarker'></div>");
			}
			// a display table first writes a hidden table holding the editor controls; the visible table follows after the rows
			if(isDisplayTable)
				buffer.append("<table class='"+(CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TABLE))+"'  style='display:none;'>");
			else
			{
				// Normal mode opens the container div and table here; display mode writes its
				// visible table only after all rows are built.
				if(isCreateStartTag)
				{
					// With sScroll auto and container height 300, the style is
					// height:300px;overflow-x:auto;overflow-y:auto;. overflow-y is dropped only
					// when there is no container height and an extra row is added.
					buffer.append("<div  "+appendAttribute("id",sContainerId)+
									appendAttribute("class", sContainerClass)+
									" style='"+(sContainerWidth==null?"":" width:"+sContainerWidth+"px;")+
									(sContainerHeight==null?"":"height:"+sContainerHeight+"px;")+
									(sScroll==null?"":"overflow-x:"+sScroll+";"+(sContainerHeight==null && isAddExtraRow ? "" : "overflow-y:"+sScroll))+";'>");
					// The suffix is joined to the style-manager class with no space, e.g. tbl and
					// Inv give tblInv.
					buffer.append("<table "+appendAttribute("id",id)+
									" class='"+(CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TABLE))+""+
									(sAppendIdToStyleClass==null?"":sAppendIdToStyleClass)+"'");
					buffer.append(" border='"+byBorder+"'"+appendAttribute("width",sWidth)+appendAttribute("height",sHeight));
					buffer.append((isDynamic ? " isdynamic='true' " : "")+
												   appendOnClick(null)+
												   appendAttribute("ondblclick",sOnDblClick));
					buffer.append(isGenerateSNos?" autoSnos='true' ":"");//to generate sno to each row
					buffer.append(isDisplayTable?" displayTable='true' ":"");
					// These table attributes flag editable, sub-header, sequence, movable-column
					// and resize-handler options for the client scripts.
					if(isEditable)
						buffer.append(" isEditable='true' ");
					if(clHeaderHld!=null && clHeaderHld.isContainsSubCols())
						buffer.append(" hasSubHeader='true' ");
					buffer.append((sSeqId!=null?appendAttribute("seq",sSeqId):""));
					if(isMovableCols)
						buffer.append(" isMovableCols='"+isMovableCols+"' ");
					if(isResizableCols && sResizeHandler!=null)
						buffer.append(" resizeHandler='"+sResizeHandler+"' ");
					buffer.append(appendStyle(null));
					buffer.append(appendSpecific());
					// extrarow='true' matches the blank row added after the data when
					// isAddExtraRow is set.
					buffer.append(" cellspacing='"+byCellSpacing+"' cellpadding='"+byCellPadding+"'"+(isAddExtraRow?" extrarow='true' ":"")+">");
				}
			// The header and tbody are written even when isCreateStartTag is false, so callers can
			// supply their own table start.
			if(sHeader!=null)
				buffer.append(sHeader);
			addTBody(buffer);
			}
		
				// objList holds the list-based sources as an array, so getRowValue can index them.
				Object[] objList=null;
				Object rowValue=null;
				int iColCount=0,valueCount=0;
				if(clHeaderHld!=null)
					iColCount=clHeaderHld.getNoOfColumns();
				// Non-editable tables use row class sRowColor1; editable ones use sRowColor.
				String rowColorClass = "sRowColor";
				Object value=null;
				/* non-editable tables use the sRowColor1 row class */
				if(!isEditable)
					rowColorClass = rowColorClass + "1";
				
				/* values are taken from the object list, the list, the nested array or the 2-dim array */
				if(objValuesArray==null && objValuesAsObjectList!=null)
				{
					// The object list is used only when no 2-dim array is set. A non-List source
					// must be an Object[], or the cast throws and the catch suppresses all output.
					if(objValuesAsObjectList instanceof List)
						objList=((List)objValuesAsObjectList).toArray();
					else
						objList=(Object[])objValuesAsObjectList;
					valueCount=objList.length;	
				}
				else if(objValuesList!=null)
				{
					if(objValuesList instanceof List)
						objList=((List)objValuesList).toArray();
					else
						objList=(Object[])objValuesList;
					valueCount=objList.length;	
				}
				else if(objNestedArray!=null)
				{
					// The nested array and 2-dim array sources are counted directly and read by
					// getRowValue without objList.
					valueCount=objNestedArray.length;
				}
				else if(objValuesArray!=null)
				{
					valueCount=objValuesArray.length;
				}
				// sRowBuf holds one cell at a time and sAllRowBuf one row. In display mode
				// sAllRowBuf holds only the first row's editors, which become the reference row.
				StringBuffer sAllRowBuf=new StringBuffer();
				StringBuffer sRowBuf=new StringBuffer();
				StringBuffer sDisplayAllRowBuf=null;
				StringBuffer sDisplayRowBuf=null;
				StringBuffer sDisplayCellBuf=null;
				// The row event string depends only on table settings, so it is built once for all
				// rows.
				String sDisplayRowEvents=getRowEvents();
				if(isDisplayTable)
				{
					sDisplayAllRowBuf=new StringBuffer();
					sDisplayRowBuf=new StringBuffer();
					sDisplayCellBuf=new StringBuffer();
				}
				
				// Renders max(iRows, valueCount) rows, e.g. iRows 10 and 3 values give 10 rows,
				// with rows 3 to 9 empty; 0 and 0 give none.
				for(int rowIndex=0;rowIndex<(iRows>=valueCount?iRows:valueCount);rowIndex++)
				{
					// Without a header holder the loop still runs but writes no rows.
					if(clHeaderHld!=null)
					{
						String sIndexedRowName=clHeaderHld.getIndexedRowName();
						// rowValue is null for padding rows, and every cell then gets an empty
						// string value.
						rowValue=getRowValue(objList,rowIndex);
						String fieldName="";
						for(int iColIndex=0;iColIndex<iColCount;iColIndex++)
						{
							
									CLColumnHld clColumn=clHeaderHld.getColumn(iColIndex);
									byte colType=clColumn.getType();
									String colName=clColumn.getColName();
									byte dispType=clColumn.getDisplayType();
									String styleClass=clColumn.getStyleClass();
									String style=clColumn.getStyle();
									// Blank style class or style strings become null, so the
									// create* methods fall back to their defaults.
									if(styleClass!=null && styleClass.trim().length()==0)
										styleClass=null;
									if(style!=null && style.trim().length()==0)
										style=null;
									
									// fieldName is null for display, image, spin-field and action
									// columns that have no names.
									fieldName=getFieldName(clColumn,rowIndex,iColIndex);
									String id="";
									Object name=null;
									
									// Without a column id the field name serves as id. With one,
									// id qty in row 2 becomes items[2].qty when both flags are on,
									// otherwise qty[2].
									if(clColumn.getId() == null)
										id=fieldName;	
									else
										if(isAppendRowPrefixToId && isAppendRowIndex)
											id=clHeaderHld.getIndexedRowName()+"["+rowIndex+"]"+"."+clColumn.getId();
										else
											id=clColumn.getId()+"["+rowIndex+"]";
									if(rowValue instanceof Object[])
									{
										Object[] objectList=(Object[])rowValue;
										if(objectList.length > iColIndex)
											name=objectList[iColIndex] == null ? "" : objectList[iColIndex];
									}
							String specific=clColumn.getSpecific();
							// Listener output is added after a space to any column-specific
							// attributes, e.g. readonly plus listener output style='x' gives
							// readonly style='x'.
							if(clTableCellListener!=null)
							{
								if(specific==null)
									specific=clTableCellListener.onCellRender(rowIndex, iColIndex, rowValue);
								else
									specific+=" "+clTableCellListener.onCellRender(rowIndex, iColIndex, rowValue);
							}
							// colName doubles as the bean property for the object-list source.
							value=getColValue(rowValue,clColumn,iColIndex,colName);
							// The serial-number cell is written before column 0 with the 1-based
							// row number, e.g. row index 0 shows 1.
							if(sSNoLabel!=null && iColIndex==0 )//to generate sno to each row
							{
								sRowBuf.append("<td class='SNo'>");
								sRowBuf.append(rowIndex+1);
								sRowBuf.append("</td>");
								// In display mode the serial number goes into the visible row. In
								// right-to-left layout it is inserted at the front and ends up as
								// the last cell.
								if(isDisplayTable)
								{
									if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
										sDisplayRowBuf.insert(0, sRowBuf);
									else
										sDisplayRowBuf.append(sRowBuf);
								}
								else
								{
									if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
										sAllRowBuf.insert(0, sRowBuf);
									else
										sAllRowBuf.append(sRowBuf);
								}
								sRowBuf.delete(0,sRowBuf.length());
							}
							// displayId keeps the id before the df prefix, so the read-only cell's
							// hidden input uses the plain id.
							String displayId=id;
							// Display tables render editors only for row 0, as the shared
							// reference controls; other rows get only read-only cells.
							if(!isDisplayTable || rowIndex==0)
							{
								// For example, items[0].qty becomes dfitems[0].qty for both id and
								// name, and the row prefix becomes the table id for the rest of
								// this row.
								if(isDisplayTable)//if display table ids will be prefixed by df(display field),tablename as id
								{
									id="df"+id;
									fieldName=id;
									sIndexedRowName=this.id;
								}
								// Hidden and display columns write their own td, so the generic td
								// open and close are skipped for them.
								if(colType!=CLTagConstants.COLUMN_TYPE.HIDDEN && colType!=CLTagConstants.COLUMN_TYPE.DISPLAY)//hidden and display columns create their own td
								{
									sRowBuf.append("<td ");
									// The width, coltype and the FLOAT decimal count go only on
									// the first row's cells.
									if(rowIndex==0)
									{	
									  sRowBuf.append(appendAttribute("width", clColumn.getCellWidth())+" coltype='"+colType+"'");	
										// FLOAT columns must hold a CLFloatEditorHld for this cast
										// to succeed.
										if(colType==CLTagConstants.COLUMN_TYPE.FLOAT)
											sRowBuf.append(" noOfDec='"+((CLFloatEditorHld)clColumn).getNoOfDecimals()+"'");
									}
									// A hidden display type hides the whole cell, not just the
									// control.
									if(dispType==CLTagConstants.DISPLAY_TYPE.HIDDEN)
										sRowBuf.append(" style='display:none;'");
										
									if(clColumn.getCellSpecific()!=null)
										sRowBuf.append(clColumn.getCellSpecific());
									sRowBuf.append(">");
								}
								switch(colType)
								{
									case CLTagConstants.COLUMN_TYPE.STRING:
									case CLTagConstants.COLUMN_TYPE.NUMERIC:
									case CLTagConstants.COLUMN_TYPE.FLOAT:
									case CLTagConstants.COLUMN_TYPE.DATE:
									case CLTagConstants.COLUMN_TYPE.LONG:
										createTextColumn(clColumn,sRowBuf, rowIndex, fieldName, id, value,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.CHECKBOX:
										createCheckboxColumn(clColumn,sRowBuf, fieldName, id, value,styleClass,specific);
										break;	
									case CLTagConstants.COLUMN_TYPE.RADIO:
										createRadioColumn(clColumn,sRowBuf, fieldName, id, rowIndex,styleClass,specific);
										break;	
									case CLTagConstants.COLUMN_TYPE.IMAGE:
										createImageColumn(clColumn, sRowBuf, id, sIndexedRowName, rowIndex,styleClass,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.COMBOBOX:
										createOldComboColumn(clColumn,sRowBuf,rowIndex,iColIndex,fieldName,id,sIndexedRowName,value,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.DISPLAY:
										createDisplayColumn(clColumn,sRowBuf,rowIndex,value,styleClass,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.BUTTON:
											createButtonColumn(clColumn, sRowBuf, rowIndex,fieldName, id ,styleClass,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.COMBOBOX2:
										createComboColumn(clColumn,sRowBuf,rowIndex,iColIndex,fieldName,id,sIndexedRowName,value,style,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.ACTIONS:
										createActionsColumn(clColumn,sRowBuf,id,sIndexedRowName,rowIndex,styleClass,specific);	
										break;
									case CLTagConstants.COLUMN_TYPE.SPINFIELD:
											createSpinFldColumn(clColumn, sRowBuf, id, styleClass, specific);
										break;
									case CLTagConstants.COLUMN_TYPE.HIDDEN:
										createHiddenColumn(clColumn, sRowBuf, fieldName, id, rowIndex, value,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.SIMPLECOMBO:
										createSimpleComboColumn(clColumn,sRowBuf,fieldName,id,value,rowIndex);//rowIndex used for selIndex selection
										break;
									case CLTagConstants.COLUMN_TYPE.DATE_PICKER:
										createDatePickerColumn(clColumn, sRowBuf, fieldName, id, value,styleClass,specific);
										break;
									case CLTagConstants.COLUMN_TYPE.TIME_PICKER:
											createTimePickerColumn(clColumn, sRowBuf, fieldName, id, value,styleClass,specific);
										break;
									// Unknown column types leave an empty td.
									default:
										break;
								}//switch
								if(colType!=CLTagConstants.COLUMN_TYPE.HIDDEN && colType!=CLTagConstants.COLUMN_TYPE.DISPLAY)
									sRowBuf.append("</td>");
								// In right-to-left layout each finished cell is inserted at the
								// front, so columns A, B, C come out as C, B, A.
								if(getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT)
									sAllRowBuf.insert(0, sRowBuf);
								else
									sAllRowBuf.append(sRowBuf);
								// sRowBuf is cleared so the next cell starts empty.
								sRowBuf.delete(0, sRowBuf.length());
							}
							// Every row, including row 0, gets a read-only cell in the visible
							// display table.
							if(isDisplayTable)
							{
								createDisplayTableCell(clColumn,displayId,sDisplayRowBuf,sDisplayCellBuf,sIndexedRowName,rowIndex,colName,value,specific);
							}
							
						
						
						}//colCount loop	
						if(isDisplayTable)
						{
							// The tr is prepended only after all cells are built, so right-to-left
							// insertion never places cells before it. Clicking or pressing keys
							// moves the editor controls onto the row.
							sDisplayRowBuf.insert(0, "<tr  class='sRowColor' " +
									" onclick='displayTable.setControlsToRow(this,event);tablerow.setCurrent(this,\""+id+"\");"+(sRowOnClick==null?"":sRowOnClick)+
										";' "+
										" onkeydown='displayTable.onKDnSetControls(this,event);'" +
										" onkeyup='tablerow.setCurrent(this,\""+id+"\");'>");
							// With sSeqId seq and row 4, the row gets a hidden input named seq
							// with id seq[4] and value 4.
							if(sSeqId!=null)
								sDisplayRowBuf.append("<input type='hidden' name='"+sSeqId+"' id='"+sSeqId+"["+rowIndex+"]' value='"+rowIndex+"'>");
							sDisplayRowBuf.append("</tr>");
							sDisplayAllRowBuf.append(sDisplayRowBuf);
							sDisplayRowBuf.delete(0, sDisplayRowBuf.length());
						}
						else
						{
							// As in display mode, the tr start is prepended after the cells so the
							// reversed cells stay inside it.
							sAllRowBuf.insert(0, "<tr class='"+ (rowColorClass)+"' "+sDisplayRowEvents+ ">");				
							if(sSeqId!=null)
								sAllRowBuf.append("<input type='hidden' name='"+sSeqId+"' id='"+sSeqId+"["+rowIndex+"]' value='"+rowIndex+"'>");
							sAllRowBuf.append("</tr>");
							// The finished row goes to the output and sAllRowBuf is cleared for
							// the next row.
							buffer.append(sAllRowBuf);
							sAllRowBuf.delete(0, sAllRowBuf.length());
						}
					}//outer If clHeaderHld	
				}
				// Content added through appendToBody follows the generated rows only in normal
				// mode.
				if(!isDisplayTable)
				{
					if(sBody!=null && sBody.length()>0)
						buffer.append(sBody);
				}
				
				if(isDisplayTable)
				{
					// The reference row, with id ref plus the table id, holds the editor controls
					// from row 0 and closes the hidden table opened at the start.
					buffer.append("<tr "+appendAttribute("id","ref"+id)+">");//reference row holding the editor controls
					buffer.append(sAllRowBuf);
					buffer.append("</tr>");
					buffer.append("</table>");
					// The visible table reuses the container and table settings from normal mode
					// and adds cellChangeEvt when sOnCellChange is set.
					buffer.append("<div  "+appendAttribute("id",sContainerId)+
							appendAttribute("class", sContainerClass)+
							" style='"+(sContainerWidth==null?"":" width:"+sContainerWidth+"px;")+
							(sContainerHeight==null?"":"height:"+sContainerHeight+"px;")+
							(sScroll==null?"":"overflow-x:"+sScroll+";"+(sContainerHeight==null && isAddExtraRow ? "" : "overflow-y:"+sScroll))+"'>");
					buffer.append("<table "+(sOnCellChange==null?"":" cellChangeEvt='"+sOnCellChange+"' ")+
							appendAttribute("id",id)+
							" class='"+(CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TABLE))+""+
							(sAppendIdToStyleClass==null?"":sAppendIdToStyleClass)+"'");
					buffer.append(" border='"+byBorder+"'"+appendAttribute("width", sWidth)+appendAttribute("height", sHeight));
					buffer.append((isDynamic ? " isdynamic='true' " : "")+
							appendOnClick(null)+
							appendAttribute("ondblclick",sOnDblClick));
					buffer.append(isDisplayTable?" displayTable='true' ":"");
					buffer.append((sSeqId!=null?appendAttribute("seq",sSeqId):""));
					buffer.append(" cellspacing='"+byCellSpacing+"' cellpadding='"+byCellPadding+"'"+(isAddExtraRow?" extrarow='true' ":"")+">");
					// In display mode the header is written here, inside the visible table, and
					// not before the rows.
					buffer.append(sHeader);
					buffer.append("<tbody>");
					buffer.append(sDisplayAllRowBuf);
					buffer.append("</tbody>");
					buffer.append("</table>");
				}
				else
				{
					// The extra row has one blank cell per header column and uses sRowColor only
					// for non-editable tables.
					if(isAddExtraRow)
					{
						buffer.append("<tr"+(sExtraRowHeight!=null?" style='height:"+sExtraRowHeight+"'":"")+(isEditable ? "" :" class='sRowColor'")+">");
						for(int l=0;l<iColCount;l++)
							buffer.append("<td>&nbsp;</td>");
						buffer.append("</tr>");
					}
					// The closing tbody depends on isCreateTbody alone, matching the tbody opened
					// by addTBody.
					if(isCreateTbody)
							buffer.append("</tbody>");
					// When isCreateEndTag is false, the table and container div stay open for
					// markup that follows.
					if(isCreateEndTag)
					{
						buffer.append("</table></div>");
					}
					if(isSortable)
					{
						// The sort script is included once per page through the SortTable page
						// attribute.
						if(pageContext.getAttribute("SortTable")==null&& isIncludeScript){
							buffer.append("<script src='"+getScriptPath()+"sortabletable.js'></script>");
							pageContext.setAttribute("SortTable","true");
						}
						sAllRowBuf.delete(0, sAllRowBuf.length());
						// With id inv and defaults, this builds new
						// SortableTable(document.getElementById('inv'),[''],false,0,0,null,null);
						// sColTypes and sOnSort are inserted as raw script.
						sAllRowBuf.append("new SortableTable(document.getElementById('"+id+"'),");
						if(sColTypes==null)
							sAllRowBuf.append("['']");
						else
							sAllRowBuf.append(sColTypes);
						// Whitespace-only ignore indexes become null, since the setter rejects
						// only empty strings.
						if(sSortIgnoreIndexes!=null && sSortIgnoreIndexes.trim().length()==0)
							sSortIgnoreIndexes=null;
						sAllRowBuf.append(",");
						sAllRowBuf.append(isAlternateRowColor);
						sAllRowBuf.append(","+bySortColumn);
						sAllRowBuf.append(","+bySortOrder);
						sAllRowBuf.append(","+sOnSort);
						sAllRowBuf.append(","+sSortIgnoreIndexes);
						sAllRowBuf.append(");");
						// The script is registered under the table id plus tbl and runs on page
						// load.
						addOnLoadScript(id+"tbl", sAllRowBuf.toString());
						sAllRowBuf=null;
						value=null;
					}
				}
				
				// Passes the table id and the scroll id quoted, or the literal null when there is
				// no scroll id, e.g. clCustomTbl.init('inv',null).
				if(isResizableCols)
					CLTagUtils.addOnLoadScript(pageContext, id, "clCustomTbl.init('"+getId()+"',"+(sScrollId!=null?("'"+sScrollId+"'"):(null))+")");
				
				// Leading and trailing whitespace of the whole markup is trimmed before printing.
				out.print(buffer.toString().trim());
				buffer.delete(0, buffer.length()-1);
				buffer=null;
				value=null;
		}
		catch(Exception e)
		{
			// Any exception, including the JspException from getFieldName, is printed and the page
			// continues without this table's output.
			e.printStackTrace();
			return EVAL_PAGE;
		}
		finally
		{
			// release runs after both success and failure, so a later use of this instance starts
			// without the previous data or header.
			release();
		}
		return EVAL_PAGE;
	}
	
	/**
	 * Finds the display text for a general-master key. keys and values are bracketed,
	 * comma-separated lists, each item wrapped in one character on each side. With keys
	 * ['1','2','3'], values ['A','B','C'] and key 2, the loop stops at the second key (cnt 1),
	 * skips one value and returns B. A missing key returns an empty string, and a single-item list
	 * returns its only value whatever the key.
	 */
	private String getGeneralMasterSelText(String values,String keys,int idKey)
	{
		String key;
	
		// Strips the outer brackets, e.g. ['A','B'] becomes 'A','B'.
		values=values.substring(1,values.length()-1);
		keys=keys.substring(1,keys.length()-1);
		int startPos=keys.indexOf(",");
		if(startPos>0)
		{

			int cnt=0;
			do
			{
				// Strips the wrapping characters around the current key, e.g. '12' gives 12. A
				// non-numeric key throws NumberFormatException.
				key=keys.substring(1,startPos-1);
				if(Integer.parseInt(key)==idKey)
				break;
				keys=keys.substring(startPos+1);
				cnt++;
				startPos=keys.indexOf(",");
			}while(startPos>0);
			// When the loop ends without a match, the last key has no comma after it and is
			// checked separately, e.g. the 3 in '3'.
			if(Integer.parseInt(key)!=idKey)
			{
				key=keys.substring(1,keys.length()-1);	
			}
			// cnt is the position of the matched key, so the same number of values is skipped to
			// reach its text.
			if(Integer.parseInt(key)==idKey)
			{
				for(int i=0;i<cnt;i++)
					values=values.substring(values.indexOf(",")+1);
				if(values.indexOf(",")>0)
					return values.substring(1,values.indexOf(",")-1);
				else
					return values.substring(1,values.length()-1);
			}
			else
				return "";
		}
		else return values.substring(1,values.length()-1);
	}
	
	/**
	 * Supplies the column holders that drive getFieldName, addTBody and the per-column dispatch in
	 * doEndTag.
	 */
	public void setHeaderHld(CLHeaderHld clHeaderHld)
	{
		this.clHeaderHld = clHeaderHld;
	}
	
	public CLHeaderHld getHeaderHld()
	{
		return clHeaderHld;
	}
	
	@Override
	public void release()
	{
		if(sBody!=null && sBody.length()>0)
			sBody.delete(0,sBody.length()-1);
		// The header holder is released and dropped, so each rendering needs a new holder before
		// doEndTag produces rows.
		if(clHeaderHld!=null)
			clHeaderHld.release();
		clHeaderHld=null;
		objValuesArray=null;	
		objValuesList=null;
		objValuesAsObjectList=null;
		objNestedArray=null;
		byCellPadding=0;
		byCellSpacing=0;
		byBorder=0;
		iRowCount=0;
		iRows=0;
		sHeader=null;
		sScroll=null;
		sColTypes=null;
		sHeight=null;
		sWidth=null;
		sAppendIdToStyleClass=null;
		sSNoLabel=null;
		sOnCellChange=null;
		sRowOnClick=null;
		sOnDblClick=null;
		sExtraRowHeight=null;
		sContainerId=null;
		sContainerClass=null;
		sContainerHeight=null;
		sContainerWidth=null;
		isEditable=true;
		isCreateTbody=true;
		sSeqId=null;
		isDisplayTable=false;
		isFixedHeader=false;
		isDynamic=false;
		isMovableCols=false;
		isResizableCols=false;
		isAddExtraRow=false;
		isAlternateRowColor=false;
		isTbodyExists=false;
		sResizeHandler=null;
		sOnSort=null;
		bySortColumn=0;
		bySortOrder=0;
		sSortIgnoreIndexes=null;
		sScrollId=null;
		isAppendRowPrefixToId=true;
		isAppendRowIndex=true;
	}
}
