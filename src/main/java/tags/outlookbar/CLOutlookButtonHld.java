/*
 * Holds the data for one outlook button: CLOutlookButton fills in the title, image source and id
 * at its end tag, and CLOutlookBar reads them back when it renders its button rows.
 */
package tags.outlookbar;

/**
 * Holds the title, image and id of one outlook button.
 */

public class CLOutlookButtonHld
{
	String sButTitles                            = null;
	String sButImages                            = null;
	String sId                                   ;

	public String getId() 
	{
		return sId;
	}

	public void setId(String sId) 
	{
		this.sId = sId;
	}
	public void setButTitles(String sTitle)
	{
		this.sButTitles = sTitle;
	}

	public void setButImages(String sImgSrc)
	{
		this.sButImages = sImgSrc;
	}

	public String getButTitles()
	{
		return(this.sButTitles);
	}

	public String getButImages()
	{
		return(this.sButImages);
	}
}
