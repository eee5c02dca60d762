/*
 * Serializable bean holding one action's click handler, source, specific text and style class;
 * every property starts as null and is stored exactly as set.
 */
package tags.table.holder;

import java.io.Serializable;

public class CLActionHld implements Serializable{
    private String sOnClick;
    private String sSrc;
    private String sSpecific;
    private String sStyleClass;

    public String getOnClick() {
        return sOnClick;
    }
    public void setOnClick(String sOnClick) {
        this.sOnClick = sOnClick;
    }
    public String getSrc() {
        return sSrc;
    }
    public void setSrc(String sSrc) {
        this.sSrc = sSrc;
    }
    public String getSpecific() {
        return sSpecific;
    }
    public void setSpecific(String sSpecific) {
        this.sSpecific = sSpecific;
    }
    public String getStyleClass() {
        return sStyleClass;
    }
    public void setStyleClass(String sStyleClass) {
        this.sStyleClass = sStyleClass;
    }


}
