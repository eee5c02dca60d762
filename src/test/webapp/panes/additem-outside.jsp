<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:slideBar id="2" isCloseScript="true"><cl:addItem title="Lost" anchor="x.jsp"/></cl:slideBar>
