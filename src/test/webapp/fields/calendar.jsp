<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:calendar id="cal" name="due" dateFormat="mm/dd/yyyy"/>
<cl:calendar name="c1"/>
<cl:calendar name="c2"/>
<cl:calendar id="rng" fromDateId="f" toDateId="t" fromLabel="From" toLabel="To"/>
<cl:onLoad/>
