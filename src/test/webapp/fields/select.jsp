<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:SimpleComboBox id="sb" name="size" keys='<%= new String[]{"Small", "Large"} %>' optionValues='<%= new String[]{"10", "20"} %>' selectValue="20"/>
<cl:SimpleComboBox name="num" csvKeyValues="5,Five,6,Six" selectIndex="1"/>
