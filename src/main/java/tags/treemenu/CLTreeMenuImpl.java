/*
 * Concrete subclass that renders the tree menu exactly as its parent does.
 */
package tags.treemenu;

public class CLTreeMenuImpl extends CLTreeMenu {
}
