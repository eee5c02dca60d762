<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.actionbar.Action" %>
<% Object[] acts = { new Action((byte) 1, (byte) 0, 33, "Save", "save()"),
		new Action((byte) 2, (byte) 1, 40, "Details", "details()"),
		new Action((byte) 1, (byte) 2, 41, "Close", "closeIt()") }; %>
<cl:actionBar id="ab" title="Orders" actionDTOArray="<%= acts %>">
<cl:actionBarHeader>Head text</cl:actionBarHeader>
Bar content
</cl:actionBar>
