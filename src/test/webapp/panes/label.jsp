<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:label id="lb" onClick="f()">Name</cl:label>
<cl:label id="lb2" styleClass="hint"/>
