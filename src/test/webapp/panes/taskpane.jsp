<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:taskpane id="tp1" title="First" isCollapsible="true" hideActive="true" isSelection="true" onSelect="sel">one</cl:taskpane>
<cl:taskpane id="tp2" title="Second" isCollapsible="true" defaultCollapse="true">two</cl:taskpane>
<cl:onLoad/>
