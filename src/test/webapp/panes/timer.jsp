<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:timer id="t1" name="start" defaultValue="01:30:00"/>
<cl:timer id="t2" name="stop"/>
<cl:timer id="t3" name="at" defaultValue="8 o'clock"/>
