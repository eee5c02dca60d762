/*
 * Event-capable column holder for a date and time cell, keeping format and display settings; by
 * default the date shows, the time is hidden and the 24-hour flag is off.
 */
package tags.table.holder;

public class CLCalendarHld extends CLEventHld{
	/**
	 * Both a byte format code and a string pattern are kept, and neither setter touches the other,
	 * so callers decide which one applies.
	 */
	private byte byDateFormat = 0;
	private String sDateFormat = null;
	private boolean isShowDate = true;
	private boolean isShowTime = false;
	private boolean is24HrFormat = false;
	private String sDefaultValue = null; 
	public byte getByDateFormat() {
		return this.byDateFormat;
	}
	public void setByDateFormat(byte byDateFormat) {
		this.byDateFormat = byDateFormat;
	}
	public String getDateFormat() {
		return this.sDateFormat;
	}
	public void setDateFormat(String sDateFormat) {
		this.sDateFormat = sDateFormat;
	}
	public boolean isShowDate() {
		return this.isShowDate;
	}
	public void setShowDate(boolean isShowDate) {
		this.isShowDate = isShowDate;
	}
	public boolean isShowTime() {
		return this.isShowTime;
	}
	public void setShowTime(boolean isShowTime) {
		this.isShowTime = isShowTime;
	}
	public boolean is24HrFormat() {
		return this.is24HrFormat;
	}
	public void setIs24HrFormat(boolean is24HrFormat) {
		this.is24HrFormat = is24HrFormat;
	}
	public String getDefaultValue() {
		return this.sDefaultValue;
	}
	public void setDefaultValue(String sDefaultValue) {
		this.sDefaultValue = sDefaultValue;
	}
}
