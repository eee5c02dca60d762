/*
 * Renders one row of an enclosing CLDropdownList tag as a table row and appends it to that list's
 * shared content buffer. doStartTag checks for the ancestor list, getMenuItemContent builds the
 * row from this item's attributes and the list's state, and release then clears per-item fields.
 * The list's running index iIndex names the row, supplies a default value and is advanced after
 * each item, so items render in document order. Selection is decided here and written back to the
 * list through setSelectedIndex, and for combo lists also through setLabel.
 */
package tags.dropdown;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

public class CLDropdownListItem extends CLBaseTagSupport {
	private String sImageSrc = null;		   // src of image
	private boolean isSelected = false;	   // item is selected
	private boolean isShowImg = true;		   // show image in item
	private String sValue = null;			   //value of item
	private String sImageHtml= null;		   //html in image td
	private String sImageTdSpecific = null;  //Specific on image td
	/**
	 * Extra attribute text placed verbatim in the name cell, and in the image cell when no
	 * image-cell specific is set.
	 */
	String sRowSpecific = null;
	/**
	 * When true, sImageSrc becomes the CSS class of an <i> icon; when false, it becomes the src of
	 * an <img>.
	 */
	boolean isFontIcon = true;
	
	  public boolean setIsFontIcon() {
		return isFontIcon;
	}

	public void setFontIcon(boolean isFontIcon) {
		this.isFontIcon = isFontIcon;
	}

	/**
	 * @param sValue the sValue to set
	 */
	public void setValue(String sValue) {
		this.sValue = sValue;
	}
	
	/**
	 * @param sImageSrc the sImageSrc to set
	 */
	public void setImageSrc(String sImageSrc) {
		this.sImageSrc = sImageSrc;
	}

	/**
	 * @param isSelected the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * @param isShowImg the isShowImg to set
	 */
	public void setIsShowImg(boolean isShowImg) {
		this.isShowImg = isShowImg;
	}
	
	public void setRowSpecific(String sRowSpecific) {
		this.sRowSpecific = sRowSpecific;
	}

	public String getImageHtml() {
		return sImageHtml;
	}

	/**
	 * @param sImageHtml the sImageHtml to set
	 */
	public void setImageHtml(String sImageHtml) {
		this.sImageHtml = sImageHtml;
	}

	/**
	 * @return the sImageTdSpecific
	 */
	public String getImageTdSpecific() {
		return sImageTdSpecific;
	}

	/**
	 * @param sImageTdSpecific the sImageTdSpecific to set
	 */
	public void setImageTdSpecific(String sImageTdSpecific) {
		this.sImageTdSpecific = sImageTdSpecific;
	}

