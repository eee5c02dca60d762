<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:radioButtonField id="r" name="kind" csvKeyValues="a,Alpha,b,Beta"/>
