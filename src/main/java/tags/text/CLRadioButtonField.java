/*
 * Writes radio buttons to the page writer. It writes either one button from the inherited settings
 * with the isChecked flag, or a group parsed from a comma-separated list of alternating keys and
 * values. release runs after each successful write.
 */
package tags.text;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLTagConstants;

public class CLRadioButtonField extends CLBase{

	private String sCsvKeyValues;
	private boolean isChecked = false;
	private boolean isRadioboxWithImages = false;
	private String sImagePath= null;
	private int iFieldId = 0;
	public CLRadioButtonField(){}
	
	public void setCsvKeyValues(String csvKeyValues){
		sCsvKeyValues= csvKeyValues;
	}
	
	public void setIsChecked(boolean isChecked){
		this.isChecked=isChecked;
	}
	
	public void setIsRadioboxWithImages(boolean isWithImages){
		this.isRadioboxWithImages = isWithImages;
	}
	
	public void setImagePath(String path){
		this.sImagePath= path;
	}
	
	public void setFieldId(int fieldId){
		this.iFieldId=fieldId;
	}
	
	public int doEndTag() throws JspException {
		try{
			JspWriter out = pageContext.getOut();			
			if(sCsvKeyValues!=null){
				int iIndex = sCsvKeyValues.indexOf(",");
				int iValueEnd=0;
				String sValue = null;
				String sKey = null;
				int iStartIndex =0;
				StringBuffer sb = new StringBuffer();
				int iCount = 0;
				String sId=id;
				// Walks the key,value pairs. For "a,Apple,b,Banana" the first pass reads key "a"
				// and value "Apple" and moves iIndex to 9. The second pass reads "b" and "Banana",
				// finds no further comma, and sets iIndex to -1 to stop. A list with a leading
				// comma or with no comma yields no buttons.
				while(iIndex>0){
					sKey = sCsvKeyValues.substring(iStartIndex,iIndex);
					iValueEnd = sCsvKeyValues.indexOf(",",iIndex+1);
					if(iValueEnd!=-1){
						sValue = sCsvKeyValues.substring(iIndex+1,iValueEnd);
						iIndex = sCsvKeyValues.indexOf(",",iValueEnd+1);
						iStartIndex = iValueEnd+1;
					}else{
						sValue = sCsvKeyValues.substring(iIndex+1);
						iIndex = -1;
					}					
					// The first button keeps the bare id, and later ones get id_1, id_2 and so on.
					if(iCount > 0)
						sId = id+"_"+iCount;
					if(isRadioboxWithImages)
						sValue = "<img src='"+sImagePath+sKey+"_"+iFieldId+"_"+sValue+"'>";
					// The first button is always passed as checked; later ones are checked when
					// their trimmed key equals the trimmed sDefaultValue.
					sb.append(createInputElement(
							 (byte) 0
							,CLTagConstants.INPUT_TYPE.RADIOBUTTON
							,sValue
							,sKey
							,((iCount==0)?true:sKey.trim().equals(sDefaultValue.trim()))
							,sId));
					iCount++;
				}
				out.print(sb.toString());	
				
			}else{
				out.print(createInputElement((byte) 0,CLTagConstants.INPUT_TYPE.RADIOBUTTON,isChecked));
			}
			release();			
		} catch(Exception ex) {
			ex.printStackTrace();
			throw new JspException(ex.getMessage());
		}
		return EVAL_PAGE;
	}	

	public void release() {
		super.release();
		sCsvKeyValues=null;
		isChecked= false;
		isRadioboxWithImages = false;
		sImagePath = null;
	}
}
