<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:actionBarHeader>Head text</cl:actionBarHeader>
