package tags.table.holder;

/**
 * This is class which holds the attributes for CLTextEditor extending CLEventHld
 * for attributes like size, maximumlength, default value and isMultiLine
 * With getter and setter methods
 */

public class CLTextEditorHld extends CLEventHld 
{
	/**
	 * Size and maximum length both start at 0 and are stored unchecked, negatives included.
	 */
	private int iSize = 0;						//Integer specifying size
	private int iMaxLength = 0;					//maximum length (used for checking max limit in textEditor field
	/**
	 * Defaults to a single space, not an empty string, so an unset default value is never empty.
	 */
	private String sDefaultValue = " ";			//Default value for textEditor
	private boolean isMultiLine = false;		//Flag specifying is cell editor is of single or multiline
	
	public int getSize()
	{
		return (iSize);
	}
	
	public void setSize(int Size)
	{
		iSize = Size;
	}
	
	public int getMaxLength()
	{
		return (iMaxLength);
	}
	
	public void setMaxLength(int maxSize)
	{
		iMaxLength = maxSize;
	}
	
	public String getDefaultValue()
	{
		return (sDefaultValue);
	}
	
	public void setDefaultValue(String defVal)
	{
		sDefaultValue = defVal;
	}
	
	public boolean isMultiLine()
	{
		return isMultiLine;
	}
	
	public void setMultiLine(boolean isMultiline)
	{
		 isMultiLine = isMultiline;
	}
}
