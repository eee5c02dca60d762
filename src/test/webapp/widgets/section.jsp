<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:sectionView id="sv" linkActions="Edit|e" showMoveActions="false">
<cl:section>First</cl:section><cl:section>Second</cl:section>
</cl:sectionView>
