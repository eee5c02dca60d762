<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:webTxtEditor id="memo" width="700" height="100"/>
