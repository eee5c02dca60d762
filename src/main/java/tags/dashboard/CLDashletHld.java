/*
 * Serializable holder that pairs a dashlet's content string with a column number. A new instance
 * has null content and column 0.
 */
package tags.dashboard;

import java.io.Serializable;

public class CLDashletHld
    implements Serializable {

    public String getContent() {
        return sContent;
    }

    public void setContent(String content) {
        sContent = content;
    }

    public int getColumn() {
        return iColumn;
    }

    public void setColumn(int column) {
        iColumn = column;
    }

    private String sContent;
    private int iColumn;

    public CLDashletHld() {
        sContent = null;
        iColumn = 0;
    }
}
