package tags.table.holder;

/**
 * This is Holder for Image component
 * This extends CLEventHld
 * Beside EventHld attributes it carry attributes for itself like image source and alternatve text
 * And there getter and setter method are defined here.  
 */
public class CLImageHld extends CLEventHld {

	/**
	 * Both fields are package-private and start null, so a source or alt text never set reads back
	 * as null.
	 */
	String sSrc = null;					//Source attribute of the image
	String sAlt = null;

    public String getSrc()
    {        return sSrc;    }
    public void setSrc(String src)
    {        this.sSrc = src;    }
    public String getAlt()
    {        return sAlt;    }
    public void setAlt(String alt)
    {        this.sAlt = alt;    }
}
