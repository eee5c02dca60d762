<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:workPane isIncludeScript="true"/>