	/**
	 *  Appends the row markup of this item to the enclosing dropdown list.
	 *
	 */
	public void getMenuItemContent() throws JspException {
		// Called from doStartTag, which has already checked that this ancestor exists.
		CLDropdownList dropdownlist = (CLDropdownList) findAncestorWithClass(this,CLDropdownList.class);
		StringBuffer sContent = dropdownlist.getContent();
		boolean isItemSelected = false;
		int iDisabled = 0;
		String sOnClickEvent = "";
		String sVisibility =""; 
		if(sValue== null){
			// Without an explicit value the current row index is used, e.g. the third item (iIndex
			// 2) gets value "2".
			sValue = dropdownlist.iIndex+"";
		}
		/* -- sOnClick Event -- */
		if(sOnClick==null){
			if((dropdownlist.getItemOnClick()!=null && dropdownlist.getItemOnClick().trim().length()>0)){
				// The list-wide handler gets this row added as its last argument: "pick" becomes
				// "pick(" and then "pick(this)", while "pick('a')" is cut at the last ")" and
				// becomes "pick('a',this)", with the comma added only when arguments remain.
				sOnClickEvent =dropdownlist.getItemOnClick().lastIndexOf(")")==-1?dropdownlist.getItemOnClick()+"(":dropdownlist.getItemOnClick().substring(0,dropdownlist.getItemOnClick().lastIndexOf(")"));
				
				if(sOnClickEvent.substring(sOnClickEvent.indexOf("(")+1).trim().length()>0){
					sOnClickEvent += ",";
				}
				sOnClickEvent += "this)";
			}
		}else{
			sOnClickEvent = sOnClick;
		}
		// A matching value or a matching selected index selects the item, as does a selected
		// attribute already set to true.
		if(dropdownlist.sSelectValue != null && dropdownlist.sSelectValue.equals(sValue)){
				isSelected = true;
		}
		if(dropdownlist.iSelectedIndex >= 0 && dropdownlist.iIndex==dropdownlist.iSelectedIndex){
			isSelected = true;
		}
		if(isSelected){
			// Writes the choice back so the list knows which row is selected.
			dropdownlist.setSelectedIndex(dropdownlist.iIndex);
			isItemSelected = isSelected;
		}
		
		if(isItemSelected && dropdownlist.isCombotype){
			// Combo lists show the selected item's name as their label.
			dropdownlist.setLabel(sName);
		}
		if(!dropdownlist.isCombotype && sOnClickEvent.trim().length()==0){
			// A non-combo item without any click handler is rendered disabled, with no onclick or
			// mouse handlers and the disable class on its cells.
			iDisabled=1;
		}
		if(isShowImg){
			sVisibility = "visibility:visible;";
		}else{
			sVisibility = "visibility:hidden;";			
		}
		// The row id is the list id plus "_Item" and the index, so the index must still hold this
		// item's value here.
		sContent.append("<tr id='"+dropdownlist.getId()+"_Item"+dropdownlist.iIndex+"' class='"+ ((iDisabled!=0)?"dropwdown_disable":(isItemSelected == true)?"selectedItem":"divLinks")+"' " + 
			(iDisabled!=0?"":"onclick='dropdownlist.selectItem(\""+dropdownlist.getId()+"\",this,"+dropdownlist.sFldName+",event,\""+dropdownlist.sStyleClass+"\");"+sOnClickEvent) + "'");
		sContent.append(" "+(iDisabled!=0?"":"onmouseover='dropdownlist.showMouseOver(this);"+(sOnMouseOver != null?sOnMouseOver:"")+"' onmouseout='dropdownlist.showMouseOut(this);"+(sOnMouseOut != null?sOnMouseOut:""))+"'");
		sContent.append(appendAttribute("value", sValue)+" "+appendSpecific()+" >");
		// Only the selected row gets the check-mark cell.
		if(isItemSelected)
			sContent.append("<td class='fa fa-check'></td>");
		else
			sContent.append("<td class=''></td>");
		// Without an image-cell specific, the image cell is emitted hidden with display:none and
		// uses the row specific; with one, it is shown and uses that text instead.
		if(sImageTdSpecific == null){
			sContent.append("<td "+ (sRowSpecific != null?sRowSpecific:"") +" class='"+(iDisabled!=0?"dropwdown_disable":(sStyleClass != null?sStyleClass:""))+"' style='display:none;'>");
		}else {
			sContent.append("<td "+ (sImageTdSpecific != null?sImageTdSpecific:"") +" class='"+(iDisabled!=0?"dropwdown_disable":"")+"' >");
		}
		// An image source wins over raw image HTML; with neither, a non-breaking space keeps the
		// cell non-empty.
		if(sImageSrc != null){
			if(isFontIcon){
				sContent.append("<i class='"+sImageSrc+"' style='"+sVisibility+"'></i>");
			}
			else {
				sContent.append("<img src='"+sImageSrc+"' alt='' style='"+sVisibility+"' >");
			}
		}
		else if(sImageHtml != null)
			sContent.append(sImageHtml);
		else
			sContent.append("&nbsp;");
		
		sContent.append( "</td><td "+ (sRowSpecific != null?sRowSpecific:"") +" class='"+(iDisabled!=0?"dropwdown_disable":"dropdown_popupText") + " " + (sStyleClass != null?sStyleClass:"") + "'" + " width='100%'>"+sName+"</td></tr>");
		dropdownlist.setContent(sContent);
		// Advanced last so that the id and default value above used this item's own index.
		dropdownlist.iIndex++;
	
	}
	
	
	
	/**
	 * Any exception, including the missing-ancestor one, is printed, and the tag body is skipped
	 * in every case.
	 */
	public int doStartTag() throws JspException {
		 try {
			CLDropdownList dropdownList = (CLDropdownList) findAncestorWithClass(this,CLDropdownList.class);
			 
			if (dropdownList == null) {
				throw new JspException("PopUp MenuItem Must be Inside Pop Up Menu Tag");
			}
			else {
				getMenuItemContent();
				// Clears per-item fields right after rendering, so a reused handler does not carry
				// the image, selection or value into the next item.
				release();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return SKIP_BODY;
	}
	
		
	/**
	 *  Release all allocated resources.
	 */
	public void release(){
		// Resets image source, selection, value and icon mode to their field defaults before the
		// base class release runs.
		sImageSrc = null;
		isSelected = false;
		sValue = null;
		isFontIcon = true;
		super.release();
	}

}
