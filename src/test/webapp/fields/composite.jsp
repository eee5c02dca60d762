<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:compositeField id="ct" name="acctType" keys='<%= new String[]{"Cash|1", "Bank|2"} %>' defaultValue1="2" relFieldCtrlType="7" relFieldName="acct" relFieldId="acctName">
<cl:item key="11">Petty cash</cl:item>
<cl:item key="12">Main bank</cl:item>
</cl:compositeField>
<cl:compositeField id="cu" name="curType" keys='<%= new String[]{"Euro|1"} %>' relFieldName="amount" relFieldId="amt" maxLength="9"/>
<cl:onLoad/>
