/*
 * Registers one tab with the enclosing CLTabpane. The start tag finds that ancestor and either
 * lets the body go straight to the page or buffers it. The end tag packs the title, the buffered
 * body, the flags and the handlers into a CLTabHld and hands it to the ancestor's addTab. When the
 * ancestor's isDoNotCreate is set, nothing is registered and the body is written as is.
 */
package tags.tabpane;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLAddTab extends CLBaseBodyTagSupport{
	private String  sTitle ;
	private boolean isDisabled;
	private String  sOnSelect = null;
	private boolean isCreateCheckBox = false; 
	private boolean isChecked = false;

	public CLAddTab(){
		
	}
	public void setTitle(String pTitle) {
		this.sTitle = pTitle;
	}
	
	public void setDisabled(boolean pIsDisabled) {
		this.isDisabled = pIsDisabled;
	}
	public void setOnSelect(String pOnSelect) {
		this.sOnSelect = pOnSelect;
	}	
	public void setIsCreateCheckBox(boolean pIsCreateCheckBox) {
		this.isCreateCheckBox = pIsCreateCheckBox;
	}
	public void setIsChecked(boolean pIsChecked) {
		this.isChecked = pIsChecked;
	}
	public int doStartTag()throws JspException{
		// A missing ancestor fails here, before the body is evaluated, so doEndTag can rely on the
		// cast below.
		CLTabpane clTabpane = (CLTabpane)findAncestorWithClass(this, CLTabpane.class);
		if(clTabpane == null ) {
			throw new JspException("Add tab must be inside Tabbedpane Tag") ;
		} 
		if(clTabpane.isDoNotCreate)
			return EVAL_BODY_INCLUDE;
		else
			return EVAL_BODY_BUFFERED;

	}//end doStartTag

	public int doEndTag()throws JspException{
		CLTabpane ancesTabPane = (CLTabpane)findAncestorWithClass(this, CLTabpane.class);
		if(ancesTabPane.isDoNotCreate)
			return EVAL_PAGE;

		
		CLTabHld tabsHld = new CLTabHld();
		tabsHld.setTitle(sTitle);
		// bodyContent is only filled on the buffered path chosen in doStartTag, and not for an
		// empty body.
		tabsHld.setContent(bodyContent == null ? "" : bodyContent.getString());
		// sSpecific, isHide and sOnClick are not declared in this class; they come from the base
		// tag.
		tabsHld.setSpecific(sSpecific);
		tabsHld.setDisabled(isDisabled);
		tabsHld.setHide(isHide);		
		tabsHld.setOnClick(sOnClick);
		tabsHld.setOnSelect(sOnSelect);
		tabsHld.setIsCreateCheckBox(isCreateCheckBox);
		tabsHld.setIsChecked(isChecked);
		ancesTabPane.addTab(tabsHld);		
			
		return EVAL_PAGE;
	}//end doEndTag

}//end class
