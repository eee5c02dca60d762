package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.table.holder.CLImageHld;

/**
 * Image cell for a column. Src and alt come from this tag, while id, onclick, specific, style and
 * style class come from CLBaseTagSupport.
 */
public class CLImageEditor extends CLBaseTagSupport
{
	/**
	* Set the image path which has to shown in the image tag. 
	* @param sSrc Image path.
	*/
	public void setSrc(String sSrc)
	{
		this.sSrc = sSrc;
	}
	
	/**
	* Set the alternate txt value for image. 
	* @param sAlt alternate txt value
	*/
	public void setAlt(String sAlt)
	{
		this.sAlt = sAlt;
	}
	 
	
	/**
	 * Registers an image holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		// Without an enclosing CLColumn, the page stops with a JspException.
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("ImageTag must be inside ColumnTag");
		}
		try
		{
			CLImageHld colHld = new CLImageHld();
			// This is the fixed type code for this editor.
			colHld.setType(CLTagConstants.COLUMN_TYPE.IMAGE);
			colHld.setId(id);
			// A null src or alt is passed to the holder as it is.
			colHld.setSrc(sSrc);
			colHld.setOnClick(sOnClick);
			colHld.setSpecific(sSpecific);
			colHld.setStyle(sStyle);
			colHld.setStyleClass(sStyleClass);
			colHld.setAlt(sAlt);

			clColumn.setColumnHld(colHld);  
		}
		catch(Exception exp)
		{
			// The rethrown JspException keeps only the message of the original failure.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
	/********************************** PRIVATE VARIABLES SECTION *********************************/
	private String sSrc				= null;
	private	String sAlt				= null;
	/********************************** PRIVATE VARIABLES SECTION *********************************/
}
