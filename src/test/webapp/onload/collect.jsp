<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:combo id="country" name="country" hiddenFieldName="countryId"><cl:item key="1">France</cl:item><cl:item key="2">Spain</cl:item></cl:combo>
<cl:slider value="5"/>
<cl:onLoad>pageReady();</cl:onLoad>
