package tags.table.holder;

/**
 * This is Holder(bean) for CLSpinFld extending CLColumnHld  
 * The attributes for the bean are 
 * byfieldType, minVlaue, maxValue, interval, byTimeFormat
 * and corresponding getter and setter method are defined in this class.
 */

public class CLSpinFldHld extends CLColumnHld 
{
	/**
	 * The defaults give a range of 0 to 100 with an interval of 0; the setters store values
	 * without checking that the minimum stays below the maximum.
	 */
	private byte byFieldType = 0;			//byte value for char or integer specification
	private int iMinValue   = 0;			//Integer value for minimum
	private int iMaxValue   = 100;			//Integer value for maximum
	private int iInterval   = 0;			//Integer value for the interval between the two nextvalues
	/**
	 * Has no initializer, so it holds Java's default of 0 until set.
	 */
	private byte byTimeFormat;				//byte value for 12 hourse or 24hours format for time spinner
	
	public byte getFieldType()
	{
		return (byFieldType);
	}
	
	public void setFieldType(byte fieldType)
	{
		byFieldType = fieldType;
	}
	
	public int getMinValue()
	{
		return (iMinValue);
	}
	
	public void setMinValue(int minVal)
	{
		iMinValue = minVal;
	}
	
	public int getMaxValue()
	{
		return (iMaxValue);
	}
	
	public void setMaxValue(int maxValue)
	{
		iMaxValue = maxValue;
	}
	
	public int getInterval()
	{
		return (iInterval);
	}
	
	public void setInterval(int interval)
	{
		iInterval = interval;
	}
	
	public byte getTimeFormat()
	{
		return (byTimeFormat);
	}
	
	public void setTimeFormat(byte timeFormat)
	{
		 byTimeFormat = timeFormat;
	}

}
