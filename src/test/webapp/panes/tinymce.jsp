<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:tinyMce id="ed1" rows="5" cols="40" defaultValue="<b>hi</b>" masterArray="['a']" fieldsArray="['b']"/>
<cl:tinyMce id="ed2" rows="3" cols="20"/>
<cl:tinyMce id="ed3" rows="3" cols="20" masterArray='["x"]'/>
