<%@ taglib prefix="cl" uri="urn:cltags" %>
names=[<%= tags.util.CLTagUtils.getJavaScriptString(new Object[] {new int[] {1, 2}, new String[] {"Bob's", "Ann"}}) %>]
<cl:upload id="u" isHtml5="true" hiddenFileName="doc" fileTypesDesc="Bob's files"/>
<cl:onLoad/>
