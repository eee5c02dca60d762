package tags.tree;

import tags.tree.service.ITree;
import tags.tree.service.ITreeNode;

/** The ITree a caller hands to the tree tag. */
public class PageTree implements ITree {

	private final ITreeNode root;

	public PageTree(ITreeNode root) {
		this.root = root;
	}

	@Override
	public ITreeNode getRoot() {
		return root;
	}

	@Override
	public void release() {
	}
}
