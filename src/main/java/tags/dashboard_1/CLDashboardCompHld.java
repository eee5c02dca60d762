package tags.dashboard_1;

import java.io.Serializable;

/**
 * Pairs a rendered panel's HTML with its column index, carrying it from the component tag to the
 * dashboard tag.
 */
public class CLDashboardCompHld implements Serializable{
	
private String sContent;
private int iColumn=0;

	public String getContent() {
		return sContent;
	}

	public void setContent(String content) {
		sContent = content;
	}

	public int getColumn() {
		return iColumn;
	}

	public void setColumn(int iColumn) {
		this.iColumn = iColumn;
	}

	
}
