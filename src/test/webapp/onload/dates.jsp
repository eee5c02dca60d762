<%@ taglib prefix="cl" uri="urn:cltags" %>
<% request.setAttribute("cal", new java.util.GregorianCalendar()); request.setAttribute("when", new java.util.Date(0L)); %>
today=[${cl:getCurrentDate(0, 'yyyy-MM-dd')}]
${cl:invokeSetter(cal, 'setTime', when, 8)}set=[${cal.timeInMillis}]
