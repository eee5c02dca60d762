<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:textField id="tf" name="title" defaultValue="a<b" maxLength="20"/>
<cl:numericField id="nf" name="qty" isLongValue="true"/>
<cl:numericField id="nf2" name="count" isLongValue="false"/>
<cl:floatField id="ff" name="rate" noOfDecimals="2"/>
<cl:hiddenField id="hf" name="key" defaultValue="7"/>
