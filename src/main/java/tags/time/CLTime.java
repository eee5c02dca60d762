/*
 * Renders a JSP tag as a read-only text input with a button beside it, plus a hidden popup table
 * of hours and minutes that the clTime script shows on click. doEndTag may first emit the script
 * and style includes, then calls getTimeField to build the markup, writes it to the page output
 * and resets the attributes through release. Includes are guarded by the page attribute "time" and
 * the popup by the request attribute "isPopupCreated", so repeated fields share one copy of each.
 */
package tags.time;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;

/**
 * This tag is used to display a time field with a popup time table.
 */

public class CLTime extends CLBaseTagSupport {

	/**
	 * Compared with CLTagConstants.DISPLAY_TYPE.DISABLED; any other value renders an enabled
	 * field.
	 */
	protected byte byDisplayType =0;      
	protected boolean is24HoursFormat = false;  
	protected String sDefaultValue =null;
	/**
	 * Appended as-is inside the outer table tag, so it can carry extra attributes.
	 */
	protected String sContainerSpecific = null;                                

	
    public void setIs24HoursFormat(boolean is24HoursFormat) {
		this.is24HoursFormat = is24HoursFormat;
	}

	public void setDefaultValue(String sDefaultValue) {
		this.sDefaultValue = sDefaultValue;
	}
	
	public void setDisplayType(byte byDisplayType) {
		this.byDisplayType = byDisplayType;
	}
		
