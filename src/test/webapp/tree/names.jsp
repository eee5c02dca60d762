<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.tree.*" %>
<% request.setAttribute("tree", new PageTree(new PageTreeNode(1, "R&D <Lab>", null))); %>
<cl:tree id="t1" name="t1" tree="${tree}"/>
<cl:onLoad/>
