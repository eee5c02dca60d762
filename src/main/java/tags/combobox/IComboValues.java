/*
 * Source of combo values, found through CLTagUtils.getComboValuesHlp. CLComboHandler reads
 * elements 0 to 6 of getValues and elements 0 and 1 of getCustColConfig.
 */
package tags.combobox;

import javax.servlet.ServletRequest;

public interface IComboValues
{
	public Object[] getValues(int shMasterType, byte bySelectionBy, byte bySelectionType, short shAccountType, String sSCType, int iParentId, String sRefTable, String sCondition, String sInfoColumns,int iSelectKey, ServletRequest request,short iNoOfRows, int iTargetModule,int[] iArrMfTypes,int[] iArrMftypeIds,int offSet,int[] iArrCascadingFields,int[] iArrErrorCodes,boolean isLoadMore,boolean isErpRelated, int iFieldId, byte byFlags,int[] iFields) throws Exception;
	public Object[] getCustColConfig(int shMasterType);
}
