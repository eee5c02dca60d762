<%@ taglib prefix="cl" uri="urn:cltags" %><%@ page import="tags.treemenu.CLTreeMenuHld" %>
<% CLTreeMenuHld g = new CLTreeMenuHld(); g.setMasterId(1); g.setParentId(-1); g.setIsGroup('Y');
g.setMasterName("Reports"); g.setMasterLink("rep.jsp");
CLTreeMenuHld l = new CLTreeMenuHld(); l.setMasterId(2); l.setParentId(1);
l.setMasterName("Sales"); l.setMasterLink("sales.jsp"); %>
<cl:treeMenu id="tm" valueAsArray="<%= new Object[]{g, l} %>"/>
<cl:onLoad/>
