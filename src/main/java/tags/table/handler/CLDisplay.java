package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.base.CLBaseBodyTagSupport;
import tags.table.holder.CLDisplayHld;

/**
 * Read-only column content. The buffered tag body becomes the holder's title.
 */
public class CLDisplay extends CLBaseBodyTagSupport
{
	/**
	 * Defaults to a single space, so a tag without a value attribute still passes a non-null
	 * value.
	 */
	private	String 	sValue=" ";
	
	/**
	* Set the hold value of the Display Tag. 
	* @param sValue hold value
	*/
	public void setValue(String sValue)
	{
		this.sValue	= sValue;
	}
		
	public int doStartTag() throws JspException
	{
		// Buffering is needed so that bodyContent holds the body text when doEndTag reads it.
		return(EVAL_BODY_BUFFERED);
	}

	/**
	 * Registers a display holder with the enclosing column, using the body as its title.
	 */
	public int doEndTag() throws JspException
	{			
		
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("TextFieldTag must be inside ColumnTag");
		}
		
		CLDisplayHld colHld = new CLDisplayHld();
		colHld.setId(id);
		colHld.setColName(sName);
		// bodyContent is null when the tag has no body, and then the title stays unset.
		if (bodyContent != null && bodyContent.getString() != null) {
		    colHld.setTitle(bodyContent.getString());
		}
		colHld.setType(CLTagConstants.COLUMN_TYPE.DISPLAY);
		colHld.setValue(sValue);
		colHld.setOnClick(sOnClick);
		colHld.setSpecific(sSpecific);
		colHld.setStyle(sStyle);
		colHld.setStyleClass(sStyleClass);
		
		clColumn.setColumnHld(colHld);

		return EVAL_PAGE;
	}

	/**
	 * Releases Resources.
	 */
	public void release(){}
}
