<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:picker id="pk" iconTitle="Labels" labelUrl="l.do">
<cl:pickerItem key="1">Red</cl:pickerItem>
<cl:pickerItem key="2">Blue</cl:pickerItem>
</cl:picker>
<cl:picker id="pm" isMultiSelect="true"><cl:pickerItem key="3">Green</cl:pickerItem></cl:picker>
<cl:onLoad/>
