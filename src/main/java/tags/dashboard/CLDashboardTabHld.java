/*
 * Serializable pair of a tab title and its rendered content, with plain getters and setters and no
 * validation.
 */
package tags.dashboard;

import java.io.Serializable;

/**
 * 
 * Holder class for default tabs
 * 
 *
 */
public class CLDashboardTabHld implements Serializable{

	private String sTitle;
	private String sContent;

	public String getTitle() {
		return sTitle;
	}
	public void setTitle(String title) {
		this.sTitle = title;
	}
	public String getContent() {
		return sContent;
	}
	public void setContent(String content) {
		this.sContent = content;
	}

}
