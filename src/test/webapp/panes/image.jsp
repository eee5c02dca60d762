<%@ taglib prefix="cl" uri="urn:cltags" %>
<% common.util.CLResourceLocator loc = new common.util.CLResourceLocator(); loc.setContextPath("/app/"); request.setAttribute("resLocator", loc); %>
<cl:image createSpan="false" styleClass="ic"/>
<cl:image createSpan="false" src="x.png"/>
<cl:image styleClass="fa-home"/>
