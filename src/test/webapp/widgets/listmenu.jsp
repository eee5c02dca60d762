<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:listMenu id="lm"><cl:group id="g" title="Files">
<cl:listItem id="i1" title="Open" url="open.jsp"/><cl:listItem id="i2" title="Save" onClick="save()"/>
</cl:group></cl:listMenu>
