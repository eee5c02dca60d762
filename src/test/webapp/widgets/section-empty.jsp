<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:sectionView id="se"><cl:section>First</cl:section><cl:section/></cl:sectionView>
