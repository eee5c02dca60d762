<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:resizer width="400px" height="200px">
<cl:resizerComponent id="left" width="100px" minWidth="50px">Left pane</cl:resizerComponent>
<cl:resizerComponent id="right" width="300px" minWidth="80px">Right pane</cl:resizerComponent>
</cl:resizer>
<cl:resizer width="600px" height="200px">
<cl:resizerComponent id="a" width="200px" minWidth="50px">Pane A</cl:resizerComponent>
<cl:resizerComponent id="b" width="200px" minWidth="50px">Pane B</cl:resizerComponent>
<cl:resizerComponent id="c" width="200px" minWidth="50px">Pane C</cl:resizerComponent>
</cl:resizer>
