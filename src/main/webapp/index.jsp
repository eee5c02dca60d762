<%@ taglib prefix="cl" uri="urn:cltags" %>
<html>
<head><title>cl tags example</title></head>
<body>
<form name="example">
<cl:textField id="customer" name="customer" defaultValue="Ann Smith"/>
<cl:tabpane id="details">
	<cl:addTab title="Address">Street and city</cl:addTab>
	<cl:addTab title="Notes">Notes on the customer</cl:addTab>
</cl:tabpane>
<cl:combo id="country" name="country" hiddenFieldName="countryId" formName="example">
	<cl:item key="1">France</cl:item>
	<cl:item key="2">Spain</cl:item>
</cl:combo>
</form>
<cl:onLoad/>
</body>
</html>
