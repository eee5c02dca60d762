<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:menu menuContent="File"/>
