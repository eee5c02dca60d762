<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:reportBar id="rb"><cl:reportItem type="3" label="Lost"/></cl:reportBar>
