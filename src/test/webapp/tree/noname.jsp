<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:tree id="t1"/>
