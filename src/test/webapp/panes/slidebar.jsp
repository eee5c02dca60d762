<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:slideBar id="1" title="Menu" onclick="go" isCloseScript="true">
<cl:addLabel title="Files"><cl:addItem title="Open" anchor="open.jsp"/></cl:addLabel>
<cl:addLabel title="Help"><cl:addItem title="About" anchor="about.jsp"/></cl:addLabel>
</cl:slideBar>
