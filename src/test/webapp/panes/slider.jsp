<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:slider id="vol" min="1" max="10" value="5"/>
<cl:onLoad/>
