<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.tree.*" %>
<% request.setAttribute("tree", new PageTree(new PageTreeNode(1, "Root", null).add(
		new PageTreeNode(2, "A", "[objA]"),
		new PageTreeNode(3, "B", null).add(new PageTreeNode(4, "B1", null), new PageTreeNode(5, "B2", null))))); %>
<cl:tree id="t1" name="t1" tree="${tree}"/>
<cl:tree id="t2" name="t2" tree="${tree}" isRootVisible="false"/>
<cl:onLoad/>
