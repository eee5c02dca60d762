<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:switchItem key="10">Lost</cl:switchItem>
