package tags.treemenu;

import java.io.Serializable;

/**
 * Data for one menu entry. CLTreeMenu treats it as a group only when isGroup is 'Y', and as
 * top-level when the parent id is -1.
 */
public class CLTreeMenuHld implements Serializable{
	
	private int iMasterId          = 0, iParentId        = 0, iModuleTypeId  = 0, iTransId = 0;
	private String sMasterName     = null, sMasterLink   = null;
	private char bIsGroup;
	
	public int getModuleTypeId() {
		return iModuleTypeId;
	}
	
	/**
	 * @param iModuleTypeId The iModuleTypeId to set.
	 */
	public void setModuleTypeId(int iModuleTypeId) {
		this.iModuleTypeId = iModuleTypeId;
	}
	
	/**
	 * @return Returns the iTransId.
	 */
	public int getTransId() {
		return iTransId;
	}
	/**
	 * @param iTransId The iTransId to set.
	 */
	public void setTransId(int iTransId) {
		this.iTransId = iTransId;
	}
	/**
	 * @return Returns the bIsGroup.
	 */
	public char getIsGroup() {
		// Defaults to the zero char, which CLTreeMenu renders as a leaf.
		return bIsGroup;
	}
	/**
	 * @param bIsGroup The bIsGroup to set.
	 */
	public void setIsGroup(char bIsGroup) {
		this.bIsGroup = bIsGroup;
	}
	
	/**
	 * @return Returns the iMasterId.
	 */
	public int getMasterId() {
		return iMasterId;
	}
	/**
	 * @param iMasterId The iMasterId to set.
	 */
	public void setMasterId(int iMasterId) {
		this.iMasterId = iMasterId;
	}
	/**
	 * @return Returns the iParentId.
	 */
	public int getParentId() {
		return iParentId;
	}
	/**
	 * @param iParentId The iParentId to set.
	 */
	public void setParentId(int iParentId) {
		this.iParentId = iParentId;
	}
	/**
	 * @return Returns the sMasterName.
	 */
	public String getMasterName() {
		return sMasterName;
	}
	/**
	 * @param sMasterName The sMasterName to set.
	 */
	public void setMasterName(String sMasterName) {
		this.sMasterName = sMasterName;
	}
	/**
	 * @return Returns the sMasterLink.
	 */
	public String getMasterLink() {
		return sMasterLink;
	}
	/**
	 * @param strMasterLink The sMasterLink to set.
	 */
	public void setMasterLink(String strMasterLink) {
		this.sMasterLink = strMasterLink;
	}	
}
