<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:spinField id="sp" minValue="1" maxValue="9" interval="2"/>
<cl:onLoad/>
