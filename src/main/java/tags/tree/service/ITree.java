package tags.tree.service;

/**
 * The tree that CLTree renders, handed in by the page through the tag's tree attribute.
 */
public interface ITree {

	public ITreeNode getRoot();

	/**
	 * Called by CLTree after every render.
	 */
	public void release();
}
