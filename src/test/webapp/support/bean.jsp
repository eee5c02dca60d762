<%@ taglib prefix="t" uri="/WEB-INF/caller.tld" %>
<%@ page import="tags.table.CLPerson" %>
<% CLPerson inRequest = new CLPerson(); inRequest.setName("Ann");
CLPerson inPage = new CLPerson(); inPage.setName("Bob");
request.setAttribute("person", inRequest); pageContext.setAttribute("person", inPage); %>
page=[<t:bean name="person" scope="page" prop="name"/>]
any=[<t:bean name="person" prop="name"/>]
