<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:view id="v1" title="News" width="300px" height="200" frameSrc="news.html"/>
