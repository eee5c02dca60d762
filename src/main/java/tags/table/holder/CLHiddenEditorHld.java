package tags.table.holder;

/**
 * This is holder for CLHiddenEditor extending CLTextEditorHld.
 */

public class CLHiddenEditorHld extends CLTextEditorHld
{
}
