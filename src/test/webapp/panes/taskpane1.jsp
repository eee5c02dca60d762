<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:taskpane1 id="t1" title="Tools" height="120" defaultVisible="true">inside</cl:taskpane1>
<cl:taskpane1 id="t2" title="Fixed" isToggle="false">plain</cl:taskpane1>
