<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.CLStyleManagerView, common.util.CLResourceLocator" %>
<jsp:useBean id="clConst" class="tags.CLTagConstants"/>
signature=${clConst.UPLOAD_TYPE_SIGNATURE}
<% CLResourceLocator loc = new CLResourceLocator();
	loc.setContextPath("/app/");
	request.setAttribute("resLocator", loc); %>
<cl:advButton id="plain" value="Save" onClick="save()" isIncludeScript="true"/>
<% CLStyleManagerView.setViewStyle(tags.CLTagConstants.Widget.ViewStyle.BOOTSTRAP);
	try { %>
<cl:advButton id="boot" value="Save" onClick="save()"/>
<% } finally {
		CLStyleManagerView.setViewStyle(tags.CLTagConstants.Widget.ViewStyle.DEFAULT);
	} %>