	public void setContainerSpecific(String sContainerSpecific) {
		this.sContainerSpecific = sContainerSpecific;
	}

    
	public int doEndTag() throws JspException {
		
		JspWriter jspWriter = pageContext.getOut();
		
		StringBuffer objSB = new StringBuffer();
		
		try
		{
			// CLTimePicker checks and sets the same page attribute "time", so whichever of the two
			// tags renders first on a page decides which includes are written.
			if(isIncludeScript && pageContext.getAttribute("time") == null)//If a time field is used twice,then the script should not added again.
			{
				 objSB.append("<script type='text/javascript' src='"+getScriptPath()+"jquery-1.3.2.js'></script>");
				 objSB.append("<script type='text/javascript' src='"+getScriptPath()+"time.js'></script>");
				 objSB.append("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"time.css'>");
				 
				 pageContext.setAttribute("time",  "true");  
				 // Set only together with the includes, so later fields on the same page do not
				 // reset it.
				 pageContext.setAttribute("tabIndex", "0");  
				 
			}
			
			// Blank replaces null so that concatenating sSpecific into the input does not print
			// the word null.
			if(sSpecific == null)
			{
				sSpecific = "";
			}
			 objSB.append(getTimeField());//Display the Time field
			 jspWriter.write(objSB.toString());
			 // Runs only after a successful write; the attributes return to defaults, so a reused
			 // instance renders defaults unless its setters are called again.
			 release();//Release the variables
			
		}
		catch (Exception objExp)
		{
			// Any failure, including one from the writer, is rethrown with the original exception
			// as its cause.
			throw new JspException(objExp.getMessage(), objExp);
		} 
		return 0;
		    
	}
	
	  /**
     * Builds the time field together with its popup time table
     * @return String Returns the time field
     */

	public String getTimeField()
	{
		
		String sFieldName = "";//Field name, falls back to the id
		String sTime ="";
		String sDisabled = "";
		
		sFieldName = getName();
		
		// Only a null name falls back to the id; an empty name is kept.
		if (sFieldName ==null){
			sFieldName = getId();
		}
		
		if(sDefaultValue != null)
			sTime = sDefaultValue;
		else
		{
			// With no default, 24-hour fields start at "0:00" and 12-hour fields at "12:00 AM", so
			// sTime is never null when escaped.
			if(is24HoursFormat)
				sTime ="0:00";
			else
				sTime ="12:00 AM";
		}
		
		if(byDisplayType == CLTagConstants.DISPLAY_TYPE.DISABLED)			//Disabled display
			sDisabled = " disabled";
		
		StringBuffer objSB = new StringBuffer();
		// The button id is "btn" plus the tag id, and the button passes itself and the format flag
		// to clTime.onClkShowTimeTable; the disabled attribute applies to both controls.
		objSB.append(" <table class='tblBackground' id='tbl"+getId()+"' cellspacing='0' cellpadding='0' "+sContainerSpecific+" border=0>"
				   + "            <tr style='height:100%;'>"   
				   + "                <td style='vertical-align: top; text-align: left;' align='left' width='99%'>"
				   + "                   <input type='text' style='width:100%;' class='borderless'  id='"+getId()+"' name='"+sFieldName+"' value='"+escapeAttribute(sTime)+"' size='10' "+sSpecific+" readonly='true' "+appendTabIndex()+" "+sDisabled+">"
				   + "                </td>"
				   + "                    <td align='right'>"
                   + "                        <input type='button' id='btn"+getId()+"' name='btn"+getId()+"' class='movedown'  onclick='clTime.onClkShowTimeTable(this,"+is24HoursFormat+",event);' "+appendTabIndex()+" "+sDisabled+">"
				   + "                </td>"
				   + "            </tr>"
				   + "        </table>");
		
		objSB.append(appendMsgField());
		
		// Request scope, unlike the page-scoped "time" flag, so every CLTime field in the response
		// shares the single div with id timeTableDiv.
		if(pageContext.getRequest().getAttribute("isPopupCreated") == null)//The popup is created only once per request
		{
			objSB.append(" <div id='timeTableDiv' class='hidePopup'>"); 
			objSB.append("<table class='popupTable' cellpadding='0' cellspacing='0' border=0>");
			objSB.append("<tr>               <td invalidtd='true'>                   <table id='hhTable' cellpadding='1' cellspacing='1' class='timeTableBorder' mmTime=':00' onclick=clTime.onClkHourTable(this,event); ondblclick=clTime.onDbClkHourTable(this,event); onmouseover=clTime.onMOverHourTable(this,event); onmouseout=clTime.onMOutHourTable(this,event); onkeydown=clTime.keyEvent(this,0,event); ><tr>");

			// Hours 0 to 23 in two rows, the row closing before k equals 12; as in the other two
			// tables, only the first cell gets the tab index and _tabIndex=0.
			for(int k=0;k<24;k++)//Fill the hour part
			{
				if(k == 12)
					objSB.append("</tr><tr>");
				
				if(k == 0)
					objSB.append("<td "+appendTabIndex()+" _tabIndex=0>"+k+"</td>");
				else
					objSB.append("<td>"+k+"</td>");
			}
			objSB.append("</tr></table>               </td>            </tr>");
			
			
			
			objSB.append("<tr id='trMM5' >                <td invalidtd='true'>                <table id='mm5Table' cellpadding='1' cellspacing='1' width='100%' class='timeTableBorder' onclick=clTime.onClkMin5Table(this,event); onmouseover=clTime.onMOverMin5Table(this,event); onmouseout=clTime.onMOutMin5Table(this,event); onkeydown=clTime.keyEvent(this,1,event);>                       <tr>");
			// Twelve cells k*5 from 0 to 55; only k 0 and 1 need a padded zero (":00", ":05"), and
			// the break after k equals 5 gives two rows of six.
			for(int k=0;k<12;k++)//Fill the minute part in the steps of 5
			{
				if(k == 0||k==1)
				{
					if( k == 0)
						objSB.append("<td "+appendTabIndex()+" _tabIndex=0>:0"+(k*5)+"</td>");
					else
						objSB.append("<td>:0"+(k*5)+"</td>");
				}
				else
					objSB.append("<td>:"+(k * 5)+"</td>");
				
				if(k == 5)
					objSB.append("</tr><tr>");
	        }
			objSB.append("</tr>                   </table>                </td>            </tr>");
			
			objSB.append("<tr id='trMM1' >                <td invalidtd='true'>               <table id='mm1Table' cellpadding='1' cellspacing='1' width='100%' class='timeTableBorder'  onmouseover=clTime.onMOverMin1Table(this,event); onmouseout=clTime.onMOutMin1Table(this,event); onclick=clTime.onClkMin1Table(this,event); onkeydown=clTime.keyEvent(this,2,event); onkeypress=clTime.keyEvent(this,2,event);>                       <tr>");
			int iMin = 1;
			for(int k=0;k<60;k++)//Fill the minute field
			{
				if(k < 10)
				{
					if(k==0)
						objSB.append("<td "+appendTabIndex()+" _tabIndex=0>:0"+k+"</td>");
					else
						objSB.append("<td>:0"+k+"</td>");
				}
				else
					objSB.append("<td>:"+k+"</td>");
				
				// Breaks after k = 4, 9, …, 54 as iMin climbs from 1 to 11, giving twelve rows of
				// five; the k < 59 test avoids a break after the last cell, which would leave an
				// empty row.
				if(k == ((5 * iMin)-1) && k < 59)
				{
					objSB.append("</tr><tr>");	
					iMin = iMin + 1;//Break the row after every 5 minutes
				}
			}
		
			objSB.append(" </tr>                   </table>                </td>            </tr>");
		
			objSB.append("<tr>                  <td align='right' valign='middle' >                      <input type='button' class='hideMore' onclick='clTime.onClkShowHideMinutes(this);' "+appendTabIndex()+" _tabIndex=0>"
				   + "                  </td>"
				   + "              </tr>");
			
			objSB.append( " </table>");
			objSB.append("</div>");
			// Set after the div is built, so later fields in the same request skip this block.
			pageContext.getRequest().setAttribute("isPopupCreated", "true");
		}
		return objSB.toString();
	}
	
	/**
	 * Encodes the HTML special characters of an attribute value.
	 */
	private static String escapeAttribute(String sValue)
	{
		// Only the five HTML-special characters are replaced, e.g. "1<2" becomes "1&lt;2"; the
		// value must not be null, since its length is read first.
		StringBuilder objSB = new StringBuilder(sValue.length());
		for(int i = 0; i < sValue.length(); i++)
		{
			char c = sValue.charAt(i);
			switch(c)
			{
				case '&': objSB.append("&amp;"); break;
				case '<': objSB.append("&lt;"); break;
				case '>': objSB.append("&gt;"); break;
				case '"': objSB.append("&quot;"); break;
				case '\'': objSB.append("&#39;"); break;
				default: objSB.append(c);
			}
		}
		return objSB.toString();
	}
	
	/**
	 * RELEASES : All the global variables.    
	 */

	public void release() {
		
		// Resets only this class's own fields; inherited ones such as sSpecific keep their values.
		byDisplayType =0;      
		is24HoursFormat = false;  
		sDefaultValue =null;
		sContainerSpecific = null; 
	}
	
}
