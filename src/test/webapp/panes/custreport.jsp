<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:custReport id="r1" reportId="42"/>
