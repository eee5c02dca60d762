<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:bDropdownList id="bd" label="Pick" combotype="true" selectValue="1" itemOnClick="pick()">
<cl:bDropdownListItem name="One" imageSrc="one.png" imgClassName="fa-one"/>
<cl:bDropdownListItem name="Two" imageSrc="two.png" imgClassName="fa-two"/>
</cl:bDropdownList>
<cl:bDropdownList id="bb" label="More" actionBar="true" bottomlblDropdown="true" imgClassName="fa-bars">
<cl:bDropdownListItem name="Edit" onClick="edit()"/><cl:bDropdownListItem name="Gone"/>
</cl:bDropdownList>
<cl:bDropdownList id="bo" label="Menu" itemOnClick="open">
<cl:bDropdownListItem name="Open"/>
</cl:bDropdownList>
