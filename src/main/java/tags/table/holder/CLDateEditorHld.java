/*
 * Text editor holder subtype that adds no fields; its constructor only runs the parent
 * constructor.
 */
package tags.table.holder;

public class CLDateEditorHld extends CLTextEditorHld{

    public CLDateEditorHld() {
        super();
    }
}
