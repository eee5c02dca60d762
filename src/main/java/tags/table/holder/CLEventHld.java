package tags.table.holder;

/**
 * This holder for JavaScript events of CLColumn(CLVCellHld, CLHCellHld, CLCellHld)
 * The attribute for the class is file values for onBlure, onFocus, OnClick, onChange, onKeyPress
 * and getter and setter method for those values.
 */
public class CLEventHld extends CLColumnHld {

	/**
	 * Each field holds the script text for one event handler; all start null, so a handler never
	 * set reads back as null rather than empty.
	 */
	private String sOnBlur = null;			//OnBlure attribute
	private String sOnFocus = null;			//OnFocus attribute
	private String sOnClick = null;			//OnClick attribute
	private String sOnChange = null;		//OnChange attribute
	private String sOnKeyPress = null;		//OnKeyPress attribute

    public String getOnClick() {
        return sOnClick;    }

    public void setOnClick(String clk) {
        this.sOnClick = clk;    }

    public String getOnBlur() {
        return sOnBlur;    }

    public void setOnBlur(String blur) {
        this.sOnBlur = blur;    }

    public String getOnFocus() {
        return sOnFocus;    }

    public void setOnFocus(String focus) {
        this.sOnFocus = focus;    }

    public String getOnKeyPress() {
        return sOnKeyPress;    }

    public void setOnKeyPress(String keyPress) {
        this.sOnKeyPress = keyPress;    }

    /**
     * The change handler is stored as given, with no check for null or empty text.
     */
    public void setOnChange(String onChange) {
        this.sOnChange = onChange;    }

    public String getOnChange() {
        return sOnChange;    }
}
