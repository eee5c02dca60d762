<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:time id="t1" defaultValue="9:30 AM"/>
<cl:time id="t2" is24HoursFormat="true"/>
