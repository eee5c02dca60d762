/*
 * Marker object that the menu handler renders as an empty list item.
 */
package tags.menu.holder;

public class CLSeparator{}
