<%@ taglib prefix="cl" uri="urn:cltags" %><%@ page import="tags.treemenu.CLTreeMenuHld" %>
<% int[][] rows = {{1, -1, 'Y'}, {2, 1, 'Y'}, {3, 2, 'N'}, {4, 1, 'Y'}, {5, 4, 'N'}, {6, 1, 'N'}, {7, -1, 'Y'}, {8, 7, 'N'}};
Object[] items = new Object[rows.length];
for (int i = 0; i < rows.length; i++) {
	CLTreeMenuHld h = new CLTreeMenuHld(); h.setMasterId(rows[i][0]); h.setParentId(rows[i][1]);
	h.setIsGroup((char) rows[i][2]); h.setMasterName("n" + rows[i][0]); h.setMasterLink("p.jsp");
	items[i] = h;
} %>
<cl:treeMenu id="tn" valueAsArray="<%= items %>"/>
<cl:onLoad/>
