<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:picture id="pic" name="photo" url="img/a.png" isEditMode="true"/>
<cl:picture id="pic2" name="logo" url="img/b.png"/>
