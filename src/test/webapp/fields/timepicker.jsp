<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:timePicker id="tp" name="start" is24HoursFormat="true"/>
