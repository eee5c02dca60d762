<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:dateField id="df" name="when" dateFormat="dd/MM/yyyy" fillDateFormatValue="true" onFocus="f()"/>
