<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:switchBox name="st" selectItem="20" title="State">
<cl:switchItem key="10">In-Transit</cl:switchItem>
<cl:switchItem key="20">Active</cl:switchItem>
</cl:switchBox>
<cl:switchBox name="a"><cl:switchItem key="1">A1</cl:switchItem><cl:switchItem key="2">A2</cl:switchItem></cl:switchBox>
<cl:switchBox name="b"><cl:switchItem key="3">B3</cl:switchItem><cl:switchItem key="4">B4</cl:switchItem></cl:switchBox>
