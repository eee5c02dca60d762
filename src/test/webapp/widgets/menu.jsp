<%@ taglib prefix="cl" uri="urn:cltags" %><%@ page import="tags.menu.holder.*" %>
<% CLMenuBar bar = new CLMenuBar("mb"); CLMenu file = new CLMenu("File");
file.add(new CLMenuItem("Open", "open.jsp")); file.add(new CLSeparator());
file.add(new CLMenuItem("Close", null, "doClose", "1")); bar.add(file); %>
<cl:menu menuContent="<%= bar %>" isIncludeScript="true" type="vertical"/>
