<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:dropdownList id="dd" label="Pick" fldname="ddf" listValue="b" combotype="true" selectValue="b" itemOnClick="pick(1)">
<cl:dropdownListItem name="Alpha" value="a"/>
<cl:dropdownListItem name="Beta" value="b"/>
</cl:dropdownList>
<cl:dropdownList id="dm" label="Menu" itemOnClick="open">
<cl:dropdownListItem name="Open"/>
</cl:dropdownList>
