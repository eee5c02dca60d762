<%@ taglib prefix="cl" uri="urn:cltags" %><%@ page import="tags.menu.holder.*" %>
<% CLMenuBar bar = new CLMenuBar("mq"); CLMenu file = new CLMenu("File");
file.add(new CLMenuItem("Bob's list", "list.jsp", "go")); bar.add(file); %>
<cl:menu menuContent="<%= bar %>"/>
