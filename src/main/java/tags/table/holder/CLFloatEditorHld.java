package tags.table.holder;

/**
 * This is Holder for CLFloatEditor extending CLTextEditorHld
 * The attribute for the bean is only byNoOfDecimals which is a byte
 * holding number of digits after decimal place in editable cell.
 */
public class CLFloatEditorHld extends CLTextEditorHld {
	
	/**
	 * A byte caps the count at 127, and the setter also stores negatives unchecked; the default of
	 * 0 means no digits after the point.
	 */
	private byte byNoOfDecimals = 0;		//Number of digits after decimal point.

	public void setNoOfDecimals(byte noToSetDecimals)
    {
        this.byNoOfDecimals = noToSetDecimals;    }

    public byte getNoOfDecimals() {
        return byNoOfDecimals;    }

}
