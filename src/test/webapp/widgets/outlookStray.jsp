<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:outlookButton id="b1" title="Mail"/>
