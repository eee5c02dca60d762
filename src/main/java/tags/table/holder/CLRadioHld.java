package tags.table.holder;

/**
 * CLRadioHLd
 * This is extending CLEventHld. Essentially it doesn't have any attribute
 * Use of this class to use this CLEventHld from other container to use over
 * them.
 */

public class CLRadioHld extends CLEventHld
{
}
