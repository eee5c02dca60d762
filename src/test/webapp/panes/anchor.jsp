<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:anchor id="a1" href="home.jsp" styleClass="lnk">Home</cl:anchor>
<cl:anchor id="a2" onClick="go()">Go</cl:anchor>
<cl:anchor id="a3">None</cl:anchor>
