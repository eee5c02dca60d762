package tags.table.holder;

/**
 *
 * This is holder for CLTime class
 * The attributes for the bean are for like is24Hours format, default value, displayType
 *  and container specific attributes
 * with the getter and setter(Bean) method for those attrubutes are in this class
 */

public class CLTimeHld extends CLEventHld {

    /**
     * The fields are protected, so subclasses can read them directly without the accessors.
     */
    protected byte byDisplayType = 0;         //Display type of the TimePicker
    protected boolean is24HoursFormat = false;      //TimeFormat for 12hours (false) or 24Hours (true)
    /**
     * Starts null, unlike the text editor's single-space default.
     */
    protected String sDefaultValue = null;      //default value for the Time
    protected String sContainerSpecific = null;   //Container specific information

    public byte getByDisplayType() {
        return byDisplayType;
    }

    public void setByDisplayType(byte byDisplayType) {
        this.byDisplayType = byDisplayType;
    }

    /**
     * Under JavaBeans naming this getter and the setter below expose a property named
     * is24HoursFormat; getByDisplayType likewise exposes byDisplayType.
     */
    public boolean isIs24HoursFormat() {
        return is24HoursFormat;
    }

    public void setIs24HoursFormat(boolean is24HoursFormat) {
        this.is24HoursFormat = is24HoursFormat;
    }

    public String getDefaultValue() {
        return sDefaultValue;
    }

    public void setDefaultValue(String sDefaultValue) {
        this.sDefaultValue = sDefaultValue;
    }

    public String getContainerSpecific() {
        return sContainerSpecific;
    }

    public void setContainerSpecific(String sContainerSpecific) {
        this.sContainerSpecific = sContainerSpecific;
    }

}
