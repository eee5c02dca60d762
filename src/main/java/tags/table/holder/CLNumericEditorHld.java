package tags.table.holder;

/**
 * This is Holder for CLNumericEditorHld extending CLTextEdidtorHld
 */

public class CLNumericEditorHld extends CLTextEditorHld
{
}
