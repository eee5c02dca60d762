/*
 * Event-capable column holder for a checkbox cell, with a select-all flag, a default value and a
 * flag for setting the box value; all start off or null.
 */
package tags.table.holder;

public class CLCheckBoxHld extends CLEventHld {
    private boolean isSelectAllCol = false;
    private String sDefaultValue = null;
    private boolean isSetChkBoxValue = false;
    

	/**
	 * @return Returns the isSetChkBoxValue.
	 */
	public boolean isSetChkBoxValue() {
		return this.isSetChkBoxValue;
	}
	/**
	 * @param isSetChkBoxValue The isSetChkBoxValue to set.
	 */
	public void setChkBoxValue(boolean isSetChkBoxValue) {
		this.isSetChkBoxValue = isSetChkBoxValue;
	}
	public boolean isSelectAllCol() {
        return isSelectAllCol;
    }

    public void setSelectAllCol(boolean isSelectAllCol) {
        this.isSelectAllCol = isSelectAllCol;
    }
    public String getDefaultValue() {
        return sDefaultValue;
    }

    public void setDefaultValue(String sDefaultValue) {
        this.sDefaultValue = sDefaultValue;
    }


}
