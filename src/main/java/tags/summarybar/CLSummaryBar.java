/*
 * Renders a summary table of labelled numeric fields followed by a net row, writing all markup to
 * the page at the end tag; the tag body is skipped. doEndTag builds everything in one buffer: an
 * optional script and stylesheet include, rows of up to four name/value pairs, then a row of net
 * labels with the net amount under the first. Field rows and the net row get opposite display
 * styles from isHideNet, so only one group shows at first.
 */
package tags.summarybar;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

public class CLSummaryBar extends CLBaseTagSupport
{
	private double 	dbNetAmount=0.00;
    private Object[] objFieldNames;
    /**
     * Read by index alongside objFieldNames, so when set it must have at least as many entries as
     * there are names.
     */
    private double[]  dbFieldValues;
	private String	sWidth=null;
	private boolean          isHideNet=false;
	/**
	 * Comma-separated labels for the net row; if null at render time it is replaced with "Net" and
	 * keeps that value.
	 */
	private String sDefaultFlds=null;
	
	public void setDefaultFlds(String defaultFlds)
	{
		sDefaultFlds=defaultFlds;
	}
	public void setIsHideNet(boolean isHideNet)
	{
		this.isHideNet=isHideNet;
	}
	public void setWidth(String sWidth)
	{
		this.sWidth=sWidth;
	}
    public void setNetAmount(double netAmt)
    {
        dbNetAmount=netAmt;
    }
	public void setFieldNames(Object fldNames[])
	{
		objFieldNames=fldNames;
	}
	public void setFieldValues(double fldValues[])
	{
	    dbFieldValues=fldValues;
	}
	public int doStartTag() throws JspException
	{
        return SKIP_BODY;
	}
	public int doEndTag() throws JspException
    {
        StringBuffer buffer=new StringBuffer();
        int numCols=4;
        // The page-scope attribute records that the script and stylesheet were written, so several
        // summary bars on one page include them once.
        if(isIncludeScript && pageContext.getAttribute("summarybarscript")==null)
        {
            buffer.append("<script type='text/javascript' src='"+getScriptPath()+"summarybar.js'></script>");
            buffer.append("<link rel='stylesheet' href='"+getStylesPath()+"summarybar.css'/>");
            pageContext.setAttribute("summarybarscript", "true");
        }
        buffer.append("<TABLE class='summaryinfo' border='0' cellspacing='0' "+
        		(sWidth==null?"":(" width='"+sWidth+"'"))+" onclick='toggleSummaryInfo(this);'>");
            if(objFieldNames!=null)
            {
                for(int i=0;i<objFieldNames.length;i++)
                {
                    if(i%numCols==0)
                    {
                        buffer.append("<TR");
                        // Field rows start hidden unless the net row is the one hidden.
                        if(!isHideNet) buffer.append(" style='display:none;'");
                        buffer.append(">");
                    }
                    buffer.append("<TD class='fieldname' nowrap>");
                    buffer.append(objFieldNames[i]);
                    buffer.append("</TD>");
                    buffer.append("<TD id='summaryfld["+i+"]' class='fieldvalue'");
                    // The width is one cell's share of a full row's pair cells, in integer
                    // division: three fields give 100/(3*2) = 16%, and four or more give 100/8 =
                    // 12%.
                    if(objFieldNames.length>2)
                    {
	                    buffer.append(" width='");
		                buffer.append(100/(Math.min(numCols,objFieldNames.length)*2));
	                    buffer.append("%'");
                    }
                    buffer.append(">");
                    if(dbFieldValues!=null)
                    {
                    	buffer.append(dbFieldValues[i]);
                    }else
                    {
                    	buffer.append("0.00");
                    }
                    buffer.append("</TD>");
                    if(i%numCols==(numCols-1))
                    {
                        buffer.append("</TR>");
                    }else if(i<=numCols-1 && (i+1)==objFieldNames.length)
                    {
                    }
                }
            }
            // With no fields this opens a hidden empty row, so the closing tag added below has a
            // match.
            if(objFieldNames==null || objFieldNames.length==0)
            {
            	buffer.append("<TR style='display:none;'>");
            }
            // Adds a closing tag unless the fields fill their last row; with four, eight, ... fields
            // the loop has already closed it.
            if(objFieldNames==null || objFieldNames.length==0 || objFieldNames.length%numCols!=0)
            {
            	buffer.append("</TR>");
            }
            buffer.append("<TR");
            if(isHideNet) buffer.append(" style='display:none' ");
            buffer.append(">");
            if(sDefaultFlds==null)
			{
            	sDefaultFlds="Net";
			}
            String nets[]=sDefaultFlds.split(",");
            {
	        	for(int i=0;i<nets.length;i++)
            	{
		    		buffer.append("<TD class='netField'>"+nets[i]+"</TD>");
		    		buffer.append("<TD id='summaryBarFld["+i+"]' class='netFieldvalue' "+"style='text-align:left;'");
		    		if(i==nets.length-1){
		    			// The net row spans eight cells: each label and each value but the last
		    			// takes one, and the last value gets the rest, so one label gives colspan
		    			// 7 and two give 5.
		    			buffer.append(" colspan='"+(8-(1+2*(nets.length-1)))+"'");
		    		}
		            buffer.append(">");
		            if(i==0){
		            	buffer.append(dbNetAmount);
		            }else{
		            	buffer.append("&nbsp;");
		            }
	                buffer.append("</TD>");
            	}
            }
            buffer.append("</TR>");
        buffer.append("</TABLE>");
        try
        {
            // An IOException is only printed, and the page carries on without the table.
            pageContext.getOut().print(buffer.toString());
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return EVAL_PAGE;
    }
}
