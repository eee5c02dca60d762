<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:textArea id="ta" name="note" rows="3" cols="40" defaultValue="<b>hi</b>"/>
