<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:actionBar id="def" defaultActions="Save|save();Cancel|cancel()">Body</cl:actionBar>
<cl:actionBar id="dlg" isDialog="true" defaultActions="Save|save();Cancel|cancel()">Dialog body</cl:actionBar>
actions=${requestScope.actions}
<cl:actionBar id="raw" doNotCreate="true" title="Unused">Raw body</cl:actionBar>
