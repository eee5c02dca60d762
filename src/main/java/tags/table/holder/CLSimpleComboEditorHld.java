package tags.table.holder;

/**
 * Class CLSimpleComboHld
 * This class is Holder for CLSimpleComboEditorHld that is extending CLEventHld
 * The atrribute for the class are String array of Keys, default values, selected indexes
 * and array of strings contating option values, and selectedValue (integer).
 * For setter and getter (Beans) method are given in this class
 */

public class CLSimpleComboEditorHld extends CLEventHld {
	
	/**
	 * Starts as the empty string, not null, unlike the key and option arrays.
	 */
	private String sDefaultValue = "";		//for default value of the combo
	private String[] sKeys = null;			//String array containing the keys
	private String[] sOptionValues = null;	//String array containing the option values.
	private int[] iSelectIndex = null;		//Integer array for the indexes for default	
	/**
	 * Holds -1 until setSelectValue is called.
	 */
	private int iSelectValue = -1;			//selected value
    private Object[] objKeyValueSI;

    public Object[] getObjKeyValueSI() {
        return objKeyValueSI;
    }

    public void setObjKeyValueSI(Object[] objKeyValueSI) {
        this.objKeyValueSI = objKeyValueSI;
    }

    /**
     * The arrays are stored and returned as given, not copied, so a caller's later edits show
     * through here.
     */
    public String[] getKeys() {
        return sKeys;    }

    /**
     * Nothing here checks that keys, option values and selected indexes have matching lengths.
     */
    public void setKeys(String[] sKeys) {
        this.sKeys = sKeys;    }

    public String[] getOptionValues() {
        return sOptionValues;    }
    public void setOptionValues(String[] sOptionValues) {
        this.sOptionValues = sOptionValues;    }

    public int[] getSelectIndex() {
        return iSelectIndex;    }
    public void setSelectIndex(int[] iSelectIndex) {
        this.iSelectIndex = iSelectIndex;    }

    public int getSelectValue() {
        return iSelectValue;    }

    public void setSelectValue(int iSelectValue) {
        this.iSelectValue = iSelectValue;    }

    public String getDefaultValue() {        return sDefaultValue;    }

    public void setDefaultValue(String sDefaultValue) {        this.sDefaultValue = sDefaultValue;    }
}
