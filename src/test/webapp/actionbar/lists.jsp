<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.actionbar.*" %>
<% Object[] subs = { new SourceAction(50, "PDF", "pdf()"), new SourceAction(51, "XLS", "xls()") };
	Object[] acts = { new ListAction((byte) 0, (byte) 0, "Export", subs), new ListAction((byte) 4, (byte) 2, "More", subs) }; %>
<cl:actionBar id="ab" actionDTOArray="<%= acts %>" selectedIndex="1"/>
<cl:bActionBar id="bb" actionDTOArray="<%= acts %>"/>
