<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:addMenu id="lost" name="Lost"/>
