<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.actionbar.Action" %>
<% Object[] acts = { new Action((byte) 1, (byte) 0, 33, "Save", "save()"),
		new Action((byte) 2, (byte) 2, 40, "Details", "details()") }; %>
<cl:bActionBar id="bb" title="Orders" actionDTOArray="<%= acts %>">
<cl:bActionBarHeader><b>Head text</b></cl:bActionBarHeader>
</cl:bActionBar>
<cl:bActionBar id="bdef" defaultActions="Save|save();Cancel|cancel()"/>
<cl:bActionBar id="bdlg" isDialog="true" defaultActions="Ok|ok()"/>
actions=${requestScope.actions}
