/*
 * Registers form settings with the enclosing CLTabpane. The start tag checks for that ancestor and
 * buffers the body, unless the pane's isDoNotCreate is set; in that case the body passes through
 * and nothing is registered. The end tag copies the body and the start/end tag flags into a
 * CLTabFormHld, hands it to addTabForm, then resets the flags.
 */
package tags.tabpane;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLTabForm extends CLBaseBodyTagSupport{
	private boolean isCreate = true;
	private boolean isCreateStartTag = true ;
	private boolean isCreateEndTag = true ;
	/**
	 * @param pIsCreate The isCreate to set.
	 */
	public void setIsCreate(boolean pIsCreate) {
		this.isCreate = pIsCreate;
	}
	/**
	 * @param pIsCreateEndTag The isCreateEndTag to set.
	 */
	public void setIsCreateEndTag(boolean pIsCreateEndTag) {
		this.isCreateEndTag = pIsCreateEndTag;
	}
	/**
	 * @param pIsCreateStartTag The isCreateStartTag to set.
	 */
	public void setIsCreateStartTag(boolean pIsCreateStartTag) {
		this.isCreateStartTag = pIsCreateStartTag;
	}
	public CLTabForm(){
		
	}
	public int doStartTag()throws JspException{
		CLTabpane clTabpane = (CLTabpane)findAncestorWithClass(this, CLTabpane.class);
		if(clTabpane == null ) {
			throw new JspException("TabForm tag must be inside Tabbedpane Tag") ;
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
		
		BodyContent content = getBodyContent();
		
		CLTabFormHld tabFormHld = new CLTabFormHld();
		tabFormHld.setSpecific(sSpecific);
		// isCreate false overrides both finer flags and suppresses the start and end tags
		// together.
		if(!isCreate){
			tabFormHld.setCreateStartTag(false);
			tabFormHld.setCreateEndTag(false);
		}else{
			tabFormHld.setCreateStartTag(isCreateStartTag);
			tabFormHld.setCreateEndTag(isCreateEndTag);
		}
		// Without buffered body content, the stored body is "".
		tabFormHld.setBodyString(content == null ? "" : content.getString());
		
		ancesTabPane.addTabForm(tabFormHld);
				
		// Restores the defaults of true, so a reused instance does not keep flags from its
		// previous use.
		release();
		
		return EVAL_PAGE;
		
	
		
		
	}//put in the tabpane clTabFormHld

	public void release(){
		isCreate = true;
		isCreateStartTag = true ;
		isCreateEndTag = true ;
		
	}
	
}
