<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:boxLayout id="bx" name="sel" defaultValue="2" itemWidth="50">
<cl:boxLayoutItem label="One" imgStyleClass="fa-one"/><cl:boxLayoutItem width="80" onClick="pick()">Two</cl:boxLayoutItem>
</cl:boxLayout>
